package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: each event is written to the log
 * instead of being sent.
 */
public class EventReporter {
    public static final String TAG = "EventReporter";

    public static void report(Context context, String eventId, String content, String type) {
        Log.i(TAG, eventId + " " + content + " " + type);
    }
}
