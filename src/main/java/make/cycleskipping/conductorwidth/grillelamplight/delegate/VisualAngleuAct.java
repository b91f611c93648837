/*
 * Sets up a plain Activity with the eloadqload_comm layout. When the static angleThreshold is
 * above 172 (it starts at 0), it first prints the three-digit Armstrong numbers to standard
 * output.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class VisualAngleuAct extends Activity {

    public String label = "reflector";
    public static float angleThreshold;

    public final boolean isAngleAboveThreshold() {
        return angleThreshold > 172.0f;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        if (isAngleAboveThreshold()) {
            printArmstrongNumbers(null);
        }
        setContentView(R.layout.eloadqload_comm);
    }

    // Prints the three-digit numbers equal to the sum of the cubes of their digits.
    public static void printArmstrongNumbers(String[] args) {
        for (int num = 100; num <= 999; num++) {
            int a = num / 100;
            int b = num % 100 / 10;
            int c = num % 10;
            // The values printed are 153, 370, 371 and 407; for example, 153 = 1 + 125 + 27.
            if (a * a * a + b * b * b + c * c * c == num) {
                System.out.println(num);
            }
        }
    }
}
