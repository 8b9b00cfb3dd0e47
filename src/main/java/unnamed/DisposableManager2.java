/*
 * Keeps one application-wide CompositeDisposable behind static methods, so subscriptions added
 * anywhere are cancelled together; null disposables are ignored.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager2 {
    private static CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposal is permanent: afterwards the CompositeDisposable disposes anything added straight
     * away, whereas clear disposes the current contents and keeps accepting new ones.
     */
    public static void dispose() {
        disposables.dispose();
    }

    public static void add(Disposable disposable) {
        if (disposable != null){
            disposables.add(disposable);
        }

    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    public static void clear(){
        disposables.clear();
    }

    public static boolean isDisposed() {
        return disposables.isDisposed();
    }

}
