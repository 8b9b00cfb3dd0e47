/*
 * Executor that gives each command to a MainHandler built on the supplied Looper through
 * Handler.post, so commands run on that looper's thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

@KeepForSdk
public class MainThreadExecutor implements Executor {
    private final Handler handler;

    @KeepForSdk
    public MainThreadExecutor(@NonNull Looper looper) {
        this.handler = new MainHandler(looper);
    }


    @Override
    public final void execute(@NonNull Runnable command) {
        this.handler.post(command);
    }
}
