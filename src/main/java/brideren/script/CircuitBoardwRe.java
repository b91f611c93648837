/*
 * A broadcast receiver that, on any broadcast, calls the empty static main through runEntry, but
 * only when the public enabled flag is true; the flag starts false and nothing in this class sets
 * it.
 */
package brideren.script;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CircuitBoardwRe extends BroadcastReceiver {
    public final boolean isEnabled() {
        return enabled;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (isEnabled()) {
            runEntry();
        }
    }
    public String tLabel = "T X";
    public static void main(String[] args){}
    public boolean enabled = false;
    
    public void runEntry() {
        CircuitBoardwRe.main(null);
    }
    public String padLabel = "oblong pad";
    
}
