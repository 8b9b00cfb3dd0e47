/*
 * Each public method picks the MediaStore collection and a fallback MIME type. save then inserts
 * an album row named after the file and streams the file's bytes into it in 16 KB chunks. A failed
 * copy removes the row it inserted, so the caller gets either a filled entry or null.
 */
package soldafen.nginx.annularlight.ai;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded picture or video into the device's album (MediaStore), under its file name.
 */
public final class SaveResourceSystem {
    private SaveResourceSystem() {
    }

    public static Uri saveImgFileToAlbum(Context context, String name, String path) {
        return save(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, path, "image/jpeg");
    }

    public static Uri saveVideoToAlbum(Context context, String path) {
        // Videos take the last path segment as their display name, so /a/b/clip.mp4 gives
        // clip.mp4; images use the name the caller passes.
        return save(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(path).getName(), path, "video/mp4");
    }

    /** The new album entry, or null when the file could not be copied. */
    private static Uri save(Context context, Uri collection, String name, String path, String defaultType) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The type comes from the name's extension when Android knows it, so a name ending in .png
        // is stored as image/png rather than the jpeg default.
        values.put(MediaStore.MediaColumns.MIME_TYPE, type == null ? defaultType : type);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (IOException e) {
            // This covers a missing source file as well as a failed write, since both throw
            // IOException after the row already exists.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
