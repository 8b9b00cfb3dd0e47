/*
 * Call order is init, then registerView, then hide; the activity given to init is kept for showing
 * and hiding.
 */
package soldafen.nginx.annularlight.ui.bn_Touch;

import android.app.Activity;

import unnamed.UserLightEffect;

/**
 * A favourite's touch menu, written for this build from its callers (the favourites tabs; no file declares it):
 * init builds the favourite's FavoriteTouchWidget, registerView shows it over the activity's window and hands the
 * choices to the listener, hide takes it off again.
 */
public class FavoriteTouchMenu {
    private FavoriteTouchWidget widget;
    private Activity activity;

    public boolean isInit() {
        // widget is null until init, and registerView and hide both need it.
        return widget != null;
    }

    public void init(UserLightEffect item, boolean editMode, Activity activity, boolean isSupportDecimal,
                     int intervalMode, boolean intervalPickingA, boolean intervalPickingB) {
        this.activity = activity;
        // Each init builds a new widget and drops the reference to the previous one.
        widget = new FavoriteTouchWidget(item, editMode, activity, isSupportDecimal, intervalMode, intervalPickingA, intervalPickingB);
    }

    public void registerView(FavoriteTouchWidget.OnSelectListener listener) {
        // The listener is set before show, so the first choice can already reach it.
        widget.setTouchListener(listener);
        widget.show(activity);
    }

    public void hide() {
        widget.hide(activity);
    }
}
