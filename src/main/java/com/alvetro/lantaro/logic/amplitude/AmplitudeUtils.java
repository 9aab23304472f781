/*
 * Static helpers that turn app values into fixed string labels: booleans become "True"/"False",
 * blank or null values and a score of -1 become "NA", coupon codes become display names, and week
 * numbers and sub-ids are rewritten into fixed code formats. Each method works on its argument
 * alone and keeps no state.
 */
package com.alvetro.lantaro.logic.amplitude;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class AmplitudeUtils {

    public static String[] realTimeWhiteList = {};

    /**
     * 获取AB测试的key 格式：TestPlan_B
     *
     * @param testPlan
     * @return
     */
    public static String coverAbTestKey(String testPlan) {
        // The plan name is prefixed as given, so "B" yields "TestPlan_B" and null yields
        // "TestPlan_null".
        return "TestPlan_" + testPlan;
    }

    /**
     * 转换瓜豆 保留两位小数
     *
     * @param guaDou
     * @return
     */
    public static String coverGuaDou(long guaDou) {
        // The pattern always prints two decimals of the whole number, using the default locale's
        // separator, so 5 becomes "5.00"; no division or scaling happens here.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(guaDou);
    }

    /**
     * Only exact, case-sensitive matches of the four known codes are mapped, so "Normal" falls
     * through and is returned unchanged, while null or "" becomes "NA".
     */
    public static String convertCouponType(String type) {
        if ("roadmapbundle".equals(type)) {
            return "Bundle";
        } else if ("ixbundle".equals(type)) {
            return "IXBundle";
        } else if ("wmlbundle".equals(type)) {
            return "WMLBundle";
        } else if ("normal".equals(type)) {
            return "General";
        }
        return TextUtils.isEmpty(type) ? "NA" : type;
    }

    /**
     * 转换bool值
     *
     * @param value
     * @return
     */
    public static String convertBool(boolean value) {
        return value ? "True" : "False";
    }

    /**
     * 判断是否需要加上sub 字段
     *
     * @param level
     * @return
     */
    public static boolean needAddSub(String level) {
        // Only the exact uppercase strings match, and null returns false because equals is called
        // on the literal.
        return "SUPER".equals(level) || "SC".equals(level);
    }

    /**
     * 转换subid 不含sub时在最后一位前插入sub0，例如 POS530 转换成 POS53sub00
     *
     * @param subId
     * @return
     */
    public static String convertSubId(String subId) {
        // For "POS530" the result is "POS53" + "sub0" + "0". Strings that already contain "sub"
        // pass through unchanged. A null input throws inside the try, and so does "", since length
        // - 1 is -1 there; in both cases the method returns null.
        try {
            if (!subId.contains("sub")) {
                subId = subId.substring(0, subId.length() - 1) + "sub" + "0" + subId.substring(subId.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return subId;
    }

    /**
     * 转换周的 如L1XXW01
     *
     * @param weekNumber
     * @return
     */
    public static String converWeekNum(int weekNumber) {
        // Values 0–9 are padded to two digits (7 gives "L1XXW07"), 10–99 are used as they are (12
        // gives "L1XXW12"), and 100 or more give "".
        if (weekNumber < 10) {
            return "L1XXW0" + weekNumber;
        } else if (weekNumber >= 10 && weekNumber < 100) {
            return "L1XXW" + weekNumber;
        }
        return "";
    }

    /**
     * 转换单元测试分数 如果-1显示NA 其余照常显示
     *
     * @param score
     * @return
     */
    public static String covertScore(int score) {
        if (score == -1) {
            return "NA";
        } else {
            return String.valueOf(score);
        }
    }

    /**
     * 转换空字符串
     *
     * @param content
     * @return
     */
    public static String convertEmpty(String content) {
        return TextUtils.isEmpty(content) ? "NA" : content;
    }

    /**
     * Non-null objects go through toString, so an object whose text is empty also becomes "NA".
     */
    public static String convertEmpty(Object content) {
        return content != null ? convertEmpty(content.toString()) : "NA";
    }
}
