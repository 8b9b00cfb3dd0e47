// Placeholder for FavoriteTouchMenu (shows a favourite's FavoriteTouchWidget menu over the screen; nobody declares it), built while FavoriteTouchWidget is out of the build: the calls the favourites tabs make, showing nothing.
package soldafen.nginx.annularlight.ui.bn_Touch;

import android.app.Activity;

import unnamed.UserLightEffect;

public class FavoriteTouchMenu {
    public boolean isInit() {
        return false;
    }

    public void init(UserLightEffect item, boolean editMode, Activity activity, boolean isSupportDecimal, int intervalMode, boolean intervalPickingA, boolean intervalPickingB) {
    }

    public void registerView(FavoriteTouchWidget.OnSelectListener listener) {
    }

    public void hide() {
    }
}
