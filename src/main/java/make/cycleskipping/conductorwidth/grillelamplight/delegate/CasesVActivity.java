/*
 * Shows the reyfabric_up_fr layout. onCreate would first run a palindrome check, but isEnabled
 * always returns false, so only the layout is set.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.led.flashlight.superbright.mutifunction.R;

public class CasesVActivity extends Activity {
    public static void checkPalindrome(String args) {
        long startTime = System.currentTimeMillis();
        StringBuffer sb1 = new StringBuffer(args);
        // Reverses a copy of the input; the input is a palindrome when it equals its reverse.
        String sb2 = sb1.reverse().toString();
        if (args.equals(sb2)) {
            System.out.println(args + "是回文");
        } else {
            System.out.println(args + "不是回文");
            // The elapsed time is measured and printed only in the non-palindrome branch.
            long endTime = System.currentTimeMillis();
            System.out.println("耗时：" + (endTime - startTime));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEnabled()) {
            checkPalindrome("interstitial hole");
        }
        setContentView(R.layout.reyfabric_up_fr);
    }

    public final boolean isEnabled() {
        return false;
    }
}
