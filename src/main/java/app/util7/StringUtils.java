package app.util7;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    private static final String LIST_SEPARATOR = ",";
    public static final String LOG_TAG = "StringUtils";

    private StringUtils() {
    }

    /**
     * Joins the items with ","; null or empty gives "". The inverse of splitList.
     */
    public static String joinList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return String.join(LIST_SEPARATOR, list);
    }

    /**
     * Splits a joinList string back into its items; null or empty gives an empty list.
     */
    public static ArrayList<String> splitList(String joined) {
        ArrayList<String> list = new ArrayList<>();
        if (joined == null || joined.isEmpty()) {
            return list;
        }
        for (String item : joined.split(LIST_SEPARATOR, -1)) {
            list.add(item);
        }
        return list;
    }

    /**
     * The colour string when android.graphics.Color can parse it, else the default.
     */
    public static String parseColorOrDefault(String color, String defaultColor) {
        try {
            android.graphics.Color.parseColor(color);
            return color;
        } catch (Exception e) {
            return defaultColor;
        }
    }
}
