// Stand-in for the maker's apps server, which can't be had: it serves the apps API's two answers
// from the JSON files beside it, and the placeholder thumb (a pink disc) that they point at, on
// this machine only.
package appsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;

public class AppsServer {
    // the port that the app's api_base_url setting names
    public static final int PORT = 8089;

    private static final Map<String, String> FILES = Map.of(
            "/apps/api/apps.php", "apps.json",
            "/apis/lovetest/getStatus.php", "home_apps.json",
            "/thumb.png", "thumb.png");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            String file = FILES.get(exchange.getRequestURI().getPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body;
                try (InputStream in = AppsServer.class.getResourceAsStream(file)) {
                    body = in.readAllBytes();
                }
                exchange.getResponseHeaders().set("Content-Type", file.endsWith(".png") ? "image/png" : "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
