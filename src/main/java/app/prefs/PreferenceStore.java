/*
 * Wraps one SharedPreferences file behind the KeyValueStore interface. Each write opens an editor,
 * applies a single change and calls commit(), so it blocks until the change is written. Reads go
 * straight to the preferences object.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.store.KeyValueStore;

import java.util.Map;

/**
 * Lint is suppressed because each write uses the blocking commit() instead of apply().
 */
@SuppressLint("ApplySharedPref")
public class PreferenceStore implements KeyValueStore {

    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String prefsName, int mode) {
        this.prefs = context.getSharedPreferences(prefsName, mode);
    }

    @Override
    public void putInt(String key, int value) {
        // The boolean result of commit() is discarded, so a failed write goes unreported to the
        // caller.
        prefs.edit().putInt(key, value).commit();
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    @Override
    public Map<String, ?> getAll() {
        // SharedPreferences documents that the returned map must not be modified.
        return prefs.getAll();
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int getInt(String key) {
        // -1 is returned both for a missing key and for a stored -1.
        return getInt(key, -1);
    }

    @Override
    public String getString(String key) {
        // Missing string keys read as "[]", not null, through this overload.
        return getString(key, "[]");
    }

    @Override
    public long getLong(String key) {
        // Reads the preferences directly with a default of -1L, because there is no two-argument
        // getLong overload to delegate to.
        return prefs.getLong(key, -1L);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
