/*
 * Wraps each observer so that it runs only while a flag set by setValue is still pending. The
 * first wrapped observer to see a value clears the flag, so with several observers only one of
 * them receives each value.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value set once, and not again to an observer that comes later
 * (navigation and dialog events).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // An observer attached after the value was consumed gets the stored value on attach,
            // finds the flag cleared, and skips it.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Sends null as the event, so observers of call() must accept a null value.
        setValue(null);
    }
}
