/*
 * Keeps one static CompositeDisposable shared by the whole app. Callers add and remove Disposables
 * by hand; null arguments are ignored. clear() disposes the held items but leaves the container
 * usable.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposable 管理工具
 */
public class DisposableManager {

    private static CompositeDisposable sCompositeDisposable = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable == null) return;
        sCompositeDisposable.add(disposable);
    }

    public static void clear() {
        sCompositeDisposable.clear();
    }

    /**
     * After this call the container stays disposed, and RxJava disposes any Disposable added later
     * at once instead of holding it.
     */
    public static void dispose() {
        sCompositeDisposable.dispose();
    }

    public static boolean isDisposed() {
        return sCompositeDisposable.isDisposed();
    }

    public static void remove(Disposable disposable) {
        if (disposable == null) return;
        sCompositeDisposable.remove(disposable);
    }

    public static int size() {
        return sCompositeDisposable.size();
    }
}
