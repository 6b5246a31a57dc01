package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Component.Global;

/**
 * Stand-in for the app's REST server (it can't be had): a small in-process HTTP server on a
 * loopback port, with the data of seed.json. The API is under /api/, files under /storage/.
 * The *Routes classes of this package register its routes.
 */
public class ApiServer {
    public static final File SEED = new File("stubs/server/apiserver/seed.json");

    public final Gson gson = new Gson();
    /** The data; routes read and change it. */
    public final JsonObject seed;
    /** Session token -> user uuid. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Mobile -> {code, expiry in ms} of the codes sent by SMS. */
    public final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** The last code "sent" by SMS; tests type it in. */
    public volatile String lastSmsCode;
    /** Uuids of items bought; only tests add to it (payments always stay unpaid). */
    public final Set<String> bought = ConcurrentHashMap.newKeySet();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ApiServer() throws Exception {
        seed = JsonParser.parseString(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serveApi);
        http.createContext("/storage/", this::serveFile);
        new CoreRoutes(this);
        new AccountRoutes(this);
        new CourseRoutes(this);
        new CatalogRoutes(this);
        new ChannelRoutes(this);
        new HomeRoutes(this);
        new StartRoutes(this);
        new PushRoutes(this);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL of the API, the app's API setting. */
    public String url() {
        return base() + "api/";
    }

    /** Base URL of the files (images, media). */
    public String fileUrl() {
        return base() + "storage/";
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a route: method "GET"/"POST"/..., path below /api/ such as "user/show". */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    // ----- data

    public JsonArray array(String key) {
        return seed.getAsJsonArray(key);
    }

    /** The item of seed list key whose "uuid" is uuid, or null. */
    public JsonObject find(String key, String uuid) {
        for (JsonElement e : array(key))
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid))
                return e.getAsJsonObject();
        return null;
    }

    /** Page (from 1) of items as {"data": [...], "meta": {"per_page", "current_page", "total"}}. */
    public JsonObject page(List<JsonElement> items, int page) {
        int perPage = seed.get("per_page").getAsInt();
        int from = Math.max(0, (page - 1) * perPage);
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + perPage); i++)
            data.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", perPage);
        meta.addProperty("current_page", page);
        meta.addProperty("total", items.size());
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    public static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    // ----- sessions and SMS codes

    /** Starts a session of the user and returns its token. */
    public String newSession(String userUuid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userUuid);
        return token;
    }

    /** "Sends" a 5-digit code to the mobile (logged and kept); returns its life in seconds. */
    public int sendCode(String mobile) {
        int life = seed.get("code_life_seconds").getAsInt();
        String code = String.valueOf(10000 + random.nextInt(90000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + life * 1000L)});
        lastSmsCode = code;
        System.out.println("[server stand-in] SMS to " + mobile + ": " + code);
        return life;
    }

    /** The registered user of that mobile, or null. */
    public JsonObject userByMobile(String mobile) {
        for (JsonElement e : array("users"))
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile))
                return e.getAsJsonObject();
        return null;
    }

    // ----- files

    /** Server form of a file path: AES/CBC with Global.getkt(0), IV of ASCII zeros, Base64. */
    public static String encryptPath(String path) {
        return Base64.getEncoder().encodeToString(crypt("AES/CBC/PKCS5Padding", Global.getkt(0), path.getBytes(StandardCharsets.UTF_8)));
    }

    /** A downloadable file as served: AES/CTR with Global.getkf(0), IV of ASCII zeros; same length. */
    public static byte[] encryptFile(byte[] content) {
        return crypt("AES/CTR/NoPadding", Global.getkf(0), content);
    }

    private static byte[] crypt(String transformation, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plain content of a stored file, made from its extension (.png, .wav, .pdf). */
    public byte[] content(String path) {
        return contents.computeIfAbsent(path, Media::make);
    }

    /** Keeps an uploaded file's content, served under /storage/path. */
    public void store(String path, byte[] content) {
        contents.put(path, content);
    }

    /**
     * A list item (training, course, file) as the app reads it: price "-2" once bought, and its
     * file (if any) with the byte length and encrypted paths (a link file's path empty).
     */
    public JsonObject item(JsonObject seedItem) {
        JsonObject item = seedItem.deepCopy();
        if (bought.contains(item.get("uuid").getAsString()))
            item.addProperty("price", "-2");
        if (item.has("file")) {
            JsonObject file = item.getAsJsonObject("file");
            if (!file.has("path"))
                file.addProperty("path", "");
            file.addProperty("size", String.valueOf(content(file.get("path").getAsString()).length));
            file.addProperty("path", encryptPath(file.get("path").getAsString()));
            for (String key : new String[]{"online_path", "hls_path"})
                if (file.has(key))
                    file.addProperty(key, encryptPath(file.get(key).getAsString()));
        }
        return item;
    }

    // ----- HTTP

    private void serveApi(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, ex);
            Route route = routes.get(call.method + " " + call.path);
            reply = route == null ? Reply.status(404) : route.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, message(String.valueOf(e)));
        }
        send(ex, reply.code, reply.type, reply.body);
    }

    /** Files under media/ are served encrypted (downloads), the rest plain (images, streams). */
    private void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/storage/".length());
        byte[] body = content(path);
        send(ex, 200, Media.type(path), path.startsWith("media/") ? encryptFile(body) : body);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** One request: its method, path below /api/, parameters (query and form) and body. */
    public static class Call {
        public final ApiServer server;
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Call(ApiServer server, HttpExchange ex) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring("/api/".length());
            headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String query) {
            if (query == null || query.isEmpty())
                return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** Token of the request: parameter api_token, else header "Authorization: Bearer ...". */
        public String token() {
            String auth = headers.containsKey("Authorization") ? headers.get("Authorization").get(0) : "";
            return params.containsKey("api_token") ? param("api_token") : auth.replaceFirst("^Bearer ", "");
        }

        /** Uuid of the session's user, null when the token has no session (answer 401 then). */
        public String userUuid() {
            return server.sessions.get(token());
        }

        /** The session's registered user, null without a session. */
        public JsonObject user() {
            String uuid = userUuid();
            return uuid == null ? null : server.find("users", uuid);
        }
    }

    /** An answer: status code, content type and body. */
    public static class Reply {
        public final int code;
        public final String type;
        public final byte[] body;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int code, JsonElement body) {
            return new Reply(code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int code) {
            return json(code, message(code == 401 ? "Unauthenticated." : "HTTP " + code));
        }

        public static Reply unauthorized() {
            return status(401);
        }
    }
}
