package app.dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import timber.log.Timber;

/**
 * 日期工具类
 * 提供日期格式化、时间计算、时间范围判断等功能
 */
public class DateUtils {

    // ==================== 常用日期格式常量 ====================

    /** 日期格式：yyyy-MM-dd */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /** 时间格式：HH:mm:ss */
    public static final String TIME_FORMAT = "HH:mm:ss";

    /** 日期时间毫秒格式：yyyy-MM-dd HH:mm:ss.SSS */
    public static final String DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /** 日时分格式：dd HH:mm */
    public static final String DAY_HOUR_MINUTE_FORMAT = "dd HH:mm";

    /** 年月格式：yyyy-MM */
    public static final String YEAR_MONTH_FORMAT = "yyyy-MM";

    /** 时分格式：HH:mm */
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";

    /** 日期小时格式：yyyy-MM-dd HH */
    public static final String DATE_HOUR_FORMAT = "yyyy-MM-dd HH";

    /** 日期分钟格式：yyyy-MM-dd HH:mm */
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    /** 日期时间格式：yyyy-MM-dd HH:mm:ss */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 短日期时间格式：dd HH:mm */
    public static final String SHORT_DAY_TIME_FORMAT = "dd HH:mm";

    /** 秒格式：ss */
    public static final String SECOND_FORMAT = "ss";

    /** 点分日期格式：yyyy.MM.dd */
    public static final String DOT_DATE_FORMAT = "yyyy.MM.dd";

    /** 点分日期时间格式：yyyy.MM.dd HH:mm:ss */
    public static final String DOT_DATE_TIME_FORMAT = "yyyy.MM.dd HH:mm:ss";

    /** 斜杠月日时格式：MM/dd HH */
    public static final String SLASH_MONTH_DAY_HOUR_FORMAT = "MM/dd HH";

    /** 日时分秒格式：dd HH:mm:ss */
    public static final String DAY_TIME_FORMAT = "dd HH:mm:ss";

    /** 月格式：MM */
    public static final String MONTH_FORMAT = "MM";

    /** 点分月日格式：MM.dd */
    public static final String DOT_MONTH_DAY_FORMAT = "MM.dd";

    /** 点分日期分钟格式：yyyy.MM.dd HH:mm */
    public static final String DOT_DATE_MINUTE_FORMAT = "yyyy.MM.dd HH:mm";

    /** 斜杠月日格式：MM/dd */
    public static final String SLASH_MONTH_DAY_FORMAT = "MM/dd";

    /** 分秒格式：mm:ss */
    public static final String MINUTE_SECOND_FORMAT = "mm:ss";

    /** 月日格式：MM-dd */
    public static final String MONTH_DAY_FORMAT = "MM-dd";

    /** 中文月日格式：MM月dd日 */
    public static final String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";

    // ==================== 时间格式化辅助方法 ====================

    /**
     * 将秒数换算为总小时数（取整）
     *
     * @param seconds 秒数
     * @return 如 "8"
     */
    public static String formatTotalHours(long seconds) {
        // The result is truncated toward zero. For example, 7199 seconds gives "1".
        return String.valueOf((int) (seconds / 3600));
    }

    /**
     * 将秒数格式化为 HH:mm 形式，自动补零
     *
     * @param seconds 秒数
     * @return 如 "08:05"，"12:30"
     */
    public static String formatHourMinute(long seconds) {
        // Whole days and leftover seconds are discarded. For example, 90000 seconds gives "01:00"
        // and 29100 seconds gives "08:05".
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        String strHour = hours + "";
        String strMinute = minutes + "";
        if (hours < 10) {
            strHour = "0" + hours;
        }
        if (minutes < 10) {
            strMinute = "0" + minutes;
        }
        return strHour + ":" + strMinute;
    }

    /**
     * 将秒数格式化为 HH:mm 形式，自动补零
     *
     * @param seconds 秒数
     * @return 如 "08:05"，"12:30"
     */
    public static String formatHourMinuteClock(long seconds) {
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        String strHour = hours + "";
        String strMinute = minutes + "";
        if (hours < 10) {
            strHour = "0" + hours;
        }
        if (minutes < 10) {
            strMinute = "0" + minutes;
        }
        return strHour + ":" + strMinute;
    }

    /**
     * 将秒数格式化为 H:M 形式，不补零
     *
     * @param seconds 秒数
     * @return 如 "8:5"
     */
    public static String formatHourMinuteRaw(long seconds) {
        // There is no padding and days are dropped. For example, 29100 seconds gives "8:5".
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        return hours + ":" + minutes;
    }

    /**
     * 将秒数格式化为 HH:mm:ss 形式，自动补零
     *
     * @param seconds 秒数
     * @return 如 "00:08:05"
     */
    public static String formatHourMinuteSecond(long seconds) {
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        String strHour = hours + "";
        String strMinute = minutes + "";
        String strSecond = secs + "";
        if (hours < 10) {
            strHour = "0" + hours;
        }
        if (minutes < 10) {
            strMinute = "0" + minutes;
        }
        if (secs < 10) {
            strSecond = "0" + secs;
        }
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    // ==================== 时间解析方法 ====================

    /**
     * 将 HH:mm:ss 字符串转换为秒数
     *
     * @param hms HH:mm:ss 格式字符串，如 "01:02:03"
     * @return 秒数
     */
    public static int parseHmsToSeconds(String hms) {
        // The input needs at least three colon-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. For example,
        // "01:02:03" gives 3723.
        String[] parts = hms.split(":");
        return Integer.valueOf(parts[0]) * 60 * 60
                + Integer.valueOf(parts[1]) * 60
                + Integer.valueOf(parts[2]);
    }

    /**
     * 将 HH:mm:ss 字符串转换为分钟数
     *
     * @param startTime 开始时间 HH:mm:ss
     * @return 分钟数
     */
    public static int parseHmsToMinutes(String startTime) {
        String[] starts = startTime.split(":");
        long start = Integer.valueOf(starts[0]) * 60 * 60
                + Integer.valueOf(starts[1]) * 60
                + Integer.valueOf(starts[2]);
        // Leftover seconds are truncated. For example, "01:02:59" gives 62.
        return (int) (start / 60);
    }

    /**
     * 计算两个时间字符串的差值（秒）
     *
     * @param after  较晚的时间字符串
     * @param before 较早的时间字符串
     * @param format 日期格式
     * @return 时间差（秒）
     */
    public static long diffSeconds(String after, String before, String format) {
        Date afterDate = parseDate(after, format);
        Date beforeDate = parseDate(before, format);
        // Integer division truncates toward zero, so sub-second differences are lost. A string
        // that fails to parse counts as the epoch.
        return (afterDate.getTime() - beforeDate.getTime()) / 1000;
    }

    /**
     * 解析日期字符串为时间戳（毫秒）
     *
     * @param dateStr 日期字符串
     * @param format  日期格式
     * @return 时间戳（毫秒），解析失败返回 0
     */
    public static long parseDateMillis(String dateStr, String format) {
        return parseDateMillisOrDefault(dateStr, format, 0);
    }

    /**
     * 解析日期字符串为时间戳（毫秒）
     *
     * @param dateStr      日期字符串
     * @param format       日期格式
     * @param defaultValue 解析失败时的默认值
     * @return 时间戳（毫秒）
     */
    public static long parseDateMillisOrDefault(String dateStr, String format, long defaultValue) {
        return parseDateOrDefault(dateStr, format, defaultValue).getTime();
    }

    // ==================== 时间戳格式化方法 ====================

    /**
     * 将秒数格式化为 HH:mm:ss 形式，不足10位时自动补零
     *
     * @param seconds 秒数
     * @return 如 "00:35:25"
     */
    public static String formatSecondsAsHms(int seconds) {
        // Hours are not wrapped at 24. For example, 90000 seconds gives "25:00:00".
        int hour = (int) (seconds / 3600);
        String strHour;
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }
        int minutes = (int) ((seconds % 3600) / 60);
        String strMinute;
        if (minutes < 10) {
            strMinute = "0" + minutes;
        } else {
            strMinute = minutes + "";
        }
        int second = (int) (seconds % 60);
        String strSecond;
        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = second + "";
        }
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * 获取今日零点
     *
     * @return 今日零点 Date 对象
     */
    public static Date getTodayStart() {
        // The default time zone defines "today".
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 判断两个日期的天数差是否超过指定天数
     *
     * @param start      开始日期字符串
     * @param end        结束日期字符串
     * @param maxDays    最大天数差
     * @param dateFormat 日期格式
     * @return 天数差是否超过 maxDays
     */
    public static boolean isDateDiffExceeds(String start, String end, int maxDays, String dateFormat) {
        Date startDate = parseDate(start, dateFormat);
        Date endDate = parseDate(end, dateFormat);
        long diff = Math.abs(startDate.getTime() - endDate.getTime());
        // The 24L keeps the product in long arithmetic. For example, 30 days is 2,592,000,000 ms,
        // which exceeds the int range. Dates exactly maxDays apart return false.
        return diff > maxDays * 24L * 60 * 60 * 1000;
    }

    /**
     * 比较两个日期是否为同一天
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 是否为同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Fields are read in the default time zone, so the same two instants can compare
        // differently on hosts in other zones.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 格式化秒数为 HH:mm:ss 形式，不足10位时自动补零
     *
     * @param seconds 秒数
     * @return 如 "00:35:25"
     */
    public static String formatSecondsHms(int seconds) {
        // The result wraps hours at 24 through formatHmsClock, unlike formatSecondsAsHms.
        return formatHmsClock(seconds);
    }


    /**
     * 格式化秒数, 转换位单位为小时
     *
     * @param seconds 秒数
     * @return 小时数
     */
    public static String formatTotalHoursOfSeconds(int seconds) {
        return formatTotalHours(seconds);
    }

    /**
     * 格式化秒数为 HH:mm 形式
     *
     * @param seconds 秒数
     * @return 如 "08:05"
     */
    public static String formatHourMinuteOfSeconds(int seconds) {
        return formatHourMinute(seconds);
    }

    /**
     * 格式化秒数为 HH:mm 形式
     *
     * @param seconds 秒数
     * @return 如 "08:05"
     */
    public static String formatHourMinuteClockOfSeconds(int seconds) {
        return formatHourMinuteClock(seconds);
    }

    /**
     * 格式化秒数为 H:M 形式
     *
     * @param seconds 秒数
     * @return 如 "8:5"
     */
    public static String formatHourMinuteRawOfSeconds(int seconds) {
        return formatHourMinuteRaw(seconds);
    }

    /**
     * 将 HH:mm:ss 字符串转换为秒数（别名方法）
     *
     * @param Hms HH:mm:ss 格式字符串
     * @return 秒数
     */
    public static int parseTimeToSeconds(String Hms) {
        return parseHmsToSeconds(Hms);
    }

    /**
     * 将 HH:mm:ss 字符串转换为分钟数（别名方法）
     *
     * @param startTime 开始时间
     * @return 分钟数
     */
    public static int parseTimeToMinutes(String startTime) {
        return parseHmsToMinutes(startTime);
    }

    /**
     * 判断指定日期区间是否与目标范围存在重叠
     *
     * @param target_start 目标开始时间
     * @param target_end   目标结束时间
     * @param source_start 源开始时间
     * @param source_end   源结束时间
     * @return 是否存在重叠
     */
    public static Boolean isInRange(Date target_start, Date target_end, Date source_start, Date source_end) {
        COMPARE_COUNT++;
        Timber.e("第" + COMPARE_COUNT + "次比较");
        Timber.e("开始时间=" + target_start.getTime());
        Timber.e("结束时间=" + target_end.getTime());

        Timber.e("比较开始时间=" + source_start.getTime());
        Timber.e("比较结束时间=" + source_end.getTime());

        // Overlap is false only when the target lies wholly before or wholly after the source.
        // Endpoints that touch count as overlap, and a target that contains the source also
        // overlaps.
        if ((target_start.getTime() < source_start.getTime()) && (target_end.getTime() < source_start.getTime())
                || (target_start.getTime() > source_end.getTime()) && (target_end.getTime() > source_end.getTime())) {
            Timber.e("结果=false");
            return false;
        }
        Timber.e("结果=true");
        return true;
    }

    /**
     * This counter is shared by all callers and is not reset here. It numbers the isInRange log
     * lines.
     */
    public static int COMPARE_COUNT = 0;

    /**
     * 向指定日期添加日历字段值
     *
     * @param date  日期
     * @param field 日历字段（如 Calendar.DATE）
     * @param value 增加的值
     * @return 新日期
     */
    public static Date addCalendarField(Date date, int field, int value) {
        // If we have no date, we've got nothing to do.
        if (date == null) {
            return null;
        }

        // Copy the original date so we won't change it.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(field, value);
        return calendar.getTime();
    }

    /**
     * 重新格式化日期字符串：先解析再格式化
     * 解析失败时按时间戳 0 对应的日期格式化
     *
     * @param dateStr   日期字符串
     * @param oldFormat 原日期格式
     * @param newFormat 新日期格式
     * @return 新格式的日期字符串
     */
    public static String reformatDate(String dateStr, String oldFormat, String newFormat) {
        Date date = parseDate(dateStr, oldFormat);
        return formatDate(date, newFormat);
    }

    /**
     * 格式化时长（毫秒 -> 时:分:秒 或 分:秒）
     *
     * @param millis 时长（毫秒）
     * @return 如 "01:02:03" 或 "12:30"
     */
    public static String formatDuration(long millis) {
        // For example, 3,723,000 ms gives "01:02:03". Under one hour the hour field is omitted, so
        // 750,000 ms gives "12:30".
        long h = millis / (1000 * 60 * 60);
        long m = (millis - h * (1000 * 60 * 60)) / (1000 * 60);
        long s = (millis - h * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;

        String hh = h < 10 ? "0" + h : h + "";
        String mm = m < 10 ? "0" + m : m + "";
        String ss = s < 10 ? "0" + s : s + "";

        if (h > 0) {
            return hh + ":" + mm + ":" + ss;
        } else {
            return mm + ":" + ss;
        }
    }

    /**
     * 重新格式化日期字符串（解析失败返回 null）
     *
     * @param dateStr   日期字符串
     * @param oldFormat 原日期格式
     * @param newFormat 新日期格式
     * @return 新格式的日期字符串，解析失败返回 null
     */
    public static String reformatDateOrNull(String dateStr, String oldFormat, String newFormat) {
        Date date;
        try {
            date = new SimpleDateFormat(oldFormat).parse(dateStr);
        } catch (ParseException e) {
            date = null;
        }
        // An unparseable input leaves date null, so this check returns null for it.
        return date == null ? null : formatDate(date, newFormat);
    }

    /**
     * 转换时区，将指定时间从其他时区转换到当前默认时区
     *
     * @param pattern    输入日期格式
     * @param dateStr    日期字符串
     * @param newPattern 输出日期格式
     * @param otherZone  其他时区ID
     * @return 转换后的日期字符串
     */
    public static String convertTimeZone(String pattern, String dateStr, String newPattern, String otherZone) {
        // A null or empty argument returns null, and so does a parse failure.
        if (pattern == null || "".equals(pattern) || dateStr == null || "".equals(dateStr) ||
                newPattern == null || "".equals(newPattern) || otherZone == null || "".equals(otherZone)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            // Only raw offsets are compared, so daylight-saving shifts are not applied.
            // TimeZone.getTimeZone treats an unknown ID as GMT instead of failing.
            int difftime = getTimeZoneOffsetDiff(otherZone);
            long dateLong = dateFormat.parse(dateStr).getTime() + difftime;
            return formatDate(new Date(dateLong), newPattern);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 获取当前星期，注意：星期天是为一个星期的第一天，星期六为一个星期的最后一天
     * 返回值对应 Calendar.SUNDAY(1) ~ Calendar.SATURDAY(7)
     *
     * @return 当前星期（1=周日, 7=周六）
     */
    public static int getDayOfWeek() {
        // The value comes from the default time zone and locale of the host.
        Calendar calendar = new GregorianCalendar();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取所有支持的时区ID
     *
     * @return 时区ID数组
     */
    public static String[] getAvailableTimeZoneIds() {
        Vector<String> zones = new Vector<String>();
        String IDs[] = TimeZone.getAvailableIDs();
        for (int j = 0; j < IDs.length; j++) {
            zones.add(IDs[j]);
        }
        // Sorting ignores case. copyInto writes back into the same array, which fits because the
        // vector holds exactly that many IDs.
        Collections.sort(zones, String.CASE_INSENSITIVE_ORDER);
        zones.copyInto(IDs);
        return IDs;
    }

    /**
     * 格式化时长为 N’N” 形式（分’秒”）
     *
     * @param millis 时长（毫秒）
     * @return 如 " 3’ 5”"
     */
    public static String formatMinuteSecondChinese(long millis) {
        // %2d pads with spaces, not zeros. For example, 185,000 ms gives " 3’ 5”".
        int time = (int) millis / 1000;
        int minuteNum = time / 60;
        int secondNum = time % 60;
        return String.format("%2d’%2d”", minuteNum, secondNum);
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 相差天数（绝对值）
     */
    public static int daysBetween(Date date1, Date date2) {
        // Only whole 24-hour periods count, and the remainder is truncated. For example, 47 hours
        // apart gives 1. The order of the arguments does not matter.
        long interval = Math.abs(date1.getTime() - date2.getTime());
        return (int) (interval / (1000 * 60 * 60 * 24));
    }

    /**
     * 解析日期字符串
     *
     * @param dateStr 日期字符串
     * @param format  日期格式
     * @return 解析后的日期对象（失败返回 0 的时间戳）
     */
    public static Date parseDate(String dateStr, String format) {
        return parseDateOrDefault(dateStr, format, 0);
    }

    /**
     * 解析日期字符串，失败时返回指定默认值对应的日期
     *
     * @param dateStr      日期字符串
     * @param format       日期格式
     * @param defaultValue 默认时间戳（毫秒）
     * @return 解析后的日期对象
     */
    public static Date parseDateOrDefault(String dateStr, String format, long defaultValue) {
        // A new SimpleDateFormat is built on every call, because an instance holds mutable parse
        // state. Leniency is on by default, so out-of-range fields such as month 13 roll over
        // instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            // Any unparseable text falls back to defaultValue. For parseDate that is the epoch,
            // which is indistinguishable from a real 1970-01-01 00:00 UTC value.
            date = new Date(defaultValue);
        }
        return date;
    }

    /**
     * 对日期进行加减操作并格式化输出
     *
     * @param date       基准日期
     * @param format     日期格式
     * @param timeMode   要调整的字段（如 Calendar.DATE）
     * @param timeNum    调整的数值
     * @return 格式化后的日期字符串
     */
    public static String shiftDateFormatted(Date date, String format,
                                            int timeMode, int timeNum) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps to the end of the month. For example, adding 1 MONTH to January 31
        // gives the last day of February.
        calendar.add(timeMode, timeNum);
        Date resultDate = calendar.getTime();
        return simpleDateFormat.format(resultDate);
    }

    /**
     * 将毫秒时间戳转换成可读时间
     *
     * @param timeMillis 毫秒时间戳
     * @param format     日期格式
     * @return 格式化后的日期字符串
     */
    public static String formatMillis(long timeMillis, String format) {
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
        return new SimpleDateFormat(format).format(Long.valueOf(timeMillis));
    }

    /**
     * 将 Date 对象转换成可读时间
     *
     * @param date   日期对象
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 获取当前时区的偏移量（毫秒）
     *
     * @return 当前时区偏移量（毫秒）
     */
    public static int getTimeZoneRawOffset() {
        // The raw offset excludes daylight saving.
        return TimeZone.getDefault().getRawOffset();
    }

    /**
     * 获取两个时区的偏移差
     *
     * @param otherZone 其他时区ID
     * @return 时区偏移差（毫秒）：当前时区 - 其他时区
     */
    public static int getTimeZoneOffsetDiff(String otherZone) {
        int totalOffNow = TimeZone.getDefault().getRawOffset();
        int totalOffPtr = TimeZone.getTimeZone(otherZone).getRawOffset();
        // A positive result means the default zone is ahead of otherZone. For example, UTC+8
        // against UTC gives 28,800,000.
        return totalOffNow - totalOffPtr;
    }

    /**
     * 将 HH:mm 格式时间解析为一天中的分钟数
     *
     * @param hhmmTime HH:mm 格式时间，如 "02:01"
     * @return 一天的分钟数
     */
    public static int parseMinutesOfDay(String hhmmTime) {
        // Parts after the minutes are ignored. For example, "02:01" gives 121.
        String[] hm = hhmmTime.split(":");
        int hour = Integer.parseInt(hm[0]);
        int min = Integer.parseInt(hm[1]);
        return 60 * hour + min;
    }

    /**
     * 获取当前时间的格式化字符串
     *
     * @param format 日期格式
     * @return 当前时间格式化字符串
     */
    public static String nowFormatted(String format) {
        return formatMillis(System.currentTimeMillis(), format);
    }

    /**
     * 获取当前时间戳（毫秒）
     *
     * @return 当前时间戳（毫秒）
     */
    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 对输入日期进行加减天数操作
     *
     * @param date   基准日期
     * @param amount 加减的天数
     * @return 新日期
     */
    public static Date addDays(Date date, int amount) {
        return addCalendarField(date, Calendar.DATE, amount);
    }

    /**
     * 字符串时间加减秒数
     *
     * @param strTime    输入时间字符串
     * @param patternIn  输入时间格式
     * @param offSeconds 加减的秒数，负数为减
     * @param patternOut 输出时间格式
     * @return 加减后的时间格式化字符串
     */
    public static String shiftTimeString(String strTime, String patternIn, int offSeconds, String patternOut) {
        SimpleDateFormat sdf = new SimpleDateFormat(patternIn);
        try {
            long time = sdf.parse(strTime).getTime() + offSeconds * 1000L;
            return new SimpleDateFormat(patternOut).format(new Date(time));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns an empty string, not null.
            return "";
        }
    }

    /**
     * 格式化时长为中文 "X时X分" 或 "X分"
     *
     * @param seconds 秒数
     * @return 如 "2时5分" 或 "35分"
     */
    public static String formatHourMinuteChinese(long seconds) {
        // Days and leftover seconds are dropped, and the hour part appears only when it is
        // non-zero. For example, 7500 seconds gives "2时5分" and 2100 seconds gives "35分".
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        if (hours > 0) {
            return hours + "时" + minutes + "分";
        } else {
            return minutes + "分";
        }
    }

    /**
     * 格式化倒计时
     *
     * @param time   日期字符串
     * @param format 日期格式
     * @return 倒计时字符串，如 "10天01时02分"
     */
    public static String formatCountdown(String time, String format) {
        // Unparseable text becomes the epoch, which is in the past, so the result is "0".
        long longTime = parseDate(time, format).getTime();
        long now = new Date().getTime();
        // A target in the past returns "0". A target equal to now falls through and returns
        // "00天00时00分".
        if (now > longTime) {
            return "0";
        }

        long day = 0;
        long hour = 0;
        long minute = 0;

        long differTime = longTime - now;
        // Seconds are dropped and days are padded to at least two digits. For example, 90,061,000
        // ms gives "01天01时01分".
        day = differTime / (24 * 60 * 60 * 1000);
        hour = differTime % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minute = differTime % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);

        String strDay, strHour, strMinute;

        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = day + "";
        }

        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }

        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }

        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append(strDay).append("天")
                .append(strHour).append("时")
                .append(strMinute).append("分");
        return sbBuilder.toString();
    }

    /**
     * 将时长转换为 HH:mm:ss 时间格式
     *
     * @param seconds 秒数
     * @return 如 "00:08:05" 或 "08:05:35"
     */
    public static String formatHmsClock(long seconds) {
        // Whole days are discarded, so hours wrap at 24. For example, 90000 seconds gives
        // "01:00:00", unlike formatSecondsAsHms.
        long days = seconds / 86400;
        long remain = seconds % 86400;
        long hours = remain / 3600;
        remain = remain % 3600;
        long minutes = remain / 60;
        long secs = remain % 60;

        String strHour = hours + "";
        String strMinute = minutes + "";
        String strSecond = secs + "";

        strHour = hours < 10 ? "0" + hours : strHour;
        strMinute = minutes < 10 ? "0" + minutes : strMinute;
        strSecond = secs < 10 ? "0" + secs : strSecond;

        return strHour + ":" + strMinute + ":" + strSecond;
    }
    /**
     * 将小时转换为秒数
     *
     * @param hour 小时数
     * @return 秒数
     */
    public static int hoursToSeconds(int hour) {
        return hour * 3600;
    }
}
