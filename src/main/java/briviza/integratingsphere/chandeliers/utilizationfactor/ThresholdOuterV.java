/*
 * A TextView subclass whose one-argument constructor can run a console routine. The routine parses
 * the 13th of each month of 1900, prints each date with its weekday name, and then prints a tally
 * per weekday. It runs only when the static enabled flag is set, and any ParseException is
 * discarded.
 */
package briviza.integratingsphere.chandeliers.utilizationfactor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class ThresholdOuterV extends TextView {
    public String title = "plain structure";
    public String subtitle = "spotlight";

    public String description = "water fountain lamp   light";
    /**
     * Static, so one value is shared by every instance; it is false until something sets it.
     */
    public static boolean enabled;

    public ThresholdOuterV(Context context) {
        super(context);
        if( isDemoEnabled() ) {
            try {
                countWeekdays(null);
            } catch (ParseException ignored) {
            }
        }
    }

    public final boolean isDemoEnabled() {
        return  enabled ;
    }

    /**
     * Counts on which weekday the 13th of each month of 1900 falls.
     */
    public static void countWeekdays(String[] args) throws ParseException{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] c;
        c = new int[7];
        // The loop runs once, for 1900 only, because the year is i + 1900.
        for(int i = 0; i < 1; ++i) {
            for (int j = 1; j <= 12; ++j) {
                // The numeric addition happens first, so i = 0 and j = 1 give "1900-1-13"; the
                // one-digit month still parses because SimpleDateFormat ignores the count of
                // pattern letters for numbers when parsing.
                String str = i + 1900 + "-" + j + "-13";
                System.out.println(str);
                Date d = sdf.parse(str);
                // The name is formatted in the default locale, so the cases below match only when
                // that locale produces full Chinese weekday names; otherwise every date falls to
                // default and all tallies stay zero.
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

    public ThresholdOuterV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThresholdOuterV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
