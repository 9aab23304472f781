package app.util6;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class DateSpan {
    /**
     * getDateDiffParts does not use this instance; it creates its own Calendar on each call.
     */
    private static Calendar calendar;
    private static Pattern datePattern;

    static {
        calendar = Calendar.getInstance();
        datePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    }

    /**
     * Splits the span between two yyyy-MM-dd dates into years, months and days.
     *
     * @param oldDateStr  earlier date, yyyy-MM-dd
     * @param newDateStr  later date, yyyy-MM-dd
     * @return [year, month, day], or null if a date can't be parsed or newDate is before oldDate
     */
    public static List<Integer> getDateDiffParts(String oldDateStr, String newDateStr) {
        Date oldDate;
        Date newDate;
        try {
            oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(oldDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        try {
            newDate = new SimpleDateFormat("yyyy-MM-dd").parse(newDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oldDate);
        int oldYear = calendar.get(Calendar.YEAR);
        int oldMonth = calendar.get(Calendar.MONTH);
        int oldDay = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInOldMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // for get last month

        calendar.setTime(newDate);
        int newYear = calendar.get(Calendar.YEAR);
        int newMonth = calendar.get(Calendar.MONTH);
        // The +1 makes the span include the end date. For 2020-01-01 to 2020-01-31, the day count
        // is 32 - 1 = 31, which equals January's length, so it rolls over to 1 month, 0 days.
        int newDay = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        int daysInNewMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // for correct new month

        List<Integer> resultList = new ArrayList<>();

        // Checked only after both dates parse. An old date later than the new one returns null.
        if (newDate.compareTo(oldDate) < 0) {
            return null;
        }

        int resultDay = newDay - oldDay;
        // Borrow a month, wrapping the day count by the old date's month length. For 2020-01-31 to
        // 2020-02-01, -29 + 31 = 2 days, 0 months.
        if (resultDay < 0) {
            newMonth = newMonth - 1;
            resultDay = resultDay + daysInOldMonth;
        }
        if (resultDay == daysInNewMonth) {
            newMonth = newMonth + 1;
            resultDay = 0;
        }

        // Months are counted across years, then split, so 14 months becomes 1 year 2 months.
        int monthDiff = (newYear - oldYear) * 12 + (newMonth - oldMonth);
        int resultYear = monthDiff / 12;
        int resultMonth = monthDiff % 12;

        if (resultYear >= 0) {
            resultList.add(resultYear);
        }
        if (resultMonth >= 0) {
            resultList.add(resultMonth);
        }
        if (resultDay >= 0) {
            resultList.add(resultDay);
        }
        if (resultList.size() < 3) { // 如果日期不正确，会拿不到3个值，直接返回null
            return null;
        } else {
            return resultList;
        }
    }
}
