/*
 * Static helpers over SharedPreferences that read, write, remove and clear typed values by
 * preference file name and key, and store lists or objects as Gson JSON strings. Every method
 * first calls throwInit, which takes the application context from the App singleton when init was
 * never called, so init is optional but decides which context is used. Writes go through apply, so
 * they reach memory at once and disk in the background. The overloads without a file name all use
 * the file named config.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;

public class CacheStore {
    /**
     * Context for every preferences lookup, set by init or lazily by throwInit and then reused by
     * all later calls.
     */
    private static Context appContext;

    /**
     * A later call replaces the stored context for all following lookups.
     */
    public static void init(@NonNull Context context) {
        appContext = context;
    }

    /**
     * True when the key exists in the named file, whatever type was stored under it.
     */
    public static boolean Contains(@NonNull String preferenceName, @NonNull String key) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Removes every key in the named file in one apply.
     */
    public static void clear(@NonNull String preferenceName) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Same steps as clear: the whole named file is emptied, not only some keys.
     */
    public static void clearFactory(@NonNull String preferenceName) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolean(@NonNull String preferenceName, @NonNull String key, boolean defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }


    /**
     * Returns a new empty list when the key is absent. Otherwise Gson parses the JSON, and a
     * malformed string makes fromJson throw JsonSyntaxException.
     */
    public static List<GroupItem> getDataList(@NonNull String preferenceName, @NonNull String key) {
        throwInit();
        List<GroupItem> changeList = new ArrayList<>();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        String strJson = sp.getString(key, null);
        if (strJson == null)
            return changeList;

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<GroupItem> at runtime, so elements are built
        // as GroupItem objects and not as maps.
        changeList = gson.fromJson(strJson, new TypeToken<List<GroupItem>>(){}.getType());
        return changeList;
    }

    /**
     * Same pattern as getDataList with String elements: an absent key gives an empty list.
     */
    public static List<String> getFactoryOldList(@NonNull String preferenceName,@NonNull String key) {
        throwInit();
        List<String> changeList = new ArrayList<>();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        String strJson = sp.getString(key, null);
        if (strJson == null) return changeList;
        Gson gson = new Gson();
        changeList = gson.fromJson(strJson, new TypeToken<List<String>>(){}.getType());
        return changeList;
    }

    /**
     * Like the other typed getters, this returns defaultValue only when the key is absent; a key
     * stored with a different type makes SharedPreferences throw ClassCastException.
     */
    public static float getFloat(@NonNull String preferenceName, @NonNull String key, float defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    public static int getInt(@NonNull String preferenceName, @NonNull String key, int defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static long getLong(@NonNull String preferenceName, @NonNull String key, long defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    /**
     * defaultValue may be null, and it is returned as is when the key is missing.
     */
    public static String getString(@NonNull String preferenceName, @NonNull String key, String defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void putBoolean(@NonNull String preferenceName, @NonNull String key, boolean value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putFloat(@NonNull String preferenceName, @NonNull String key, float value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(@NonNull String preferenceName, @NonNull String key, int value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(@NonNull String preferenceName, @NonNull String key, long value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A null value makes the editor remove the key, as SharedPreferences defines for putString.
     */
    public static void putString(@NonNull String preferenceName, @NonNull String key, String value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void remove(@NonNull String preferenceName, @NonNull String key) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Null data returns before any write, so an earlier value under key stays. The JSON always
     * goes to the config file, whatever file the other calls use.
     */
    public static <T> void setData(String key, T data) {
        if (data == null) {
            return;
        }
        throwInit();

        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        Gson gson = new Gson();
        Type type = new TypeToken<T>() {
        }.getType();
        String strJson = gson.toJson(data, type);
        editor.putString(key, strJson);

        editor.apply();
    }

    public static void setDataList(@NonNull String preferenceName, @NonNull String key, List<GroupItem> changeList) {
        // A null or empty list returns before any write, so the value already stored is kept.
        if (changeList == null || changeList.size() <= 0) return;
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        Gson gson = new Gson();
        String strJson = gson.toJson(changeList);
        // The editor applies clear before the put whatever the call order, so after apply the
        // named file holds only this one key.
        editor.clear();
        editor.putString(key, strJson);

        editor.apply();
    }

    /**
     * Same steps as setDataList for strings, including clearing every other key in the file.
     */
    public static void setFactoryOldList(@NonNull String preferenceName, @NonNull String key, List<String> changeList) {
        if (changeList == null || changeList.size() <= 0) return;
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        Gson gson = new Gson();
        String strJson = gson.toJson(changeList);
        editor.clear();
        editor.putString(key, strJson);

        editor.apply();
    }

    /**
     * Throws nothing itself. When init was not called, it fills appContext from the App
     * singleton's application so every later call reuses it.
     */
    private static void throwInit() {
        if (appContext == null) {
            appContext = App.getInstance().mApplication.getApplicationContext();
        }
    }



    /**
     * Uses the config file, like the other overloads without a file name.
     */
    public static int getInt(@NonNull String key, int defaultValue) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void putInt(@NonNull String key, int value) {
        throwInit();
        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * TypeToken.getParameterized builds ArrayList<entityClass> at runtime, so elements come back
     * as entityClass instances. A missing key or a JSON null result falls through to a new empty
     * list.
     */
    public static <T> ArrayList<T> getDataList(@NonNull String key, Class<T> entityClass) {
        throwInit();
        List<T> changeList = null;
        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        String strJson = sp.getString(key, null);
        if (strJson != null) {
            Gson gson = new Gson();
            Type type = TypeToken.getParameterized(ArrayList.class, entityClass).getType();
            changeList = gson.fromJson(strJson, type);
        }
        if (changeList == null) {
            changeList = new ArrayList<>();
        }
        // Gson creates an ArrayList for an ArrayList type, so this cast matches what fromJson
        // built.
        return (ArrayList<T>) changeList;
    }

    /**
     * A null or empty list is ignored. Unlike the overload with a file name, it does not clear the
     * config file first, so other keys there survive.
     */
    public static <T> void setDataList(@NonNull String key, ArrayList<T> changeList) {
        if (changeList == null || changeList.isEmpty()) return;

        throwInit();

        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<T>>() {
        }.getType();
        String strJson = gson.toJson(changeList, type);
        editor.putString(key, strJson);

        editor.apply();
    }

    /**
     * Returns null when the key is absent. Parsing uses the plain class, so a generic entity class
     * loses its type arguments.
     */
    public static <T> T getData(@NonNull String key, Class<T> entityClass) {
        throwInit();
        T t = null;
        SharedPreferences sp = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        String strJson = sp.getString(key, null);

        if (strJson != null) {
            Gson gson = new Gson();
            Type type = TypeToken.get(entityClass).getType();
            t = gson.fromJson(strJson, type);
        }
        return t;
    }

}
