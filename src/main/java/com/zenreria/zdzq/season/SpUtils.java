/*
 * Wraps one preferences file, opened once in the constructor.
 */
package com.zenreria.zdzq.season;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes values into the SharedPreferences file of the given name.
 */
public final class SpUtils {
    private final SharedPreferences preferences;

    public SpUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background and returns at once, and this process sees the
        // new value immediately.
        preferences.edit().putString(key, value).apply();
    }
}
