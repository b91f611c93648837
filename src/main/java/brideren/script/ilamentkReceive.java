/*
 * A broadcast receiver that, when its enabled flag is true, calls an empty static method and then
 * stores the receiving context's Resources in a public field. While the flag is false, onReceive
 * does nothing.
 */
package brideren.script;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class ilamentkReceive extends BroadcastReceiver {
    public String wallLampLabel = "wall lamp   light";
    public boolean enabled = false;
    public static void noOp(String args[]){
        }
        public final boolean isEnabled() {
            return enabled;
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
                   if (isEnabled()) {
                       ilamentkReceive.noOp(null);
                       if (null != context) {
                           ilamentkReceive.this.resources = context.getResources();
                       }
                   }
        }
        public Resources resources;
}
