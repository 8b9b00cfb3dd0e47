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
    public static void makeRootDirectory(String dir) {
        new File(dir).mkdirs();
    }

    /** Copies the files of the assets folder into the directory (none when the folder is absent). */
    public static void copyFilesFromAssets(Context context, String assetsDir, String destDir) {
        try {
            for (String name : context.getAssets().list(assetsDir)) {
                try (java.io.InputStream in = context.getAssets().open(assetsDir + "/" + name);
                     java.io.OutputStream out = new java.io.FileOutputStream(new File(destDir, name))) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
