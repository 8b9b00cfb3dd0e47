/*
 * Holds a title, a message, an optional message size and up to three labelled actions, then turns
 * them into an AlertDialog when the fragment creates its dialog. The setters only store values.
 * onCreateDialog reads them once, so a change made after the dialog exists is not seen. Each
 * button's lambda calls run with its slot index, and the AlertDialog closes itself after a button
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A title, a message and three choices (first, second, third); each choice runs its action and closes.
 */
public class ThreeButtonDialog extends DialogFragment {
    private CharSequence title;
    private CharSequence message;
    private float messageTextSize;
    /**
     * Slot 0 is the positive button, 1 the neutral and 2 the negative, matching the indices the
     * lambdas in onCreateDialog pass to run.
     */
    private final CharSequence[] texts = new CharSequence[3];
    private final Runnable[] actions = new Runnable[3];

    public void setTitle(CharSequence text) {
        title = text;
    }

    public void setMessageText(CharSequence text) {
        message = text;
    }

    public void setMessageTextSize(float sp) {
        messageTextSize = sp;
    }

    public void setOnFirstClickListener(CharSequence text, @Nullable Runnable action) {
        texts[0] = text;
        actions[0] = action;
    }

    public void setOnSecondClickListener(CharSequence text, @Nullable Runnable action) {
        texts[1] = text;
        actions[1] = action;
    }

    public void setOnThirdClickListener(CharSequence text, @Nullable Runnable action) {
        texts[2] = text;
        actions[2] = action;
    }

    /**
     * When a slot's action was set to null, a click on its button only closes the dialog.
     */
    private void run(int which) {
        if (actions[which] != null) {
            actions[which].run();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt from saved state it has lost its texts and actions (actions can't be saved), so it closes.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CharSequence shown = message;
        // A size of 0 or less leaves the dialog's own text size, and 0 is the default when
        // setMessageTextSize is never called. The span covers the whole message. Its true flag
        // reads the int as sp, and the cast truncates, so 15.7 becomes 15 sp.
        if (message != null && messageTextSize > 0) {
            SpannableString span = new SpannableString(message);
            span.setSpan(new AbsoluteSizeSpan((int) messageTextSize, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = span;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(shown)
                .setPositiveButton(texts[0], (d, w) -> run(0))
                .setNeutralButton(texts[1], (d, w) -> run(1))
                .setNegativeButton(texts[2], (d, w) -> run(2))
                .create();
    }
}
