/*
 * Part of the stand-in for the app's API server: the log upload that the app's log SDK (jlog)
 * sends to. GET /api/users/log/tokens gives the upload token ({"token": ...} in the envelope);
 * POST /v2/streams/<repo>/data (the pipeline's path) takes a batch of JSON lines signed
 * "Authorization: Pandora <token>" and keeps them (uploadedLogs); without that token it answers
 * 401, which makes the app fetch a new token.
 */
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Logs {

    static final String TOKEN = "log-token-1";

    private final List<String> lines = new ArrayList<>();

    void register(ApiServer s) {
        s.on("GET", "/api/users/log/tokens", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", TOKEN);
            return data;
        });
    }

    /** POST /v2/streams/<repo>/data. */
    void upload(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            int status;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/data")) {
                status = 404;
            } else if (!("Pandora " + TOKEN).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
            } else {
                synchronized (lines) {
                    for (String line : text.split("\n")) {
                        if (!line.trim().isEmpty()) lines.add(line);
                    }
                }
                status = 200;
            }
            ex.sendResponseHeaders(status, -1);
        } finally {
            ex.close();
        }
    }

    List<String> lines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
