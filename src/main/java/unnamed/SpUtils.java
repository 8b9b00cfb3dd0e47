/*
 * Reads and writes one int in the preferences file called name, through utilcode's SPUtils
 * instance for that file; getInt returns defaultValue when the key is absent.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Integers kept in a named preferences file: the Tuya light screens keep each light's last
 * temperature and brightness under its device id.
 */
public class SpUtils {

    public static int getInt(String name, String key, int defaultValue) {
        return SPUtils.getInstance(name).getInt(key, defaultValue);
    }

    public static void putInt(String name, String key, int value) {
        SPUtils.getInstance(name).put(key, value);
    }
}
