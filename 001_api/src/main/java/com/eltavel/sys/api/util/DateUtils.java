package com.eltavel.sys.api.util;

import com.eltavel.sys.api.exception.BusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
*
* @Description: 时间帮助类
*/
public class DateUtils {


    /**
     * @Description: 格式化时间显示
     * @Param: date: 时间
    * @param format 格式
     * @return: java.lang.String
    */
    public static String dateFormat(Date date,String format){
        SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
        return simpleFormat.format(date);
    }
    /**
     * @Description: 格式化时间显示
     * @Param: date: 时间
     * @return: java.lang.String
     */
    public static String dateFormatYMD(Date date){
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleFormat.format(date);
    }

    /**
     * @Description: 时间字符串格式化成date时间格式
     * @Param: timeStr:时间字符串 format:转换的格式
     * @return: java.lang.Date
    */
    public static Date stringTimeToDate(String timeStr, String format){
        SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
        Date date = null;

            try {
                // On a parse failure the error is printed and null is returned, so callers that
                // call getTime() on the result will throw NullPointerException.
                date = simpleFormat.parse(timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        return date;
    }


    /**
     * 字符串转date格式
     * @param timeStr
     * @param format
     * @param format1
     * @return
     */
    public static Date stringTimeToDate2(String timeStr, String format,String format1) {
        try {
            // The input is read in format as UTC (format1 is not used), so "2024-01-01 08:00:00"
            // in "yyyy-MM-dd HH:mm:ss" becomes 16:00 in GMT+8.
            SimpleDateFormat sdf = new SimpleDateFormat(format); // 转换格式
            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区
            Date date = sdf.parse(timeStr); // 将字符串转换为Date对象
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike stringTimeToDate, a parse failure here is rethrown as BusinessException
            // instead of returning null.
            throw new BusinessException(e.getMessage());
        }
    }

    /**
     * @Description: 时间比较
     * @Param: date1:时间1 date2:时间2
     * @return: int -1：date1早于date2  1：其他情况
    */
    public static int dateCompare(Date date1, Date date2){
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        // Equal times return 1, so this cannot tell "same" from "later"; only -1 is a strict
        // ordering.
        if(time1<time2){
            return -1;
        }
        return 1;
    }

    /**
     * @Description: 得到当月的第一天或最后一天
     * @Param: type:0当月第一天  1当月最后一天
     * @return: java.util.Date
    */
    public static Date getFirstDayOfMonth(Integer type) {

        // Null type returns null; a value other than 0 or 1 returns the current moment unchanged.
        if (type==null){
            return null;
        }
        Calendar instance = Calendar.getInstance();
        if (type == 0) {
            instance.set(Calendar.DAY_OF_MONTH, 1);
        }else if (type==1){
            // Uses the current month's length, e.g. 29 in a leap February. Time of day is kept
            // from now.
            int lastday = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            instance.set(Calendar.DAY_OF_MONTH, lastday);
        }
        return instance.getTime();
    }


    /**
     * @Description: 时间差
     * @Param: date:时间 date2:时间2
     * @return: java.lang.Long
    */
    public static Long differTime(Date date, Date date2) {
        long time1 = date.getTime();
        long time2 = date2.getTime();
        if (time1<time2){
            return time2-time1;
        }
        return  time1-time2;
    }

    /**
     * @Description: 日期(天)差，取绝对值
     * @Param:  date:时间 date2:时间2
     * @return: java.lang.Long
    */
    public static Long computedDiffDays(Date date ,Date date2) {
        long time1 = date.getTime();
        long time2 = date2.getTime();
        // Result is always non-negative; larger minus smaller before converting to days.
        if (time1<time2){
            return computedByMs(time2-time1);
        }else {
            return  computedByMs(time1-time2);
        }
    }

    /**
     * Trailing L makes the product a long; 86,400,000 ms per day.
     */
    private static final long DAY = 1000 * 60 * 60 * 24L;
    /**
     * @Description: 毫秒换成相应单位时间
     * @Param: ms:毫秒
     * @return: long 响应单位时间--目前是天
    */
    public static long computedByMs(long ms){
        // Integer division truncates partial days: 47 hours gives 1.
        long day = ms / DAY;
        return day;
    }


    /**
     * @Description: 获取月份的第一天或月底最后一天
     * @Param: month:月份 type:type ： 0 月初 1 月底
     * @return: Date
    */
    public static Date appointDayOfMonth(int month, Integer type) {
        Calendar instance = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时滚动到下个月
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // month is 1-based here, so 2 means February. Other fields, including the time of day,
        // stay as now.
        instance.set(Calendar.MONTH, month-1);
        // type is unboxed, so a null type throws NullPointerException; any value other than 0 or 1
        // leaves the date at the 1st.
        if (type == 0) {
            instance.set(Calendar.DAY_OF_MONTH, 1);
        }else if (type==1){
            int lastday = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            instance.set(Calendar.DAY_OF_MONTH, lastday);
        }
        return instance.getTime();
    }

    /**
     * 获取时间的时间间隔集合
     * @param days
     * @param type
     * @return
     */
    public static List<String> getRangeDateStr(int days, int type) {
        List<String>  strList = new ArrayList<String>();
        List<Date> list = DateUtils.getRangeDateSon(days, type);
        for (Date n: list){
            strList.add(DateUtils.dateFormat(n,"yyyy-MM-dd"));
        }
        return strList;
    }

    /**
     * 获取时间的时间间隔集合
     * @param days   几天内
     * @param type  0 之前  1 之后
     * @return
     */
    public static List<Date>   getRangeDateDat(int days, int type) {
        List<Date> list = DateUtils.getRangeDateSon(days, type);
        return list;
    }



    /**
     * 获取当前时间之前或之后 days 天内的日期集合
     * @param days
     * @param type 0 之前  其他 之后
     * @return
     */
    private static List<Date> getRangeDateSon(int days, int type) {

        List<Date> list = new ArrayList<Date>();
        // Time is read once so every entry shares the same base instant and time of day; each
        // entry is i days off, i from 1 to days, so today itself is never included.
        long time = System.currentTimeMillis();
        // days of 0 or less yields an empty list.
        for(int i = 1; i <= days; i++){
            Calendar today = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
            today.setTimeInMillis(time);
            if (type == 0) {
                today.add(Calendar.DAY_OF_MONTH, -i);
            } else {
                today.add(Calendar.DAY_OF_MONTH, i);
            }
            list.add(today.getTime());
        }
        return list;
    }


    /**
     * 获得某段时间内的天数
     * @param currentTowDay
     * @param days
     * @param type
     * @return
     */
    public static List<Date> getTowDateList(Date currentTowDay, int days, int type) {

        List<Date> list = new ArrayList<Date>();
        Date currentDay=new Date();
        // A null start date falls back to the current time.
        if(currentTowDay!=null){
            currentDay=currentTowDay;
        }
        for(int i = 1; i <= days; i++){
            Calendar today = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
            today.setTime(currentDay);
            if (type == 0) {
                today.add(Calendar.DAY_OF_MONTH, -i);
            } else {
                today.add(Calendar.DAY_OF_MONTH, i);
            }
            list.add(today.getTime());
        }
        return list;
    }


    /**
     * @Description: 1 时间后多少天  -1 表示前
     * @Param: date 时间 day 天数 type 1  -1
     * @return: java.lang.String
    */
    public static String getMoveDays(Date date,int day,int type) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return getMoveDaysSon(day,calendar,type);
    }

    /**
     * 从字符串日期前或后移动若干天
     * @param date 字符串时间
     * @param day 天数
     * @param type 1  -1    1 表示date+ day  -1 表示 date - day
     * @return
     */
    public static String getMoveDays(String date,int day,int type) {
            // The string must be "yyyy-MM-dd", or stringTimeToDate returns null and getTime()
            // throws.
            long time = stringTimeToDate(date, "yyyy-MM-dd").getTime();
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);
        return getMoveDaysSon(day,calendar,type);
    }

    /**
     *  获取从 开始时间 前或后多少天
     * @param typeDay day
     * @param calendar 时间实列
     * @param type 1 后 -1前
     * @return
     */
    private static String getMoveDaysSon(int typeDay, Calendar calendar, int type) {
        Date nowday =new Date();
        // Only -1 and 1 move the date; any other type returns the start date formatted without
        // moving it.
        if (type == -1){
            //得到前 i 天的时间
            calendar.add(Calendar.DAY_OF_MONTH, typeDay * (type));
            // dateFormat uses the JVM default zone, not the GMT+8 calendar, so the printed day can
            // differ near midnight.
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        } else if(type==1){
            //如若需要后 i 天的时间
            calendar.add(Calendar.DAY_OF_MONTH, typeDay*type);
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        }
        return dateFormat(calendar.getTime(),"yyyy-MM-dd");
    }


    /**方法说明
     * 返回当前前或后多少天
     */
    public static String getAfterDays(int typeDay) {
        long time = System.currentTimeMillis();
        Calendar today = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        today.setTimeInMillis(time);
        // Negative typeDay moves backwards, so -3 gives three days ago.
        today.add(Calendar.DAY_OF_MONTH, typeDay);
        return dateFormat(today.getTime(),"yyyy-MM-dd");
    }


    /**方法说明 从 输日期 前或后多少月(精确到日)
     */
    public static String getMoveMonth(String date,int month,int type) {
        long time = stringTimeToDate(date, "yyyy-MM-dd").getTime();
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);
        return getMoveMonthSon(month,calendar,type);
    }

    public static String getMoveMonth(Date date,int month,int type) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return getMoveMonthSon(month,calendar,type);
    }

    /**方法说明
     * 从开始时间前或后移动若干月
     */
    private static String getMoveMonthSon(int month, Calendar calendar, int type) {
        if (type == -1){
            //得到前 i 月的时间
            calendar.add(Calendar.MONTH, month * (type));
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        } else if(type==1){
            //如若需要后 i 月的时间
            calendar.add(Calendar.MONTH, month*type);
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        }
        return dateFormat(calendar.getTime(),"yyyy-MM-dd");
    }


    /**方法说明 从 输日期 前或后多少年 (精确到日)
     */
    public static String getMoveYear(Date date, int typeYear, int i) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTime(date);
        return getMoveYearSon(typeYear,calendar, i);
    }

    public static String getMoveYear(String date, int typeYear, int i) {
        long time = stringTimeToDate(date, "yyyy-MM-dd").getTime();
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);
        return getMoveYearSon(typeYear,calendar, i);
    }

    private static String getMoveYearSon(int typeYear, Calendar calendar, int i) {
        // i picks the direction, 1 later and -1 earlier; any other value leaves the year
        // unchanged. Adding a year to 2024-02-29 gives 2025-02-28.
        if (i == -1){
            //得到前 i 年的时间
            calendar.add(Calendar.YEAR, typeYear * (i));
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        } else if(i==1){
            calendar.add(Calendar.YEAR, typeYear*i);
            return dateFormat(calendar.getTime(),"yyyy-MM-dd");
        }
        return dateFormat(calendar.getTime(),"yyyy-MM-dd");
    }
}
