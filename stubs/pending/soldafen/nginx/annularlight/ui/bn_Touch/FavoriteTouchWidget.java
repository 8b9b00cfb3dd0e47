// Placeholder for FavoriteTouchWidget (a favourite's menu overlay), built only while the real one (ui/bn_Touch/FavoriteTouchWidget.java) is out of the build: its listener type only.
package soldafen.nginx.annularlight.ui.bn_Touch;

public class FavoriteTouchWidget {
    public interface OnSelectListener {
        void onSelect(int key);

        void hide();
    }
}
