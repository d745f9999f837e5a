/*
 * Serves one JSON document over HTTP on 127.0.0.1. handle strips the leading slash and sends
 * files/ paths to sendFile; otherwise it parses the form body of a POST, or the query of a GET,
 * and routes on the method plus the path. Every JSON answer goes out with HTTP status 200, and a
 * Refusal or a RuntimeException only sets the body's code (400, 404 or 500), with null data.
 * Devices, startup reports, heartbeats and feedback are kept in memory only. handle is
 * synchronized, so requests are dealt with one at a time.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server, which can't be had: a small HTTP server over a JSON data file
 * (settings, version, categories, videos, lists, days; see stubs/apiserver/sample-data.json).
 * It registers devices, records startup reports, heartbeats (/stat/device/register) and feedback,
 * and answers {"code": ..., "data": ...} on the paths of api.ApiService.
 * Run: java apiserver.ApiServer <data file> [port, default 18080]
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final File filesDir;
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final List<JsonObject> startups = new CopyOnWriteArrayList<>();
    private final List<JsonObject> heartbeats = new CopyOnWriteArrayList<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** A refused request: answered with this code and null data. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code) {
            this.code = code;
        }
    }

    public ApiServer(JsonObject data, File filesDir) {
        this.data = data;
        this.filesDir = filesDir;
    }

    /** Reads the data file; files are served from "files" beside it, or else from its own folder. */
    public static ApiServer load(File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        File dir = dataFile.getAbsoluteFile().getParentFile();
        File files = new File(dir, "files");
        return new ApiServer(JsonParser.parseString(text).getAsJsonObject(), files.isDirectory() ? files : dir);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The live data: changes show in the next answers. */
    public JsonObject data() {
        return data;
    }

    /** device_id -> its registration (the form fields and the given "id"). */
    public Map<String, JsonObject> devices() {
        return Collections.unmodifiableMap(devices);
    }

    public List<JsonObject> startups() {
        return Collections.unmodifiableList(startups);
    }

    public List<JsonObject> heartbeats() {
        return Collections.unmodifiableList(heartbeats);
    }

    public List<JsonObject> feedback() {
        return Collections.unmodifiableList(feedback);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            sendFile(exchange, path.substring("files/".length()));
            return;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> params = parse(post
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        int code = 200;
        JsonElement result = JsonNull.INSTANCE;
        try {
            result = route((post ? "POST " : "GET ") + path, params, exchange);
        } catch (Refusal refusal) {
            code = refusal.code;
        } catch (RuntimeException e) { // data that does not fit the schema
            code = 500;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("data", result);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String call, Map<String, String> params, HttpExchange exchange) throws Refusal {
        switch (call) {
            case "POST device/register":
                return register(params);
            case "POST stat/device/register":
                heartbeats.add(record(params));
                return register(params);
            case "GET settings":
                return section("settings");
            case "POST startup":
                required(params, "device_id");
                startups.add(record(params));
                return JsonNull.INSTANCE;
            case "GET version":
                return version(exchange.getRequestHeaders().getFirst("Host"));
            case "GET type":
                return matching("categories", "type", required(params, "type"));
            case "GET videos": {
                String kind = required(params, "kind");
                if (matching("categories", "id", kind).size() == 0) {
                    throw new Refusal(404);
                }
                return page(matching("videos", "type", kind), number(params, "page"), number(params, "size"));
            }
            case "GET video": {
                JsonArray found = matching("videos", "id", required(params, "id"));
                if (found.size() == 0) {
                    throw new Refusal(404);
                }
                return found.get(0);
            }
            case "GET list":
                return page(matching("lists", "type", required(params, "type")),
                        number(params, "page"), number(params, "size"));
            case "GET day": {
                JsonArray days = section("days").getAsJsonArray();
                int index = number(params, "index");
                JsonArray one = new JsonArray();
                if (index >= 1 && index <= days.size()) {
                    one.add(days.get(index - 1));
                }
                return one;
            }
            case "GET feedback": {
                String deviceId = required(params, "device_id");
                JsonArray mine = new JsonArray();
                for (int i = feedback.size() - 1; i >= 0; i--) {
                    if (deviceId.equals(feedback.get(i).get("device_id").getAsString())) {
                        mine.add(feedback.get(i));
                    }
                }
                return mine;
            }
            case "POST feedback": {
                required(params, "device_id");
                required(params, "content");
                JsonObject item = record(params);
                item.addProperty("id", String.valueOf(feedback.size() + 1));
                feedback.add(item);
                return item;
            }
            default:
                throw new Refusal(404);
        }
    }

    /** Same device_id, same id; the other fields are updated. */
    private JsonObject register(Map<String, String> params) throws Refusal {
        String deviceId = required(params, "device_id");
        JsonObject old = devices.get(deviceId);
        JsonObject device = GSON.toJsonTree(params).getAsJsonObject();
        device.addProperty("id", old != null ? old.get("id").getAsString() : String.valueOf(devices.size() + 1));
        devices.put(deviceId, device);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", device.get("id").getAsString());
        return answer;
    }

    /** The latest version with its download URL on this server, or null. */
    private JsonElement version(String host) throws Refusal {
        JsonElement version = section("version");
        if (version.isJsonNull()) {
            return version;
        }
        JsonObject answer = version.getAsJsonObject().deepCopy();
        JsonElement file = answer.get("file");
        if (file == null || file.isJsonNull()) {
            answer.add("download_url", JsonNull.INSTANCE);
        } else {
            answer.addProperty("download_url", "http://" + host + "/files/" + file.getAsString());
        }
        return answer;
    }

    private JsonElement section(String name) throws Refusal {
        if (!data.has(name)) {
            throw new Refusal(500);
        }
        return data.get(name);
    }

    private JsonArray matching(String name, String field, String value) throws Refusal {
        JsonArray found = new JsonArray();
        for (JsonElement item : section(name).getAsJsonArray()) {
            if (value.equals(item.getAsJsonObject().get(field).getAsString())) {
                found.add(item);
            }
        }
        return found;
    }

    /** Page "page" (1-based) of "size" items. */
    private static JsonArray page(JsonArray items, int page, int size) throws Refusal {
        if (page < 1 || size < 1) {
            throw new Refusal(400);
        }
        JsonArray part = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(items.size(), (long) page * size); i++) {
            part.add(items.get((int) i));
        }
        return part;
    }

    private static String required(Map<String, String> params, String name) throws Refusal {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400);
        }
        return value;
    }

    private static int number(Map<String, String> params, String name) throws Refusal {
        try {
            return Integer.parseInt(required(params, name));
        } catch (NumberFormatException e) {
            throw new Refusal(400);
        }
    }

    /** The request's fields and the time it came. */
    private static JsonObject record(Map<String, String> params) {
        JsonObject item = GSON.toJsonTree(params).getAsJsonObject();
        item.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return item;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(filesDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        ApiServer apiServer = load(new File(args[0]));
        apiServer.start(port);
        System.out.println("API server stand-in: http://127.0.0.1:" + port + "/ (data: " + args[0] + ")");
    }
}
