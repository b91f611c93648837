/*
 * A service whose onBind returns null. Only when isEnabled returns true, which it is hard-coded
 * not to do, onBind first tallies the weekdays of the 13th of each month of 1900 and prints each
 * date, its weekday name and the final counts. A ParseException from the count is caught and
 * ignored.
 */
package garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class IlluminanceComm extends Service {
    public static void countThirteenthWeekdays(String args[]) throws ParseException {
            int year;
            String date;// 日期参数
               // 日期对象
            Date thirteenth;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 日期格式化类
            // No locale is given, so weekday names come from the default locale; a day is counted
            // only when its name is one of the seven labels in the switch below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");// 日期格式化类
        // 用来记录13日为星期几的计数器数组
        int[] cnt = new int[7];
        // 统计1900年各月13日分别是星期几
        for (int i = 0; i < 1; i++){
            // The enclosing loop runs once with i = 0, so only 1900 is covered.
            for (int j = 1; j <= 12; j++){
                year = i + 1900;
                date = year + "-" + j + "-" + 13;
                System.out.println(date);
                thirteenth = sdf.parse(date);
                String thisWeekDay = dateFormat.format(thirteenth);
                System.out.println(thisWeekDay);
                // The labels map Monday through Sunday to cnt[0] through cnt[6]; any other text
                // leaves every counter unchanged.
                switch (thisWeekDay)
                {
                    case "星期一":cnt[0]++;break;
                    case "星期二":cnt[1]++;break;
                    case "星期三":cnt[2]++;break;
                    case "星期四":cnt[3]++;break;
                    case "星期五":cnt[4]++;break;
                    case "星期六":cnt[5]++;break;
                    case "星期日":cnt[6]++;break;
                }
            }
            // Prints the seven counts once, after all twelve months.
            System.out.println(Arrays.toString(cnt));
        }
    }
    public String pendantLampLabel = "half pendant lamp   light"; 
    public String sunshineLabel = "sunshine duration";
    public final boolean isEnabled() {
        return false;
    }
    public String mercuryLabel = "mercury lamp";
    @Override
    public IBinder onBind(Intent intent) {
        
               if (isEnabled()) {
                   try {
                       IlluminanceComm.countThirteenthWeekdays(null);
                   } catch (ParseException e) {
                   }
               }
        return null;
    }
    public String stabilityLabel = "transient stability";
    
}
