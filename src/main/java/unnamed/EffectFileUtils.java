/*
 * Builds paths for effect files in the app's external files folder and moves text in and out of
 * single-entry zip archives there. getFileNameByUrl takes the last path segment, getFilePath joins
 * a name onto getFolderPath, and isExist checks that joined path. saveAndZipFile writes UTF-8 text
 * and zips it; openZipFile reads it back as UTF-8. I/O failures are printed and turned into false
 * or an empty string instead of being thrown.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Local effect files: the file name of an effect's path or URL, and whether the app holds that file. */
public class EffectFileUtils {
    public static String getFileNameByUrl(String url) {
        // lastIndexOf gives -1 when there is no slash, so +1 gives 0 and the whole string comes
        // back; a trailing slash yields "". For example, "a/b/c.zip" gives "c.zip".
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getFilePath(Context context, String fileName) {
        return getFolderPath(context) + File.separator + fileName;
    }

    /** The folder of the effect files (the DMX effects' zips). */
    public static String getFolderPath(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable. String.valueOf
        // then yields the text "null" instead of throwing.
        return String.valueOf(context.getExternalFilesDir(null));
    }

    /** Writes the text to textPath and zips that file into zipPath (one entry, the text file's name). */
    public static boolean saveAndZipFile(String zipPath, String textPath, String text) {
        File textFile = new File(textPath);
        try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(textFile), java.nio.charset.StandardCharsets.UTF_8)) {
            out.write(text);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
        // The text file's writer is closed by the try-with-resources above before this block
        // reopens the file for reading. The text file stays on disk after zipping.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zipPath));
             java.io.InputStream in = new java.io.FileInputStream(textFile)) {
            // The entry is named with the file's name only, not its directory, so unzipping gives
            // a single flat file.
            zip.putNextEntry(new java.util.zip.ZipEntry(textFile.getName()));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                zip.write(buf, 0, n);
            }
            zip.closeEntry();
            return true;
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The text of the first entry of the zip at path ("" when it can't be read). */
    public static String openZipFile(String path) {
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.FileInputStream(path))) {
            // An archive with no entries yields "". Only the first entry is read; any later ones
            // are ignored.
            if (zip.getNextEntry() == null) {
                return "";
            }
            java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // ZipInputStream.read returns -1 at the end of the current entry, not at the end of
            // the archive.
            while ((n = zip.read(buf)) != -1) {
                text.write(buf, 0, n);
            }
            // The bytes are gathered whole before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            return text.toString("UTF-8");
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isExist(Context context, String fileName) {
        return new File(getFilePath(context, fileName)).exists();
    }
    public static void makeRootDirectory(String dir) {
        // The result of mkdirs is ignored, so a directory that already exists is not an error.
        new File(dir).mkdirs();
    }

    /** Copies the files of the assets folder into the directory (none when the folder is absent). */
    public static void copyFilesFromAssets(Context context, String assetsDir, String destDir) {
        try {
            // One IOException, whether from listing or from any single copy, ends the whole loop,
            // so later files are not copied. destDir must already exist. Files already there with
            // the same name are overwritten.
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
