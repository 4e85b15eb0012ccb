/* Part of the stand-in backend server: make-up clock-in requests and their approval. */
package standin;

import static standin.DashboardApi.i;
import static standin.DashboardApi.rows;
import static standin.DashboardApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ReplenishApi {
    private static final String[] STATUS = {"不通过", "已通过", "未审批"};

    private ReplenishApi() {
    }

    static void register(StandInServer s) {
        s.route("api/personalCenter/clockAgainRecord", r -> {
            // the role-7 approver sees everyone's requests, everyone else their own
            JsonArray list = new JsonArray();
            for (JsonObject request : rows(s, "replenish")) {
                if (str(request, "isApproval").equals(r.str("isApproval"))
                        && (PlanApi.hasRole(r.user, "7") || i(request, "userId") == r.userId())) {
                    JsonObject row = StandInServer.copy(request, "userId", "isApproval");
                    row.addProperty("id", String.valueOf(i(request, "id")));
                    row.addProperty("approvalStatus", STATUS[Integer.parseInt(str(request, "isApproval"))]);
                    list.add(row);
                }
            }
            return list;
        });
        s.route("api/personalCenter/clockAgain", r -> {
            JsonObject project = s.require("projects", r.num("projectId", -1));
            JsonObject request = new JsonObject();
            request.addProperty("id", s.nextId("replenish"));
            request.addProperty("userId", r.userId());
            request.addProperty("clockPersonName", str(r.user, "userName"));
            request.addProperty("projectId", i(project, "id"));
            request.addProperty("projectName", str(project, "name"));
            request.addProperty("clockTime", r.str("clockTime"));
            request.addProperty("imageUrl", r.str("url"));
            request.addProperty("isApproval", "2");
            s.table("replenish").add(request);
            return null;
        });
        s.route("api/personalCenter/clockApproval", r -> {
            if (!PlanApi.hasRole(r.user, "7")) {
                throw new StandInServer.ApiError(1013, "您没有补卡审批权限");
            }
            String decision = r.str("isApproval");
            for (JsonElement id : r.data.getAsJsonArray("againIds")) {
                JsonObject request = s.require("replenish", id.getAsInt());
                request.addProperty("isApproval", decision);
                if ("1".equals(decision)) {
                    // an approved make-up request counts as that day's clock-in
                    WorkbenchApi.addClock(s, i(request, "userId"), str(request, "clockPersonName"),
                            i(request, "projectId"), str(request, "projectName"), str(request, "clockTime") + " 09:00:00");
                }
            }
            return null;
        });
    }
}
