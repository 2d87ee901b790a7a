// Stand-in for the app's web API servers (the *.example hosts of the fragments; not the real ones):
// one HttpServer answers every .jsp path the app calls, by path, from web-data.json. Profile edits,
// photos, inquiries, passenger ratings, file infos and GPS reports are kept in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class WebApiServer {

    static final String DATA_FILE = "stubs/servers/standin/web-data.json";
    /** The key several callers send the device's phone number under. */
    static final String PHONE_KEY = "nUs3Lu42ZxdJCkOkQwm9Rg";
    /** Values sent as they are even with encryption set (the rest are LocalEncrypter's Base64). */
    static final Set<String> PLAIN = Set.of("encryption", "greet", "contents", "ImageUri", "fData", "fPath");
    static final Charset EUC_KR = Charset.forName("EUC-KR");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpServer server;
    private final byte[] placeholder;
    private final Map<String, byte[]> photos = new HashMap<>();
    private final List<Map<String, String>> inquiries = new ArrayList<>();
    private final List<Map<String, String>> ratings = new ArrayList<>();
    private final List<Map<String, String>> fileInfos = new ArrayList<>();
    private final List<Map<String, String>> gpsReports = new ArrayList<>();

    private WebApiServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = placeholderPng();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
    }

    public static WebApiServer start(int port) throws IOException {
        WebApiServer web = new WebApiServer(port);
        web.server.start();
        return web;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> inquiries() {
        return new ArrayList<>(inquiries);
    }

    public synchronized Map<String, String> lastRating() {
        return ratings.isEmpty() ? null : ratings.get(ratings.size() - 1);
    }

    public synchronized int gpsReportCount() {
        return gpsReports.size();
    }

    /** The photo last uploaded for the driver memidx, or null. */
    public synchronized byte[] photo(String memidx) {
        return photos.get(memidx);
    }

    public static void main(String[] args) throws IOException {
        WebApiServer web = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("web API stand-in on port " + web.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + port();
            }
            Matcher pic = Pattern.compile("/drvpic/(\\w+)\\.png").matcher(path);
            if (pic.matches()) {
                byte[] png = photos.getOrDefault(pic.group(1), placeholder);
                send(ex, 200, "image/png", png);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("multipart/form-data")) {
                String reply = upload(multipart(body, type), host);
                send(ex, 200, "application/json; charset=EUC-KR", reply.getBytes(EUC_KR));
                return;
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            if (p.containsKey("encryption")) {
                p.replaceAll((k, v) -> PLAIN.contains(k) ? v : decode(v));
            }
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".jsp", "").replaceAll("_4$", "");
            JsonObject reply = answer(name, p, host);
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Map<String, String> p, String host) {
        String phone = p.containsKey(PHONE_KEY) ? p.get(PHONE_KEY) : p.get("phone");
        switch (name) {
            case "jvregdriververinfo": {
                JsonObject center = find("centers", "code", p.get("cenid"));
                if (center == null) return fail("등록되지 않은 센터입니다");
                JsonObject r = ok("");
                r.add("버젼정보", center.get("version"));
                return r;
            }
            case "jbcenterlist": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("centers")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("version");
                    c.addProperty("centerIP", hostName(host));
                    list.add(c);
                }
                JsonObject r = ok("");
                r.add("centerlist", list);
                return r;
            }
            case "jvregdriverinfo": {
                JsonObject d = driver(p.get("memidx"), phone);
                return d == null ? fail("기사 정보가 없습니다") : profile(d, host);
            }
            case "jvregdriverinfomod": {
                JsonObject d = driver(p.get("memidx"), phone);
                if (d == null) return fail("기사 정보가 없습니다");
                JsonObject prof = d.getAsJsonObject("profile");
                if (p.get("carnum") != null) prof.addProperty("driverNumber", p.get("carnum"));
                if (p.get("cartype") != null) prof.addProperty("driverType", p.get("cartype"));
                if (p.get("greet") != null) prof.addProperty("driverGreeting", p.get("greet"));
                return profile(d, host);
            }
            case "jvregdriver_fileinfo": {
                if (driver(p.get("mem_idx"), phone) == null) return fail("기사 정보가 없습니다");
                fileInfos.add(p);
                return ok("");
            }
            case "jvregdriverfaqdiv": {
                JsonArray category = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("faq")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("list");
                    category.add(c);
                }
                JsonObject r = ok("");
                r.add("category", category);
                return r;
            }
            case "jvregdriverfaqlist": {
                JsonObject faq = find("faq", "categorycode", p.get("code"));
                if (faq == null) return fail("없는 분류입니다");
                JsonObject r = ok("");
                r.add("list", faq.get("list"));
                return r;
            }
            case "jvregdrivercomplaintdiv": {
                JsonArray category = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("complaintCategories")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("index", Integer.toString(category.size() + 1));
                    c.addProperty("분류코드", c.get("categorycode").getAsString());
                    category.add(c);
                }
                return page("category", category);
            }
            case "jvregdrivercomplaintsend": {
                if (driver(p.get("memidx"), null) == null) return fail("기사 정보가 없습니다");
                if (find("complaintCategories", "categorycode", p.get("code")) == null) return fail("분류를 선택해주세요.");
                Map<String, String> ask = new LinkedHashMap<>();
                ask.put("index", Integer.toString(inquiries.size() + 1));
                ask.put("memidx", p.get("memidx"));
                ask.put("cenid", p.get("cenid"));
                ask.put("categorycode", p.get("code"));
                ask.put("category", "0");
                ask.put("answerflag", "1");
                ask.put("detailcontents", p.get("contents"));
                inquiries.add(ask);
                return ok("문의가 등록되었습니다");
            }
            case "jvregdrivercomplaintlist": {
                JsonArray list = new JsonArray();
                for (Map<String, String> ask : inquiries) {
                    if (ask.get("memidx").equals(p.get("memidx"))) list.add(gson.toJsonTree(ask));
                }
                return page("list", list);
            }
            case "jvregdrivercomplaintreplace": {
                for (Map<String, String> ask : inquiries) {
                    if (ask.get("index").equals(p.get("complaintidx")) && ask.get("memidx").equals(p.get("memidx"))) {
                        ask.put("detailcontents", p.get("contents"));
                        return ok("문의가 수정되었습니다");
                    }
                }
                return fail("문의를 찾을 수 없습니다");
            }
            case "jvregcustommark": {
                if (driver(p.get("memidx"), null) == null) return fail("기사 정보가 없습니다");
                ratings.add(p);
                return ok("등록되었습니다");
            }
            case "jvregdriverlocation":
                gpsReports.add(p);
                return ok("");
            default:
                return null;
        }
    }

    /** drvpic/jvregFileNewUpload_4: memid is the driver's login id, matched like memidx. */
    private String upload(Map<String, Object> f, String host) {
        JsonObject d = driver((String) f.get("memid"), (String) f.get(PHONE_KEY));
        Map<String, Object> r = new LinkedHashMap<>();
        if (d == null || !(f.get("filename") instanceof byte[])) {
            r.put("success", 1);
            r.put("message", d == null ? "기사 정보가 없습니다" : "파일이 없습니다");
            return gson.toJson(r);
        }
        photos.put(d.get("memidx").getAsString(), (byte[]) f.get("filename"));
        r.put("success", 0);
        r.put("fileinfo", pictureUrl(d, host));
        r.put("message", "");
        return gson.toJson(r);
    }

    private JsonObject profile(JsonObject d, String host) {
        JsonObject prof = d.getAsJsonObject("profile").deepCopy();
        prof.addProperty("picture", pictureUrl(d, host));
        JsonObject r = ok("조회되었습니다");
        r.add("profile", prof);
        return r;
    }

    private String pictureUrl(JsonObject d, String host) {
        return "http://" + host + "/drvpic/" + d.get("memidx").getAsString() + ".png";
    }

    /** The driver whose memidx is id, else the one whose phone is phone. */
    private JsonObject driver(String id, String phone) {
        JsonObject d = find("drivers", "memidx", id);
        return d != null ? d : find("drivers", "phone", phone);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", "0");
        r.addProperty("message", message);
        return r;
    }

    /** All of items as one page of its replies: count, page and tCount, then the items under key. */
    private static JsonObject page(String key, JsonArray items) {
        JsonObject r = ok("");
        String count = Integer.toString(items.size());
        r.addProperty("count", count);
        r.addProperty("page", "1");
        r.addProperty("tCount", count);
        r.add(key, items);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = ok(message);
        r.addProperty("success", "1");
        return r;
    }

    private static String hostName(String host) {
        String name = URI.create("http://" + host).getHost();
        return name == null ? "127.0.0.1" : name;
    }

    /** LocalEncrypter's Base64, URL-safe or standard, padded or not. */
    private static String decode(String value) {
        return new String(Base64.getDecoder().decode(value.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** MultipartUtility's body: text fields as EUC-KR strings, file parts as bytes. */
    private static Map<String, Object> multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new HashMap<>();
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) continue;
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, split).contains("filename=");
            parts.put(m.group(1), file ? content : new String(content, EUC_KR));
        }
        return parts;
    }

    /** A solid square: the picture of a driver who has uploaded none. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x5B7FA6));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
