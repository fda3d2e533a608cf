/*
 * Replacement of the app's own API server (OuerCst.REQUEST_API and PluginCst.REQUEST_API.PLUGIN_INFO),
 * which cannot be had: a small working server on the JDK's HTTP server, Gson and ZXing, holding its state in
 * memory. It answers only the endpoints the app calls, in the envelope its handlers read
 * ({"errorCode":200,"error":..,"moreInfo":..,"data":..}, dates "yyyy-MM-dd HH:mm:ss").
 * The SMS gateway is not rebuilt: each SMS code is printed to the log instead of being sent.
 * Content comes from stubs/server/content.json, read from the working directory (the project root);
 * the pictures it names, the captcha, the QR code of the invitation link, the update package and the plugin files are made by
 * the server, which also serves the activities page (OuerCst.OUER_H5_URL).
 * A signed-in user is recognised by the "device" header the app sends with every request.
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=apiserver.ApiServer -Dexec.classpathScope=test -Dexec.args=8080
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    static final int OK = 200, UNAUTH = 401, BIZ_ERROR = 700, REGISTERED = 11100, TOO_OFTEN = 11103;
    /** smsType values the app sends (WriteCodeActivity.GET_CODE_TYPE); a new phone is checked with TYPE_REG. */
    static final int TYPE_REG = 1, TYPE_FORGET = 2;
    /** A code for the same phone and type is issued again only after this; the app's countdown is 59 s. */
    static final long SMS_INTERVAL_MS = 50 * 1000;
    static final File CONTENT = new File("stubs/server/content.json");

    static class User {
        String id, phone, nickName, birthday, sex, picUrl;
        transient String pwdHash;
    }

    static class Sms {
        final String code;
        final long time;
        Sms(String code, long time) { this.code = code; this.time = time; }
    }

    static class Fail extends RuntimeException {
        final int code;
        final String error, moreInfo;
        Fail(int code, String error, String moreInfo) { super(error); this.code = code; this.error = error; this.moreInfo = moreInfo; }
    }

    static class Req {
        final Map<String, String> p = new HashMap<String, String>();
        String device, base, contentType;
        byte[] body;

        String get(String name) { String v = p.get(name); return v == null ? "" : v.trim(); }

        String need(String name) {
            String v = get(name);
            if (v.isEmpty()) throw new Fail(BIZ_ERROR, "Unknown error", "Missing parameter " + name);
            return v;
        }

        int num(String name, int def) {
            try { return Integer.parseInt(get(name)); } catch (NumberFormatException e) { return def; }
        }
    }

    /** What a request answers outside the JSON envelope: a picture or a file. */
    static class Raw {
        final String type;
        final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject content;
    private final Map<String, JsonObject> items = new HashMap<String, JsonObject>();
    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, User> sessions = new HashMap<String, User>();
    private final Map<String, Sms> codes = new HashMap<String, Sms>();
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final Map<String, Raw> avatars = new HashMap<String, Raw>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private String lastCaptcha;
    private int userSeq;
    private HttpServer http;

    private ApiServer() throws IOException {
        if (!CONTENT.isFile()) {
            throw new IOException(CONTENT + " not found: start the server from the project root");
        }
        InputStreamReader in = new InputStreamReader(new FileInputStream(CONTENT), StandardCharsets.UTF_8);
        try {
            content = JsonParser.parseReader(in).getAsJsonObject();
        } finally {
            in.close();
        }
        for (String list : new String[] {"covers", "news"}) {
            for (JsonElement e : content.getAsJsonArray(list)) {
                items.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
    }

    /** Starts a server on 127.0.0.1 at this port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        final ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued for this phone, of any type, as the phone's owner would read it. */
    public synchronized String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The digits of the last captcha picture issued, as a person reads them off the picture. */
    public synchronized String captcha() {
        return lastCaptcha;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("API server on http://127.0.0.1:" + server.getPort() + " (set OuerCst.OUER_API_URL and OUER_H5_URL to it)");
        Thread.currentThread().join();
    }

    static void log(String msg) {
        System.out.println("[apiserver] " + msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Object answer;
            synchronized (this) {
                answer = answer(ex.getRequestURI().getPath(), r);
            }
            if (answer instanceof Raw) {
                send(ex, 200, ((Raw) answer).type, ((Raw) answer).bytes);
            } else if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.device = ex.getRequestHeaders().getFirst("device");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        r.body = out.toByteArray();
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        if (!r.contentType.startsWith("multipart/")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The envelope JSON, a Raw file, or null for an unknown path. */
    private Object answer(String path, Req r) {
        try {
            Object data = route(path, r);
            if (data == NOT_FOUND) return null;
            if (data instanceof Raw) return data;
            return envelope(OK, null, null, data);
        } catch (Fail f) {
            return envelope(f.code, f.error, f.moreInfo, null);
        } catch (Exception e) {
            return envelope(500, "Internal error", String.valueOf(e), null);
        }
    }

    private String envelope(int code, String error, String moreInfo, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("errorCode", code);
        m.put("error", error);
        m.put("moreInfo", moreInfo);
        m.put("data", data);
        return gson.toJson(m);
    }

    private static final Object NOT_FOUND = new Object();

    private Object route(String path, Req r) throws Exception {
        switch (path) {
            // accounts
            case "/send-image-sms": return captchaPicture(r);
            case "/verify-image-sms": return String.valueOf(r.need("code").equals(captchas.get(r.device)));
            case "/send-sms-code": return sendSms(r);
            case "/register": return register(r);
            case "/signin_check": return signIn(r);
            case "/validate-forget-pwd": return forgetPwd(r);
            case "/user/change-pwd": return changePwd(r);
            case "/user/changeMobile": return changeMobile(r);
            case "/user/userCompletion": return completeUser(r);
            case "/user/invitAloneCode": return inviteCode(r);
            case "/user/userfollow": return follow(r);
            case "/_f/u": return uploadAvatar(r);
            // content
            case "/getSkArticleRestList": return page(covers(r), r);
            case "/kuhuaSlide/getRecommendTaskList": return page(news(r, r.get("type")), r);
            case "/kuhuaSlide/getTaskListByType": return page(news(r, r.need("type")), r);
            case "/getByIdSkArticle": return articleDetail(r);
            case "/kuhuaSlide/getSkipUrl": return taskDetail(r);
            // others
            case "/feedback/uploadFeedBack": return feedback(r);
            case "/update/check": return checkUpdate(r);
            case "/kuhuaSlide/getSharePlatInfo": return shareInfo(r);
            case "/getBitMatrixUrl": return r.base + "/img/qr.png";
            case "/android/checkVersion": return plugins(r);
            case "/tryAppInfo/getActivityInfo": return activitiesPage();
        }
        if (path.equals("/img/qr.png")) return new Raw("image/png", qrCode(downloadUrl(r)));
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            byte[] png = picture(path.substring(5, path.length() - 4));
            return png == null ? NOT_FOUND : new Raw("image/png", png);
        }
        if (path.startsWith("/avatar/") && avatars.containsKey(path.substring(8))) {
            return avatars.get(path.substring(8));
        }
        if (path.startsWith("/plugin/") && plugin(path.substring(8)) != null) {
            return new Raw("application/vnd.android.package-archive", pluginPackage(plugin(path.substring(8))));
        }
        if (path.equals("/apk/" + update().get("file").getAsString())) {
            return new Raw("application/vnd.android.package-archive", updatePackage());
        }
        return NOT_FOUND;
    }

    // ---- accounts ----

    /** A fresh 4-digit captcha for this device; the data is the PNG, one char per byte (ISO-8859-1), as VerImgHandler reads it. */
    private String captchaPicture(Req r) throws IOException {
        String digits = String.format("%04d", random.nextInt(10000));
        captchas.put(r.device, digits);
        lastCaptcha = digits;
        log("captcha " + digits + " for device " + r.device);
        return new String(png(drawDigits(digits)), StandardCharsets.ISO_8859_1);
    }

    private String sendSms(Req r) {
        String phone = r.need("mobile");
        int type = r.num("smsType", 0);
        if (type != TYPE_REG && type != TYPE_FORGET) throw new Fail(BIZ_ERROR, "Unknown error", "Unknown smsType");
        if (type == TYPE_REG && users.containsKey(phone)) throw new Fail(REGISTERED, "mobile_registered", null);
        if (type == TYPE_FORGET) registered(phone);
        long now = System.currentTimeMillis();
        Sms last = codes.get(phone + "/" + type);
        if (last != null && now - last.time < SMS_INTERVAL_MS) throw new Fail(TOO_OFTEN, "too_frequent", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, new Sms(code, now));
        lastCodes.put(phone, code);
        log("SMS code " + code + " for " + phone + " (smsType " + type + ")");
        return "true";
    }

    /** Checks the code issued for this phone and type and uses it up. */
    private void useCode(String phone, int type, String code) {
        Sms sms = codes.get(phone + "/" + type);
        if (sms == null || !sms.code.equals(code)) throw new Fail(BIZ_ERROR, "Unknown error", "Sms code is not valid");
        codes.remove(phone + "/" + type);
    }

    private User register(Req r) {
        String phone = r.need("mobile"), pwd = r.need("pwd");
        if (users.containsKey(phone)) throw new Fail(REGISTERED, "mobile_registered", null);
        useCode(phone, TYPE_REG, r.need("smsCode"));
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.phone = phone;
        u.pwdHash = hash(pwd);
        users.put(phone, u);
        signIn(r.device, u);
        return u;
    }

    private User signIn(Req r) {
        User u = users.get(r.get("u"));
        if (u == null || !u.pwdHash.equals(hash(r.get("p")))) throw new Fail(UNAUTH, "账号或密码错误", null);
        signIn(r.device, u);
        return u;
    }

    private void signIn(String device, User u) {
        if (device != null) sessions.put(device, u);
    }

    /** The signed-in user; a 401 with moreInfo (the app then asks to log in) when there is none. */
    private User signedIn(Req r) {
        User u = r.device == null ? null : sessions.get(r.device);
        if (u == null) throw new Fail(UNAUTH, "unauthorized", "Please sign in");
        return u;
    }

    private User registered(String phone) {
        User u = users.get(phone);
        if (u == null) throw new Fail(BIZ_ERROR, "该手机号未注册", null);
        return u;
    }

    private String forgetPwd(Req r) {
        String phone = r.need("mobile"), pwd = r.need("pwd");
        User u = registered(phone);
        useCode(phone, TYPE_FORGET, r.need("smsCode"));
        u.pwdHash = hash(pwd);
        return "true";
    }

    private String changePwd(Req r) {
        User u = signedIn(r);
        if (!u.pwdHash.equals(hash(r.get("oldPwd")))) throw new Fail(BIZ_ERROR, "原密码错误", null);
        u.pwdHash = hash(r.need("newPwd"));
        return "true";
    }

    private String changeMobile(Req r) {
        User u = signedIn(r);
        String phone = r.need("newPhone");
        if (users.containsKey(phone)) throw new Fail(REGISTERED, "mobile_registered", null);
        useCode(phone, TYPE_REG, r.need("smsCode"));
        users.remove(u.phone);
        u.phone = phone;
        users.put(phone, u);
        return "true";
    }

    private User completeUser(Req r) {
        User u = signedIn(r);
        if (!r.get("nickName").isEmpty()) u.nickName = r.get("nickName");
        if (!r.get("sex").isEmpty()) u.sex = r.get("sex");
        if (!r.get("birthday").isEmpty() && !r.get("birthday").equals("0")) u.birthday = r.get("birthday");
        return u;
    }

    private String inviteCode(Req r) {
        User u = signedIn(r);
        if (!r.get("sex").isEmpty()) u.sex = r.get("sex");
        if (!r.get("birthday").isEmpty() && !r.get("birthday").equals("0")) u.birthday = r.get("birthday");
        return "true";
    }

    /** Checks the followed type codes ("1|3", ContentTaskType codes 1 to 10). */
    private String follow(Req r) {
        String follow = r.need("follow");
        for (String code : follow.split("\\|")) {
            if (!code.matches("[1-9]|10")) return "fail";
        }
        return "success";
    }

    /** Stores the multipart field "file"; the answer is a list of one {url}, also kept as the signed-in user's picture. */
    private List<Map<String, String>> uploadAvatar(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) throw new Fail(BIZ_ERROR, "Unknown error", "Not a multipart upload");
        String boundary = "--" + r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Raw file = null;
        for (int i = body.indexOf(boundary), next; i >= 0 && file == null; i = next) {
            next = body.indexOf(boundary, i + boundary.length());
            if (next < 0) break;
            String part = body.substring(i + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                String type = "image/jpeg";
                for (String line : part.substring(0, head).split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                String data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                file = new Raw(type, data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        if (file == null || file.bytes.length == 0) throw new Fail(BIZ_ERROR, "Unknown error", "No file");
        String name = String.valueOf(avatars.size() + 1);
        avatars.put(name, file);
        Map<String, String> vo = new LinkedHashMap<String, String>();
        vo.put("url", r.base + "/avatar/" + name);
        User u = r.device == null ? null : sessions.get(r.device);
        if (u != null) u.picUrl = vo.get("url");
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(vo);
        return list;
    }

    private static String hash(String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("lock:" + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- content ----

    /** LockingCoverInfo: id, title, bigImg, smallImg, startTime. */
    private List<JsonObject> covers(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : content.getAsJsonArray("covers")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            String id = c.get("id").getAsString();
            o.addProperty("id", id);
            o.addProperty("title", c.get("title").getAsString());
            o.addProperty("bigImg", r.base + "/img/" + id + ".png");
            o.addProperty("smallImg", r.base + "/img/" + id + "_s.png");
            o.addProperty("startTime", c.get("startTime").getAsString());
            list.add(o);
        }
        return list;
    }

    /** LockMhInfo: id, type (the task type NEWS), contentType (a NewsType name), title, imgUrl, startTime; newest first. */
    private List<JsonObject> news(Req r, String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : content.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject(), o = new JsonObject();
            if (!type.isEmpty() && !type.equalsIgnoreCase(n.get("contentType").getAsString())) continue;
            o.addProperty("id", n.get("id").getAsString());
            o.addProperty("type", "NEWS");
            o.addProperty("contentType", n.get("contentType").getAsString());
            o.addProperty("title", n.get("title").getAsString());
            o.addProperty("imgUrl", r.base + "/img/" + n.get("id").getAsString() + ".png");
            o.addProperty("startTime", n.get("startTime").getAsString());
            list.add(o);
        }
        return list;
    }

    /** Page "page" (from 0) of "size" items. */
    private static List<JsonObject> page(List<JsonObject> list, Req r) {
        int size = Math.max(1, r.num("size", 10)), from = Math.max(0, r.num("page", 0)) * size;
        return from >= list.size() ? new ArrayList<JsonObject>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private String html(JsonObject item, Req r) {
        return "<html><head><meta charset=\"utf-8\"><link rel=\"stylesheet\" href=\"file:///android_asset/common.css\""
                + " type=\"text/css\"></head><body><p class=\"title\">" + item.get("title").getAsString()
                + "</p><p class=\"author\">" + item.get("startTime").getAsString() + "</p>" + body(item, r) + "</body></html>";
    }

    private String body(JsonObject item, Req r) {
        return "<img src=\"" + r.base + "/img/" + item.get("id").getAsString() + ".png\" width=\"100%\"/><p>"
                + item.get("body").getAsString() + "</p>";
    }

    /** RecommendNewsDetailnfo: htmContent; no data for an unknown id. */
    private Map<String, String> articleDetail(Req r) {
        JsonObject item = items.get(r.need("id"));
        if (item == null) return null;
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("htmContent", html(item, r));
        return m;
    }

    /** TaskDetailInfo: title, author, body, publishTime, channelShareUrl; no data for an unknown id. */
    private Map<String, Object> taskDetail(Req r) {
        JsonObject item = items.get(r.need("id"));
        if (item == null) return null;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("title", item.get("title").getAsString());
        m.put("author", content.get("author").getAsString());
        m.put("body", body(item, r));
        m.put("publishTime", item.get("startTime").getAsString());
        m.put("channelShareUrl", shareEntries(r, item.get("title").getAsString()));
        return m;
    }

    // ---- others ----

    private String feedback(Req r) {
        log("feedback from device " + r.device + ": " + r.need("content"));
        return "true";
    }

    private JsonObject update() {
        return content.getAsJsonObject("update");
    }

    /** UpdateInfo (url, msg, forceUpdate) when the data's versionCode is above clientVersion, else no data. */
    private Map<String, Object> checkUpdate(Req r) {
        JsonObject up = update();
        if (up.get("versionCode").getAsInt() <= r.num("clientVersion", 0)) return null;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("url", downloadUrl(r));
        m.put("msg", up.get("msg").getAsString());
        m.put("forceUpdate", up.get("forceUpdate").getAsInt());
        return m;
    }

    /** A small zip standing for the new version's package (not an installable APK). */
    private byte[] updatePackage() throws IOException {
        return zip("version.txt", "versionCode=" + update().get("versionCode").getAsInt() + "\n");
    }

    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        ZipEntry e = new ZipEntry(entry);
        e.setTime(1719792000000L); // fixed, so a package's md5 stays the same
        zip.putNextEntry(e);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    /** PluginInfoResult: serVersion and the data's plugins (PluginInfo), each with its file's md5 and url. */
    private JsonObject plugins(Req r) throws IOException {
        JsonObject result = content.getAsJsonObject("plugins").deepCopy();
        for (JsonElement e : result.getAsJsonArray("infos")) {
            JsonObject info = e.getAsJsonObject();
            info.addProperty("md5", md5(pluginPackage(info)));
            info.addProperty("apkUrl", r.base + "/plugin/" + info.get("fileName").getAsString());
        }
        return result;
    }

    private JsonObject plugin(String fileName) {
        for (JsonElement e : content.getAsJsonObject("plugins").getAsJsonArray("infos")) {
            if (e.getAsJsonObject().get("fileName").getAsString().equals(fileName)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A small zip standing for the plugin's package (plugin packages are outside code). */
    private static byte[] pluginPackage(JsonObject info) throws IOException {
        return zip("plugin.txt", "package=" + info.get("packageName").getAsString() + "\n");
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activities page (OUER_H5_URL + tryAppInfo/getActivityInfo): the data's links, e.g. the app's deep links. */
    private Raw activitiesPage() {
        JsonObject acts = content.getAsJsonObject("acts");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(acts.get("title").getAsString()).append("</h3>");
        for (JsonElement e : acts.getAsJsonArray("links")) {
            html.append("<p><a href=\"").append(e.getAsJsonObject().get("url").getAsString()).append("\">")
                    .append(e.getAsJsonObject().get("text").getAsString()).append("</a></p>");
        }
        return new Raw("text/html;charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** ShareContentInfo: channelShareUrl, a list of ShareContent. */
    private Map<String, Object> shareInfo(Req r) {
        JsonObject share = content.getAsJsonObject("share");
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("channelShareUrl", shareEntries(r, share.get("title").getAsString()));
        return m;
    }

    /** ShareContent: sharePlatform (an OuerCst.SHARE_PLATFORM name), title, imag, url (the app's download). */
    private List<Map<String, String>> shareEntries(Req r, String title) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        JsonArray platforms = content.getAsJsonObject("share").getAsJsonArray("platforms");
        for (JsonElement p : platforms) {
            Map<String, String> s = new LinkedHashMap<String, String>();
            s.put("sharePlatform", p.getAsString());
            s.put("title", title);
            s.put("imag", r.base + "/img/share.png");
            s.put("url", downloadUrl(r));
            list.add(s);
        }
        return list;
    }

    // ---- pictures ----

    /** The app's download url, which is also the invitation link. */
    private String downloadUrl(Req r) {
        return r.base + "/apk/" + update().get("file").getAsString();
    }

    /** The QR code of text, 200 px square, black on white. */
    private static byte[] qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return png(img);
    }

    /** Plain placeholders: a cover (c01), its small picture (c01_s), a news picture (n011), share. */
    private byte[] picture(String key) throws IOException {
        String id = key.endsWith("_s") ? key.substring(0, key.length() - 2) : key;
        if (!items.containsKey(id) && !key.equals("share")) return null;
        byte[] png = images.get(key);
        if (png == null) {
            boolean cover = id.startsWith("c") && !key.endsWith("_s");
            BufferedImage img = new BufferedImage(cover ? 360 : 160, cover ? 640 : 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            png = png(img);
            images.put(key, png);
        }
        return png;
    }

    /** Segments a..g of each digit, as bits 0..6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The captcha picture: its digits drawn as seven-segment figures (no font needed). */
    private static BufferedImage drawDigits(String digits) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1F3A93));
        int w = 14, h = 24, t = 3;
        for (int i = 0; i < digits.length(); i++) {
            int s = SEGMENTS[digits.charAt(i) - '0'], x = 10 + i * 22, y = 8;
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                    {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - t / 2, w, t}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
            }
        }
        g.dispose();
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
