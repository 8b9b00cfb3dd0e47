/*
 * Shows a full-screen dialog with a title, a message and up to three text buttons, all set up
 * through setters before it is shown. Setters only store values in fields; onCreateView inflates
 * PhotographySuiteBinding2 and copies text, colours and visibility into the views, so those
 * setters take effect only when the view is next created, while the background is read in onStart.
 * Each setOn…ClickListener overload stores one button's text, optional colour and callback and
 * turns that button on. A click runs the callback, then dismisses unless that button's NeedDismiss
 * flag was cleared.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ResourceUtils;

public class ConfirmDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String firstButtonText;
    private String thirdButtonText;
    private String secondButtonText;
    private ColorStateList titleColor;
    private ColorStateList messageColor;
    private ColorStateList firstButtonColor;
    private ColorStateList secondButtonColor;
    private ColorStateList thirdButtonColor;
    private Drawable backgroundDrawable;
    private ClickCallback firstClickCallback;
    private ClickCallback secondClickCallback;
    private ClickCallback thirdClickCallback;
    /**
     * Assigned in onCreateView; initView, initEvent and the click lambdas all read it, so they
     * only work after inflation.
     */
    private PhotographySuiteBinding2 binding;
    //是否显示按钮
    private boolean firstVisible, secondVisible,thirdVisible;

    /**
     * A button dismisses the dialog after its callback unless the matching setter sets its flag to
     * false.
     */
    private boolean firstNeedDismiss = true, secondNeedDismiss = true, thirdNeedDismiss = true;

    /**
     * Applied on every view creation, even when no message text is set, through
     * TextView.setTextSize(float), which reads it as scaled pixels.
     */
    private float messageTextSize = 14f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉Dialog默认Title
        Window window = getDialog().getWindow();
        // The title is removed before the content view is returned, since a window feature has to
        // be requested before content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        binding = PhotographySuiteBinding2.inflate(inflater, container, false);

        initView();
        initEvent();
        return binding.getRoot();
    }

    private void initView() {
        // Null or empty strings leave the layout's own text in place, so an empty string cannot
        // blank a label; the same holds for the message and button texts below.
        if (title != null && !title.isEmpty()) {
            binding.unitText.setText(title);
        }
        if (titleColor != null) {
            binding.unitText.setTextColor(titleColor);
        }

        if (message != null && !message.isEmpty()) {
            binding.descriptionText.setText(message);
        }
        if (messageColor != null) {
            binding.descriptionText.setTextColor(messageColor);
        }
        binding.descriptionText.setTextSize(messageTextSize);

        // The first button is titleText, the second valueText and the third labelText; every
        // listener, colour and visibility rule below uses this mapping.
        if (firstButtonText != null && !firstButtonText.isEmpty()) {
            binding.titleText.setText(firstButtonText);
        }
        if (secondButtonText != null && !secondButtonText.isEmpty()) {
            binding.valueText.setText(secondButtonText);
        }
        if (thirdButtonText != null && !thirdButtonText.isEmpty()) {
            binding.labelText.setText(thirdButtonText);
        }
        if (firstButtonColor != null) {
            binding.titleText.setTextColor(firstButtonColor);
        }
        if (secondButtonColor != null) {
            binding.valueText.setTextColor(secondButtonColor);
        }
        if (thirdButtonColor != null) {
            binding.labelText.setTextColor(thirdButtonColor);
        }
    }

    private void initEvent() {
        // The callback runs before dismiss, and a null callback only dismisses when the flag
        // allows it.
        binding.titleText.setOnClickListener(v -> {
            if (firstClickCallback != null) firstClickCallback.onClick();
            if (firstNeedDismiss) {
                dismiss();
            }
        });
        binding.valueText.setOnClickListener(v -> {
            if (secondClickCallback != null) secondClickCallback.onClick();
            if (secondNeedDismiss) {
                dismiss();
            }
        });

        binding.labelText.setOnClickListener(v -> {
            if (thirdClickCallback != null) thirdClickCallback.onClick();
            if (thirdNeedDismiss) {
                dismiss();
            }
        });
        // The visible flags start false and only a listener setter sets them, so a button that was
        // never given a listener is GONE along with its divider. Example: only
        // setOnFirstClickListener called → titleText and dividerTop shown, valueText, labelText
        // and the other two dividers GONE.
        if (firstVisible) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.GONE);
        }
        if (secondVisible) {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.dividerMiddle.setVisibility(View.VISIBLE);
        } else {
            binding.valueText.setVisibility(View.GONE);
            binding.dividerMiddle.setVisibility(View.GONE);
        }
        if (thirdVisible) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
        } else {
            binding.labelText.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window size and background are applied again each time the
        // dialog becomes visible.
        fillTheInterface();
    }

    private void fillTheInterface() {
        Window dialogWindow = getDialog().getWindow();
        // No dim is drawn over the activity behind; the shading comes from the background
        // drawable, which covers the screen because the window is sized MATCH_PARENT both ways.
        dialogWindow.setDimAmount(0f);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (backgroundDrawable == null) {
            // ARGB colour with alpha 0xCC (204 of 255, about 80% opaque) over dark grey 0x303030;
            // stored in the field, so later starts reuse this drawable.
            backgroundDrawable = new ColorDrawable(0xCC303030);
        }
        dialogWindow.setBackgroundDrawable(backgroundDrawable);
    }

    public void setMessageText(@StringRes int stringRes) {
        // StringUtils.getString resolves the resource now, so the text is fixed at call time, not
        // when the dialog is shown.
        this.message = StringUtils.getString(stringRes);
    }

    public void setMessageText(String message) {
        this.message = message;;
    }

    public void setTitle(@StringRes int stringRes) {
        this.title = StringUtils.getString(stringRes);
    }
    public void setTitle(String title) {
        this.title = title;;
    }

    public void setOnFirstClickListener(@StringRes int stringRes, ClickCallback clickCallback) {
        // The resource overloads resolve the string and delegate to the String overload, which
        // sets the same fields.
        setOnFirstClickListener(StringUtils.getString(stringRes), clickCallback);
    }

    public void setOnFirstClickListener(String firstButtonText, ClickCallback onClickListener) {
        // Null or empty text keeps the layout's default label, but the button is still made
        // visible.
        this.firstButtonText = firstButtonText;
        this.firstClickCallback = onClickListener;
        firstVisible = true;
    }

    public void setOnSecondClickListener(@StringRes int stringRes, ClickCallback clickCallback) {
        setOnSecondClickListener(StringUtils.getString(stringRes), clickCallback);
    }

    public void setOnSecondClickListener(String secondButtonText, ClickCallback onClickListener) {
        this.secondButtonText = secondButtonText;
        this.secondClickCallback = onClickListener;
        secondVisible = true;
    }

    public void setOnThirdClickListener(@StringRes int stringRes, ClickCallback clickCallback) {
        setOnThirdClickListener(StringUtils.getString(stringRes), clickCallback);
    }

    public void setOnThirdClickListener(String thirdButtonText, ClickCallback onClickListener) {
        this.thirdButtonText = thirdButtonText;
        this.thirdClickCallback = onClickListener;
        thirdVisible = true;
    }

    public void setOnFirstClickListener(@StringRes int stringRes, @ColorInt int color, ClickCallback callback) {
        setOnFirstClickListener(StringUtils.getString(stringRes), color, callback);
    }

    public void setOnFirstClickListener(String firstButtonText, @ColorInt int color, ClickCallback onClickListener) {
        this.firstButtonText = firstButtonText;
        // ColorStateList.valueOf gives every view state the same colour, so the button has no
        // pressed or disabled tint.
        this.firstButtonColor = ColorStateList.valueOf(color);
        this.firstClickCallback = onClickListener;
        firstVisible = true;
    }

    public void setOnSecondClickListener(@StringRes int stringRes, @ColorInt int color, ClickCallback callback) {
        setOnSecondClickListener(StringUtils.getString(stringRes), color, callback);
    }

    public void setOnSecondClickListener(String secondButtonText, @ColorInt int color, ClickCallback onClickListener) {
        this.secondButtonText = secondButtonText;
        this.secondButtonColor = ColorStateList.valueOf(color);
        this.secondClickCallback = onClickListener;
        secondVisible = true;
    }

    public void setOnThirdClickListener(@StringRes int stringRes, @ColorInt int color, ClickCallback callback) {
        setOnThirdClickListener(StringUtils.getString(stringRes), color, callback);
    }

    public void setOnThirdClickListener(String thirdButtonText, @ColorInt int color, ClickCallback onClickListener) {
        this.thirdButtonText = thirdButtonText;
        this.thirdButtonColor = ColorStateList.valueOf(color);
        this.thirdClickCallback = onClickListener;
        thirdVisible = true;
    }

    /**
     * These getters report whether a click on that button dismisses the dialog.
     */
    public boolean isFirstNeedDismiss() {
        return firstNeedDismiss;
    }

    public boolean isSecondNeedDismiss() {
        return secondNeedDismiss;
    }

    public boolean isThirdNeedDismiss() {
        return thirdNeedDismiss;
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setBackgroundDrawableResource(@DrawableRes int drawableRes) {
        // ResourceUtils resolves the drawable at call time, and it replaces any drawable set
        // earlier.
        this.backgroundDrawable = ResourceUtils.getDrawable(drawableRes);
    }

    public void setFirstNeedDismiss(boolean firstNeedDismiss) {
        // With false the dialog stays open after the first button's callback, so that callback
        // must call dismiss itself when needed.
        this.firstNeedDismiss = firstNeedDismiss;
    }

    public void setMessageTextColor(@ColorInt int color) {
        this.messageColor = ColorStateList.valueOf(color);
    }

    public void setMessageTextSize(float messageTextSize) {
        this.messageTextSize = messageTextSize;
    }

    public void setSecondNeedDismiss(boolean secondNeedDismiss) {
        this.secondNeedDismiss = secondNeedDismiss;
    }

    public void setThirdNeedDismiss(boolean thirdNeedDismiss) {
        this.thirdNeedDismiss = thirdNeedDismiss;
    }

    public void setTitleTextColor(@ColorInt int color) {
        this.titleColor = ColorStateList.valueOf(color);
    }
}
