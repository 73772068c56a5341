// Stands in for the app's exchange-rate web service (GET aubescrapy/calculator/getRates?base=XXX), on 127.0.0.1 only.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers with every rate of its reference table re-based on the asked currency: rate(X) / rate(base),
 * i.e. units of X for one unit of the base. An unknown or missing base is refused with 400.
 * Start: java -cp <classes> stubs.server.RateServer [port] (default 8083; 0 picks a free port).
 */
public final class RateServer {

    /** ECB euro foreign exchange reference rates of 10 September 2010 (units per 1 EUR). */
    public static final String DATE = "2010-09-10";
    private static final Map<String, Double> EUR_RATES = new LinkedHashMap<>();

    static {
        Object[] table = {
                "EUR", 1.0, "USD", 1.2725, "JPY", 106.84, "BGN", 1.9558, "CZK", 24.681, "DKK", 7.4452,
                "EEK", 15.6466, "GBP", 0.82340, "HUF", 283.85, "LTL", 3.4528, "LVL", 0.7088, "PLN", 3.9338,
                "RON", 4.2740, "SEK", 9.2019, "CHF", 1.3020, "NOK", 7.8760, "HRK", 7.2843, "RUB", 39.2820,
                "TRY", 1.9164, "AUD", 1.3739, "BRL", 2.1867, "CAD", 1.3118, "CNY", 8.6138, "HKD", 9.8844,
                "IDR", 11383.90, "INR", 58.8400, "KRW", 1484.75, "MXN", 16.4903, "MYR", 3.9538, "NZD", 1.7446,
                "PHP", 55.950, "SGD", 1.7054, "THB", 39.165, "ZAR", 9.1384};
        for (int i = 0; i < table.length; i += 2) {
            EUR_RATES.put((String) table[i], (Double) table[i + 1]);
        }
    }

    private final HttpServer server;

    private RateServer(HttpServer server) {
        this.server = server;
    }

    public static RateServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/aubescrapy/calculator/getRates", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return new RateServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Units of each currency for one unit of base, or null when the base is not in the table. */
    public static Map<String, Double> ratesFor(String base) {
        Double baseRate = base == null ? null : EUR_RATES.get(base.toUpperCase(Locale.ROOT));
        if (baseRate == null) {
            return null;
        }
        Map<String, Double> rates = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : EUR_RATES.entrySet()) {
            rates.put(e.getKey(), e.getValue() / baseRate);
        }
        return rates;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String base = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("base=")) {
                    base = pair.substring(5);
                }
            }
        }
        Map<String, Double> rates = "GET".equals(exchange.getRequestMethod()) ? ratesFor(base) : null;
        int status = 200;
        StringBuilder json = new StringBuilder();
        if (rates == null) {
            status = 400;
            json.append("{\"error\": \"unknown base: ").append(base == null ? "" : base.replaceAll("[^A-Za-z0-9]", "")).append("\"}");
        } else {
            json.append("{\"date\": \"").append(DATE).append("\", \"rates\": [");
            String sep = "";
            for (Map.Entry<String, Double> e : rates.entrySet()) {
                json.append(sep).append("{\"currency\": \"").append(e.getKey()).append("\", \"rate\": ").append(e.getValue()).append('}');
                sep = ", ";
            }
            json.append("]}");
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        RateServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("Rate server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
