/*
 * A Service that, when its enabled flag is set, runs a console routine on bind that tallies the
 * weekday of the 13th of each month of 1900, discarding any ParseException; onBind always returns
 * a null binder.
 */
package most.spectrum.ratedpowerofatypeoflamp.i;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class aightTubularNor extends Service {
    public String banner = "LED      pseudo color ";
    public String code = "T X";
    public boolean enabled = false;

    public final boolean isEnabled() {
        return  enabled ;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if( isEnabled() ) {
            try {
                countWeekdays(null);
            } catch (ParseException ignore) {
            }
        }
        return null ;
    }

    /**
     * Counts on which weekday the 13th of each month of 1900 falls.
     */
    public static void countWeekdays(String[] args) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] c;
        c = new int[7];
        // The loop runs once, for 1900 only.
        for(int i = 0; i < 1; ++i) {
            for (int j = 1; j <= 12; ++j) {
                // Numeric addition comes first, so this yields "1900-1-13"; the one-digit month
                // still parses because SimpleDateFormat ignores the count of pattern letters for
                // numbers when parsing.
                String str = i + 1900 + "-" + j + "-13";
                System.out.println(str);
                Date d = sdf.parse(str);
                // The name is formatted in the default locale, so the cases below match only full
                // Chinese weekday names; in any other locale every date falls to default and all
                // tallies stay zero.
                String weekday = new SimpleDateFormat("EEEE").format(d);
                System.out.println(weekday);

                // c[0] through c[6] count Monday through Sunday.
                switch (weekday) {
                    case "星期一":
                        ++c[0];
                        break;
                    case "星期二":
                        ++c[1];
                        break;
                    case "星期三":
                        ++c[2];
                        break;
                    case "星期四":
                        ++c[3];
                        break;
                    case "星期五":
                        ++c[4];
                        break;
                    case "星期六":
                        ++c[5];
                        break;
                    case "星期日":
                        ++c[6];
                        break;
                    default:
                        break;
                }
            }
            System.out.println(Arrays.toString(c));
        }
    }
}
