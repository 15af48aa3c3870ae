package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (home config, wishes, theme store, thumbnails, theme zips): a local
 * HTTP server that answers every request, whatever its method, with the data file at the request's
 * path under stubs/server/data (404 when there is none). In text files (.php, .json, .txt) the
 * token {{server}} is replaced by this server's base URL, so served lists can point at served files.
 * A form field "wish" (the wishes list) picks the file <path>/<wish>.json.
 * start() publishes the base URL as the system property bravavio.server, where the app reads it.
 */
public final class StandInServer {
    private final HttpServer http;
    private final Path dataDir;

    private StandInServer(HttpServer http, Path dataDir) {
        this.http = http;
        this.dataDir = dataDir;
    }

    public static StandInServer start() throws IOException {
        return start(Paths.get(System.getProperty("bravavio.server.data", "stubs/server/data")));
    }

    public static StandInServer start(Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StandInServer server = new StandInServer(http, dataDir.toAbsolutePath().normalize());
        http.createContext("/", server::handle);
        http.start();
        System.setProperty("bravavio.server", server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String form;
        try (InputStream body = exchange.getRequestBody()) {
            form = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        // the wishes list names its title in the form field "wish": one data file per title
        Matcher wish = Pattern.compile("(?:^|&)wish=([a-z]+)").matcher(form);
        if (wish.find()) {
            path += "/" + wish.group(1) + ".json";
        }
        Path file = dataDir.resolve(path).normalize();
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        byte[] bytes = Files.readAllBytes(file);
        if (name.endsWith(".php") || name.endsWith(".json") || name.endsWith(".txt")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{server}}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".zip")) {
            return "application/zip";
        }
        if (name.endsWith(".php") || name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
