/*
 * A RelativeLayout whose show and hide only switch its visibility.
 */
package soldafen.nginx.annularlight.ui.view.floatdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layer of the control screen that lies over the page behind its floating menu.
 */
public class SpeedDialOverlayLayout extends RelativeLayout {
    public SpeedDialOverlayLayout(Context context) {
        super(context);
    }

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lays the layer over the page while the menu is open. */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE: the hidden layer takes no space and receives no touches.
        setVisibility(GONE);
    }
}
