/*
 * Holds one Handler; createDefault binds it to the main Looper, so posted work runs on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler2 {
    private final Handler handler;

    private MainHandler2(Handler handler) {
        this.handler = handler;
    }

    public static MainHandler2 createDefault() {
        return new MainHandler2(new Handler(Looper.getMainLooper()));
    }

    public Handler handler() {
        return handler;
    }
}
