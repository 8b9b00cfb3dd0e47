package unnamed;

import android.content.Context;

import java.io.File;

/** Local effect files: the file name of an effect's path or URL, and whether the app holds that file. */
public class EffectFileUtils {
    public static String getFileNameByUrl(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getFilePath(Context context, String fileName) {
        return context.getExternalFilesDir(null) + File.separator + fileName;
    }

    public static boolean isExist(Context context, String fileName) {
        return new File(getFilePath(context, fileName)).exists();
    }
}
