/*
 * Runs WheelView actions on the looper of the thread that created this handler, since the
 * no-argument Handler constructor binds to that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import soldafen.nginx.er1.WheelView;

public class WheelViewHandler2 extends Handler {
    private final WheelView wheelView;

    public WheelViewHandler2(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        // Senders must use these exact what values; any other value is silently ignored.
        switch (msg.what) {
            case 1000: // redraw
                wheelView.invalidate();
                break;
            case 2000: // continue fling scrolling
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000: // notify selection
                wheelView.onItemSelected();
                break;
        }
    }
}
