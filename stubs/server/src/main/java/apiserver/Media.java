/*
 * Part of the stand-in for the app's API server: the catalogue's media (covers, images, audio,
 * animations under /media/...). The real files can't be had, so each answer is a small plain
 * placeholder of the asked type: a 16x16 grey PNG (also for .jpg), an empty audio file, "{}" for JSON.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Media {

    private Media() {
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod()) || path.contains("..")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String type;
            byte[] body;
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                type = "image/png";
                body = png();
            } else if (path.endsWith(".json")) {
                type = "application/json";
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".mp3")) {
                type = "audio/mpeg";
                body = new byte[0];
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** A 16x16 plain grey PNG. */
    private static byte[] png() {
        return Base64.getDecoder().decode(PNG);
    }

    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR4nGPYQCJgGNUwqmH4agAAsmgQH8OyRHkAAAAASUVORK5CYII=";
}
