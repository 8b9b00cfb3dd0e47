/*
 * Callers set texts, colours and listeners through the setters before showing. onCreateDialog
 * reads the stored texts into an AlertDialog whose buttons get null listeners. onStart, once the
 * dialog is shown, takes the buttons back and installs its own click handlers. Every text can be
 * given as a string or as a resource id, and the string wins. Colours go onto the title and
 * message as spans and straight onto the buttons. Because the handlers are replaced after showing,
 * a click closes the dialog only when that button's NeedDismiss flag allows it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Two-button (or single-button) message dialog: a title, a message and a positive and a negative
 * button, each with its own text, colour and click listener. A button click dismisses the dialog
 * unless told otherwise.
 */
public class CommonDialog extends DialogFragment {
    public interface PositiveClickListener {
        void onPositiveClick();
    }

    public interface NegativeClickListener {
        void onNegativeClick();
    }

    /**
     * Every text has a CharSequence field and a resource-id field. text() prefers the CharSequence
     * and treats id 0 as unset.
     */
    private CharSequence title;
    private int titleRes;
    /**
     * The colours are Integer so that null can mean the theme colour stays.
     */
    private Integer titleTextColor;
    private CharSequence message;
    private int messageRes;
    private Integer messageTextColor;
    /**
     * A size of zero or less keeps the default message size.
     */
    private float messageTextSize;
    private CharSequence positiveText;
    private int positiveRes;
    private Integer positiveColor;
    private PositiveClickListener positiveListener;
    private CharSequence negativeText;
    private int negativeRes;
    private Integer negativeColor;
    private NegativeClickListener negativeListener;
    private boolean singleButton;
    /**
     * Both buttons dismiss by default. Turning this off lets a listener check something and keep
     * the dialog open.
     */
    private boolean positiveNeedDismiss = true;
    private boolean negativeNeedDismiss = true;
    private android.graphics.drawable.Drawable backgroundDrawable;
    private boolean imgTipVisible;

    public void setTitle(int resId) {
        titleRes = resId;
    }

    public void setTitle(CharSequence text) {
        title = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setMessageText(int resId) {
        messageRes = resId;
    }

    public void setMessageText(CharSequence text) {
        message = text;
    }

    public void setMessageTextColor(int color) {
        messageTextColor = color;
    }

    public void setMessageTextSize(float sp) {
        messageTextSize = sp;
    }

    /**
     * The overloads without a listener pass null, so they also clear any listener set earlier for
     * that button.
     */
    public void setOnPositiveButtonListener(int resId) {
        setOnPositiveButtonListener(resId, null);
    }

    public void setOnPositiveButtonListener(CharSequence text) {
        setOnPositiveButtonListener(text, null);
    }

    public void setOnPositiveButtonListener(int resId, PositiveClickListener listener) {
        positiveRes = resId;
        positiveListener = listener;
    }

    public void setOnPositiveButtonListener(CharSequence text, PositiveClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setOnPositiveButtonListener(int resId, int color) {
        setOnPositiveButtonListener(resId, color, null);
    }

    public void setOnPositiveButtonListener(CharSequence text, int color) {
        setOnPositiveButtonListener(text, color, null);
    }

    /**
     * Sets the text and listener through the two-argument overload, then stores the colour. The
     * colour reaches the button only when onStart runs.
     */
    public void setOnPositiveButtonListener(int resId, int color, PositiveClickListener listener) {
        setOnPositiveButtonListener(resId, listener);
        positiveColor = color;
    }

    public void setOnPositiveButtonListener(CharSequence text, int color, PositiveClickListener listener) {
        setOnPositiveButtonListener(text, listener);
        positiveColor = color;
    }

    public void setOnNegativeButtonListener(int resId) {
        setOnNegativeButtonListener(resId, null);
    }

    public void setOnNegativeButtonListener(int resId, NegativeClickListener listener) {
        negativeRes = resId;
        negativeListener = listener;
    }

    public void setOnNegativeButtonListener(CharSequence text, NegativeClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void setOnNegativeButtonListener(int resId, int color) {
        setOnNegativeButtonListener(resId, color, null);
    }

    public void setOnNegativeButtonListener(int resId, int color, NegativeClickListener listener) {
        setOnNegativeButtonListener(resId, listener);
        negativeColor = color;
    }

    public void setOnNegativeButtonListener(CharSequence text, int color, NegativeClickListener listener) {
        setOnNegativeButtonListener(text, listener);
        negativeColor = color;
    }

    /**
     * When true, onCreateDialog adds no negative button, so the negative text and listener set
     * here go unused.
     */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setPositiveNeedDismiss(boolean needDismiss) {
        positiveNeedDismiss = needDismiss;
    }

    public void setNegativeNeedDismiss(boolean needDismiss) {
        negativeNeedDismiss = needDismiss;
    }

    /** The dialog window's background. */
    public void setBackgroundDrawable(android.graphics.drawable.Drawable drawable) {
        backgroundDrawable = drawable;
    }

    /** Shows the tip image (a warning sign) beside the title. */
    public void setImgTipVisibile(boolean visible) {
        imgTipVisible = visible;
    }

    /**
     * With text null and resId 0 this returns null, and the builder then gets no title, message or
     * button text. getString needs the fragment attached, which holds inside onCreateDialog.
     */
    private CharSequence text(CharSequence text, int resId) {
        return text != null ? text : resId != 0 ? getString(resId) : null;
    }

    /**
     * Returns the input itself when there is nothing to apply. Otherwise it wraps the text so each
     * span covers all of it. The size is cut to an int and given in dip (the true argument), so
     * 15.8 becomes 15.
     */
    private static CharSequence styled(CharSequence text, Integer color, float sizeSp) {
        if (text == null || (color == null && sizeSp <= 0)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        if (color != null) {
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (sizeSp > 0) {
            span.setSpan(new AbsoluteSizeSpan((int) sizeSp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title is styled with size 0, so only its colour can change. The positive button gets
        // a null listener here because onStart replaces the click handling.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(styled(text(title, titleRes), titleTextColor, 0))
                .setMessage(styled(text(message, messageRes), messageTextColor, messageTextSize))
                .setPositiveButton(text(positiveText, positiveRes), null);
        if (imgTipVisible) {
            builder.setIcon(soldafen.nginx.annularlight.R.mipmap.ic_blue_warning);
        }
        if (!singleButton) {
            builder.setNegativeButton(text(negativeText, negativeRes), null);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog, so its buttons exist from this point. getDialog is
        // null when the fragment is not showing as a dialog, and then nothing is set up.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) {
            return;
        }
        // This is applied on every start, so the background also holds when the fragment starts
        // again.
        if (backgroundDrawable != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(backgroundDrawable);
        }
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveColor != null) {
            positive.setTextColor(positiveColor);
        }
        // Setting the listener on the Button itself replaces the AlertDialog's own handler, which
        // would always dismiss, so dismissal follows positiveNeedDismiss. The listener field is
        // read at click time, so a listener set after showing still runs.
        positive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onPositiveClick();
            }
            if (positiveNeedDismiss) {
                dismiss();
            }
        });
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            if (negativeColor != null) {
                negative.setTextColor(negativeColor);
            }
            // Works the same way as the positive handler, with negativeNeedDismiss deciding
            // whether the click closes the dialog.
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onNegativeClick();
                }
                if (negativeNeedDismiss) {
                    dismiss();
                }
            });
        }
    }

    /** True while the dialog is on screen (the older device list checks it before showing). */
    public boolean isShowing() {
        // Before onCreateDialog and after the fragment drops its dialog, getDialog is null and
        // this returns false.
        return getDialog() != null && getDialog().isShowing();
    }
}
