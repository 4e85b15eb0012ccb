/* Part of the stand-in backend server: look-up lists, people, and inspection plans. */
package standin;

import static standin.DashboardApi.i;
import static standin.DashboardApi.rows;
import static standin.DashboardApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

final class PlanApi {
    private PlanApi() {
    }

    static boolean hasRole(JsonObject user, String role) {
        return Arrays.asList(str(user, "userType").split(",")).contains(role);
    }

    static JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("id", i(user, "userId"));
        p.addProperty("name", str(user, "userName"));
        return p;
    }

    static void register(StandInServer s) {
        s.route("api/commom/checkType", r -> s.table("checkTypes"));
        s.route("api/commom/checkItem", r -> s.table("checkItems"));
        s.route("api/commom/problemItem", r -> s.table("problemItems"));
        s.route("api/commom/user", r -> {
            JsonArray people = new JsonArray();
            for (JsonObject user : rows(s, "users")) {
                if (hasRole(user, r.str("type"))) {
                    people.add(person(user));
                }
            }
            return people;
        });
        s.route("api/commom/getChecker", r -> {
            JsonArray people = new JsonArray();
            for (JsonObject user : rows(s, "users")) {
                if (hasRole(user, "2")) {
                    people.add(person(user));
                }
            }
            return people;
        });
        s.route("api/scopercheckplan/list", r -> {
            JsonArray matching = new JsonArray();
            for (JsonObject plan : rows(s, "plans")) {
                if (i(plan, "status") == r.num("status", i(plan, "status"))
                        && (r.num("projectId", -1) <= 0 || i(plan, "projectId") == r.num("projectId", -1))
                        && (r.num("checkTypeId", -1) <= 0 || i(plan, "checkTypeId") == r.num("checkTypeId", -1))
                        && involves(r.user, plan)) {
                    matching.add(plan);
                }
            }
            return ProblemApi.page(r, matching);
        });
        s.route("api/scopercheckplan/info", r -> s.require("plans", r.num("id", -1)));
        s.route("api/scopercheckplan/save", r -> {
            boolean isNew = r.num("id", 0) <= 0;
            JsonObject plan = isNew ? new JsonObject() : s.require("plans", r.num("id", -1));
            if (isNew) {
                plan.addProperty("id", s.nextId("plans"));
                plan.addProperty("creatorId", r.userId());
                s.table("plans").add(plan);
            }
            for (String key : new String[]{"planName", "projectId", "projectName", "deptId", "deptName", "tenantId", "tenantName",
                    "projectCheckId", "projectCheckName", "checkTypeId", "checkTypeName", "approvalId", "approvalName", "checkItemIds"}) {
                plan.add(key, r.data.get(key));
            }
            plan.addProperty("startTime", r.str("planStartTime"));
            plan.addProperty("endTime", r.str("planEndTime"));
            plan.addProperty("wrokDay", 1 + (int) java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(r.str("planStartTime")), java.time.LocalDate.parse(r.str("planEndTime"))));
            plan.addProperty("status", 0);
            plan.addProperty("approvalOpinion", "");
            WorkbenchApi.notify(s, r.num("approvalId", -1), 1, i(plan, "id"), "检查计划待审批", str(plan, "projectName"));
            return null;
        });
        s.route("api/scopercheckplan/delete", r -> {
            JsonObject plan = s.require("plans", r.num("id", -1));
            s.table("plans").remove(plan);
            return null;
        });
        s.route("api/scopercheckplan/approval", r -> {
            JsonObject plan = s.require("plans", r.num("id", -1));
            if (i(plan, "status") != 0 || i(plan, "approvalId") != r.userId()) {
                throw new StandInServer.ApiError(1007, "该计划不在您的审批中");
            }
            // the app sends 1 when it returns the plan and 0 when it passes it
            boolean pass = r.num("status", 1) == 0;
            plan.addProperty("status", pass ? 1 : 3);
            plan.addProperty("approvalOpinion", r.str("approvalOpinion"));
            plan.addProperty("approvalTime", WorkbenchApi.now());
            WorkbenchApi.handled(s, r.userId(), 1, i(plan, "id"));
            WorkbenchApi.notify(s, i(plan, "creatorId"), 8, i(plan, "id"), pass ? "检查计划已通过" : "检查计划被退回", str(plan, "projectName"));
            if (pass) {
                WorkbenchApi.notify(s, i(plan, "projectCheckId"), 8, i(plan, "id"), "检查计划待执行", str(plan, "projectName"));
            }
            return null;
        });
    }

    /** A plan is the user's when they made, check, approve or are copied on it; role 6 sees all. */
    static boolean involves(JsonObject user, JsonObject plan) {
        int id = i(user, "userId");
        return hasRole(user, "6") || i(plan, "creatorId") == id || i(plan, "projectCheckId") == id || i(plan, "approvalId") == id
                || Arrays.asList(str(plan, "notificationsId").split(",")).contains(String.valueOf(id));
    }
}
