// Stand-in for the app's backend (api.example, www.server.example, www.teacher-api.example, port 9000)
// and its picture host (picture.example, port 80): every endpoint of APIService in the ResultObj envelope,
// state in memory, loaded from stubs/server/seed.json; pictures from stubs/server/pictures and uploads.
package teacherserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public class BackendServer implements HttpHandler {

    private static final long SESSION_SECONDS = 12 * 3600;
    private static BackendServer instance;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> orgs = new HashMap<>();
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<String, JsonArray> buyers = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Long> issued = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    private Headers lastHeaders;

    /** Starts the server on 127.0.0.1:9000 and 127.0.0.1:80 once per JVM and answers it. */
    public static synchronized BackendServer start() throws IOException {
        if (instance == null) {
            BackendServer s = new BackendServer(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
            Path pictures = Paths.get("stubs/server/pictures");
            try (Stream<Path> all = Files.walk(pictures)) {
                for (Path f : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                    s.files.put(pictures.relativize(f).toString(), Files.readAllBytes(f));
                }
            }
            for (int port : new int[] {9000, 80}) {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", s);
                http.start();
            }
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend server on 127.0.0.1:9000 and 127.0.0.1:80");
    }

    BackendServer(String json) {
        seed = gson.fromJson(json, JsonObject.class);
        Map<String, JsonObject> students = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("students")) {
            students.put(str(e, "idUser"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orgs")) {
            orgs.put(str(e, "idOrg"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(str(a, a.has("mobile") ? "mobile" : "email"), a);
            a.addProperty("oldSalt", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("newSalt", UUID.randomUUID().toString().replace("-", ""));
            JsonArray follows = new JsonArray();
            for (JsonElement id : a.has("followers") ? a.getAsJsonArray("followers") : new JsonArray()) {
                JsonObject f = students.get(id.getAsString()).deepCopy();
                f.addProperty("idFollowTeacher", follows.size() + 1);
                f.add("idTeacher", a.get("idTeacher"));
                follows.add(f);
            }
            a.add("follows", follows);
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(str(c, "idCourse"), c);
            buyers.put(str(c, "idCourse"), new JsonArray());
            c.add("lessons", new JsonArray());
            for (JsonObject a : accounts.values()) {
                if (c.get("idTeacher").equals(a.get("idTeacher"))) {
                    JsonObject t = new JsonObject();
                    copy(a, t, "idTeacher", "idOrg", "realName", "mobile");
                    c.add("teacher", t);
                }
            }
            for (JsonElement u : c.getAsJsonArray("courseUnions")) {
                u.getAsJsonObject().add("lessons", new JsonArray());
            }
        }
        // lesson times: minutes from now, now kept between 4:00 and 20:00 so today's lessons stay today
        long base = Math.min(Math.max(System.currentTimeMillis() / 1000, dayStart + 4 * 3600), dayStart + 20 * 3600);
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            long start = base + l.remove("start").getAsLong() * 60;
            l.addProperty("liveStartTime", start);
            l.addProperty("liveTime", start + l.remove("minutes").getAsLong() * 60);
            JsonObject c = courses.get(str(l, "idCourse"));
            copy(c, l, "idTeacher", "idOrg", "logo", "courseNameCH", "courseNameEN");
            lessons.put(str(l, "idLesson"), l);
            c.getAsJsonArray("lessons").add(l);
            for (JsonElement u : c.getAsJsonArray("courseUnions")) {
                if (u.getAsJsonObject().get("idCourseUnion").equals(l.get("idCourseUnion"))) {
                    u.getAsJsonObject().getAsJsonArray("lessons").add(l);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonArray o = e.getAsJsonArray();
            o.set(1, gson.toJsonTree(LocalDate.now().plusMonths(o.get(1).getAsInt()).withDayOfMonth(o.get(2).getAsInt()).toString()));
            JsonArray b = buyers.get(o.get(0).getAsString());
            JsonObject s = students.get(o.get(3).getAsString());
            if (!b.contains(s)) {
                b.add(s);
            }
        }
        for (Map.Entry<String, JsonArray> b : buyers.entrySet()) {
            courses.get(b.getKey()).addProperty("courseUser", b.getValue().size());
        }
        for (Map.Entry<String, JsonElement> v : seed.getAsJsonObject("versions").entrySet()) {
            files.put(str(v.getValue(), "file"), str(v.getValue(), "content").getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        lastHeaders = ex.getRequestHeaders();
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = files.get(path);
        if (out == null || !"GET".equals(ex.getRequestMethod())) {
            Object res;
            try {
                res = answer(path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
            } catch (RuntimeException e) {
                res = env(500, e.toString(), null);
            }
            out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(String path, Map<String, String> q, byte[] body, Headers h) {
        JsonObject b = body.length > 0 && !path.endsWith("upload") ? gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
        if (path.startsWith("orgadmin/orgAdmin/person/")) {
            JsonObject a = accounts.get(q.get("loginName"));
            if (a == null) {
                return env(1001, "Account does not exist", null);
            }
            if (path.endsWith("salt")) {
                JsonObject s = new JsonObject();
                copy(a, s, "oldSalt", "newSalt");
                return env(200, "success", s);
            }
            if (!md5Pwd(md5Pwd(str(a, "password"), str(a, "oldSalt")), str(a, "newSalt")).equals(q.get("password"))) {
                return env(1002, "Wrong account or password", null);
            }
            // one session per account: a new login ends the former one
            tokens.values().remove(a);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, a);
            issued.put(token, System.currentTimeMillis() / 1000);
            JsonObject t = new JsonObject();
            copy(a, t, "type", "idPerson", "idOrg", "nickname", "mobile", "email");
            t.add("idAccount", a.get("idPerson"));
            t.addProperty("token", token);
            t.addProperty("accid", str(a, "idPerson") + "_ORG");
            t.addProperty("yunXinToken", token);
            t.addProperty("userSig", md5(token + str(a, "newSalt")));
            return env(200, "success", t);
        }
        String token = h.getFirst("token");
        JsonObject me = tokens.get(token);
        if (me == null) {
            return env(-1, "Your account is not logged in or logged in elsewhere", null);
        }
        if (System.currentTimeMillis() / 1000 - issued.get(token) > SESSION_SECONDS) {
            return env(100000002, "Session expired", null);
        }
        switch (path) {
            case "course/orgAdmin/course/getUpClass": {
                String name = q.get("lessonName");
                JsonArray list = new JsonArray();
                for (JsonObject l : lessons.values()) {
                    long start = l.get("liveStartTime").getAsLong();
                    if (l.get("idTeacher").equals(me.get("idTeacher")) && start >= dayStart && start < dayStart + 86400
                            && (name == null || str(l, "lessonNameCH").contains(name) || str(l, "lessonNameEN").contains(name))) {
                        list.add(l);
                    }
                }
                return env(200, "success", list);
            }
            case "course/orgAdmin/course/updateLesson": {
                // RoomParam as CourseHomeFragment fills it: roomName = course id, courseUuid = lesson id, courseId = room
                JsonObject l = lessons.get(str(b, "courseUuid"));
                if (l == null) {
                    return env(1003, "Lesson does not exist", null);
                }
                l.add("tencentRoom", b.get("courseId"));
                return env(200, "success", null);
            }
            case "course/orgAdmin/course/queryMyCourse": {
                JsonArray list = new JsonArray();
                for (JsonObject c : courses.values()) {
                    if (c.get("idTeacher").equals(me.get("idTeacher")) && (!b.has("status") || str(b, "status").equals(str(c, "status")))) {
                        list.add(c);
                    }
                }
                return env(200, "success", page(list, b));
            }
            case "ordercenter/app/orgAdmin/order/statistics/teacher": {
                String month = b.has("month") ? str(b, "month") : "";
                Map<String, JsonObject> rows = new LinkedHashMap<>();
                int count = 0, rmb = 0, usd = 0;
                for (JsonElement e : seed.getAsJsonArray("orders")) {
                    JsonArray o = e.getAsJsonArray();
                    JsonObject c = courses.get(o.get(0).getAsString());
                    String date = o.get(1).getAsString();
                    if (!c.get("idTeacher").equals(me.get("idTeacher")) || !(month.isEmpty()
                            ? (!b.has("startDate") || date.compareTo(str(b, "startDate")) >= 0) && (!b.has("endDate") || date.compareTo(str(b, "endDate")) <= 0)
                            : date.startsWith(month))) {
                        continue;
                    }
                    JsonObject r = rows.get(str(c, "idCourse"));
                    if (r == null) {
                        r = new JsonObject();
                        r.add("id", c.get("idCourse"));
                        r.add("name", c.get("courseNameCH"));
                        r.add("nameEn", c.get("courseNameEN"));
                        r.add("logo", c.get("logo"));
                        r.add("priceCH", c.get("courseAllMoneyCH"));
                        r.add("priceEN", c.get("courseAllMoneyEN"));
                        r.addProperty("courseCount", c.getAsJsonArray("lessons").size());
                        r.addProperty("sellCount", 0);
                        r.addProperty("sellMoneyRMB", 0);
                        r.addProperty("sellMoneyUSD", 0);
                        rows.put(str(c, "idCourse"), r);
                    }
                    r.addProperty("sellCount", r.get("sellCount").getAsInt() + 1);
                    r.addProperty("sellMoneyRMB", r.get("sellMoneyRMB").getAsInt() + c.get("courseAllMoneyCH").getAsInt());
                    r.addProperty("sellMoneyUSD", r.get("sellMoneyUSD").getAsInt() + c.get("courseAllMoneyEN").getAsInt());
                    count++;
                    rmb += c.get("courseAllMoneyCH").getAsInt();
                    usd += c.get("courseAllMoneyEN").getAsInt();
                }
                JsonObject items = new JsonObject();
                items.add("records", gson.toJsonTree(rows.values()));
                items.addProperty("total", rows.size());
                items.addProperty("size", rows.size());
                items.addProperty("current", 1);
                items.addProperty("pages", 1);
                JsonObject res = new JsonObject();
                res.add("statisticsOrderItems", items);
                res.addProperty("totalSellCountTotal", count);
                res.addProperty("totalSellMoneyRMB", rmb);
                res.addProperty("totalSellMoneyUSD", usd);
                return env(200, "success", res);
            }
            case "ordercenter/app/order/buy/user":
                return env(200, "success", buyers.getOrDefault(q.get("idGoods"), new JsonArray()));
            case "orgadmin/app/orgAdmin/teacher/follow/userList":
                return env(200, "success", page(me.getAsJsonArray("follows"), b));
            case "usercenter/orgAdmin/feedback/create":
                b.add("idPerson", me.get("idPerson"));
                feedback.add(b);
                return env(200, "success", null);
            case "usercenter/user/upload": {
                String type = h.getFirst("Content-Type");
                String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
                String s = new String(body, StandardCharsets.ISO_8859_1);
                int part = s.indexOf("name=\"file\"");
                int name = s.indexOf("filename=\"", part) + 10;
                int from = s.indexOf("\r\n\r\n", part) + 4;
                String stored = "upload/" + h.getFirst("fileType") + (files.size() + 1) + "_"
                        + new String(s.substring(name, s.indexOf('"', name)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.put(stored, Arrays.copyOfRange(body, from, s.indexOf(boundary, from)));
                JsonArray paths = new JsonArray();
                paths.add(stored);
                return env(200, "success", paths);
            }
            case "orgadmin/app/orgAdmin/teacher/get": {
                if (!me.has("idTeacher")) {
                    return env(1004, "Not a teacher account", null);
                }
                JsonObject t = new JsonObject();
                copy(me, t, "idTeacher", "idOrg", "idPerson", "mobile", "email", "realName", "intro_ch", "intro_en");
                copy(orgs.get(str(me, "idOrg")), t, "orgName_ch", "orgName_en");
                return env(200, "success", t);
            }
            case "orgadmin/orgAdmin/org/get": {
                JsonObject o = orgs.get(q.get("idOrg"));
                return o == null ? env(1005, "Organisation does not exist", null) : env(200, "success", o);
            }
            case "usermanage/admin/publish/getLastVersion": {
                JsonObject v = seed.getAsJsonObject("versions").getAsJsonObject(q.get("type"));
                if (v == null) {
                    return env(200, "success", null);
                }
                JsonObject r = new JsonObject();
                r.add("version", v.get("version"));
                r.addProperty("url", "http://api.example:9000/" + str(v, "file"));
                return env(200, "success", r);
            }
            default:
                return env(404, "No such interface: " + path, null);
        }
    }

    private JsonObject page(JsonArray all, JsonObject b) {
        int num = b.get("pageNum").getAsInt(), size = b.get("pageSize").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", all.size());
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("isLastPage", num * size >= all.size());
        return p;
    }

    private JsonObject env(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int i = p.indexOf('=');
            q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k));
            }
        }
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    /** MD5Utils.Md5Pwd: md5 of salt[0,8) + pwd + salt[8,16). */
    static String md5Pwd(String pwd, String salt) {
        return md5(salt.substring(0, 8) + pwd + salt.substring(8, 16));
    }

    static String md5(String s) {
        try {
            StringBuilder r = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                r.append(String.format("%02x", x));
            }
            return r.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // for tests: stored state

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** An upload ("upload/...") or the version download ("download/..."), by the path the server answered. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized String lessonRoom(long idLesson) {
        return str(lessons.get("" + idLesson), "tencentRoom");
    }

    /** The current session token of an account (phone or e-mail), null when not logged in. */
    public synchronized String token(String loginName) {
        for (Map.Entry<String, JsonObject> t : tokens.entrySet()) {
            if (t.getValue() == accounts.get(loginName)) {
                return t.getKey();
            }
        }
        return null;
    }

    public synchronized Headers lastHeaders() {
        return lastHeaders;
    }

    /** Ages the account's session past its length: its next call answers 100000002. */
    public synchronized void expire(String loginName) {
        issued.put(token(loginName), issued.get(token(loginName)) - SESSION_SECONDS - 1);
    }
}
