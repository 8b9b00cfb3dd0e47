package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences wrapper, cached per preference file name.
 */
public final class KeyValueCache {

    /**
     * One instance per preference file name, created on first request and kept for the life of the
     * process.
     */
    private static Map<String, KeyValueCache> instances = new HashMap<>();
    private SharedPreferences preferences;

    private KeyValueCache(String spName) {
        // Requires AppContextUtils.init to have run. Otherwise the first request for a new name
        // throws.
        preferences = AppContextUtils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Get the instance of KeyValueCache for the default sp.
     *
     * @return { KeyValueCache } instance
     */
    public static KeyValueCache getInstance() {
        // The empty name counts as blank, so this shares the "spUtils" file with any null or
        // whitespace-only name.
        return getInstance("");
    }

    /**
     * Get the instance of KeyValueCache for the given sp.
     *
     * @param spName The name of sp.
     * @return { KeyValueCache } instance
     */
    public static KeyValueCache getInstance(String spName) {
        // Null, empty or whitespace-only names all map to "spUtils". For example, "  " and ""
        // return the same instance.
        if (isSpace(spName)) spName = "spUtils";
        KeyValueCache spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new KeyValueCache(spName);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(@NonNull final String key, @NonNull final String value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure. Every put, remove and clear here behaves the same way.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Return the string value in sp.
     *
     * @param key The key of sp.
     * @return the string value if sp exists or "" otherwise
     */
    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    /**
     * Return the string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the string value if sp exists or {@code defaultValue} otherwise
     */
    public String getString(@NonNull final String key, @NonNull final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Put the int value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(@NonNull final String key, final int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Return the int value in sp.
     *
     * @param key The key of sp.
     * @return the int value if sp exists or -1 otherwise
     */
    public int getInt(@NonNull final String key) {
        // -1 is both the default and a storable value, so use contains to tell a stored -1 from a
        // missing key.
        return getInt(key, -1);
    }

    /**
     * Return the int value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the int value if sp exists or {@code defaultValue} otherwise
     */
    public int getInt(@NonNull final String key, final int defaultValue) {
        // Reading a key stored under another type throws ClassCastException instead of returning
        // the default.
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Put the long value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(@NonNull final String key, final long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Return the long value in sp.
     *
     * @param key The key of sp.
     * @return the long value if sp exists or -1 otherwise
     */
    public long getLong(@NonNull final String key) {
        // As with getInt, a stored -1 cannot be told apart from a missing key without contains.
        return getLong(key, -1L);
    }

    /**
     * Return the long value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the long value if sp exists or {@code defaultValue} otherwise
     */
    public long getLong(@NonNull final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Put the float value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(@NonNull final String key, final float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Return the float value in sp.
     *
     * @param key The key of sp.
     * @return the float value if sp exists or -1 otherwise
     */
    public float getFloat(@NonNull final String key) {
        // A stored -1f looks the same as a missing key.
        return getFloat(key, -1f);
    }

    /**
     * Return the float value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the float value if sp exists or {@code defaultValue} otherwise
     */
    public float getFloat(@NonNull final String key, final float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void put(@NonNull final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key The key of sp.
     * @return the boolean value if sp exists or false otherwise
     */
    public boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, false);
    }

    /**
     * Return the boolean value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the boolean value if sp exists or {@code defaultValue} otherwise
     */
    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Put the set of string value in sp.
     *
     * @param key    The key of sp.
     * @param values The value of sp.
     */
    public void put(@NonNull final String key, @NonNull final Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    /**
     * Return the set of string value in sp.
     *
     * @param key The key of sp.
     * @return the set of string value if sp exists
     * or an empty set otherwise
     */
    public Set<String> getStringSet(@NonNull final String key) {
        // The default is an immutable empty set, so callers must not add to the result.
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Return the set of string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the set of string value if sp exists
     * or {@code defaultValue} otherwise
     */
    public Set<String> getStringSet(@NonNull final String key,
                                    @NonNull final Set<String> defaultValue) {
        // The returned set may be the one held by the preferences, so copy it before changing it.
        return preferences.getStringSet(key, defaultValue);
    }

    /**
     * Return all values in sp.
     *
     * @return all values in sp
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * Return whether the key exists in preferences.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean contains(@NonNull final String key) {
        return preferences.contains(key);
    }

    /**
     * Remove the key in preferences.
     *
     * @param key The key of sp.
     */
    public void remove(@NonNull final String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Remove all keys in preferences.
     */
    public void clear() {
        // Empties this file only; other named instances keep their values.
        preferences.edit().clear().apply();
    }

    /**
     * True for null, an empty string, or all whitespace; "a b" gives false.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
