/*
 * Holds one process-wide static flag, false until set, telling whether fonts should load
 * synchronously.
 */
package unnamed;

@Deprecated
public class FontLoader {

    private static boolean loadFontSynchronously;

    public static void setShouldLoadFontSynchronously(boolean load) {
        loadFontSynchronously = load;
    }

    public static boolean shouldLoadFontSynchronously() {
        return loadFontSynchronously;
    }
}
