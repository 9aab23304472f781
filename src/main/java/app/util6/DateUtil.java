/*
 * Parses and formats dates with a new SimpleDateFormat on each call, and computes differences,
 * ages and week starts from Calendar fields. String-based differences go through parseDate and
 * then getDiffBetweenDates, which swaps the dates so that the earlier one comes first, counts
 * whole years, months or days, and restores the sign afterwards. getDiffBetweenDates relies on
 * remainingDaysOfYear and addDate for spans that cross years. isSameWeek combines getWeekStart
 * with the day difference.
 */
package app.util6;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.log.Logger;

public class DateUtil {

    /**
     * 字符串转换日期
     *
     * @param str string
     * @param dateF date
     * @return Date
     */
    public static Date parseDate(String str, String dateF) {

        Date date = null;

        // A null or blank string returns null without trying to parse.
        if (str == null || "".equals(str.trim())) {
            return date;
        }

        // "2023-05-01" becomes "2023-05-01 00:00:00", which the "datetime" pattern needs. The
        // "date" pattern still parses it, because parse reads from the start and ignores trailing
        // text.
        if (!str.contains(":")) {
            str += " 00:00:00";
        }

        String pattern;

        if ("date".equals(dateF)) {
            pattern = "yyyy-MM-dd";
        } else if ("datetime".equals(dateF)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            // Any other value is used as a SimpleDateFormat pattern in its own right.
            pattern = dateF;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        try {
            date = sdf.parse(str);

        } catch (ParseException e) {
            // On a parse failure the method returns null.
            e.printStackTrace();
        }

        return date;
    }

    /**
     * RFC格式 转换日期
     *
     * @param str string
     * @return Date
     */
    public static Date parseUtcDate(String str) {
        try {
            // 时间格式化处理
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // The trailing 'Z' is a quoted literal, so UTC must be set for the time to be read as
            // UTC rather than as device local time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.parse(str);
        } catch (Exception e) {
            // Any failure, including unparseable input, returns null.
            Logger.info("DateUtil", "");
        }
        return null;
    }

    /**
     * utc日期处理
     */
    public static String formatUtcDate(String str) {
        return formatUtcWithPattern(str, "yyyy-MM-dd");
    }

    public static String formatUtcWithPattern(String str, String returnPattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse(str);
            // The same formatter is reused for output, switched to the caller's pattern and the
            // device zone. With a UTC+8 device, "2023-05-01T23:30:00.000Z" gives "2023-05-02".
            simpleDateFormat.applyPattern(returnPattern);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            Logger.info("DateUtil", "");
        }
        // On any failure the method returns an empty string.
        return "";
    }

    /**
     * 增加日期
     *
     * @param date date
     * @param format string
     * @param diff int
     * @return Date
     */
    public static Date addDate(Date date, String format, int diff) {
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        // A format other than "yyyy", "MM" or "dd" returns the date unchanged.
        if ("yyyy".equals(format)) {
            rightNow.add(Calendar.YEAR, diff);
        } else if ("MM".equals(format)) {
            rightNow.add(Calendar.MONTH, diff);
        } else if ("dd".equals(format)) {
            rightNow.add(Calendar.DAY_OF_MONTH, diff);
        }
        return rightNow.getTime();
    }

    /**
     * 比较两时间差
     *
     * @param dateA as String
     * @param dateB as String
     * @param difference : "yyyy" : compute difference in years "MM" : compute difference in month "dd":
     *        compute difference in day
     * @return 两时间差 When the date1 is before the date2, the returned value is positive （ 负数是向前，
     *         正数是向后）
     */
    public static int getDiffBetweenStrings(String dateA, String dateB, String difference) {
        Date firstDate = parseDate(dateA, "date");
        Date secondDate = parseDate(dateB, "date");
        // A blank or unreadable date (a lifetime VIP has no expiry) gives no difference.
        if (firstDate == null || secondDate == null) {
            return 0;
        }
        // Both dates are parsed at midnight device time, so only the calendar dates take part in
        // the difference.
        return getDiffBetweenDates(firstDate, secondDate, difference);

    }

    /**
     * 比较两时间差
     *
     * @param dateA date
     * @param dateB date
     * @param difference : "yyyy" : compute difference in years "MM" : compute difference in month "dd":
     *        compute difference in day
     * @return 两时间差 When the time1 is before the time2, the returned value is positive （ 负数是向前，
     *         正数是向后）
     */
    public static int getDiffBetweenDates(Date dateA, Date dateB, String difference) {

        int reverse = dateA.compareTo(dateB) > 0 ? 1 : 0;

        /*
         * Exchange dates if dateA is after dateB
         */
        Date dateForDiff1 = dateA;
        Date dateForDiff2 = dateB;
        if (reverse == 1) {
            dateForDiff1 = dateB;
            dateForDiff2 = dateA;
        }
        Calendar calendarForDiff1 = Calendar.getInstance();
        calendarForDiff1.setTime(dateForDiff1);
        int yearForDiff1 = calendarForDiff1.get(Calendar.YEAR);
        int monthForDiff1 = calendarForDiff1.get(Calendar.MONTH);
        Calendar calendarForDiff2 = Calendar.getInstance();
        calendarForDiff2.setTime(dateForDiff2);
        int yearForDiff2 = calendarForDiff2.get(Calendar.YEAR);
        int monthForDiff2 = calendarForDiff2.get(Calendar.MONTH);

        int timeDiffValue = 0;
        if ("yyyy".equals(difference)) {
            // Only the year fields are compared, so 2022-12-31 to 2023-01-01 counts as 1 year.
            timeDiffValue = yearForDiff2 - yearForDiff1;
        } else if ("MM".equals(difference)) {
            if (yearForDiff2 - yearForDiff1 <= 0) {
                // Within one year the month fields are subtracted directly.
                timeDiffValue = monthForDiff2 - monthForDiff1;
            } else if (yearForDiff2 - yearForDiff1 == 1) {
                // From November 2022 (month 10) to February 2023 (month 1): 12 - 10 + 1 = 3.
                timeDiffValue = 12 - monthForDiff1 + monthForDiff2;
            } else {
                // From November 2021 to February 2023: 12 - 10 + 12 * 1 + 1 = 15.
                timeDiffValue = 12 - monthForDiff1 + 12 * (yearForDiff2 - yearForDiff1 - 1) + monthForDiff2;
            }

        } else if ("dd".equals(difference)) {
            if (yearForDiff2 - yearForDiff1 <= 0) {
                timeDiffValue = calendarForDiff2.get(Calendar.DAY_OF_YEAR) - calendarForDiff1.get(Calendar.DAY_OF_YEAR);
            } else if (yearForDiff2 - yearForDiff1 == 1) {
                // From 2022-12-31 to 2023-01-01: 365 - 365 = 0 days remaining, plus day-of-year 1,
                // gives 1.
                timeDiffValue = remainingDaysOfYear(dateForDiff1) + calendarForDiff2.get(Calendar.DAY_OF_YEAR);
            } else {
                timeDiffValue = remainingDaysOfYear(dateForDiff1);

                // Each whole year in between adds its actual length, so leap years count as 366
                // days.
                for (int i = 1; i < yearForDiff2 - yearForDiff1; i++) {
                    Calendar yearCalendar = Calendar.getInstance();
                    yearCalendar.setTime(addDate(dateForDiff1, "yyyy", i));
                    timeDiffValue += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
                timeDiffValue += calendarForDiff2.get(Calendar.DAY_OF_YEAR);

            }
        }
        return reverse == 1 ? timeDiffValue * -1 : timeDiffValue;

    }

    public static int daysBetween(Date dateA, Date dateB) {
        // The millisecond difference is truncated toward zero, so 36 hours gives 1. The result is
        // negative when dateB is before dateA.
        return (int) ((dateB.getTime() - dateA.getTime()) / (24 * 60 * 60 * 1000));
    }

    /**
     * 格式化时间
     *
     * @param date date
     * @param type string
     * @return String
     */
    public static String formatDate(Date date, String type) {
        // A null date gives an empty string instead of a formatting error.
        if (date == null) {
            return "";
        }
        String strType;
        if ("date".equals(type)) {
            strType = "yyyy-MM-dd";
        } else if ("time".equals(type)) {
            strType = "HH:mm:ss";
        } else if ("datetime".equals(type)) {
            strType = "yyyy-MM-dd HH:mm:ss";
        } else {
            // Any other type is used as a SimpleDateFormat pattern.
            strType = type;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(strType);
        return sdf.format(date);
    }

    /**
     * 解析Iso 8601 时间格式
     *
     * @param isoDate iso date
     * @return return
     */
    public static Date parseIsoDate(String isoDate) {
        SimpleDateFormat sdf;

        // As in parseUtcDate, the trailing 'Z' is a literal, so UTC is set to read the time as UTC.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return sdf.parse(isoDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static int getAgeByBirth(Date birthDay) throws ParseException {
        // Both calendars use UTC, so the year, month and day fields of now and of the birth date
        // are compared in the same zone.
        Calendar utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar utcBirth = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcBirth.setTime(birthDay);

        // A birth date in the future gives age 0.
        if (utcNow.before(utcBirth)) { // 已经转为Utc来对比了
            return 0;
        }

        int yearNow = utcNow.get(Calendar.YEAR);
        int monthNow = utcNow.get(Calendar.MONTH);
        int dayOfMonthNow = utcNow.get(Calendar.DAY_OF_MONTH);
        // utcNow is reused to read the birth fields after the current fields have been saved.
        utcNow.setTime(birthDay);

        int yearBirth = utcNow.get(Calendar.YEAR);
        int monthBirth = utcNow.get(Calendar.MONTH);
        int dayOfMonthBirth = utcNow.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth; // 计算整岁数
        // Born 2000-06-15 and now 2024-06-10: 24 years, but the months are equal and 10 < 15, so
        // the age is 23.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--; // 当前日期在生日之前，年龄减一
                }
            } else {
                age--; // 当前月份在生日之前，年龄减一
            }
        }
        Logger.warn("DateUtil", "[getAgeByBirth] age:%s", age);
        return age;
    }

    public static String formatNow(String type) {
        return formatDate(new Date(), type);
    }

    public static int remainingDaysOfYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // For 30 December in a 365-day year: 365 - 364 = 1. On the last day of the year the result
        // is 0.
        return c.getActualMaximum(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Monday of the week that contains the given date.
     */
    public static Date getWeekStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int t = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Wednesday (4) moves by 2 - 4 = -2 days
        // to Monday. Sunday is treated as 8 and moves by -6 days to the previous Monday. The time
        // of day is kept.
        c.add(Calendar.DAY_OF_WEEK, 2 - (t == 1 ? (7 + 1) : t));
        return c.getTime();
    }

    public static boolean isSameWeek(long prevTs, long currentTs) {
        Date prevDate = DateUtil.getWeekStart(new Date(prevTs));
        Date nowDate = DateUtil.getWeekStart(new Date(currentTs));
        // The "dd" difference uses day-of-year fields, so the time of day kept by getWeekStart
        // does not affect the result. Both timestamps fall in the same week only when their
        // Mondays are the same day.
        int offset = DateUtil.getDiffBetweenDates(prevDate, nowDate, "dd");
        return offset == 0;
    }

    public static long daysDiff(Long dateA, Long dateB) {
        // Positive when dateA is later. The result is truncated toward zero, so 47 hours gives 0
        // days.
        return Long.valueOf((dateA - dateB) / 1000 / 60 / 60 / 24);
    }

    public static long hoursDiff(Long dateA, Long dateB) {
        // Partial hours are truncated toward zero, so 119 minutes gives 1.
        return Long.valueOf((dateA - dateB) / 1000 / 60 / 60);
    }
}
