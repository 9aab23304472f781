/*
 * Part of the stand-in for the app's API server: the catalogue's media (covers, images, audio,
 * animations, the upgrade APK under /media/...). The real files can't be had, so each answer is a small plain
 * placeholder of the asked type: a 16x16 grey PNG (also for .jpg), an empty audio file, "{}" for JSON,
 * and for .zip (the Cocos game packages) a zip holding one script, main.js. A video lesson's caption
 * file (.ass) is the one of that name under apiserver/media/ (404 when there is none). A range request
 * ("Range: bytes=first-[last]") gets that part with 206 and its Content-Range.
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
            } else if (path.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                body = apk();
            } else if (path.endsWith(".zip")) {
                type = "application/zip";
                body = zip();
            } else if (path.endsWith(".ass")) {
                try (java.io.InputStream in = Media.class.getResourceAsStream("/apiserver" + path)) {
                    if (in == null) {
                        ex.sendResponseHeaders(404, -1);
                        return;
                    }
                    type = "text/x-ssa; charset=utf-8";
                    body = in.readAllBytes();
                }
            } else if (path.endsWith(".mp3")) {
                type = "audio/mpeg";
                body = new byte[0];
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            // a range request ("bytes=first-" or "bytes=first-last") gets that part of the file
            String range = ex.getRequestHeaders().getFirst("Range");
            java.util.regex.Matcher m = range == null ? null
                    : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
            if (m != null && m.matches() && body.length > 0 && Long.parseLong(m.group(1)) < body.length) {
                int first = Integer.parseInt(m.group(1));
                int last = m.group(2).isEmpty() ? body.length - 1
                        : (int) Math.min(Long.parseLong(m.group(2)), body.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + body.length);
                body = java.util.Arrays.copyOfRange(body, first, last + 1);
                ex.sendResponseHeaders(206, body.length);
            } else {
                ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            }
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /**
     * A stand-in APK: a zip of 256 KiB (one stored entry of zeros), so that a download runs
     * through several progress steps.
     */
    private static byte[] apk() throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            byte[] content = new byte[256 * 1024];
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("classes.dex");
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(content);
            entry.setMethod(java.util.zip.ZipEntry.STORED);
            entry.setSize(content.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(content);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A zip with one entry, main.js, a script that does nothing. */
    private static byte[] zip() throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("main.js"));
            zip.write("// game package placeholder\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A 16x16 plain grey PNG. */
    private static byte[] png() {
        return Base64.getDecoder().decode(PNG);
    }

    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR4nGPYQCJgGNUwqmH4agAAsmgQH8OyRHkAAAAASUVORK5CYII=";
}
