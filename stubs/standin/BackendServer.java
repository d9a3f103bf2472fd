// Stand-in for the app's backend, which can't be had here: a plain JDK HTTP server on a loopback port.
// Its routes are the names of NativeLib's path members. It sends SMS codes (printed to its log), logs users
// in with a token, logs out and deletes accounts (the token then stops working: code 2001004), hands out OSS
// upload parameters with a signed policy, takes the upload form itself, serves the photo-slot list from a
// data file and checks and stores the submission. Success is code "0000".
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    private static final String OK = "0000";
    private static final String DEAD_TOKEN = "2001004";
    private static final String ACCESS_ID = "door-standin";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final Path dataDir;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> names = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<Long, String> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    private final List<JsonObject> submissions = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1000);

    public BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        random.nextBytes(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        BackendServer backend = new BackendServer(port, Files.createTempDirectory("door-standin"));
        backend.server.start();
        log("listening on " + backend.host());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's "door.host" setting takes, ending in "/". */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to a phone, as printed to the log. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<JsonObject> submissions() {
        return new ArrayList<>(submissions);
    }

    /** The body of the last request to a route, as the app sent it. */
    public String lastBody(String route) {
        return lastBodies.get(route);
    }

    public Path stored(long id) {
        String key = uploads.get(id);
        return key == null ? null : dataDir.resolve(key);
    }

    private static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestURI().getPath().substring(1);
            byte[] body = exchange.getRequestBody().readAllBytes();
            lastBodies.put(route, new String(body, StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject answer;
            switch (route) {
                case "getVerifyCodePath":
                    answer = verifyCode(json(body));
                    break;
                case "getLoginPath":
                    answer = login(json(body));
                    break;
                case "getLogoutPath":
                    answer = ended(token, false);
                    break;
                case "deleteAccountPath":
                    answer = ended(token, true);
                    break;
                case "getUploadParamsFile":
                    answer = tokens.containsKey(nonNull(token)) ? uploadParams() : answer(DEAD_TOKEN, "登录已失效");
                    break;
                case "getPhotoHolderList":
                    answer = tokens.containsKey(nonNull(token)) ? photoHolders() : answer(DEAD_TOKEN, "登录已失效");
                    break;
                case "getDetectUploadParams":
                    answer = tokens.containsKey(nonNull(token)) ? submit(json(body)) : answer(DEAD_TOKEN, "登录已失效");
                    break;
                case "oss":
                    answer = ossUpload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    break;
                default:
                    if (route.startsWith("files/") && exchange.getRequestMethod().equals("GET")) {
                        Path file = dataDir.resolve(route.substring(6)).normalize();
                        send(exchange, 200, "image/jpeg", file.startsWith(dataDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0]);
                    } else {
                        String page = "<html><head><title>" + route + "</title></head><body>" + route + "</body></html>";
                        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    }
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8", answer("4000", "请求参数错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject json(byte[] body) {
        JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject answer(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private JsonObject verifyCode(JsonObject request) {
        String phone = text(request, "phone");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            return answer("1001", "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return answer(OK, "验证码已发送");
    }

    private JsonObject login(JsonObject request) {
        String phone = text(request, "phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(text(request, "smsCode"))) {
            return answer("1002", "验证码错误");
        }
        codes.remove(phone);
        String name = names.computeIfAbsent(phone, p -> "用户" + p.substring(7));
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("token", token);
        data.addProperty("phone", phone);
        JsonObject o = answer(OK, "登录成功");
        o.add("data", data);
        return o;
    }

    private JsonObject ended(String token, boolean deleteAccount) {
        String phone = tokens.remove(nonNull(token));
        if (phone == null) {
            return answer(DEAD_TOKEN, "登录已失效");
        }
        if (deleteAccount) {
            names.remove(phone);
            tokens.values().removeIf(phone::equals);
        }
        return answer(OK, deleteAccount ? "账号已注销" : "已退出登录");
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject uploadParams() {
        String dir = "door/" + UUID.randomUUID() + "/";
        long expire = System.currentTimeMillis() / 1000 + 600;
        String policy = Base64.getEncoder().encodeToString(("{\"expire\":" + expire + ",\"dir\":\"" + dir + "\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty("fileId", UUID.randomUUID().toString());
        data.addProperty("accessid", ACCESS_ID);
        data.addProperty("policy", policy);
        data.addProperty("signature", sign(policy));
        data.addProperty("dir", dir);
        data.addProperty("host", host() + "oss");
        data.addProperty("expire", String.valueOf(expire));
        data.addProperty("callback", "");
        JsonObject o = answer(OK, "");
        o.add("data", data);
        return o;
    }

    /** Checks the form's access id, signature and policy, then stores the file under its key. */
    private JsonObject ossUpload(String contentType, byte[] body) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        parseMultipart(contentType, body, parts, fileNames);
        String policy = string(parts.get("policy"));
        if (!ACCESS_ID.equals(string(parts.get("OSSAccessKeyId"))) || policy.isEmpty() || !sign(policy).equals(string(parts.get("Signature")))) {
            return answer("4003", "签名错误");
        }
        JsonObject rule = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        String key = string(parts.get("key"));
        // Real OSS reads an ISO 8601 "expiration" and a "conditions" list from the policy, while
        // this stub reads its own "expire" seconds and "dir" prefix.
        if (rule.get("expire").getAsLong() < System.currentTimeMillis() / 1000 || !key.startsWith(text(rule, "dir")) || !parts.containsKey("file")) {
            return answer("4003", "上传策略无效");
        }
        String name = key + (key.endsWith("/") ? nonNull(fileNames.get("file")) : "");
        Path target = dataDir.resolve(name).normalize();
        Files.createDirectories(target.getParent());
        Files.write(target, parts.get("file"));
        long id = nextId.incrementAndGet();
        uploads.put(id, name);
        // Real OSS answers a form upload without a callback with an empty 204, while this stub
        // returns a JSON record with an id.
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("url", host() + "files/" + name);
        data.addProperty("filename", fileNames.get("file"));
        data.addProperty("size", String.valueOf(parts.get("file").length));
        data.addProperty("status", true);
        JsonObject o = answer(OK, "");
        o.add("data", data);
        return o;
    }

    private static String string(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, byte[]> parts, Map<String, String> fileNames) {
        String boundary = "--" + nonNull(contentType).replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || end < 0) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            }
            ByteArrayOutputStream value = new ByteArrayOutputStream();
            value.write(body, headersEnd + 4, end - headersEnd - 4);
            parts.put(name, value.toByteArray());
            start = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private JsonObject photoHolders() throws IOException {
        Path file = Paths.get(System.getProperty("door.photoHolders", "stubs/standin/photo-holders.json"));
        JsonObject o = answer(OK, "");
        // "${host}" in the data file (the sample pictures' addresses) is this server.
        o.add("data", JsonParser.parseString(Files.readString(file).replace("${host}", host())));
        return o;
    }

    /** Stores a submission whose every uploaded photo is one this server took. */
    private JsonObject submit(JsonObject request) {
        JsonObject ext = request.has("extJson") && request.get("extJson").isJsonObject() ? request.getAsJsonObject("extJson") : null;
        if (ext == null || !ext.has("photoConfigDTOS")) {
            return answer("3001", "提交内容不完整");
        }
        for (JsonElement config : ext.getAsJsonArray("photoConfigDTOS")) {
            JsonArray photos = config.getAsJsonObject().getAsJsonArray("uploadPhotos");
            if (photos == null || photos.size() == 0) {
                return answer("3001", "提交内容不完整");
            }
            for (JsonElement photo : photos) {
                JsonElement id = photo.getAsJsonObject().get("imageId");
                if (id == null || id.isJsonNull() || !uploads.containsKey(id.getAsLong())) {
                    return answer("3002", "照片未上传");
                }
            }
        }
        synchronized (this) {
            submissions.add(request);
        }
        log("submission stored: " + new Gson().toJson(request));
        return answer(OK, "提交成功");
    }
}
