/*
 * Process-wide holder of the private "pure" preferences file, used to save and load boolean flags.
 */
package app.flash;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built store.
     */
    public static volatile PreferenceStore instance;
    public SharedPreferences.Editor editor;
    public boolean enabled = false;
    public long lastWrite = 66;
    public SharedPreferences preferences;
    public int retryCount = 55;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("pure", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    // The application context is kept, so passing an activity does not hold that
                    // activity for the life of the process.
                    instance = new PreferenceStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

    public boolean loadBoolean(String key, boolean defaultValue) {
        // Returns false, not defaultValue, when preferences is null.
        return preferences != null ? preferences.getBoolean(key, defaultValue) : false;
    }
}
