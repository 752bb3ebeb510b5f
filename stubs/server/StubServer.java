/*
 * Stand-in for the app's server, which can't be had here: a small working replacement that answers
 * every request of com.valrira.cartstudy.net.APIService on this machine. The app list and the free
 * videos come from the files in stubs/data; SMS codes, verified codes, passwords, profile fields and
 * likes are kept in memory. It also stands in for the SMS gateway: each code it sends is printed on
 * its console instead.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** phone → the last code sent to it */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** phone → the code it verified, which a password reset must bring */
    public final Map<String, String> verifiedCodes = new ConcurrentHashMap<>();
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, String> profile = new ConcurrentHashMap<>();
    /** reply id → likes */
    public final Map<Integer, Integer> likes = new ConcurrentHashMap<>();

    private final Path dataDir;
    private final HttpServer http;
    private final Random random = new SecureRandom();

    public StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/data"));
        System.out.println("Stand-in server on http://localhost:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String phone = params.getOrDefault("phone", "");
        switch (path) {
            case "/home": {
                JsonObject home = new JsonObject();
                home.add("frees", readData("frees.json", exchange));
                reply(exchange, 200, 0, "ok", home);
                break;
            }
            case "/app/list": {
                JsonArray apps = new JsonArray();
                for (JsonElement app : readData("apps.json", exchange).getAsJsonArray()) {
                    if (!app.getAsJsonObject().get("id").getAsString().equals(params.get("app_id"))) {
                        apps.add(app);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", apps);
                reply(exchange, 200, 0, "ok", data);
                break;
            }
            case "/sms/findpsw":
                if (!phone.matches("\\d{11}")) {
                    reply(exchange, 200, 1, "请输入正确的手机号", null);
                    break;
                }
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                System.out.println("[SMS] " + phone + " 的验证码是 " + code);
                reply(exchange, 200, 0, "发送成功", null);
                break;
            case "/sms/verify":
                if (!params.getOrDefault("code", "").equals(smsCodes.get(phone))) {
                    reply(exchange, 200, 1, "验证码错误", null);
                    break;
                }
                verifiedCodes.put(phone, smsCodes.remove(phone));
                reply(exchange, 200, 0, "验证成功", null);
                break;
            case "/user/resetpsw":
                if (params.getOrDefault("password", "").isEmpty()
                        || !params.getOrDefault("code", "").equals(verifiedCodes.get(phone))) {
                    reply(exchange, 200, 1, "验证码无效，请重新获取", null);
                    break;
                }
                verifiedCodes.remove(phone);
                passwords.put(phone, params.get("password"));
                reply(exchange, 200, 0, "密码已重置", null);
                break;
            case "/user/profile":
                if (params.getOrDefault("field", "").isEmpty() || !params.containsKey("value")) {
                    reply(exchange, 200, 1, "缺少要修改的资料", null);
                    break;
                }
                profile.put(params.get("field"), params.get("value"));
                reply(exchange, 200, 0, "修改成功", null);
                break;
            case "/comment/like":
                int likeCount = likes.merge(Integer.parseInt(params.get("id")), 1, Integer::sum);
                reply(exchange, 200, 0, "点赞成功", new JsonPrimitive(likeCount));
                break;
            default:
                Path file = dataDir.resolve(Paths.get(path).getFileName().toString());
                if (path.startsWith("/img/") && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    reply(exchange, 404, 404, "没有这个接口：" + path, null);
                }
        }
    }

    /**
     * A data file, with {server} made this server's own address so that its pictures load from here.
     */
    private JsonElement readData(String name, HttpExchange exchange) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host")));
    }

    /**
     * The query's parameters and a form body's fields.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
