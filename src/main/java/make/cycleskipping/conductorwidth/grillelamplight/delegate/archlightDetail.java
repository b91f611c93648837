/*
 * Sets the activecurrent_l layout, first printing the weekday name of a fixed date to standard
 * output when hours is above 168, the number of hours in seven days. hours starts at 0, so this
 * printing happens only if hours is set beforehand.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class archlightDetail extends Activity {

    public float hours;

    public final boolean isOverWeek(){
        return hours > 168;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isOverWeek()) {
            try {
                printWeekday(null);
            } catch (ParseException e) {
            }
        }
        setContentView(R.layout.activecurrent_l);
    }

    /**
     * The day name is formatted in the default locale; a ParseException goes to the caller, which
     * ignores it.
     */
    public static void printWeekday(String[] args) throws ParseException {
        String date = "1900-1-1";
        Date datetime = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        System.out.println(sdf.format(datetime));
    }
}
