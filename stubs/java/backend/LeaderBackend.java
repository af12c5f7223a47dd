// Backend stand-in: the app's real server cannot be had, so this small server answers the app's
// calls (LeaderService) from the data in leader-data.json. Passwords change in memory only.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class LeaderBackend {

    private static final Gson GSON = new Gson();
    private static final Map<String, Leader> TOKENS = new HashMap<>();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static Data data;

    static class Data {
        List<School> schools;
        List<Leader> leaders;
        List<College> colleges;
        List<Score> scores;
        List<Questionnaire> questionnaires;
    }

    static class School { int id; String name, province; }

    /** role 7 is a college's own leader, who sees only that college. */
    static class Leader { int id, role, school, college; String username, password, name; }

    static class College { int id, school; String name; List<Major> majors; }

    static class Major { String name; int due, attended, tasks, done; }

    static class Score { String kind, one, two, month; int college; double score; }

    static class Questionnaire { int school; String name; List<Question> questions; }

    static class Question { int num; String content, type, state; List<String> options; List<Integer> answers; }

    /** An endpoint that needs a valid token; me is the leader the token belongs to. */
    interface Route { Object answer(Leader me, Map<String, String> p); }

    static {
        ROUTES.put("attendanceRecordsL/selectLead", (me, p) -> ok(tally(visible(me), false)));
        ROUTES.put("Leadership/evaluateCompletionRate", LeaderBackend::evaluateRate);
        ROUTES.put("Leadership/leaderSelectStuEval", (me, p) -> ok(evaluations(me, "student", p)));
        ROUTES.put("Leadership/leaderSelectTchEval", (me, p) -> ok(evaluations(me, "teacher", p)));
        ROUTES.put("leadership/studentEvaluationTwoIndex", LeaderBackend::monthly);
        ROUTES.put("leadership/questionnaireLeaderStatistics", (me, p) -> questionnaire(me, p.get("questionnaireExplain")));
        ROUTES.put("teacherAppL/updPassword", LeaderBackend::changePassword);
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) once, and returns its port. */
    public static synchronized int start(int port) {
        if (server == null) {
            try (Reader in = new InputStreamReader(
                    LeaderBackend.class.getResourceAsStream("leader-data.json"), StandardCharsets.UTF_8)) {
                data = GSON.fromJson(in, Data.class);
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/rest/", LeaderBackend::exchange);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + port + "/rest/");
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            Object answer;
            try {
                answer = handle(ex.getRequestURI().getPath().substring("/rest/".length()), params(ex));
            } catch (RuntimeException e) {
                answer = result(500, String.valueOf(e));
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** The query parameters and the form-encoded body fields together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining("&"));
        Map<String, String> p = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    /** The answer for a path under /rest/, or null for an unknown path. */
    private static Object handle(String path, Map<String, String> p) {
        if (path.equals("page/shiro/school")) {
            return ok(provinces());
        } else if (path.equals("page/shiro/loginLead")) {
            return login(p);
        }
        Route route = ROUTES.get(path);
        if (route == null) {
            return null;
        }
        Leader me = TOKENS.get(p.get("token"));
        return me == null ? result(401, "登录已过期，请重新登录") : route.answer(me, p);
    }

    private static List<Object> provinces() {
        Map<String, List<Object>> byProvince = new LinkedHashMap<>();
        for (School s : data.schools) {
            byProvince.computeIfAbsent(s.province, k -> new ArrayList<>())
                    .add(map("schoolId", s.id, "schoolName", s.name));
        }
        List<Object> list = new ArrayList<>();
        byProvince.forEach((province, schools) -> list.add(map("addressName", province, "schools", schools)));
        return list;
    }

    private static Object login(Map<String, String> p) {
        for (Leader l : data.leaders) {
            if (l.username.equals(p.get("username")) && l.password.equals(p.get("password"))
                    && String.valueOf(l.school).equals(p.get("schoolId"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, l);
                List<Object> colleges = new ArrayList<>();
                for (College c : visible(l)) {
                    colleges.add(map("collegeId", c.id, "collegeName", c.name));
                }
                Map<String, Object> answer = result(200, "登录成功");
                answer.putAll(map("token", token, "teacherId", l.id, "teacherName", l.name,
                        "teacherType", l.role, "data", colleges));
                return answer;
            }
        }
        return result(500, "用户名或密码错误");
    }

    /** The colleges a leader sees: role 7 its own, others all of the school. */
    private static List<College> visible(Leader me) {
        return data.colleges.stream()
                .filter(c -> me.role == 7 ? c.id == me.college : c.school == me.school)
                .collect(Collectors.toList());
    }

    /** collegeId 0 means all the colleges the leader sees; otherwise that college of the school. */
    private static List<College> scope(Leader me, int collegeId) {
        return collegeId == 0 ? visible(me) : data.colleges.stream()
                .filter(c -> c.id == collegeId && c.school == me.school).collect(Collectors.toList());
    }

    /**
     * Totals of the colleges and their majors: attendance (due, attended) named Sum/Num/List, or
     * evaluation tasks (tasks, done) named IndexLevelNumSum/IndexLevelNum/MapList.
     */
    private static Map<String, Object> tally(List<College> colleges, boolean tasks) {
        String sum = tasks ? "IndexLevelNumSum" : "Sum", num = tasks ? "IndexLevelNum" : "Num";
        String list = tasks ? "MapList" : "List";
        List<Object> rows = new ArrayList<>();
        int total = 0, got = 0;
        for (College c : colleges) {
            List<Object> majors = new ArrayList<>();
            int collegeTotal = 0, collegeGot = 0;
            for (Major m : c.majors) {
                int due = tasks ? m.tasks : m.due, done = tasks ? m.done : m.attended;
                majors.add(map("majorName", m.name, "major" + sum, due, "major" + num, done));
                collegeTotal += due;
                collegeGot += done;
            }
            rows.add(map("collegeName", c.name, "college" + sum, collegeTotal, "college" + num, collegeGot,
                    "major" + list, majors));
            total += collegeTotal;
            got += collegeGot;
        }
        return map("school" + sum, total, "school" + num, got, "college" + list, rows);
    }

    private static Object evaluateRate(Leader me, Map<String, String> p) {
        int collegeId = Integer.parseInt(p.getOrDefault("collegeId", "0"));
        Map<String, Object> totals = tally(scope(me, collegeId), true);
        if (collegeId == 0) {
            return ok(totals);
        }
        List<?> colleges = (List<?>) totals.get("collegeMapList");
        return colleges.isEmpty() ? result(500, "学院不存在") : ok(colleges.get(0));
    }

    /** The score rows of one kind in the colleges of collegeId (0 = the whole school). */
    private static List<Score> scores(Leader me, String kind, String collegeId) {
        List<Integer> ids = scope(me, Integer.parseInt(collegeId == null ? "0" : collegeId)).stream()
                .map(c -> c.id).collect(Collectors.toList());
        return data.scores.stream().filter(s -> s.kind.equals(kind) && ids.contains(s.college))
                .collect(Collectors.toList());
    }

    /** Per one-level index (in data order) its average and the averages of its two-level indexes. */
    private static List<Object> evaluations(Leader me, String kind, Map<String, String> p) {
        Map<String, double[]> ones = new LinkedHashMap<>();
        Map<String, Map<String, double[]>> twos = new HashMap<>();
        for (Score s : scores(me, kind, p.get("collegeId"))) {
            add(ones, s.one, s.score);
            add(twos.computeIfAbsent(s.one, k -> new LinkedHashMap<>()), s.two, s.score);
        }
        List<Object> list = new ArrayList<>();
        ones.forEach((one, total) -> {
            List<Object> twoList = new ArrayList<>();
            twos.get(one).forEach((two, t) -> twoList.add(map("twoIndexName", two, "twoIndexScore", average(t))));
            list.add(map("oneIndexName", one, "oneIndexScore", average(total), "twoIndexList", twoList));
        });
        return list;
    }

    /** The students' average of one two-level index per month, oldest first. */
    private static Object monthly(Leader me, Map<String, String> p) {
        Map<String, double[]> months = new TreeMap<>();
        for (Score s : scores(me, "student", p.get("collegeName"))) {
            if (s.two.equals(p.get("twoIndexName"))) {
                add(months, s.month, s.score);
            }
        }
        List<Object> list = new ArrayList<>();
        months.forEach((month, t) -> list.add(map("theMonth", month, "twoIndexScore", average(t))));
        return ok(list);
    }

    /** Per question of the school's questionnaire its options with their counts (选择题) or shares (打分题). */
    private static Object questionnaire(Leader me, String name) {
        List<Object> list = new ArrayList<>();
        for (Questionnaire q : data.questionnaires) {
            if (q.school != me.school || !q.name.equals(name)) {
                continue;
            }
            for (Question question : q.questions) {
                int[] counts = new int[question.options.size()];
                question.answers.forEach(a -> counts[a]++);
                List<Object> options = new ArrayList<>();
                for (int i = 0; i < counts.length; i++) {
                    Object value = question.type.equals("打分题")
                            ? (Object) (Math.round(10000.0 * counts[i] / question.answers.size()) / 10000.0) : counts[i];
                    options.add(map("optionsDescribe", question.options.get(i), "stisNum", value));
                }
                list.add(map("questionNum", question.num, "questionContent", question.content,
                        "questionTypes", question.type, "questionState", question.state, "statistical", options));
            }
        }
        return ok(list);
    }

    private static Object changePassword(Leader me, Map<String, String> p) {
        if (!me.password.equals(p.get("password"))) {
            return result(500, "原密码错误");
        } else if (!Objects.equals(p.get("password1"), p.get("password2"))) {
            return result(500, "两次输入的密码不一致");
        }
        me.password = p.get("password1");
        return result(200, "密码修改成功");
    }

    /** Adds a score to the {sum, count} kept under key. */
    private static void add(Map<String, double[]> totals, String key, double score) {
        double[] t = totals.computeIfAbsent(key, k -> new double[2]);
        t[0] += score;
        t[1]++;
    }

    /** The average of {sum, count}, to two decimals. */
    private static double average(double[] t) {
        return Math.round(t[0] / t[1] * 100) / 100.0;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = result(200, "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> result(int code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
