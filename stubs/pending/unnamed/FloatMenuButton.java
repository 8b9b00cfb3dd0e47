// Placeholder for FloatMenuButton (the control screen's floating fan-mode menu), built only while the real one is out of the build: shows nothing.
package unnamed;

import android.content.Context;

public class FloatMenuButton {
    public FloatMenuButton(Context context, int position, FloatMenuListener listener) {
    }

    public interface FloatMenuListener {
        void onItemClick(int fanMode);

        void onExpand();

        void onClose();
    }

    public void show() {
    }

    public void dismiss() {
    }

    public void openOrCloseMenu() {
    }

    public void setFanMode(int fanMode, boolean isNeedLinkage) {
    }

    public void setTempData(int temperature) {
    }

    public void setTempUnitType(int tempUnitType) {
    }
}
