/*
 * Serializes objects to JSON with Gson, renaming a few fields whose JSON keys cannot be Java
 * identifiers, such as "new", "default" and hyphenated names. Every toJson call builds a fresh
 * Gson carrying that naming strategy.
 */
package app.settings;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

public class JsonUtils<T> {

    public static String toJson(Object object) {
        return createGson().toJson(object);
    }

    private static class FieldNameTranslator implements FieldNamingStrategy {

        @Override
        public String translateName(Field f) {
            // Names are matched exactly; every other field keeps its Java name as the JSON key.
            if (f.getName().equals("isNew")) {
                return "new";
            } else if (f.getName().equals("audios_target")) {
                return "audios-target";
            } else if (f.getName().equals("videos_target")) {
                return "videos-target";
            } else if (f.getName().equals("default_board")) {
                return "default";
            } else
                return f.getName();
        }
    }

    /**
     * A new Gson is built per call, so no serializer state is shared between calls.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingStrategy(new FieldNameTranslator())
                .create();
    }
}
