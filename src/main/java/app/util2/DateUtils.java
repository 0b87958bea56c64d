/*
 * Converts between second counts, millisecond timestamps, colon-separated clock text and
 * pattern-based date strings through static methods. Patterned text is parsed by parseDateOr,
 * which builds a fresh SimpleDateFormat per call and falls back to a fixed epoch millisecond (0
 * via parseDate) on a ParseException, so secondsBetween, exceedsDays, countdownText and similar
 * callers compute with that instant instead of failing. Formatting goes through formatDate or
 * formatMillis in the default time zone. The only mutable shared state is the static compareCount
 * counter that isInRange bumps, and the *Int methods forward to the long-based formatters and
 * parsers.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import timber.log.Timber;

public class DateUtils {
    /**
     * SimpleDateFormat pattern strings usable as the pattern arguments below; DAY_TIME_PATTERN and
     * DAY_TIME_ALT_PATTERN hold identical text.
     */
    public static final String DATE_PATTERN_YMD = "yyyy-MM-dd";
    public static final String TIME_PATTERN_HMS = "HH:mm:ss";
    public static final String DATE_TIME_PATTERN_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DAY_TIME_PATTERN = "dd HH:mm";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";
    public static final String DATE_HOUR_PATTERN = "yyyy-MM-dd HH";
    public static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DAY_TIME_ALT_PATTERN = "dd HH:mm";
    public static final String SECOND_PATTERN = "ss";
    public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";
    public static final String DOT_DATE_TIME_PATTERN = "yyyy.MM.dd HH:mm:ss";
    public static final String MONTH_DAY_HOUR_PATTERN = "MM/dd HH";
    public static final String DAY_TIME_SECOND_PATTERN = "dd HH:mm:ss";
    public static final String MONTH_PATTERN = "MM";
    public static final String MONTH_DAY_DOT_PATTERN = "MM.dd";
    public static final String DOT_DATE_MINUTE_PATTERN = "yyyy.MM.dd HH:mm";
    public static final String MONTH_DAY_SLASH_PATTERN = "MM/dd";
    public static final String MINUTE_SECOND_PATTERN = "mm:ss";
    public static final String MONTH_DAY_DASH_PATTERN = "MM-dd";
    /**
     * Non-letter characters such as the CJK ones here are copied into formatted output literally
     * and must match exactly when parsing.
     */
    public static final String MONTH_DAY_CN_PATTERN = "MM月dd日";
    public static final String HOUR_PATTERN = "HH";
    public static final String DAY_PATTERN = "dd";
    public static final String DAY_HOUR_MINUTE_CN_PATTERN = "dd日HH时mm分";

    /**
     * Returns whole hours only, truncated and not wrapped at a day: 7199 gives "1" and 90000 gives
     * "25".
     */
    public static String formatHours(long secondsValue) {
        return "" + (int) (secondsValue / 3600);
    }

    /**
     * Gives zero-padded HH:mm for the time within a day, with hours taken from the remainder after
     * whole days. For example, 90061 (one day plus 3661 s) gives "01:01", and seconds are dropped
     * rather than rounded.
     */
    public static String formatHourMinute(long secondsValue) {
        long days = secondsValue / 86400;
        long hours = secondsValue % 86400 / 3600;
        long minutes = secondsValue % 3600 / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        // Padding adds one zero below 10 only; for non-negative input hours stay at most 23
        // because of the day remainder.
        if (hours < 10) {
            hourText = "0" + hours;
        }
        if (minutes < 10) {
            minuteText = "0" + minutes;
        }
        return hourText + ":" + minuteText;
    }

    /**
     * Same computation as formatHourMinute, so the output is the same for every input, e.g. 3660
     * gives "01:01".
     */
    public static String formatClock(long secondsValue) {
        long days = secondsValue / 86400;
        long hours = secondsValue % 86400 / 3600;
        long minutes = secondsValue % 3600 / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        if (hours < 10) {
            hourText = "0" + hours;
        }
        if (minutes < 10) {
            minuteText = "0" + minutes;
        }
        return hourText + ":" + minuteText;
    }

    /**
     * Gives hours within a day and minutes with no zero padding: 3660 gives "1:1" and 90000 gives
     * "1:0".
     */
    public static String formatColonHourMinute(long secondsValue) {
        long days = secondsValue / 86400;
        long hours = secondsValue % 86400 / 3600;
        long minutes = secondsValue % 3600 / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        return hourText + ":" + minuteText;
    }

    /**
     * Gives zero-padded HH:mm:ss for the time within a day, dropping whole days: 90061 gives
     * "01:01:01".
     */
    public static String formatHhMmSs(long secondsValue) {
        long days = secondsValue / 86400;
        long hours = secondsValue % 86400 / 3600;
        long minutes = secondsValue % 3600 / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        String secondText = seconds + "";
        if (hours < 10) {
            hourText = "0" + hours;
        }
        if (minutes < 10) {
            minuteText = "0" + minutes;
        }
        if (seconds < 10) {
            secondText = "0" + seconds;
        }
        return hourText + ":" + minuteText + ":" + secondText;
    }

    /**
     * Unlike formatHhMmSs, hours are not wrapped at a day, so 90061 gives "25:01:01"; the hour
     * count is also written to the error log through Timber on each call.
     */
    public static String formatHhMmSsDebug(long secondsValue) {
        long hours = secondsValue / 3600;
        Timber.e("调试时间=" + hours);
        long minutes = (secondsValue % 3600) / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        String secondText = seconds + "";
        if (hours < 10) {
            hourText = "0" + hours;
        }
        if (minutes < 10) {
            minuteText = "0" + minutes;
        }
        if (seconds < 10) {
            secondText = "0" + seconds;
        }
        return hourText + ":" + minuteText + ":" + secondText;
    }

    /**
     * Needs at least three colon-separated integers: "01:02:03" gives 3723 and extra parts are
     * ignored. Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException.
     */
    public static int parseHmsToSeconds(String timeText) {
        String[] parts = timeText.split(":");
        return Integer.valueOf(parts[0]) * 60 * 60 + Integer.valueOf(parts[1]) * 60 + Integer.valueOf(parts[2]);
    }

    /**
     * Uses only the first two parts, so "01:30" and "01:30:59" both give 5400.
     */
    public static int parseHmToSeconds(String timeText) {
        String[] parts = timeText.split(":");
        return Integer.valueOf(parts[0]) * 60 * 60 + Integer.valueOf(parts[1]) * 60;
    }

    /**
     * Total seconds divided by 60 with truncation: "00:01:59" gives 1, not 2.
     */
    public static int parseHmsToMinutes(String timeText) {
        String[] parts = timeText.split(":");
        return (Integer.valueOf(parts[0]) * 60 * 60 + Integer.valueOf(parts[1]) * 60 + Integer.valueOf(parts[2])) / 60;
    }

    /**
     * Positive when the target is later; with pattern HH:mm:ss, target "00:01:30" and base
     * "00:00:00" give 90. Unparseable text counts as epoch 0, giving a large difference rather
     * than an exception.
     */
    public static long secondsBetween(String targetDateTime, String baseDateTime, String pattern) {
        return (parseDate(targetDateTime, pattern).getTime() - parseDate(baseDateTime, pattern).getTime()) / 1000;
    }

    /**
     * A parse failure returns 0, which cannot be told apart from text that really denotes epoch 0.
     */
    public static long parseTimeMillis(String value, String pattern) {
        return parseTimeMillisOr(value, pattern, 0);
    }

    /**
     * When parsing fails, the fallback comes back unchanged as milliseconds.
     */
    public static long parseTimeMillisOr(String value, String pattern, long fallback) {
        return parseDateOr(value, pattern, fallback).getTime();
    }

    /**
     * Gives zero-padded H:M:S from int seconds with hours not wrapped at a day: 3723 gives
     * "01:02:03" and 360000 gives "100:00:00".
     */
    public static String formatSecondsHms(int secondsValue) {
        String hourText;
        String minuteText;
        String secondText;
        StringBuilder originRep = new StringBuilder();
        if (secondsValue / 3600 < 10) {
            hourText = "0" + secondsValue / 3600;
        } else {
            hourText = (secondsValue / 3600) + "";
        }
        if (secondsValue / 60 % 60 < 10) {
            minuteText = "0" + ((secondsValue / 60) % 60);
        } else {
            minuteText = (secondsValue / 60 % 60) + "";
        }
        if (secondsValue % 60 < 10) {
            secondText = "0" + secondsValue % 60;
        } else {
            secondText = secondsValue % 60 + "";
        }
        originRep.append(hourText).append(":").append(minuteText).append(":").append(secondText);
        return originRep.toString();
    }

    /**
     * Compares the absolute gap against the given number of days in milliseconds. The 24L keeps
     * that product in long arithmetic, and a gap of exactly that many days returns false because
     * the test is strict.
     */
    public static boolean exceedsDays(String firstDateTime, String secondDateTime, int days, String pattern) {
        return Math.abs(parseDate(firstDateTime, pattern).getTime()
                - parseDate(secondDateTime, pattern).getTime()) > days * 24L * 60 * 60 * 1000;
    }


    /**
     *
     * 功  能: 判断日期是否是同一天
     * 参  数: d1,d2
     * 返回值: 是否同一天
     */
    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        // Fields come from Calendar instances in the default time zone, so time of day is ignored
        // but the zone decides which day an instant falls on.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }


    /**
     *
     * 功  能: 获取当前天的0点0分0秒
     * 参  数: 无
     * 返回值: 当天0点的时间
     */
    public static Date todayStart() {
        // Milliseconds are cleared, so the result is exactly midnight.
        Calendar todayStart = Calendar.getInstance();
        Date date = new Date();

        todayStart.setTime(date);
        // HOUR_OF_DAY sets the 24-hour field, so afternoon times also fall back to 00:00 of the
        // current day in the default time zone.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        return todayStart.getTime();
    }

    /**
     * Plain int multiplication, so inputs above 596523 hours overflow past Integer.MAX_VALUE.
     */
    public static int hoursToSeconds(int hours) {
        return hours * 60 * 60;
    }

    /**
     * parseDate returns the epoch-0 Date on failure, so unparseable text yields that instant
     * formatted with targetPattern.
     */
    public static String reformatDateTime(String dateTime, String sourcePattern, String targetPattern) {
        Date date = parseDate(dateTime, sourcePattern);
        return date == null ? null : formatDate(date, targetPattern);
    }

    public static String reformatTimezone(String sourcePattern, String dateTime, String targetPattern, String timezone) {
        // All four arguments must be non-null and non-empty; otherwise null is returned without
        // parsing.
        if (sourcePattern != null && !"".equals(sourcePattern) && dateTime != null &&
                !"".equals(dateTime) && targetPattern != null && !"".equals(targetPattern) &&
                timezone != null && !"".equals(timezone)) {
            // An invalid sourcePattern throws IllegalArgumentException from this constructor,
            // which sits outside the try block.
            SimpleDateFormat formatter = new SimpleDateFormat(sourcePattern);
            try {
                // Subtracting (default raw offset minus target raw offset) turns the default-zone
                // parse into target-zone wall time. With default +8 h and target UTC the
                // difference is 28,800,000 ms, so "12:00" becomes "04:00"; raw offsets leave
                // daylight saving out.
                int offsetDifference = timezoneOffsetDiff(timezone);
                long parsedMillis = formatter.parse(dateTime).getTime();
                return formatDate(new Date(parsedMillis - offsetDifference), targetPattern);
            } catch (ParseException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Absolute gap truncated to whole days, so argument order does not matter and 36 hours gives
     * 1; the 86,400,000 divisor fits in int.
     */
    public static int daysBetween(Date later, Date earlier) {
        long diff = later.getTime() - earlier.getTime();
        return (int) (Math.abs(diff) / (24 * 60 * 60 * 1000));
    }

    public static Date addDays(Date sourceDate, int daysToAdd) {
        // A negative daysToAdd moves back, and a null sourceDate gives null through
        // addCalendarField.
        return addCalendarField(sourceDate, Calendar.DAY_OF_MONTH, daysToAdd);
    }

    /**
     * field is a Calendar field constant, and add carries into larger fields, so one day added to
     * the last day of a month lands on the 1st of the next. The input Date is only read.
     */
    public static Date addCalendarField(Date sourceDate, int field, int amount) {
        if (sourceDate == null) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(sourceDate);
        calendar.add(field, amount);
        return calendar.getTime();
    }


    /**
     *
     * 功 能: 秒数转为时分文字
     * 返 回: 不足一小时返回mm分,否则返回HH时mm分
     * 参 数: 1.秒数
     */
    public static String formatDurationCn(long elapsedMillis) {
        // The value is divided as seconds: 3900 gives 1 hour 5 minutes, shown as hours, 时,
        // minutes, 分. Whole days are removed first, so 90000 gives the 1-hour form and exactly
        // 86400 gives "0分".
        long days = elapsedMillis / (86400);
        long hours = (elapsedMillis % (86400)) / 3600;
        long minutes = (elapsedMillis % 3600) / 60;
        long seconds = elapsedMillis % 60;
        if (hours <= 0) {
            return minutes + "分";
        }
        return hours + "时" + minutes + "分";
    }

    public static String formatParsedDate(String rawValue, String sourcePattern, String targetPattern) {
        // There is no null handling here, so a parse failure formats epoch 0 through parseDate's
        // fallback.
        return formatDate(parseDate(rawValue, sourcePattern), targetPattern);
    }

    /**
     * Sorts the IDs case-insensitively through a Vector, then copies them back into the same
     * array, which fits because both hold the same count.
     */
    public static String[] getAvailableTimeZoneIds() {
        Vector<String> names = new Vector<>();
        String[] timeZoneIDs = TimeZone.getAvailableIDs();
        for (int idx = 0; idx < timeZoneIDs.length; idx++) {
            names.add(timeZoneIDs[idx]);
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        names.copyInto(timeZoneIDs);
        return timeZoneIDs;
    }

    public static String formatDuration(long durationMillis) {
        // Splits milliseconds into hours, minutes and seconds, dropping the sub-second rest:
        // 65,000 gives "01:05" and 3,723,000 gives "01:02:03".
        long hours = (durationMillis / (60 * 60 * 1000));
        long remaining = durationMillis - (hours * (60 * 60 * 1000));
        long minutes = (remaining / (60 * 1000));
        remaining = remaining - (minutes * (60 * 1000));
        long seconds = remaining / (1000);

        String hourText = (hours < 10 ? "0" : "") + hours;
        String minuteText, secondText;
        minuteText = (minutes < 10 ? "0" : "") + minutes;
        secondText = (seconds < 10 ? "0" : "") + seconds;
        // The hour section appears only from one hour up, and hours are not wrapped at a day.
        if (hours > 0) {
            return hourText + ":" + minuteText + ":" + secondText;
        } else {
            return minuteText + ":" + secondText;
        }
    }

    public static String countdownText(String targetDateTime, String pattern) {
        // Gives the time left to the target, truncated to minutes: 90,060,000 ms ahead gives
        // "01天01时01分". A past target gives "0", and so does an unparseable one, because it becomes
        // epoch 0.
        long targetMillis = parseDate(targetDateTime, pattern).getTime();
        long currentMillis = new Date().getTime();
        if (currentMillis > targetMillis) {
            return "0";
        } else {
            long deltaMillis = targetMillis - currentMillis;
            // Day, hour and minute come from successive remainders of 86,400,000 and 3,600,000 ms;
            // seconds are dropped.
            long day = deltaMillis / 86400000;
            long hour = deltaMillis % 86400000 / 3600000;
            long minute = deltaMillis % 86400000 % 3600000 / 60000;
            String dayText, hourText, minuteText;
            dayText = day < 10 ? "0" + day : day + "";
            hourText = hour < 10 ? "0" + hour : hour + "";
            minuteText = minute < 10 ? "0" + minute : minute + "";
            return dayText + "天" + hourText + "时" + minuteText + "分";
        }
    }

    public static String formatMinuteSecondsCn(long durationMillis) {
        // The cast binds before the division, so durationMillis is narrowed to int and then
        // divided by 1000.
        int totalSeconds = (int) durationMillis / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        // %2d pads with a space, not a zero, and minutes are not wrapped at an hour: 65,000 gives
        // " 1’ 5”".
        return String.format("%2d’%2d”", minutes, seconds);
    }

    /**
     * Compares millisecond values, so an interval covering the whole range counts, and so does one
     * that only touches a boundary. For start 5, stop 8 and range 10 to 20 the result is false,
     * while stop 25 makes it true. Each call writes six error-level log lines.
     */
    public static Boolean isInRange(Date start , Date stop , Date rangeStart , Date rangeEnd){
        // The shared static counter numbers the next log line.
        compareCount++;
        Timber.e("第" + compareCount + "次比较");
        Timber.e("开始时间=" + start.getTime());
        Timber.e("结束时间=" + stop.getTime());
        Timber.e("比较开始时间=" + rangeStart.getTime());
        Timber.e("比较结束时间=" + rangeEnd.getTime());
        // 开始和结束都早于比较开始时间,或者都晚于比较结束时间,返回false
        boolean result = !(start.getTime() < rangeStart.getTime() && stop.getTime() < rangeStart.getTime()) && !(start.getTime() > rangeEnd.getTime() && stop.getTime() > rangeEnd.getTime()) ;
        Timber.e("结果=" + result);
        return result;
    }

    /**
     * Starts at 0 and grows by one on each isInRange call.
     */
    public static int compareCount;

    /**
     * Forwards int seconds to formatTimeOfDay, giving zero-padded HH:mm:ss within a day.
     */
    public static String formatTimeOfDayInt(int secondsValue) {
        return formatTimeOfDay(secondsValue);
    }

    /**
     * Returns only whole hours via formatHours, e.g. 5400 gives "1".
     */
    public static String formatHourMinuteInt(int secondsValue) {
        return formatHours(secondsValue);
    }

    /**
     * Gives zero-padded HH:mm through formatHourMinute, e.g. 3660 gives "01:01".
     */
    public static String formatClockInt(int secondsValue) {
        return formatHourMinute(secondsValue);
    }

    /**
     * Forwards to formatClock, whose output matches formatHourMinute.
     */
    public static String formatColonHourMinuteInt(int secondsValue) {
        return formatClock(secondsValue);
    }

    /**
     * Gives unpadded H:m through formatColonHourMinute, e.g. 3660 gives "1:1".
     */
    public static String formatPlainHourMinuteInt(int secondsValue) {
        return formatColonHourMinute(secondsValue);
    }

    /**
     * Forwards to formatHhMmSsDebug, so hours are not wrapped and each call logs.
     */
    public static String formatHhMmSsDebugInt(int secondsValue) {
        return formatHhMmSsDebug(secondsValue);
    }

    public static int parseHmsInt(String timeText) {
        return parseHmsToSeconds(timeText);
    }

    public static int parseHmInt(String timeText) {
        return parseHmToSeconds(timeText);
    }

    public static int parseHmsMinutesInt(String timeText) {
        return parseHmsToMinutes(timeText);
    }

    /**
     * Formats the current time in the default time zone with the given pattern.
     */
    public static String formatNow(String pattern) {
        return formatMillis(nowMillis(), pattern);
    }

    /**
     * Parses with sourcePattern, moves by deltaSeconds and formats with targetPattern, so
     * "00:00:00" shifted by 90 with HH:mm:ss gives "00:01:30". The 1000L keeps the product long. A
     * parse failure prints the stack trace and returns an empty string, not null.
     */
    public static String shiftDate(String rawValue, String sourcePattern, int deltaSeconds, String targetPattern) {
        SimpleDateFormat sourceFormat;
        Date shiftedDate = null;
        sourceFormat = new SimpleDateFormat(sourcePattern);
        SimpleDateFormat targetFormat;
        targetFormat = new SimpleDateFormat(targetPattern);
        try {
            long shiftedMillis = sourceFormat.parse(rawValue).getTime() + deltaSeconds * 1000L;
            shiftedDate = new Date (shiftedMillis);
            return targetFormat.format(shiftedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Uses a new formatter per call, in the default time zone.
     */
    public static String formatMillis(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * Epoch 0 stands in for any unparseable text.
     */
    public static Date parseDate(String rawValue, String pattern) {
        return parseDateOr(rawValue, pattern, 0);
    }

    /**
     * A new SimpleDateFormat per call means no formatter instance is shared between calls. It
     * keeps the default lenient parsing, so an hour of 25 rolls into the next day instead of
     * failing, and text left after the matched pattern is ignored.
     */
    public static Date parseDateOr(String rawValue, String pattern, long fallbackMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date targetDate;

        try {
            targetDate = sdf.parse(rawValue);
        } catch (ParseException e) {
            targetDate = new Date(fallbackMillis);
        }
        return targetDate;
    }

    public static String formatDate(Date d,String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(d);
    }

    /**
     * Calendar takes only the millisecond value, so the caller's Date is left as is while offset
     * is applied to calendarField before formatting with dstr. For example, Calendar.HOUR_OF_DAY
     * with -2 shows two hours earlier.
     */
    public static String formatAdjusted(Date date,String dstr,int calendarField,int offset){
        SimpleDateFormat format = new SimpleDateFormat(dstr);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, offset);
        date = c.getTime();
        return format.format(date);
    }

    /**
     * Uses the Calendar day-of-week constants, from SUNDAY as 1 through SATURDAY as 7, for today
     * in the default zone.
     */
    public static int currentDayOfWeek() {
        return new GregorianCalendar().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Raw offset of the default zone in milliseconds, leaving daylight saving out.
     */
    public static int getDefaultRawOffset() {
        return TimeZone.getDefault().getRawOffset();
    }

    /**
     * Default raw offset minus the target's: default +8 h and target +9 h give -3,600,000.
     * TimeZone.getTimeZone maps an unknown ID to GMT, whose offset is 0.
     */
    public static int timezoneOffsetDiff(String timezone) {
        int myOffset = TimeZone.getDefault().getRawOffset();
        int offset = TimeZone.getTimeZone(timezone).getRawOffset();
        return myOffset - offset;
    }

    /**
     * "01:30" gives 90 minutes, and any third part is ignored.
     */
    public static int parseHmToMinutes(String timeText) {
        String[] parts = timeText.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    // 秒数按一天取余后格式化为HH:mm:ss
    public static String formatTimeOfDay(long secondsValue) {
        // Same result as formatHhMmSs: 90061 gives "01:01:01", since the whole day is removed
        // before the hour is taken.
        long days = secondsValue / 86400;
        long hours = secondsValue % 86400 / 3600;
        long minutes = secondsValue % 3600 / 60;
        long seconds = secondsValue % 60;
        String hourText = hours + "";
        String minuteText = minutes + "";
        String secondText = seconds + "";
        if (hours < 10) {
            hourText = "0" + hours;
        }
        if (minutes < 10) {
            minuteText = "0" + minutes;
        }
        if (seconds < 10) {
            secondText = "0" + seconds;
        }
        return hourText + ":" + minuteText + ":" + secondText;
    }

}
