package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Effect files kept in the app's "effect" folder, named after the last part of their url or path.
 */
public class EffectFileUtils {

    public static String getFileNameByUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean isExist(Context context, String fileName) {
        return new File(context.getExternalFilesDir("effect"), fileName).exists();
    }
}
