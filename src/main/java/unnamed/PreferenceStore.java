/*
 * Thin wrapper that hands every read and write to a KeyValueCache. The name-taking getInstance
 * picks the cache for that name, and the no-argument form uses the cache's default. Each
 * getInstance call builds a new wrapper that holds only the cache reference, so two wrappers for
 * the same name share whatever that cache holds. Every typed put and get maps directly onto the
 * cache method of the same name.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Named preference store; each name is its own SharedPreferences file, kept by KeyValueCache.
 */
public final class PreferenceStore {

    private final KeyValueCache cache;

    private PreferenceStore(KeyValueCache cache) {
        this.cache = cache;
    }

    public static PreferenceStore getInstance() {
        // No wrapper is kept here; a new one is created on every call.
        return new PreferenceStore(KeyValueCache.getInstance());
    }

    public static PreferenceStore getInstance(String spName) {
        return new PreferenceStore(KeyValueCache.getInstance(spName));
    }

    public void put(@NonNull final String key, @NonNull final String value) {
        cache.put(key, value);
    }

    public void put(@NonNull final String key, final int value) {
        cache.put(key, value);
    }

    public void put(@NonNull final String key, final long value) {
        cache.put(key, value);
    }

    public void put(@NonNull final String key, final boolean value) {
        cache.put(key, value);
    }

    /**
     * Without a default, the value for a missing key is whatever KeyValueCache returns.
     */
    public String getString(@NonNull final String key) {
        return cache.getString(key);
    }

    public String getString(@NonNull final String key, final String defaultValue) {
        return cache.getString(key, defaultValue);
    }

    public int getInt(@NonNull final String key) {
        return cache.getInt(key);
    }

    public int getInt(@NonNull final String key, final int defaultValue) {
        return cache.getInt(key, defaultValue);
    }

    public boolean getBoolean(@NonNull final String key) {
        return cache.getBoolean(key);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return cache.getBoolean(key, defaultValue);
    }

    /**
     * Hands the clear to the shared cache, so other wrappers for the same name see its effect too.
     */
    public void clear() {
        cache.clear();
    }
}
