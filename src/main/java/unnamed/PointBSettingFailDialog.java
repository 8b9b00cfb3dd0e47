/*
 * A dialog fragment that fills the screen with a translucent dark backdrop, shows an inflated
 * layout without a title bar, and dismisses itself on a timer. onStart sizes and styles the window
 * and posts the dismiss task to the main thread. onStop removes any pending dismiss, and the next
 * start posts it again.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class PointBSettingFailDialog extends DialogFragment {
    private GuidelineLayoutBinding2 binding;
    private Drawable background;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * dismissAllowingStateLoss does not throw if the timer fires after the fragment's state has
     * been saved.
     */
    private final Runnable dismissTask = this::dismissAllowingStateLoss;

    private void fillTheInterface() {
        Window dialogWindow = this.getDialog().getWindow();
        // Dimming is off because the semi-transparent background drawable darkens the screen
        // instead.
        dialogWindow.setDimAmount(0);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created once and reused on later starts.
        if (this.background == null) {
            this.background = new ColorDrawable(0xcc303030);
        }
        dialogWindow.setBackgroundDrawable(this.background);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the content view is set, which Android
        // requires.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.binding = GuidelineLayoutBinding2.inflate(inflater, container, false);
        this.initView();
        this.initEvent();
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fillTheInterface();
        // Back presses and outside taps do nothing; it closes itself 2000 ms after it is shown, or after the return to the app.
        this.setCancelable(false);
        // Removing the task first keeps at most one dismiss pending when onStart runs again.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 2000);
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(dismissTask);
        super.onStop();
    }

    private void initView() {

    }

    private void initEvent() {

    }

}
