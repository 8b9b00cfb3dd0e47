/*
 * Supplies a transformer for compose that moves subscription work to the io pool and delivery to
 * the Android main thread.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for server calls: the request runs on the io scheduler, its result arrives on the
 * main thread.
 */
public final class RxSchedulers {
    /**
     * Holds only static members and is never instantiated.
     */
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
