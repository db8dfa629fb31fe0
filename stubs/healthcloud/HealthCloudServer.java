package healthcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the health cloud server: a small HTTP server on localhost serving the records of a
 * JSON file ({"monitorplan":[..],"bloodpressure":[..],...}). GET /monitorplan returns the plans;
 * GET /bloodpressure, /bloodglucose, /bloodoxygen and /bodymassindex with
 * ?startTime=yyyyMMddTHHmmss&endTime=yyyyMMddTHHmmss return the records whose checkTime lies in
 * that range. Port 0 picks a free port.
 */
public class HealthCloudServer {
    private final JsonObject data;
    private final HttpServer server;

    public HealthCloudServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The base URL, ending in "/", that the host gives the plug-in as "serverUrl".
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement records = data.get(exchange.getRequestURI().getPath().substring(1));
        String query = exchange.getRequestURI().getQuery();
        if (records == null || !records.isJsonArray()) {
            reply(exchange, 404, "[]");
            return;
        }
        JsonArray result = records.getAsJsonArray();
        if (query != null) {
            String startTime = param(query, "startTime");
            String endTime = param(query, "endTime");
            result = new JsonArray();
            for (JsonElement record : records.getAsJsonArray()) {
                String checkTime = record.getAsJsonObject().get("checkTime").getAsString();
                if (checkTime.compareTo(startTime) >= 0 && checkTime.compareTo(endTime) <= 0) {
                    result.add(record);
                }
            }
        }
        reply(exchange, 200, result.toString());
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Usage: HealthCloudServer PORT DATA_FILE
     */
    public static void main(String[] args) throws IOException {
        System.out.println("health cloud stand-in at " + new HealthCloudServer(Integer.parseInt(args[0]), args[1]).getUrl());
    }
}
