/*
 * Turns a Uri into a filesystem path. File Uris give their path directly, and any other Uri is
 * queried through the content resolver for the media DATA column.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked content or file Uri.
 */
public class UriPathHelper {
    /** The path of a file: Uri, or the media DATA column of a content: Uri; null when unknown. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            // Only the first row is read. A null cursor or an empty result gives null, and the try
            // block closes the cursor either way.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
