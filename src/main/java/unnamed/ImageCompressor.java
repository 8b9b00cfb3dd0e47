/*
 * Each path is decoded to a full bitmap and re-encoded at JPEG quality 60 into a new cache file.
 * Decoding and writing run on the io scheduler, and delivery happens on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses pictures to JPEG files in the cache directory off the main thread; the observer gets one
 * file per path, in order, then completes (at once for an empty list).
 */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    /**
     * The first path that fails to decode or write ends the stream with onError, so later paths
     * are not compressed.
     */
    public static void compressWithRx(List<String> paths, Observer<File> observer) {
        Observable.fromIterable(paths)
                .map(ImageCompressor::compress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static File compress(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file.
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        // nanoTime keeps successive file names apart; nothing here deletes the files.
        File file = new File(Utils.getApp().getCacheDir(), "compressed_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return file;
    }
}
