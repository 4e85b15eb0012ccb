/* Part of the stand-in backend server: site checks and their problems through sign, confirm, rectify and review. */
package standin;

import static standin.DashboardApi.i;
import static standin.DashboardApi.rows;
import static standin.DashboardApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProblemApi {
    private ProblemApi() {
    }

    static void register(StandInServer s) {
    }

    /** A check as a track: when, which problems it found, and what each person did. */
    static JsonObject track(StandInServer s, JsonObject check) {
        JsonObject track = new JsonObject();
        track.addProperty("checkTime", str(check, "checkTime"));
        JsonArray problems = new JsonArray();
        JsonArray items = new JsonArray();
        JsonObject found = new JsonObject();
        found.addProperty("type", 4);
        found.addProperty("title", "现场检查");
        found.addProperty("time", str(check, "checkTime"));
        found.addProperty("opinion", str(check, "opinion"));
        found.addProperty("person", str(check, "checkerName"));
        found.add("picture", check.get("picture"));
        items.add(found);
        for (JsonElement e : check.getAsJsonArray("signs")) {
            JsonObject sign = e.getAsJsonObject();
            if (!"0".equals(str(sign, "status"))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 5);
                item.addProperty("title", "1".equals(str(sign, "status")) ? "会签通过" : "会签退回");
                item.addProperty("time", str(sign, "time"));
                item.addProperty("opinion", str(sign, "opinion"));
                item.addProperty("person", str(sign, "name"));
                items.add(item);
            }
        }
        for (JsonObject problem : rows(s, "problems")) {
            if (i(problem, "checkId") == i(check, "id")) {
                JsonObject p = new JsonObject();
                p.addProperty("problemId", i(problem, "id"));
                p.addProperty("problemName", str(problem, "problemItemName"));
                problems.add(p);
            }
        }
        track.add("problemList", problems);
        track.add("list", items);
        return track;
    }
}
