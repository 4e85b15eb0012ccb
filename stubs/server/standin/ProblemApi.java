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
        s.route("api/check/countersignerList", r -> {
            JsonArray matching = new JsonArray();
            for (JsonObject check : rows(s, "checks")) {
                int state = signState(check, r.userId());
                boolean mine = state >= 0 || i(check, "checkerId") == r.userId() || PlanApi.hasRole(r.user, "6");
                if (state < 0) {
                    state = checkState(check);
                }
                if (mine && (r.num("status", -1) < 0 || state == r.num("status", -1)) && filters(r, check)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", i(check, "id"));
                    row.addProperty("projectCheckName", str(check, "checkerName"));
                    row.addProperty("projectName", str(s.require("projects", i(check, "projectId")), "name"));
                    row.addProperty("problemNum", problemsOf(s, check).size());
                    row.addProperty("projectCheckTime", str(check, "checkTime"));
                    row.addProperty("status", state);
                    row.addProperty("checkTypeName", str(check, "checkTypeName"));
                    matching.add(row);
                }
            }
            return page(r, matching);
        });
        s.route("api/check/list", r -> {
            JsonArray matching = new JsonArray();
            boolean overdue = r.data.has("overdue") && !r.data.get("overdue").isJsonNull() && r.data.get("overdue").getAsBoolean();
            for (JsonObject problem : rows(s, "problems")) {
                JsonObject check = s.require("checks", i(problem, "checkId"));
                if (inKind(i(problem, "status"), r.num("status", -1)) && involves(r.user, check) && filters(r, check)
                        && (r.num("problemType", -1) <= 0 || i(problem, "problemType") == r.num("problemType", -1))
                        && (!overdue || overdueDays(problem) > 0)) {
                    matching.add(entity(s, problem));
                }
            }
            return page(r, matching);
        });
    }

    /** The kinds of the problem lists: 1 to confirm, 2 to rectify (also after a return), 3 to review. */
    static boolean inKind(int status, int kind) {
        switch (kind) {
            case 1:
                return status == 1;
            case 2:
                return status == 3 || status == 6;
            case 3:
                return status == 4;
            default:
                return true;
        }
    }

    static boolean filters(StandInServer.Req r, JsonObject check) {
        return (r.num("projectId", -1) <= 0 || i(check, "projectId") == r.num("projectId", -1))
                && (r.num("checkTypeId", -1) <= 0 || i(check, "checkTypeId") == r.num("checkTypeId", -1));
    }

    /** Everyone named on a check sees its problems; role 6 sees all. */
    static boolean involves(JsonObject user, JsonObject check) {
        int id = i(user, "userId");
        return PlanApi.hasRole(user, "6") || signState(check, id) >= 0 || i(check, "checkerId") == id || i(check, "tenantId") == id
                || i(check, "rectificationPersonId") == id || i(check, "recheckPersonId") == id
                || java.util.Arrays.asList(str(check, "copyPersonId").split(",")).contains(String.valueOf(id));
    }

    /** The user's own countersign state on the check, or -1 when they don't sign it. */
    static int signState(JsonObject check, int userId) {
        for (JsonElement e : check.getAsJsonArray("signs")) {
            if (i(e.getAsJsonObject(), "userId") == userId) {
                return Integer.parseInt(str(e.getAsJsonObject(), "status"));
            }
        }
        return -1;
    }

    /** The check's state: 2 when a signer returned it, 0 while a signature is missing, else 1. */
    static int checkState(JsonObject check) {
        int state = 1;
        for (JsonElement e : check.getAsJsonArray("signs")) {
            String sign = str(e.getAsJsonObject(), "status");
            if ("2".equals(sign)) {
                return 2;
            }
            if ("0".equals(sign)) {
                state = 0;
            }
        }
        return state;
    }

    static java.util.List<JsonObject> problemsOf(StandInServer s, JsonObject check) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject problem : rows(s, "problems")) {
            if (i(problem, "checkId") == i(check, "id")) {
                list.add(problem);
            }
        }
        return list;
    }

    static int overdueDays(JsonObject problem) {
        if (i(problem, "status") == 5) {
            return 0;
        }
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(problem, "rectificationPeriod")), java.time.LocalDate.now());
        return (int) Math.max(0, days);
    }

    /** A problem as the lists show it. */
    static JsonObject entity(StandInServer s, JsonObject problem) {
        JsonObject check = s.require("checks", i(problem, "checkId"));
        JsonObject row = StandInServer.copy(problem, "records", "checkId");
        row.addProperty("projectName", str(s.require("projects", i(problem, "projectId")), "name"));
        row.addProperty("rectificationPersonName", str(check, "rectificationPersonName"));
        row.addProperty("overdue", overdueDays(problem));
        row.addProperty("signPerson", str(check, "countersignerName"));
        return row;
    }

    static JsonObject page(StandInServer.Req r, JsonArray matching) {
        int page = r.num("page", 1), limit = r.num("limit", 10);
        JsonArray rowsOfPage = new JsonArray();
        for (int k = (page - 1) * limit; k < Math.min(matching.size(), page * limit); k++) {
            rowsOfPage.add(matching.get(k));
        }
        JsonObject list = new JsonObject();
        list.add("list", rowsOfPage);
        list.addProperty("totalCount", matching.size());
        return list;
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
