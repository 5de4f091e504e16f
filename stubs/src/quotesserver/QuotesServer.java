// Stand-in for the quotes web service that QuotesAPI calls (it can't be had here): serves its
// quotes on loopback, paged by offset and limit, by a list of ids, and takes votes. Run on its own
// with the sample quotes: java quotesserver.QuotesServer [port]
package quotesserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class QuotesServer {
    private static final Pattern VOTE = Pattern.compile("/quotes/([1-9]\\d*)/vote");

    static class Quote {
        int id;
        String text;
        float rating;
        int votes;
    }

    private final List<Quote> quotes = new ArrayList<>();
    private final HttpServer server;

    public QuotesServer(int port, List<String> texts) throws IOException {
        for (String text : texts) {
            Quote quote = new Quote();
            quote.id = quotes.size() + 1;
            quote.text = text;
            quotes.add(quote);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static List<String> sampleQuotes() throws IOException {
        return Files.readAllLines(Paths.get("stubs/quotes.txt"));
    }

    public static void main(String[] args) throws IOException {
        new QuotesServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089, sampleQuotes());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        Matcher vote = VOTE.matcher(path);
        Map<String, Object> body = new HashMap<>();
        int status = 200;
        if (path.equals("/quotes") || path.equals("/quotes/ids")) {
            List<Quote> selected = quotes;
            if (path.endsWith("/ids")) {
                List<String> ids = List.of(query.get("ids").replaceAll("[\\[\\] ]", "").split(","));
                selected = quotes.stream().filter(q -> ids.contains(String.valueOf(q.id)))
                        .collect(Collectors.toList());
            }
            int offset = Math.min(Integer.parseInt(query.get("offset")), selected.size());
            int end = Math.min(offset + Integer.parseInt(query.get("limit")), selected.size());
            body.put("quotes", selected.subList(offset, end));
            body.put("pagination", Map.of("count", selected.size()));
        } else if (vote.matches() && Integer.parseInt(vote.group(1)) <= quotes.size()) {
            Quote quote = quotes.get(Integer.parseInt(vote.group(1)) - 1);
            quote.rating = (quote.rating * quote.votes + Integer.parseInt(query.get("rating"))) / (quote.votes + 1);
            quote.votes++;
            body.put("quote", quote);
        } else {
            status = 404;
            body.put("message", "Not found: " + path);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
