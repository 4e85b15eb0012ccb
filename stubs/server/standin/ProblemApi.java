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
                    row.addProperty("projectName", projectName(s, check));
                    row.addProperty("problemNum", problemsOf(s, check).size());
                    row.addProperty("projectCheckTime", str(check, "checkTime"));
                    row.addProperty("status", state);
                    row.addProperty("checkTypeName", str(check, "checkTypeName"));
                    matching.add(row);
                }
            }
            return page(r, matching);
        });
        s.route("upload/imageUploadForIOS", r -> {
            JsonArray urls = new JsonArray();
            for (java.util.Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String name = System.nanoTime() + "-" + file.getKey();
                s.files.put(name, file.getValue());
                urls.add("{server}" + StandInServer.FILES + name);
            }
            if (urls.size() == 0) {
                throw new StandInServer.ApiError(1008, "没有收到图片");
            }
            return urls;
        });
        s.route("api/check/planInfo", r -> {
            // the plan of the project that is to be carried out now, if there is one
            JsonObject plan = null;
            for (JsonObject candidate : rows(s, "plans")) {
                if (i(candidate, "projectId") == r.num("id", -1) && i(candidate, "status") == 1
                        && (plan == null || str(candidate, "startTime").compareTo(str(plan, "startTime")) > 0)
                        && str(candidate, "startTime").compareTo(WorkbenchApi.today()) <= 0) {
                    plan = candidate;
                }
            }
            if (plan == null) {
                return null;
            }
            JsonObject detail = StandInServer.copy(plan, "id", "status", "creatorId");
            detail.addProperty("checkPlanId", i(plan, "id"));
            String copied = str(plan, "notificationsId").split(",")[0];
            detail.addProperty("notificationsId", copied.isEmpty() ? 0 : Integer.parseInt(copied));
            detail.add("list", checkItemGroups(s, str(plan, "checkItemIds")));
            return detail;
        });
        s.route("api/check/save", r -> save(s, r));
        s.route("api/check/info", r -> {
            JsonObject check = s.require("checks", r.num("id", -1));
            JsonObject detail = StandInServer.copy(check, "signs", "checkerId", "checkerName", "checkTime", "status");
            JsonObject project = s.require("projects", i(check, "projectId"));
            detail.addProperty("projectName", str(project, "name"));
            detail.addProperty("deptName", str(project, "deptName"));
            detail.addProperty("projectCheckTime", str(check, "checkTime"));
            detail.addProperty("projectCheckName", str(check, "checkerName"));
            detail.addProperty("planName", str(check, "planName"));
            JsonArray problems = new JsonArray();
            for (JsonObject problem : problemsOf(s, check)) {
                problems.add(entity(s, problem));
            }
            detail.add("problemList", problems);
            detail.add("checkItemList", checkItemGroups(s, str(check, "checkItemIds")));
            JsonArray people = new JsonArray();
            StringBuilder opinions = new StringBuilder();
            String own = null;
            for (JsonElement e : check.getAsJsonArray("signs")) {
                JsonObject sign = e.getAsJsonObject();
                people.add(StandInServer.copy(sign, "userId", "time"));
                // a countersigner sees their own opinion, anyone else the opinions given so far
                if (i(sign, "userId") == r.userId()) {
                    own = str(sign, "opinion");
                } else if (!str(sign, "opinion").isEmpty()) {
                    opinions.append(opinions.length() > 0 ? "；" : "").append(str(sign, "name")).append("：").append(str(sign, "opinion"));
                }
            }
            detail.add("peopleList", people);
            detail.addProperty("opinion", own != null ? own : opinions.toString());
            return detail;
        });
        s.route("api/check/saveCountersigner", r -> {
            JsonObject check = s.require("checks", r.num("id", -1));
            JsonObject sign = null;
            for (JsonElement e : check.getAsJsonArray("signs")) {
                if (i(e.getAsJsonObject(), "userId") == r.userId()) {
                    sign = e.getAsJsonObject();
                }
            }
            if (sign == null || !"0".equals(str(sign, "status"))) {
                throw new StandInServer.ApiError(1009, "您不是该检查的待会签人");
            }
            sign.addProperty("status", String.valueOf(r.num("status", 1)));
            sign.addProperty("opinion", r.str("opinion"));
            sign.addProperty("time", WorkbenchApi.now());
            WorkbenchApi.handled(s, r.userId(), 3, i(check, "id"));
            if (checkState(check) == 1) {
                // every countersigner agreed: the problems go to the confirming person
                for (JsonObject problem : problemsOf(s, check)) {
                    if (i(problem, "status") == 0) {
                        problem.addProperty("status", 1);
                        record(problem, 5, "会签通过", str(sign, "name"), "", r.str("opinion"), null);
                        WorkbenchApi.notify(s, i(check, "confirmingPersonId"), 4, i(problem, "id"), "问题待确认", str(problem, "problemItemName"));
                    }
                }
            }
            return null;
        });
        s.route("api/check/conAndRecInfo", r -> confirmDetail(s, s.require("problems", r.num("id", -1))));
        s.route("api/check/confirmationProblem", r -> {
            JsonObject problem = s.require("problems", r.num("id", -1));
            JsonObject check = s.require("checks", i(problem, "checkId"));
            if (i(problem, "status") != 1) {
                throw new StandInServer.ApiError(1010, "该问题不在待确认状态");
            }
            boolean proxy = r.num("otherSure", 0) == 1;
            WorkbenchApi.handled(s, i(check, "confirmingPersonId"), 4, i(problem, "id"));
            if (r.num("status", 0) == 1 && !proxy) {
                problem.addProperty("status", 2);
                record(problem, 7, "拒绝确认", str(r.user, "userName"), "", r.str("opinion"), null);
                WorkbenchApi.notify(s, i(check, "checkerId"), 8, i(problem, "id"), "问题被拒绝确认", r.str("opinion"));
            } else {
                problem.addProperty("status", 3);
                JsonArray signature = new JsonArray();
                if (proxy) {
                    signature.add(r.str("otherSurePicture"));
                }
                record(problem, 6, proxy ? "代为确认" : "确认问题", str(r.user, "userName"), "", r.str("opinion"), signature);
                WorkbenchApi.notify(s, i(check, "rectificationPersonId"), 5, i(problem, "id"), "问题待整改", projectName(s, problem));
            }
            return null;
        });
        s.route("api/check/rectification", r -> {
            JsonObject problem = s.require("problems", r.num("id", -1));
            JsonObject check = s.require("checks", i(problem, "checkId"));
            if (i(problem, "status") != 3 && i(problem, "status") != 6) {
                throw new StandInServer.ApiError(1011, "该问题不在待整改状态");
            }
            problem.addProperty("status", 4);
            WorkbenchApi.handled(s, i(check, "rectificationPersonId"), 5, i(problem, "id"));
            problem.addProperty("rectificationDescription", r.str("rectificationDescription"));
            problem.addProperty("rectificationOpinion", r.str("rectificationOpinion"));
            problem.add("rectificationPicture", r.data.has("picture") ? r.data.get("picture") : new JsonArray());
            problem.addProperty("rectificationTime", WorkbenchApi.now());
            record(problem, 9, "提交整改", str(r.user, "userName"), r.str("rectificationDescription"), r.str("rectificationOpinion"),
                    problem.getAsJsonArray("rectificationPicture"));
            WorkbenchApi.notify(s, i(check, "recheckPersonId"), 7, i(problem, "id"), "问题待复检", projectName(s, problem));
            return null;
        });
        s.route("api/check/recheckInfo", r -> reviewDetail(s, s.require("problems", r.num("id", -1))));
        s.route("api/check/recheck", r -> {
            JsonObject problem = s.require("problems", r.num("id", -1));
            JsonObject check = s.require("checks", i(problem, "checkId"));
            if (i(problem, "status") != 4) {
                throw new StandInServer.ApiError(1012, "该问题不在待复检状态");
            }
            boolean pass = r.num("status", 0) == 0;
            problem.addProperty("status", pass ? 5 : 6);
            WorkbenchApi.handled(s, i(check, "recheckPersonId"), 7, i(problem, "id"));
            JsonObject review = new JsonObject();
            review.addProperty("id", i(problem, "id"));
            review.addProperty("mobile", str(r.user, "mobile"));
            review.add("picture", r.data.has("picture") ? r.data.get("picture") : new JsonArray());
            review.addProperty("recheckOpinion", r.str("recheckOpinion"));
            review.addProperty("recheckTime", WorkbenchApi.now());
            review.addProperty("recheckPersonId", r.userId());
            review.addProperty("recheckPersonName", str(r.user, "userName"));
            problem.add("review", review);
            record(problem, pass ? 10 : 11, pass ? "复检通过" : "复检退回", str(r.user, "userName"), "", r.str("recheckOpinion"), review.getAsJsonArray("picture"));
            if (!pass) {
                WorkbenchApi.notify(s, i(check, "rectificationPersonId"), 5, i(problem, "id"), "整改被退回", projectName(s, problem));
            }
            return null;
        });
        s.route("api/commom/urge", r -> {
            JsonObject problem = s.require("problems", r.num("id", -1));
            JsonObject check = s.require("checks", i(problem, "checkId"));
            int to = "1".equals(r.str("type")) ? i(check, "rectificationPersonId") : i(check, "confirmingPersonId");
            WorkbenchApi.notify(s, to, 8, i(problem, "id"), "催办提醒", str(r.user, "userName") + "催促您尽快处理：" + str(problem, "problemItemName"));
            return null;
        });
        s.route("api/commom/getExportData", r -> {
            JsonObject check = s.require("checks", r.num("id", -1));
            JsonObject project = s.require("projects", i(check, "projectId"));
            JsonObject tenant = s.user(i(check, "tenantId"));
            StringBuilder opinion = new StringBuilder();
            StringBuilder unitOpinion = new StringBuilder();
            int done = 0;
            java.util.List<JsonObject> problems = problemsOf(s, check);
            for (JsonObject problem : problems) {
                opinion.append(opinion.length() > 0 ? "；" : "").append(str(problem, "problemItemName")).append("：").append(str(problem, "problemDescription"));
                done += i(problem, "status") == 5 ? 1 : 0;
                // the inspected unit's word is what its confirmations said
                for (JsonElement e : problem.getAsJsonArray("records")) {
                    JsonObject record = e.getAsJsonObject();
                    if (i(record, "type") == 6 && !str(record, "opinion").isEmpty()) {
                        unitOpinion.append(unitOpinion.length() > 0 ? "；" : "").append(str(record, "opinion"));
                    }
                }
            }
            JsonObject print = new JsonObject();
            print.addProperty("address", str(project, "projectAddress"));
            print.addProperty("checkDate", str(check, "checkTime").substring(0, 10));
            print.addProperty("checkOpinion", opinion.length() > 0 ? opinion.toString() : "未发现问题");
            print.addProperty("checker", str(check, "checkerName"));
            print.addProperty("completionOfRectification", done + "/" + problems.size());
            print.addProperty("inspectedUnit", str(project, "tenantName"));
            print.addProperty("inspectedUnitOpinion", unitOpinion.toString());
            print.addProperty("personInCharge", str(check, "rectificationPersonName"));
            print.addProperty("phone", tenant == null ? "" : str(tenant, "mobile"));
            print.addProperty("YesOrNo_1", problems.isEmpty() ? "否" : "是");
            print.addProperty("YesOrNo_2", done == problems.size() ? "是" : "否");
            // 需停业整顿: nothing stored tells it
            print.addProperty("YesOrNo_3", "");
            // 需复查: problems that have not yet passed their recheck
            print.addProperty("YesOrNo_4", done < problems.size() ? "是" : "否");
            print.addProperty("surePerson", str(check, "confirmingPersonName"));
            return print;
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

    /** Stores a site check and its problems; a check sent again with its id replaces its problems. */
    static Object save(StandInServer s, StandInServer.Req r) {
        JsonObject project = s.require("projects", r.num("projectId", -1));
        boolean isNew = r.num("id", 0) <= 0;
        JsonObject check = isNew ? new JsonObject() : s.require("checks", r.num("id", -1));
        if (isNew) {
            check.addProperty("id", s.nextId("checks"));
            s.table("checks").add(check);
        } else {
            for (JsonObject old : problemsOf(s, check)) {
                s.table("problems").remove(old);
            }
        }
        // a modified check keeps its checker, rectifier and copy persons where the app sends no ids
        int checkerId = r.num("projectCheckId", 0) > 0 ? r.num("projectCheckId", 0) : isNew ? r.userId() : i(check, "checkerId");
        int rectifierId = r.num("rectificationPersonId", 0) > 0 ? r.num("rectificationPersonId", 0) : i(check, "rectificationPersonId");
        String copyIds = r.str("copyPersonId") != null ? r.str("copyPersonId") : str(check, "copyPersonId");
        check.addProperty("projectId", i(project, "id"));
        check.addProperty("planId", r.num("checkPlanId", 0));
        check.addProperty("planName", r.str("planName"));
        for (String key : new String[]{"checkTypeId", "checkTypeName", "recheckPersonId", "recheckPersonName", "rectificationPersonId",
                "rectificationPersonName", "confirmingPersonId", "confirmingPersonName", "checkItemIds", "countersignerIds"}) {
            check.add(key, r.data.get(key));
        }
        check.addProperty("rectificationPersonId", rectifierId);
        check.addProperty("checkerId", checkerId);
        check.addProperty("checkerName", r.str("projectCheckName") != null ? r.str("projectCheckName") : str(r.user, "userName"));
        check.addProperty("checkTime", WorkbenchApi.now());
        check.addProperty("tenantId", i(project, "tenantId"));
        check.addProperty("tenantName", str(project, "tenantName"));
        check.addProperty("copyPersonId", copyIds);
        check.addProperty("copyPersonName", names(s, str(check, "copyPersonId")));
        check.addProperty("countersignerName", names(s, str(check, "countersignerIds")));
        check.add("picture", r.data.has("picture") ? r.data.get("picture") : new JsonArray());
        check.addProperty("opinion", "");
        JsonArray signs = new JsonArray();
        for (String id : str(check, "countersignerIds").split(",")) {
            JsonObject signer = s.user(Integer.parseInt(id.trim()));
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", i(signer, "userId"));
            sign.addProperty("name", str(signer, "userName"));
            sign.addProperty("status", "0");
            signs.add(sign);
            WorkbenchApi.notify(s, i(signer, "userId"), 3, i(check, "id"), "检查问题待会签", str(project, "name"));
        }
        check.add("signs", signs);
        check.addProperty("status", 0);
        JsonArray found = r.data.has("problemItemList") && r.data.get("problemItemList").isJsonArray() ? r.data.getAsJsonArray("problemItemList") : new JsonArray();
        for (JsonElement e : found) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject problem = new JsonObject();
            problem.addProperty("id", s.nextId("problems"));
            problem.addProperty("checkId", i(check, "id"));
            problem.addProperty("projectId", i(project, "id"));
            problem.addProperty("problemItemId", i(sent, "problemItemId"));
            problem.addProperty("problemItemName", str(sent, "problemItemName"));
            problem.addProperty("problemItemTypeName", groupOf(s, i(sent, "problemItemId")));
            problem.addProperty("problemDescription", str(sent, "problemDescription"));
            problem.addProperty("problemType", i(sent, "problemType"));
            problem.addProperty("rectificationPeriod", str(sent, "rectificationPeriod"));
            problem.add("picture", sent.has("picture") ? sent.get("picture") : new JsonArray());
            problem.addProperty("status", 0);
            problem.add("records", new JsonArray());
            record(problem, 0, "发现问题", str(check, "checkerName"), "现场检查发现问题", "", problem.getAsJsonArray("picture"));
            s.table("problems").add(problem);
        }
        return null;
    }

    /** The name of the project of a check or a problem. */
    static String projectName(StandInServer s, JsonObject row) {
        return str(s.require("projects", i(row, "projectId")), "name");
    }

    /** The check item groups with only the items whose ids are listed, as "3,7". */
    static JsonArray checkItemGroups(StandInServer s, String checkItemIds) {
        JsonArray groups = new JsonArray();
        java.util.List<String> ids = java.util.Arrays.asList(checkItemIds.split(","));
        for (JsonObject group : rows(s, "checkItems")) {
            JsonObject g = StandInServer.copy(group, "list");
            JsonArray items = new JsonArray();
            for (JsonElement item : group.getAsJsonArray("list")) {
                if (ids.contains(str(item.getAsJsonObject(), "id"))) {
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                g.add("list", items);
                groups.add(g);
            }
        }
        return groups;
    }

    /** The names of the users whose ids are listed, joined by commas. */
    static String names(StandInServer s, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject user = id.trim().isEmpty() ? null : s.user(Integer.parseInt(id.trim()));
            if (user != null) {
                names.append(names.length() > 0 ? "," : "").append(str(user, "userName"));
            }
        }
        return names.toString();
    }

    static String groupOf(StandInServer s, int problemItemId) {
        for (JsonObject group : rows(s, "problemItems")) {
            for (JsonElement item : group.getAsJsonArray("list")) {
                if (i(item.getAsJsonObject(), "id") == problemItemId) {
                    return str(group, "name");
                }
            }
        }
        return "";
    }

    static void record(JsonObject problem, int type, String title, String person, String msg, String opinion, JsonArray pictures) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("time", WorkbenchApi.now());
        item.addProperty("person", person);
        item.addProperty("msg", msg);
        item.addProperty("opinion", opinion == null ? "" : opinion);
        item.add("picture", pictures == null ? new JsonArray() : pictures);
        problem.getAsJsonArray("records").add(item);
    }

    private static final String[] LEVELS = {"", "普通", "重要", "紧急"};

    /** What the confirm and rectify screens show of a problem, with the last review when there is one. */
    static JsonObject confirmDetail(StandInServer s, JsonObject problem) {
        JsonObject check = s.require("checks", i(problem, "checkId"));
        JsonObject project = s.require("projects", i(problem, "projectId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", i(problem, "id"));
        detail.addProperty("deptName", str(project, "deptName"));
        detail.addProperty("tenantName", str(check, "tenantName"));
        detail.addProperty("projectCheckTime", str(check, "checkTime"));
        detail.addProperty("planName", str(check, "planName"));
        detail.addProperty("problemItemName", str(problem, "problemItemName"));
        detail.addProperty("projectCheckName", str(check, "checkerName"));
        detail.addProperty("projectName", str(project, "name"));
        detail.addProperty("rectificationPersonName", str(check, "rectificationPersonName"));
        detail.addProperty("problemType", LEVELS[Math.max(0, Math.min(3, i(problem, "problemType")))]);
        detail.addProperty("checkTypeName", str(check, "checkTypeName"));
        detail.addProperty("problemDescription", str(problem, "problemDescription"));
        detail.addProperty("recheckPersonName", str(check, "recheckPersonName"));
        detail.addProperty("rectificationPeriod", str(problem, "rectificationPeriod"));
        detail.addProperty("confirmingPersonId", str(check, "confirmingPersonId"));
        detail.addProperty("confirmingPersonName", str(check, "confirmingPersonName"));
        detail.add("picture", problem.get("picture"));
        if (problem.has("review")) {
            detail.add("vo", problem.get("review"));
        }
        return detail;
    }

    /** What the review screen shows: the problem with its rectification. */
    static JsonObject reviewDetail(StandInServer s, JsonObject problem) {
        JsonObject detail = confirmDetail(s, problem);
        detail.remove("vo");
        detail.addProperty("problemId", i(problem, "id"));
        detail.addProperty("rectificationId", i(problem, "id"));
        detail.addProperty("rectificationDescription", str(problem, "rectificationDescription"));
        detail.addProperty("rectificationOpinion", str(problem, "rectificationOpinion"));
        detail.add("rectificationPicture", problem.has("rectificationPicture") ? problem.get("rectificationPicture") : new JsonArray());
        detail.addProperty("rectificationTime", str(problem, "rectificationTime"));
        return detail;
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
        row.addProperty("projectName", projectName(s, problem));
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
