// Stand-in for top.defaults ColorPickerView's ColorObserver.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser);
}
