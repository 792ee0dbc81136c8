/*
 * Turns timestamps and durations into display text in the default locale and time zone, and reads
 * the current clock. formatTime sorts a timestamp by local midnight into today, yesterday, a
 * weekday (via isSameWeek and getWeekDayName) or a numeric date; formatDuration pads its fields
 * with padZero. Localized words come from resources through AppHolder.context.
 */
package app.avatar;

import com.zenrelor.im_framework.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.AppHolder;

import app.appsettings.StringUtils;

public class TimeUtils {

    public static String formatTime(long p_dateTime,boolean hasTime) {
        String TmpStr = "";
        Date date = new Date(p_dateTime);
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        // Zeroing these fields moves the current time back to today's local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date currentDate = c.getTime();
        Date yesterday = new Date(currentDate.getTime() - 86400000);
        Date beforeYesterday = new Date(yesterday.getTime() - 86400000);
        // Checks run newest first; anything at or after midnight, future times included, counts as
        // today.
        if (!date.before(currentDate)) {
            TmpStr = StringUtils.getString(AppHolder.context,R.string.i_taday_text);
        } else if (!date.before(yesterday)) {
            TmpStr =StringUtils.getString(AppHolder.context,R.string.i_yesterday_text);
        } else if (isSameWeek(date,now)) {
            TmpStr = getWeekDayName(date);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            TmpStr = formatter.format(date);
        }

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",Locale.getDefault());
        String amPmTime = formatter.format(date);
        // true gives today's AM/PM time alone, or just the label for older days; false appends a
        // 24-hour HH:mm, e.g. yesterday at 14:05 gives the yesterday label plus 14:05.
        if(hasTime){
            if(!date.before(currentDate)){
                amPmTime = formatAmPm(date);
                return amPmTime;
            }else{
                return TmpStr;
            }
        }else{
            return TmpStr + " " + amPmTime;
        }


    }

    public static String formatAmPm(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // KK counts hours 0-11 and hh counts 1-12, so 00:30 stays 00:30 while 13:05 becomes 01:05.
        SimpleDateFormat amHmFormatter = new SimpleDateFormat("KK:mm",Locale.getDefault());
        SimpleDateFormat pmHmFormatter = new SimpleDateFormat("hh:mm",Locale.getDefault());
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay < 12) {
            return StringUtils.getString(AppHolder.context,R.string.i_am_text,amHmFormatter.format(date));
        } else {
            return StringUtils.getString(AppHolder.context,R.string.i_pm_text,pmHmFormatter.format(date));

        }
    }

    public static long toSeconds(long mills) {

        // Float division then half-up rounding: 1500 ms gives 2 and 1499 ms gives 1.
        BigDecimal s = new BigDecimal(mills / 1000f);
        s = s.setScale(0, RoundingMode.HALF_UP);
        return s.intValue();
    }

    public static String formatDuration(int seconds) {

        // Zero and negative inputs both give 00:00.
        if (seconds <= 0) return "00:00";

        String formatText = "";
        int minute = seconds / 60;
        // Under an hour the output is mm:ss, e.g. 125 gives 02:05.
        if (minute < 60) {  //  < 1 hour
            seconds = seconds % 60;

            formatText = padZero(minute) + ":" + padZero(seconds);
        } else {
            int h = minute / 60;
            // Beyond 99 hours the text is capped. For 3725: 62 minutes, h 1, minute 2, seconds 5,
            // giving 01:02:05.
            if (h > 99) return "99:59:59";
            minute = minute % 60;
            seconds = seconds - h * 3600 - minute * 60;

            formatText = padZero(h) + ":" + padZero(minute) + ":" + padZero(seconds);
        }
        return formatText;
    }

    /**
     * Only 0 to 9 gain a leading zero; 12 and -3 come back unchanged.
     */
    public static String padZero(int h) {
        if (h >= 0 && h < 10) {
            return "0" + h;
        } else {
            return "" + h;
        }
    }

    public static String getWeekDayName(Date date) {
        String[] dayNames = {StringUtils.getString(AppHolder.context,R.string.i_sunday_text),
                StringUtils.getString(AppHolder.context,R.string.i_monday_text),
                StringUtils.getString(AppHolder.context,R.string.i_tuesday_text),
                StringUtils.getString(AppHolder.context,R.string.i_wednesday_text),
                StringUtils.getString(AppHolder.context,R.string.i_thursday_text),
                StringUtils.getString(AppHolder.context,R.string.i_friday_text),
                StringUtils.getString(AppHolder.context,R.string.i_saturday_text)};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes the
        // Sunday-first array.
        return dayNames[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first weekday. Different years match only when
     * they are adjacent and the earlier date is in December, which covers late-December days
     * already numbered week 1 of the next year; any other gap gives false.
     */
    public static boolean isSameWeek(Date date1,Date date2){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        boolean isSameWeek = false;
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if(subYear == 0){
            if(cal1.get(Calendar.WEEK_OF_YEAR) != cal2.get(Calendar.WEEK_OF_YEAR)
                    || Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) > 1) isSameWeek = false;
            else isSameWeek = true;
        }else if(1 == subYear&&11 == cal2.get(Calendar.MONTH)){
            if(cal1.get(Calendar.WEEK_OF_YEAR) != cal2.get(Calendar.WEEK_OF_YEAR)) isSameWeek = false;
            else isSameWeek = true;
        }else if(-1 == subYear&&11 == cal1.get(Calendar.MONTH)){
            if(cal1.get(Calendar.WEEK_OF_YEAR) != cal2.get(Calendar.WEEK_OF_YEAR)) isSameWeek = false;
            else isSameWeek = true;
        }
        return isSameWeek;
    }

    public static String getCurrentDateTimeString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.getDefault());
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    public static int getCurrentTimeSeconds() {
        Date date = new Date();
        // Epoch milliseconds divided by 1000, truncated and cast to int.
        int secs = (int) (date.getTime() / 1000);
        return secs;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
