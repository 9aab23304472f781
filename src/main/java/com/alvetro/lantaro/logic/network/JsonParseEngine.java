/*
 * Converts between JSON and Java objects through Gson, building a new Gson with the field-renaming
 * strategy on every call. The conversion helpers let any Gson exception reach the caller.
 * parseJson instead wraps the text in a reader, catches any exception, reports it to ErrorReporter
 * and returns null.
 */
package com.alvetro.lantaro.logic.network;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import app.crash.ErrorReporter;
import z3.a_2;

/**
 * 解析数据引擎，提供将jsonstring转换成对应类型的处理对象
 */
public class JsonParseEngine<T> {

    private static final String TAG = "JsonParseEngine";

    public static <T> T converJsonToMaps(String json, Type type) {
        return getGsonInstance().fromJson(json, type);
    }

    public static ArrayList<String> convertJsonToList(String json) {
        return getGsonInstance().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static Map<String, Object> convertJsonToMap(String mapjson) {
        return getGsonInstance().fromJson(mapjson, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static String generateJsonFromObj(Object obj) {
        return getGsonInstance().toJson(obj);
    }

    // Maps field names to JSON keys that are not valid Java identifiers
    private static class SpecifyFieldReplaceStrategy implements FieldNamingStrategy {
        @Override
        public String translateName(Field f) {
            // Example: a field named isNew is read and written under the key "new"; any other
            // field keeps its own name.
            if ("isNew".equals(f.getName())) {
                return "new";
            } else if ("audios_target".equals(f.getName())) {
                return "audios-target";
            } else if ("videos_target".equals(f.getName())) {
                return "videos-target";
            } else if ("default_board".equals(f.getName())) {
                return "default";
            } else
                return f.getName();
        }
    }

    /**
     * Rebuilt on every call, so every helper applies the same renaming.
     */
    private static Gson getGsonInstance() {
        return new GsonBuilder().setFieldNamingStrategy(new SpecifyFieldReplaceStrategy()).create();
    }

    public JsonParseEngine() {

    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        // The string is read through a StringReader passed to a_2, and the result goes to the
        // private overload.
        a_2 reader = new a_2(new StringReader(json));
        return parseJson(reader, clazz);
    }

    private static <T> T parseJson(a_2 jsonReader, Class<T> clazz) {
        Gson gsonInstance = getGsonInstance();
        T object = null;
        try {
            object = gsonInstance.fromJson(jsonReader, clazz);
        } catch (Exception e) {
            // Failure is reported and swallowed, so callers get null instead of an exception.
            ErrorReporter.report(e);
        }
        return object;
    }
}
