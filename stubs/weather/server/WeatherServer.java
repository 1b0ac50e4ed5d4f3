// Stands in for the outside weather server the app calls (GET /wtr-v3/weather/all?locationKey=weathercn:<number>).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

public final class WeatherServer {
    /** One city: current temperature (℃), current weathercn code, pressure (hPa), 5 days of codes, lows and highs. */
    record City(String name, int temp, int code, int pressure, int[] codes, int[] lows, int[] highs) {}

    static final Map<String, City> CITIES = Map.of(
            "101010100", new City("北京", 12, 53, 1021, new int[] {53, 0, 0, 1, 2}, new int[] {3, 4, 5, 6, 5}, new int[] {14, 16, 17, 15, 13}),
            "101020100", new City("上海", 19, 7, 1015, new int[] {7, 3, 1, 0, 1}, new int[] {14, 15, 15, 16, 17}, new int[] {20, 21, 22, 23, 23}),
            "101280101", new City("广州", 27, 1, 1009, new int[] {1, 3, 3, 2, 0}, new int[] {22, 23, 23, 22, 21}, new int[] {30, 29, 28, 29, 31}),
            "101210101", new City("杭州", 21, 2, 1013, new int[] {2, 7, 3, 1, 0}, new int[] {15, 16, 15, 14, 15}, new int[] {23, 22, 21, 24, 25}),
            "101270101", new City("成都", 18, 2, 1017, new int[] {2, 2, 1, 7, 1}, new int[] {13, 13, 14, 14, 13}, new int[] {19, 20, 21, 18, 20}));

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Weather stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/wtr-v3/weather/all");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wtr-v3/weather/all", WeatherServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String key = query(ex.getRequestURI().getRawQuery(), "locationKey");
        City city = key != null && key.startsWith("weathercn:") ? CITIES.get(key.substring("weathercn:".length())) : null;
        if (city == null) {
            send(ex, 404, "text/plain; charset=utf-8", "unknown locationKey: " + key);
        } else {
            send(ex, 200, "application/json; charset=utf-8", json(city));
        }
    }

    static String query(String raw, String name) {
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    static String uv(String unit, Object value) {
        return "{\"unit\":\"" + unit + "\",\"value\":\"" + value + "\"}";
    }

    static String json(City c) {
        StringJoiner temps = new StringJoiner(",", "[", "]");
        StringJoiner codes = new StringJoiner(",", "[", "]");
        for (int i = 0; i < c.codes().length; i++) {
            temps.add("{\"from\":\"" + c.lows()[i] + "\",\"to\":\"" + c.highs()[i] + "\"}");
            codes.add("{\"from\":\"" + c.codes()[i] + "\",\"to\":\"" + c.codes()[i] + "\"}");
        }
        // Wind is fixed at 90° and 10 km/h, feelsLike repeats the current temperature, and the
        // hourly forecast holds one entry, for every city, where a live weather service reports
        // measured and forecast values.
        return "{\"current\":{\"temperature\":" + uv("℃", c.temp()) + ",\"feelsLike\":" + uv("℃", c.temp())
                + ",\"weather\":\"" + c.code() + "\",\"pressure\":" + uv("hPa", c.pressure())
                + ",\"wind\":{\"direction\":" + uv("°", 90) + ",\"speed\":" + uv("km/h", 10) + "}},"
                + "\"forecastDaily\":{\"temperature\":{\"unit\":\"℃\",\"value\":" + temps + "},\"weather\":{\"value\":" + codes + "}},"
                + "\"forecastHourly\":{\"temperature\":{\"unit\":\"℃\",\"value\":[" + c.temp() + "]},\"weather\":{\"value\":[" + c.code() + "]}}}";
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
