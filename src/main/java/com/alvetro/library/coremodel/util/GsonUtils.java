/*
 * Wraps Gson for JSON-to-object, JSON-to-list, JSON-to-map and object-to-JSON conversions. Every
 * call builds its own Gson with FieldNameTranslator, so four Java field names map to JSON keys
 * they cannot spell directly. The fromJson variants and toJson let Gson exceptions reach the
 * caller, while parseJson catches any exception and returns null.
 */
package com.alvetro.library.coremodel.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class GsonUtils<T> {

    public static <T> T fromJson(String json, Type type) {
        return createGson().fromJson(json, type);
    }

    public static ArrayList<String> fromJsonToStringList(String json) {
        return createGson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static Map<String, Object> fromJsonToMap(String json) {
        return createGson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static String toJson(Object o) {
        return createGson().toJson(o);
    }

    /**
     * A fresh Gson is built on every call, so no instance or state is shared between calls.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingStrategy(new FieldNameTranslator())
                .create();
    }

    /**
     * Unlike fromJson, this catches any parse exception, prints it and returns null, so a caller
     * cannot tell malformed JSON apart from a JSON null.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        return parseJsonReader(new com.google.gson.stream.JsonReader(new StringReader(json)), clazz);
    }

    private static <T> T parseJsonReader(com.google.gson.stream.JsonReader reader, Class<T> clazz) {
        Gson gson = createGson();
        T result = null;
        try {
            result = gson.fromJson(reader, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static class FieldNameTranslator implements FieldNamingStrategy {
        @Override
        public String translateName(Field f) {
            // Renames only these four fields, whose JSON keys are Java keywords or contain
            // hyphens; for example, a field named audios_target reads and writes the key
            // audios-target. Every other field keeps its own name.
            if ("isNew".equals(f.getName())) {
                return "new";
            } else if ("audios_target".equals(f.getName())) {
                return "audios-target";
            } else if ("videos_target".equals(f.getName())) {
                return "videos-target";
            } else if ("default_board".equals(f.getName())) {
                return "default";
            } else {
                return f.getName();
            }
        }
    }
}
