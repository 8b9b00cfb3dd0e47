/*
 * Dispatches messages to a WheelView by their what code: 1000 redraws it, 2000 continues a fling
 * scroll and 3000 reports the selected item. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelViewHandler extends Handler {
    private final WheelView wheelView;

    /**
     * Uses Handler's no-argument constructor, so it binds to the creating thread's Looper.
     */
    public WheelViewHandler(final WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 2000: {
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            }
            case 3000: {
                this.wheelView.onItemSelected();
                break;
            }
            case 1000: {
                this.wheelView.invalidate();
                break;
            }
        }
    }
}
