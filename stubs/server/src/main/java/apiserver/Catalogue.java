/*
 * Part of the stand-in for the app's API server: the catalogue (levels, books, albums, words and
 * phrases, topics, product pages, splash, popups, banners, campaigns), read once from the data file
 * apiserver/catalogue.json shipped beside the server (its media paths "media/..." point back at
 * this server, which answers them with small placeholder files). Read-only; what users change lives in State.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    final JsonObject root;
    final Map<String, JsonObject> levels = new LinkedHashMap<>();
    final Map<String, JsonObject> books = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> words = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();

    private Catalogue(JsonObject root) {
        this.root = root;
        index("levels", levels);
        index("books", books);
        index("albums", albums);
        index("words", words);
        index("topics", topics);
        index("products", products, "spuId");
    }

    /** The data file names media as "media/..."; they are served by this server under baseUrl. */
    static Catalogue load(String baseUrl) {
        try (InputStream in = Catalogue.class.getResourceAsStream("/apiserver/catalogue.json")) {
            if (in == null) throw new IllegalStateException("apiserver/catalogue.json missing");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\"media/", "\"" + baseUrl + "media/");
            return new Catalogue(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void index(String key, Map<String, JsonObject> into) {
        index(key, into, "id");
    }

    private void index(String key, Map<String, JsonObject> into, String idKey) {
        for (JsonElement e : array(key)) {
            JsonObject o = e.getAsJsonObject();
            into.put(o.get(idKey).getAsString(), o);
        }
    }

    JsonArray array(String key) {
        JsonElement e = root.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject object(String key) {
        JsonElement e = root.get(key);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject();
    }

    List<String> levelIds() {
        return new ArrayList<>(levels.keySet());
    }

    /** The books of one level in catalogue order. */
    List<JsonObject> booksOfLevel(String level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books.values()) {
            if (level.equals(str(b, "level"))) out.add(b);
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        }
        return out;
    }
}
