// Stand-in for banner's (youth5201314) WeakHandler: a main-looper Handler whose queued messages hold each Runnable only weakly; the WeakHandler itself keeps it alive.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakHandler {
    /**
     * This is always bound to the main looper, unlike banner's WeakHandler, whose no-argument
     * constructor binds to the looper of the calling thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Posted Runnable to the wrapper that the queue holds; strong here, weak in the queue. */
    private final Map<Runnable, Runnable> posted = new HashMap<>();

    private Runnable wrap(Runnable r) {
        synchronized (posted) {
            // Posting the same Runnable twice reuses one wrapper, where banner's WeakHandler keeps
            // each post separately. The first run removes the map entry, so the second queued run
            // holds the Runnable only weakly and is skipped if it was collected.
            Runnable w = posted.get(r);
            if (w == null) {
                final WeakReference<Runnable> ref = new WeakReference<>(r);
                w = new Runnable() {
                    @Override
                    public void run() {
                        Runnable target = ref.get();
                        if (target == null) return;
                        synchronized (posted) {
                            if (posted.get(target) == this) posted.remove(target);
                        }
                        target.run();
                    }
                };
                posted.put(r, w);
            }
            return w;
        }
    }

    public final boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        Runnable w;
        synchronized (posted) {
            w = posted.remove(r);
        }
        if (w != null) handler.removeCallbacks(w);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (posted) {
                posted.clear();
            }
        }
    }
}
