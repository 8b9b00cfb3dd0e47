/*
 * Handler that refers to its owner only through a WeakReference, so a queued message does not keep
 * the owner reachable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler holding a weak reference to its owner.
 */
public class UiHandler<T> extends Handler {

    protected WeakReference<T> reference;

    public UiHandler() {
        super();
    }

    /**
     * Only these two constructors set reference; this one also binds the handler to the given
     * Looper.
     */
    public UiHandler(Looper looper, T t) {
        super(looper);
        this.reference = new WeakReference<T>(t);
    }


    public UiHandler(T t) {
        super();
        this.reference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        reference.get();
    }
}
