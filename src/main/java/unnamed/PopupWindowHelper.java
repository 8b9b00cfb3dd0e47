/*
 * Shows one layout at a time in a popup anchored to the bottom, as wide as its parent, and dims
 * the activity window while it is open. A single shared helper keeps the most recently shown
 * popup, so hidePopupWindow can close it later. The dimming animates window alpha from 1 to 0.5 on
 * show and back to 1 when the popup is dismissed.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

public class PopupWindowHelper {

    public interface BindViewCallback {
        public void onBindView(View contentView, PopupWindow popupWindow);
    }

    /**
     * Created on the first getInstance call, with no locking.
     */
    private static PopupWindowHelper instance;

    private PopupWindow popupWindow;

    public static PopupWindowHelper getInstance() {
        if (instance == null) {
            instance = new PopupWindowHelper();
        }

        return instance;
    }

    private PopupWindowHelper() {

    }

    /**
     * Animates the window's alpha over 300 ms and writes the updated attributes back on each
     * frame.
     */
    private void setBackgroundAlpha(final Activity activity,float bgAlpha, float endAlpha) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(bgAlpha, endAlpha);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                activity.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    public void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopupWindow(final Activity activity, View parentView, int layoutId, BindViewCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        // Each call replaces the stored popup; an earlier one that is still open can no longer be
        // closed through hidePopupWindow.
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popupWindowAnim);

        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Restores full brightness however the popup closes: through hidePopupWindow, an outside
        // touch, or the callback dismissing it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 0.5f,1);

            }
        });

        setBackgroundAlpha(activity,1,0.5f);
        // The callback runs after the popup is shown and gets the inflated view and the popup, so
        // it can fill the views or dismiss the popup.
        if (callback != null) {
            callback.onBindView(contentView, popupWindow);
        }
    }

}
