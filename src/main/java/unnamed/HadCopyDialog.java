/*
 * Shows a dialog on a transparent window that dismisses itself through a Handler supplied by the
 * caller. One Runnable is posted in onStart and cancelled in onStop. show removes this fragment
 * from the manager before showing it again.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class HadCopyDialog extends DialogFragment {

    private Handler handler;
    /**
     * Kept as a single instance so removeCallbacks matches what postDelayed queued; a new method
     * reference would not be removed.
     */
    private final Runnable dismissTask = this::dismissAllowingStateLoss;


    public HadCopyDialog(Handler handler) {
        this.handler = handler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View   view = inflater.inflate(2131493078, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes the dialog 800 ms after it is shown, or after the return to the app.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 800);
    }

    @Override
    public void onStop() {
        // Cancels the pending dismissal while stopped; onStart queues a new one.
        handler.removeCallbacks(dismissTask);
        super.onStop();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Log.e("HadCopyDialog", "show: loadingdialog----show--");
            // Removing first keeps a repeated show from adding the same instance twice; any
            // exception here or in super.show is logged and not rethrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HadCopyDialog", "show: 异常--》"+e.toString() );
        }

    }
}
