/*
 * Inflates the confirm layout without a title bar; cancel only dismisses, while confirm dismisses
 * first and then runs the listener if one was set. onStart then stretches the window to full width
 * and content height.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** Asks before a DL200 favourite is deleted; its delete button runs the listener. */
public class DeleteConfirmDialog2 extends DialogFragment {

    /**
     * May stay null; confirm then only closes the dialog.
     */
    private Runnable positiveListener;

    public void setOnPositiveButtonListener(Runnable positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must come before the window gets its content, which is why it runs here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_dl200_delete_favorite, container, false);
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm_button).setOnClickListener(v -> {
            dismiss();
            if (positiveListener != null) {
                positiveListener.run();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied each time the dialog starts: width fills the screen and height wraps the
        // inflated layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
