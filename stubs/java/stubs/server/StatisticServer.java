// Stands in for the maker's statistics upload server: takes JSON arrays of events on 127.0.0.1 and keeps them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * POST {@value #PATH} with a JSON array of event objects: answers {"success":true,"count":n} and keeps the
 * batch; any other body answers HTTP 400 with {"success":false,...}.
 * Run alone: {@code java -cp <classes>:gson.jar stubs.server.StatisticServer [port]} (default 8086).
 */
public class StatisticServer {
    public static final String PATH = "/statistic/upload";
    public static final int DEFAULT_PORT = 8086;

    private final HttpServer server;
    private final List<JsonArray> batches = new ArrayList<>();
    private int requestCount;

    private StatisticServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                receive(exchange);
            }
        });
    }

    /** Port 0 takes a free port; see getPort. */
    public static StatisticServer start(int port) throws IOException {
        StatisticServer statisticServer = new StatisticServer(port);
        statisticServer.server.start();
        return statisticServer;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    /** The accepted batches, in order of arrival. */
    public synchronized List<JsonArray> getBatches() {
        return new ArrayList<>(batches);
    }

    public synchronized int getRequestCount() {
        return requestCount;
    }

    private void receive(HttpExchange exchange) throws IOException {
        JsonArray events = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            events = parseEvents(readBody(exchange.getRequestBody()));
        }
        String reply;
        synchronized (this) {
            requestCount++;
            if (events != null) {
                batches.add(events);
                reply = "{\"success\":true,\"count\":" + events.size() + "}";
            } else {
                reply = "{\"success\":false,\"message\":\"expected a JSON array of events\"}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(events != null ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray parseEvents(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonArray()) {
                return null;
            }
            for (JsonElement event : element.getAsJsonArray()) {
                if (!event.isJsonObject()) {
                    return null;
                }
            }
            return element.getAsJsonArray();
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StatisticServer statisticServer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Statistic server on " + statisticServer.getUrl());
    }
}
