/*
 * A one-shot latch that opens on an error or on run. An error is stored in error before counting
 * down; after run, error stays null.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class BlockingErrorCallback extends CountDownLatch implements Consumer<Throwable>, Action {
    public Throwable error;

    @Override
    public void accept(Throwable th) {
        this.error = th;
        countDown();
    }

    public BlockingErrorCallback() {
        super(1);
    }

    @Override
    public void run() {
        countDown();
    }
}
