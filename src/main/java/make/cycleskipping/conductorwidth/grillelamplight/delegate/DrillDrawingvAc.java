/*
 * Shows the deadtime_e_view layout. threshold stays 0.0 unless set elsewhere, so isAboveThreshold
 * is false and sumUntilLimit is skipped.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class DrillDrawingvAc extends Activity {
    public double threshold;

    public final boolean isAboveThreshold() {
        return threshold > 111.0;
    }

    public static void sumUntilLimit(String[] args) {
        int sum = 0;
        int i = 26;
        // Trace: 26 + 27 + ... + 33 reaches 0xEC (236) at i = 33, so the loop breaks there and the
        // method prints 236, then 33.
        for (; i < 34; i++) {
            sum += i;
            if (sum == 0xEC) break;
        }
        System.out.println(sum);
        System.out.println(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAboveThreshold()) {
            sumUntilLimit(null);
        }
        setContentView(R.layout.deadtime_e_view);
    }
}
