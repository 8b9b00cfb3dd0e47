// Stand-in for XPopup's BasePopupView: a popup shown in a full-screen window over a dim shade, content placed by PopupType.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    /** Layout of the whole content, for popups that extend BasePopupView directly. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the content inside a typed popup (CenterPopupView). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected PopupType defaultPopupType() {
        return PopupType.Center;
    }

    /** Puts the content into this view; subclasses find their views here, before onCreate. */
    protected void initPopupContent() {
        if (getInnerLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
            addView(content, contentParams(content));
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected LayoutParams contentParams(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        LayoutParams params = lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(lp);
        if (lp instanceof MarginLayoutParams) params.setMargins(((MarginLayoutParams) lp).leftMargin,
                ((MarginLayoutParams) lp).topMargin, ((MarginLayoutParams) lp).rightMargin, ((MarginLayoutParams) lp).bottomMargin);
        params.gravity = popupType() == PopupType.Bottom ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        return params;
    }

    private PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private PopupType popupType() {
        return info().popupType != null ? info().popupType : defaultPopupType();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        showing = true;
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(info().dismissOnBackPressed);
        dialog.setOnCancelListener(d -> dismiss());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (info().navigationBarColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setNavigationBarColor(info().navigationBarColor);
            }
        }
        dialog.show();
        animateIn();
        // onShow runs as soon as the in animation starts, whereas XPopup calls it only once that
        // animation ends.
        onShow();
        if (info().autoOpenSoftInput) openSoftInput(this);
        return this;
    }

    private boolean openSoftInput(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (openSoftInput(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private void animateIn() {
        View content = content();
        int duration = info().animationDuration;
        if (content == null || duration <= 0) return;
        // Every animation other than ScaleAlphaFromCenter slides up from a quarter screen below
        // here, whereas XPopup animates each PopupAnimation in its own way.
        PopupAnimation animation = info().popupAnimation != null ? info().popupAnimation
                : popupType() == PopupType.Bottom ? PopupAnimation.TranslateAlphaFromBottom : PopupAnimation.ScaleAlphaFromCenter;
        content.setAlpha(0f);
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
        } else {
            content.setTranslationY(getResources().getDisplayMetrics().heightPixels / 4f);
        }
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(duration).start();
    }

    /**
     * Closes at once with no out animation, and onDismiss runs right away, whereas XPopup animates
     * out first and calls onDismiss afterwards.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) d.dismiss();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && info().dismissOnTouchOutside && content != null) {
            boolean inside = event.getX() >= content.getLeft() && event.getX() < content.getRight()
                    && event.getY() >= content.getTop() && event.getY() < content.getBottom();
            if (!inside) dismiss();
        }
        return true;
    }
}
