/*
 * Converts between Unix timestamps in seconds and display strings, and does date arithmetic and
 * duration formatting. The formatDate overloads pick a pattern from the app language and hand it
 * to formatTimestamp, which scales seconds to milliseconds and formats in the device's zone.
 * formatTime and formatDuration instead treat the number as an elapsed span, and parseTime goes
 * the other way, returning milliseconds.
 */
package app.appsettings;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.language.LanguageHelper;

public class TimeUtils {

    public static String formatDate(Integer time, String separator, Boolean hasTime, Boolean short_) {
        // A null or empty separator falls back to "/".
        if (separator == null || separator.isEmpty()) separator = "/";
        String pattern;
        // Chinese puts the year first and other languages put the day first. For example, a
        // non-Chinese call with "-", hasTime=false and short_=true gives pattern "d-M-yyyy", which
        // formats as "5-3-2024"; the long form "dd-MM-yyyy" gives "05-03-2024".
        if (LanguageHelper.INSTANCE.isChineseLocale()) {
            if (hasTime) {
                if (short_) {
                    pattern = "yyyy" + separator + "M" + separator + "d HH:mm";
                } else {
                    pattern = "yyyy" + separator + "MM" + separator + "dd HH:mm";
                }
            } else {

                if (short_) {
                    pattern = "yyyy" + separator + "M" + separator + "d";
                } else {
                    pattern = "yyyy" + separator + "MM" + separator + "dd";
                }
            }
        } else {
            if (hasTime) {
                if (short_) {
                    pattern = "d" + separator + "M" + separator + "yyyy HH:mm";
                } else {
                    pattern = "dd" + separator + "MM" + separator + "yyyy HH:mm";
                }
            } else {
                if (short_) {
                    pattern = "d" + separator + "M" + separator + "yyyy";
                } else {
                    pattern = "dd" + separator + "MM" + separator + "yyyy";
                }
            }
        }
        return formatTime(time, pattern);
    }


    public static String formatTimestamp(Integer timeStamp, String pattern, Locale locale) {
        //注意位数：s返回的是10位数，需要 * 1000
        if (timeStamp == null) return "";
        String res = "";
        // The cast to long comes before the multiply, so seconds beyond about 2.1 million don't
        // overflow int when scaled to milliseconds.
        long lt = (long) timeStamp * 1000;
        Timestamp tm = new Timestamp(lt);
        DateFormat sdf = new SimpleDateFormat(pattern, locale);
        try {
            res = sdf.format(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    public static String formatTime(Integer timeStamp, String pattern) {
        //注意位数：s返回的是10位数，需要 * 1000
        if (timeStamp == null) return "";
        String res = "";
        long lt = (long) timeStamp * 1000;
        Timestamp tm = new Timestamp(lt);
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            res = sdf.format(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String formatTime(Integer timeStamp) {
        //注意位数：s返回的是10位数，需要 * 1000
        if (timeStamp == null) return "";
        String res = "";
        long lt = (long) timeStamp * 1000;
        Timestamp tm = new Timestamp(lt);
        DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Formatting in GMT keeps the zone offset out, so the value reads as elapsed time. For
        // example, 3661 gives "01:01:01". HH wraps at 24 hours, so 90000 seconds shows "01:00:00".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            res = sdf.format(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    public static String formatDate(Integer timeStamp) {
        return formatDate(timeStamp, "/", true, false);
    }

    public static String formatDate(Integer timeStamp, boolean withTime) {
        return formatDate(timeStamp, "/", withTime, false);
    }

    public static String formatIsoDate(Integer timeStamp) {
        return formatTime(timeStamp, "yyyy-MM-dd");
    }

    public static String formatIsoDateTime(Integer timeStamp) {
        return formatTime(timeStamp, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(long timeStamp) {
        String res = "";
        Timestamp tm = new Timestamp(timeStamp * 1000);
        // Unlike the other formatters, this takes a long and uses the default zone and locale that
        // SimpleDateFormat picks up.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            res = sdf.format(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    // valueType: 1 年, 2 月, 3 天, 4 小时, 5 分钟, 6 秒, 7 毫秒
    public static String addAndFormat(int timeStamp, int value, int valueType, String pattern) {

        Calendar calendar = Calendar.getInstance();
        // A timestamp of 0 means "now", so an epoch-zero input can't be used as a base here.
        if (timeStamp == 0) {
            timeStamp = TimeUtils.nowSeconds();
        }
        calendar.setTimeInMillis((long) timeStamp * 1000);

        if (valueType == 1) calendar.add(Calendar.YEAR, value);
        else if (valueType == 2) calendar.add(Calendar.MONTH, value);
        else if (valueType == 3) calendar.add(Calendar.DAY_OF_YEAR, value);
        else if (valueType == 4) calendar.add(Calendar.HOUR, value);
        else if (valueType == 5) calendar.add(Calendar.MINUTE, value);
        else if (valueType == 6) calendar.add(Calendar.SECOND, value);
        else if (valueType == 7) calendar.add(Calendar.MILLISECOND, value);
        else {
            throw new RuntimeException("not support any unit for add");
        }

        // The result is truncated back to whole seconds, so sub-second additions from valueType 7
        // are lost in the output.
        return formatTime((int) (calendar.getTimeInMillis() / 1000), pattern);
    }

    public static int daysFromNow(int time) {
        int nowSeconds = TimeUtils.nowSeconds();
        // Integer division truncates toward zero. For example, 90000 seconds ahead gives 1, and
        // 90000 seconds ago gives -1; anything under a day either way gives 0.
        return (time - nowSeconds) / 60 / 60 / 24;
    }

    public static String nowDateTimeString() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置日期格式
        return df.format(new Date(System.currentTimeMillis()));
    }

    public static int nowSeconds() {
        return (int) (Calendar.getInstance().getTimeInMillis() / 1000);
    }

    public static String nowSecondsString() {
        return Calendar.getInstance().getTimeInMillis() / 1000 + "";
    }

    public static int currentTimezoneOffset() {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        // The offset is taken at the current instant, so it includes daylight saving if active. It
        // is converted from milliseconds to seconds, for example UTC+8 gives 28800.
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        return offset / 1000;
    }

    //转换为 00:00:00 格式
    public static String formatDuration(int second) {
        if (second <= 0) {
            return "00:00:00";
        }

        // For example, 3725 seconds: min is 62, which is at least 60, so hour is 1, min becomes 2,
        // sec is 3725-3600-120=5, giving "01:02:05".
        int min = second / 60;
        if (min < 60) { //如果分钟<60（不到一小时）
            int sec = second % 60;
            return "00:" + padTwo(min) + ":" + padTwo(sec);
        } else {
            int hour = min / 60;
            min = min % 60;
            int sec = second - (hour * 3600) - (min * 60);
            return padTwo(hour) + ":" + padTwo(min) + ":" + padTwo(sec);
        }
    }

    public static long parseTime(String dateTimeString, String pattern) {
        // On a ParseException the date stays at the moment of this call, so bad input returns the
        // current time in milliseconds, not seconds.
        Date date = new Date();
        try {
            SimpleDateFormat formatter2 = new SimpleDateFormat(pattern, Locale.getDefault());
            date = formatter2.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static boolean isToday(long timestamp_second) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp_second * 1000);
        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    private static String padTwo(int number) {
        // Only 0 to 9 are padded; negative numbers and values of 10 or more are returned as-is.
        if (number >= 0 && number < 10) {
            return "0" + number;
        }

        return number + "";
    }

    // EST、NZST、JST
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }


}
