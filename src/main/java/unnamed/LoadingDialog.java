package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner shown while the lights answer (the older groups page); it closes by itself after the
 * timeout set (none for 0).
 */
public class LoadingDialog extends DialogFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeout;
    private boolean showing;
    private final Runnable dismissTask = this::dismiss;

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** True from show until dismiss. */
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes itself timeout ms after it is shown, or after the return to the app.
        if (timeout > 0) {
            handler.removeCallbacks(dismissTask);
            handler.postDelayed(dismissTask, timeout);
        }
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(dismissTask);
        super.onStop();
    }

    @Override
    public void dismiss() {
        showing = false;
        handler.removeCallbacksAndMessages(null);
        if (isAdded()) {
            super.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
