/* Part of the stand-in backend server: the cockpit's statistics and the records behind them. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class DashboardApi {
    private DashboardApi() {
    }

    static Iterable<JsonObject> rows(StandInServer s, String table) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : s.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static int i(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A check is in the range when its day lies from start to end, both included; null leaves that side open. */
    static boolean inRange(String time, String start, String end) {
        String day = time.substring(0, 10);
        return (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
    }

    static void register(StandInServer s) {
        s.route("api/workbench/problemTypeAnalysis", r -> {
            Map<String, Integer> byType = new LinkedHashMap<>();
            for (JsonObject group : rows(s, "problemItems")) {
                byType.put(str(group, "name"), 0);
            }
            JsonArray projects = new JsonArray();
            int total = 0;
            for (JsonObject project : rows(s, "projects")) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (String type : byType.keySet()) {
                    counts.put(type, 0);
                }
                int sum = 0;
                for (JsonObject problem : rows(s, "problems")) {
                    if (i(problem, "projectId") == i(project, "id")) {
                        counts.merge(str(problem, "problemItemTypeName"), 1, Integer::sum);
                        byType.merge(str(problem, "problemItemTypeName"), 1, Integer::sum);
                        sum++;
                    }
                }
                total += sum;
                JsonObject stats = new JsonObject();
                stats.addProperty("projectId", i(project, "id"));
                stats.addProperty("projectName", str(project, "name"));
                stats.addProperty("problemSum", sum);
                stats.add("problemDetail", typeStats(counts, sum));
                projects.add(stats);
            }
            JsonObject analysis = new JsonObject();
            analysis.addProperty("problemSumForAll", total);
            analysis.add("problemPercentForAll", typeStats(byType, total));
            analysis.add("projectProblemList", projects);
            return analysis;
        });
        s.route("api/workbench/deptSituationByIos", r -> {
            JsonArray depts = new JsonArray();
            Map<Integer, JsonObject> byDept = new LinkedHashMap<>();
            for (JsonObject project : rows(s, "projects")) {
                JsonObject dept = byDept.computeIfAbsent(i(project, "deptId"), id -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("deptId", id);
                    d.addProperty("deptName", str(project, "deptName"));
                    d.addProperty("checkNum", 0);
                    d.addProperty("problemNum", 0);
                    d.addProperty("finishNum", 0);
                    depts.add(d);
                    return d;
                });
                for (JsonObject check : rows(s, "checks")) {
                    if (i(check, "projectId") == i(project, "id") && inRange(str(check, "checkTime"), r.str("startDate"), r.str("endDate"))) {
                        dept.addProperty("checkNum", i(dept, "checkNum") + 1);
                        for (JsonObject problem : rows(s, "problems")) {
                            if (i(problem, "checkId") == i(check, "id")) {
                                dept.addProperty(i(problem, "status") == 5 ? "finishNum" : "problemNum",
                                        i(dept, i(problem, "status") == 5 ? "finishNum" : "problemNum") + 1);
                            }
                        }
                    }
                }
            }
            return depts;
        });
        s.route("api/workbench/deptSituationDetailByIos", r -> {
            JsonArray groups = new JsonArray();
            int projectId = r.num("projectId", -1), status = r.num("status", 0), deptId = r.num("deptId", -1);
            for (JsonObject check : rows(s, "checks")) {
                JsonObject project = s.require("projects", i(check, "projectId"));
                if ((deptId > 0 && i(project, "deptId") != deptId) || (projectId > 0 && i(check, "projectId") != projectId)
                        || !inRange(str(check, "checkTime"), r.str("startDate"), r.str("endDate"))) {
                    continue;
                }
                JsonArray children = new JsonArray();
                int done = 0;
                for (JsonObject problem : rows(s, "problems")) {
                    if (i(problem, "checkId") == i(check, "id")) {
                        JsonObject child = new JsonObject();
                        child.addProperty("problemName", str(problem, "problemItemName"));
                        child.addProperty("status", i(problem, "status"));
                        children.add(child);
                        done += i(problem, "status") == 5 ? 1 : 0;
                    }
                }
                int groupState = done == 0 ? 1 : done < children.size() ? 2 : 3;
                if (status != 0 && status != groupState) {
                    continue;
                }
                StringBuilder unsigned = new StringBuilder();
                for (JsonElement sign : check.getAsJsonArray("signs")) {
                    if ("0".equals(str(sign.getAsJsonObject(), "status"))) {
                        unsigned.append(unsigned.length() > 0 ? "," : "").append(str(sign.getAsJsonObject(), "name"));
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("projectName", str(project, "name"));
                group.addProperty("checker", str(check, "checkerName"));
                group.addProperty("countersigner", unsigned.toString());
                group.addProperty("date", str(check, "checkTime").substring(0, 10));
                group.addProperty("status", groupState);
                group.addProperty("problemNum", children.size());
                group.add("list", children);
                groups.add(group);
            }
            return groups;
        });
        s.route("api/workbench/clockRecord", r -> perProject(s, "clocks", "clockTime", WorkbenchApi.today()));
        s.route("api/workbench/projectCheckNum", r -> perProject(s, "checks", "checkTime", null));
        s.route("api/workbench/clockRecordDetail", r -> {
            JsonObject project = s.require("projects", r.num("projectId", -1));
            String day = r.str("time") == null ? WorkbenchApi.today() : r.str("time");
            JsonArray list = new JsonArray();
            for (JsonObject clock : rows(s, "clocks")) {
                if (i(clock, "projectId") == i(project, "id") && str(clock, "clockTime").startsWith(day)) {
                    list.add(StandInServer.copy(clock, "id", "clockAddress", "latitude", "longitude"));
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("clockNum", list.size());
            detail.addProperty("projectId", i(project, "id"));
            detail.addProperty("projectName", str(project, "name"));
            detail.addProperty("time", day);
            detail.add("list", list);
            return detail;
        });
        s.route("api/workbench/checkRecordByUser", r -> {
            String day = r.str("time") == null ? "" : r.str("time").substring(0, Math.min(10, r.str("time").length()));
            for (JsonObject check : rows(s, "checks")) {
                if (i(check, "projectId") == r.num("projectId", -1) && i(check, "checkerId") == r.num("userId", -1)
                        && str(check, "checkTime").startsWith(day)) {
                    return ProblemApi.track(s, check);
                }
            }
            throw new StandInServer.ApiError(1002, "该用户当天没有检查记录");
        });
        s.route("api/workbench/checkRecord", r -> {
            JsonObject project = s.require("projects", r.num("id", -1));
            JsonObject record = new JsonObject();
            JsonArray tracks = new JsonArray();
            int checks = 0, problems = 0, finished = 0;
            for (JsonObject check : rows(s, "checks")) {
                if (i(check, "projectId") == i(project, "id")) {
                    checks++;
                    tracks.add(ProblemApi.track(s, check));
                    for (JsonObject problem : rows(s, "problems")) {
                        if (i(problem, "checkId") == i(check, "id")) {
                            problems++;
                            finished += i(problem, "status") == 5 ? 1 : 0;
                        }
                    }
                }
            }
            record.addProperty("checkNum", checks);
            record.addProperty("problemNum", problems);
            record.addProperty("finishNum", finished);
            record.addProperty("address", str(project, "projectAddress"));
            record.add("list", tracks);
            return record;
        });
        s.route("api/workbench/projectAllProblem", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject problem : rows(s, "problems")) {
                if (i(problem, "projectId") == r.num("id", -1)) {
                    JsonObject row = StandInServer.copy(problem, "records", "checkId", "projectId");
                    row.addProperty("problemType", String.valueOf(i(problem, "problemType")));
                    list.add(row);
                }
            }
            return list;
        });
        s.route("api/workbench/problemRecord", r -> {
            JsonObject problem = s.require("problems", r.num("id", -1));
            JsonObject check = s.require("checks", i(problem, "checkId"));
            JsonObject project = s.require("projects", i(problem, "projectId"));
            JsonObject record = StandInServer.copy(problem, "records", "status");
            record.addProperty("checkTime", str(check, "checkTime"));
            record.addProperty("address", str(project, "projectAddress"));
            record.addProperty("projectName", str(project, "name"));
            record.add("list", problem.get("records"));
            return record;
        });
    }

    private static JsonArray typeStats(Map<String, Integer> counts, int total) {
        JsonArray list = new JsonArray();
        int id = 1;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("id", id++);
            t.addProperty("typeName", e.getKey());
            t.addProperty("problemCount", e.getValue());
            int proportion = total == 0 ? 0 : Math.round(e.getValue() * 100f / total);
            t.addProperty("proportion", proportion);
            t.addProperty("percent", proportion + "%");
            list.add(t);
        }
        return list;
    }

    /** Per project, how many rows of the table fall on the day (null: all of them). */
    private static JsonArray perProject(StandInServer s, String table, String timeKey, String day) {
        JsonArray list = new JsonArray();
        for (JsonObject project : rows(s, "projects")) {
            int count = 0;
            for (JsonObject row : rows(s, table)) {
                if (i(row, "projectId") == i(project, "id") && (day == null || str(row, timeKey).startsWith(day))) {
                    count++;
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("projectId", i(project, "id"));
            entry.addProperty("projectName", str(project, "name"));
            entry.addProperty("clockNum", count);
            list.add(entry);
        }
        return list;
    }
}
