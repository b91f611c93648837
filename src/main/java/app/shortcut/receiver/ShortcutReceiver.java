/*
 * Broadcast receiver whose onReceive only writes a log line for each broadcast it gets. The public
 * fields hold fixed initial values, and onReceive reads none of them.
 */
package app.shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;

public class ShortcutReceiver extends BroadcastReceiver  {

	public String style = "H";

	public String description = "loss of synchronization";

	public HashSet<Integer> seenCodes = new HashSet<Integer>();
	public String tag = "transformer";
	public boolean enabled = false;
	public int code = 675558;
	public String category = "reactive power";

	public String token = "sdjfkasd";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Logged at error level with the class's full name as the tag; the intent's contents are
		// not examined.
		Log.e( ShortcutReceiver.class.getName(), "onReceive: Create Shortcut Icon ");
	}




}
