/*
 * Reads and writes values in one private SharedPreferences file, choosing the typed getter or
 * setter from the runtime class of the value. getPreference chooses by the class of defValue and
 * returns null for any other type, including a null default. savePreference writes through
 * putValue and then commits.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static Object getPreference(Context context, String key, Object defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sloPpa", Context.MODE_PRIVATE);
        // The default's class decides which stored type is read, so a stored Integer needs an
        // Integer default to come back as one.
        if (defValue instanceof String) {
            return sharedPreferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defValue);
        } else {
            return null;
        }
    }

    public static void putValue(Object value, SharedPreferences.Editor editor, String key) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other object is stored as its toString text, so reading it back needs a String
            // default.
            editor.putString(key, value.toString());
        }
    }

    public static void savePreference(Context context, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sloPpa", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        putValue(value, editor, key);
        // commit writes synchronously and returns a success flag, which this method does not use.
        editor.commit();
    }
}
