/*
 * Stand-in for the shop's back-end server, which can't be had here. It answers the technician
 * app's calls as the protocol notes describe (POST {base}/{method}?k=v&..., answer
 * {"Success":..., "Message":..., ...}), computing every answer from a JSON data file and the
 * request's parameters. The data is loaded afresh on each start() and then kept in memory, so
 * settlements and state changes last until stop(). Plain JDK HTTP server plus Gson, nothing else.
 *
 * Data file: system property shop.data, else classpath resource /shop-data.json, else
 * stubs/server/shop-data.json relative to the working directory.
 * Run: java -cp gson.jar:classes shopserver.ShopServer [port]   (else -Dshop.port, else 8089)
 */
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class ShopServer {
    private static final String[] LIST_FIELDS = {"id", "docno", "platenumber", "serverid", "state", "statename",
            "visit", "name", "mobie", "entrydate", "tlamt", "bullet"};
    private static final String[] HEADER_FIELDS = {"id", "serverid", "platenumber", "framecode", "entrymile",
            "entrydate", "customerid", "brand", "bullet", "bulletid", "bulletimg", "docno", "remark", "custmobile",
            "code", "dates", "receiveamt", "mobileno", "customername", "state", "accountid", "flag", "linkmanid",
            "linkmanname"};
    private static final String[] GATHERING_FIELDS = {"docno", "amt", "empname", "dates", "pos_channel", "pay_channel"};
    private static final String[] CAR_FIELDS = {"id", "platenumber", "bulletimg", "bullet", "bulletid", "customerid",
            "name", "appcustype", "linkname", "linkmanid", "sex", "mobie", "tel", "mobileno", "framecode", "brand",
            "enginecode", "color", "safecompanyname", "safecompanyid", "enddate", "yearaudit", "mileage", "remark"};
    /** Labels for the order states, as the app's status filter names them. */
    private static final Map<String, String> STATE_NAMES = new HashMap<>();
    static {
        String[] pairs = {"0", "待结算", "1", "维修中", "2", "待结算", "3", "待收银", "4", "已收银", "5", "已完工",
                "6", "待回访", "8", "已回访", "-4", "已取消"};
        for (int i = 0; i < pairs.length; i += 2) STATE_NAMES.put(pairs[i], pairs[i + 1]);
    }
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY_DIGITS = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;
    private int receiptSeq = 0;

    private ShopServer(int port, JsonObject data) throws IOException {
        this.data = data;
        prepare();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = a free one) with a fresh copy of the data file. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port, JsonParser.parseString(readData()).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("shop.port", "8089"));
        ShopServer server = start(port);
        System.out.println("Shop server at http://127.0.0.1:" + server.getPort());
    }

    private static String readData() throws IOException {
        String path = System.getProperty("shop.data");
        if (path == null) {
            try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
                if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
            }
            path = "stubs/server/shop-data.json";
        }
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /** Turns each order's daysAgo + time into dates relative to today; fills the cashier records. */
    private void prepare() {
        LocalDate today = LocalDate.now();
        for (JsonObject o : rows(data, "orders")) {
            LocalDate day = today.minusDays(o.get("daysAgo").getAsLong());
            o.addProperty("entrydate", day + " " + str(o, "time"));
            o.addProperty("dates", day + " " + str(o, "time"));
            if (!o.has("lines")) o.add("lines", new JsonArray());
            if (!o.has("gathering")) o.add("gathering", new JsonArray());
            for (JsonObject g : rows(o, "gathering")) {
                g.addProperty("docno", nextReceiptNo(day));
                g.addProperty("dates", day + " " + str(g, "time") + ":00");
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            String path = ex.getRequestURI().getPath();
            answer = call(path.substring(path.lastIndexOf('/') + 1), params(ex));
        } catch (RuntimeException e) {
            answer = fail("服务器出错: " + e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject call(String method, Map<String, String> p) {
        switch (method) {
            case "serRepair_GetSerRepairList": return repairList(p);
            case "serRepair_GetSerRepairInfoById": return repairInfo(p);
            case "repairSettlementOrCashier": return settle(p);
            case "serRepair_RefuseSerRepairReceive": return setState(p);
            case "serRepair_GetRepairArrageList": return stageLines(p);
            case "getCarInformation": return cars(p);
            case "getSafeCompany": return safeCompanies(p);
            case "getAppVersion": return appVersion(p);
            default: return fail("unknown method " + method);
        }
    }

    private JsonObject repairList(Map<String, String> p) {
        String start = arg(p, "start"), endt = arg(p, "endt"), state = arg(p, "state"), kw = arg(p, "keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : rows(data, "orders")) {
            String day = str(o, "entrydate").substring(0, 10);
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!endt.isEmpty() && day.compareTo(endt) > 0) continue;
            if (!state.isEmpty() && !state.equals(str(o, "state"))) continue;
            if (!kw.isEmpty() && !str(o, "docno").contains(kw) && !str(o, "mobie").contains(kw)
                    && !str(o, "platenumber").contains(kw)) continue;
            hits.add(o);
        }
        hits.sort(Comparator.comparing((JsonObject o) -> str(o, "entrydate")).reversed()
                .thenComparing(o -> str(o, "id")));
        JsonArray table = new JsonArray();
        for (JsonObject o : page(hits, p)) {
            JsonObject row = pick(o, LIST_FIELDS);
            row.addProperty("statename", STATE_NAMES.getOrDefault(str(o, "state"), ""));
            table.add(row);
        }
        return ok("table", table);
    }

    private JsonObject repairInfo(Map<String, String> p) {
        JsonObject o = order(arg(p, "repairid"));
        if (o == null) return fail("未找到该维修单");
        JsonArray header = new JsonArray();
        header.add(pick(o, HEADER_FIELDS));
        List<JsonObject> records = rows(o, "gathering");
        Collections.reverse(records); // later records first among equal times
        records.sort(Comparator.comparing((JsonObject g) -> str(g, "dates")).reversed());
        JsonArray gathering = new JsonArray();
        for (JsonObject g : records) gathering.add(pick(g, GATHERING_FIELDS));
        JsonObject answer = ok("header", header);
        answer.add("detail", o.getAsJsonArray("lines").deepCopy());
        answer.add("gathering", gathering);
        return answer;
    }

    private JsonObject settle(Map<String, String> p) {
        JsonObject o = order(arg(p, "id"));
        if (o == null) return fail("未找到该维修单");
        LocalDateTime now = LocalDateTime.now();
        JsonObject g = new JsonObject();
        g.addProperty("docno", nextReceiptNo(now.toLocalDate()));
        g.addProperty("amt", arg(p, "amount"));
        g.addProperty("empname", userName(arg(p, "userid")));
        g.addProperty("dates", now.format(SECONDS));
        g.addProperty("pos_channel", arg(p, "poschannel").isEmpty() ? "1" : arg(p, "poschannel"));
        g.addProperty("pay_channel", arg(p, "paychannel").isEmpty() ? "CASH" : arg(p, "paychannel"));
        o.getAsJsonArray("gathering").add(g);
        o.addProperty("state", "4");
        JsonArray table = new JsonArray();
        table.add(g.deepCopy());
        return ok("table", table);
    }

    private JsonObject setState(Map<String, String> p) {
        JsonObject o = order(arg(p, "repairid"));
        if (o == null) return fail("未找到该维修单");
        o.addProperty("state", arg(p, "state"));
        return ok(null, null);
    }

    /** Project lines of the orders at a stage, each with its materials (packageid = pid) under "data". */
    private JsonObject stageLines(Map<String, String> p) {
        String stage = arg(p, "stage"), kw = arg(p, "keyword");
        JsonArray table = new JsonArray();
        for (JsonObject o : rows(data, "orders")) {
            if (!o.has("stage") || !stage.equals(str(o, "stage"))) continue;
            for (JsonObject line : rows(o, "lines")) {
                if (!"1".equals(str(line, "type_"))) continue;
                if (!kw.isEmpty() && !str(line, "worker").contains(kw) && !str(o, "platenumber").contains(kw)) continue;
                JsonObject row = line.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject c : rows(o, "lines")) {
                    if (!"1".equals(str(c, "type_")) && str(c, "packageid").equals(str(line, "pid"))) children.add(c.deepCopy());
                }
                row.add("data", children);
                table.add(row);
            }
        }
        return ok("table", table);
    }

    private JsonObject cars(Map<String, String> p) {
        String plate = arg(p, "platenumber").toUpperCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : rows(data, "cars")) {
            if (str(c, "platenumber").toUpperCase(Locale.ROOT).contains(plate)) hits.add(c);
        }
        JsonArray table = new JsonArray();
        for (JsonObject c : page(hits, p)) table.add(pick(c, CAR_FIELDS));
        return ok("table", table);
    }

    private JsonObject safeCompanies(Map<String, String> p) {
        JsonArray table = new JsonArray();
        for (JsonObject c : rows(data, "safecompanies")) {
            if (str(c, "type").equals(arg(p, "type"))) table.add(pick(c, "id", "name", "type"));
        }
        return ok("table", table);
    }

    private JsonObject appVersion(Map<String, String> p) {
        JsonObject newest = null;
        for (JsonObject v : rows(data, "versions")) {
            if (!str(v, "apptype").equals(arg(p, "apptype"))) continue;
            if (newest == null || Integer.parseInt(str(v, "versioncode")) > Integer.parseInt(str(newest, "versioncode"))) newest = v;
        }
        JsonArray table = new JsonArray();
        if (newest != null) table.add(pick(newest, "apptype", "versioncode", "versionname", "url"));
        return ok("table", table);
    }

    // ---- helpers ----

    private JsonObject order(String id) {
        for (JsonObject o : rows(data, "orders")) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private String userName(String userid) {
        for (JsonObject u : rows(data, "users")) if (str(u, "userid").equals(userid)) return str(u, "name");
        return "收银员";
    }

    /** "SK" + yyyyMMdd + a 4-digit sequence that runs across the whole server. */
    private String nextReceiptNo(LocalDate day) {
        return "SK" + day.format(DAY_DIGITS) + String.format("%04d", ++receiptSeq);
    }

    private static List<JsonObject> rows(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = parent.getAsJsonArray(key);
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** The value as text, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A new row with exactly these fields, each as text ("" when the source lacks it). */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject row = new JsonObject();
        for (String k : keys) row.addProperty(k, str(o, k));
        return row;
    }

    /** The page (1-based) of the given size; defaults page 1, rows 10. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        long page = Math.max(1, number(arg(p, "page"), 1)), rows = Math.max(1, number(arg(p, "rows"), 10));
        int from = (int) Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, (int) Math.min(all.size(), from + rows));
    }

    private static long number(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String arg(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.addProperty("Message", "成功");
        if (key != null) answer.add(key, value);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("Message", message);
        return answer;
    }

    /** Query-string parameters, then those of a form-encoded body (which win on a clash). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
