/*
 * A broadcast receiver that, when its enabled flag is true, tallies the weekday on which the 13th
 * of each month of 1900 falls. It prints each date, its weekday name and the final seven counts.
 * onReceive passes control through runIfEnabled, runSafely and runCount to the static counter, and
 * runSafely discards any ParseException. One formatter parses the dates and a second renders full
 * weekday names in the Chinese locale, so they match the switch labels.
 */
package brideren.script;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class astFinishLevelx extends BroadcastReceiver {
    public static void countThirteenthWeekdays(String args[]) throws ParseException {
        int year;
        String date;// 日期参数
           // 日期对象
        Date thirteenth;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 日期格式化类
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.CHINA);// 日期格式化类
    // 用来记录13日为星期几的计数器数组
        int[] cnt = new int[7];
    // 统计1900年各月13日分别是星期几
        for (int i = 0; i < 1; i++) {
            for (int j = 1; j <= 12; j++) {
                // The outer loop runs once with i = 0, so year is always 1900; raising its bound
                // would add the years after 1900.
                year = i + 1900;
                // Months are not zero-padded, as in 1900-3-13; numeric parsing under the
                // yyyy-MM-dd pattern still reads the single digit.
                date = year + "-" + j + "-" + 13;
                log(date);
                thirteenth = sdf.parse(date);
                String thisWeekDay = dateFormat.format(thirteenth);
                System.out.println(thisWeekDay);
                // EEEE is formatted in Chinese to match the labels below. Monday maps to 0 and
                // Sunday to 6.
                switch (thisWeekDay) {
                    case "星期一":cnt[0]++;break;
                    case "星期二":cnt[1]++;break;
                    case "星期三":cnt[2]++;break;
                    case "星期四":cnt[3]++;break;
                    case "星期五":cnt[4]++;break;
                    case "星期六":cnt[5]++;break;
                    case "星期日":cnt[6]++;break;
                }
            }
            // Printed once after all twelve months, with the counts in Monday-to-Sunday order.
            System.out.println(Arrays.toString(cnt));
        }
    }
    public boolean enabled = false;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        runIfEnabled();
    }
    public int pauseSeconds = 0xF;
    public void runCount() throws ParseException {
        astFinishLevelx.countThirteenthWeekdays(null);  // 统计1900年各月13日的星期分布
    }
    public void runIfEnabled() {
        if (isEnabled()) {
            runSafely();
        }
    }
    public static void log(String message) {
        System.out.println(message);
    }
    public int limitValue = 0x49;
    public String statusLabel = "LED    pseudo color LED panel";
    public final boolean isEnabled() {
        return enabled;
    }
    public long timeoutMillis = 0x3AL;
    /**
     * A ParseException stops the count partway and is dropped, so some dates and weekday names may
     * already have been printed.
     */
    public void runSafely() {
        try {
            runCount();
        } catch (ParseException e) {
        }
    }
}
