/* Part of the stand-in backend server: projects, clock-in, notices and news. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class WorkbenchApi {
    private WorkbenchApi() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Stores a clock-in, made on the spot or granted by a make-up request, and returns it. */
    static JsonObject addClock(StandInServer s, int userId, String userName, int projectId, String projectName, String clockTime) {
        JsonObject clock = new JsonObject();
        clock.addProperty("id", s.nextId("clocks"));
        clock.addProperty("userId", userId);
        clock.addProperty("userName", userName);
        clock.addProperty("projectId", projectId);
        clock.addProperty("projectName", projectName);
        clock.addProperty("clockTime", clockTime);
        s.table("clocks").add(clock);
        return clock;
    }

    static void register(StandInServer s) {
        s.route("api/commom/projectInfo", r -> {
            // the name goes out under both names, the typed list reads name and the untyped one
            // projectName; the id goes out as text, which the untyped list reads with getString
            JsonArray projects = new JsonArray();
            for (JsonElement e : s.table("projects")) {
                JsonObject project = e.getAsJsonObject().deepCopy();
                project.add("projectName", project.get("name"));
                project.addProperty("id", project.get("id").getAsString());
                projects.add(project);
            }
            return projects;
        });
        s.route("api/scopercheckplan/projectDetialInfo", r -> s.require("projects", r.num("id", -1)));
        s.route("api/personalCenter/isClock", r -> {
            int count = 0;
            for (JsonElement e : s.table("clocks")) {
                JsonObject clock = e.getAsJsonObject();
                if (clock.get("userId").getAsInt() == r.userId() && clock.get("projectId").getAsInt() == r.num("id", -1)
                        && clock.get("clockTime").getAsString().startsWith(today())) {
                    count++;
                }
            }
            return count;
        });
        s.route("api/personalCenter/clock", r -> {
            JsonObject project = s.require("projects", r.num("projectId", -1));
            JsonObject clock = addClock(s, r.userId(), r.user.get("userName").getAsString(),
                    project.get("id").getAsInt(), project.get("name").getAsString(), now());
            clock.addProperty("clockAddress", r.str("clockAddress"));
            clock.add("latitude", r.data.get("latitude"));
            clock.add("longitude", r.data.get("longitude"));
            return null;
        });
        s.route("api/workbench/noticeList", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("notices")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == r.userId()) {
                    mine.add(StandInServer.copy(e.getAsJsonObject(), "userId"));
                }
            }
            return mine;
        });
        s.route("api/workbench/updateNotice", r -> {
            JsonObject notice = s.require("notices", r.num("id", -1));
            notice.addProperty("read", true);
            return null;
        });
        s.route("new/newList", r -> s.table("news"));
    }

    /** Adds a notice for a user, as the server does when a plan or a problem reaches them. */
    static void notify(StandInServer s, int userId, int type, int sourceId, String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", s.nextId("notices"));
        notice.addProperty("userId", userId);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("createTime", now());
        notice.addProperty("type", type);
        notice.addProperty("sourceId", sourceId);
        notice.addProperty("isOper", 0);
        notice.addProperty("read", false);
        s.table("notices").add(notice);
    }

    /** Marks the user's notices of the given type about sourceId handled, once the task they announce is done. */
    static void handled(StandInServer s, int userId, int type, int sourceId) {
        for (JsonElement e : s.table("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("userId").getAsInt() == userId && notice.get("type").getAsInt() == type
                    && notice.get("sourceId").getAsInt() == sourceId) {
                notice.addProperty("isOper", 1);
            }
        }
    }
}
