/*
 * Shows one favourite's name and creation time in a title-less dialog with four buttons. act wires
 * each button so that a tap first dismisses the dialog and then reports the favourite's id to the
 * matching listener. The close button has no listener and only dismisses. onStart stretches the
 * window to the screen's width.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;

import soldafen.nginx.annularlight.R;

/**
 * A DL200 favourite's options: apply, rename and delete, each told the favourite's id, and close.
 */
public class EffectOptionsDialog extends DialogFragment {

    public interface EffectListener {
        void onEffect(int id);
    }

    private final UserLightEffect effect;
    private EffectListener deleteListener;
    private EffectListener invokeListener;
    private EffectListener renameListener;

    public EffectOptionsDialog(Activity activity, UserLightEffect effect) {
        this.effect = effect;
    }

    public void setOnDeleteListener(EffectListener listener) {
        deleteListener = listener;
    }

    public void setOnInvokeListener(EffectListener listener) {
        invokeListener = listener;
    }

    public void setOnRenameListener(EffectListener listener) {
        renameListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, so it comes first in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_dl200_favorites, container, false);
        ((TextView) view.findViewById(R.id.name_text)).setText(effect.getCollectName());
        ((TextView) view.findViewById(R.id.create_time_text)).setText(TimeUtils.millis2String(effect.getDataTime()));
        act(view, R.id.invoke_button, invokeListener);
        act(view, R.id.rename_button, renameListener);
        act(view, R.id.delete_button, deleteListener);
        act(view, R.id.close_button, null);
        return view;
    }

    private void act(View view, int id, EffectListener listener) {
        // The listener is captured when act runs. A listener set after the view is created
        // therefore never reaches these buttons; set listeners before the dialog is shown.
        view.findViewById(id).setOnClickListener(v -> {
            // dismiss runs before the callback, so the listener runs with the dialog already
            // closing. The id is read from the effect at click time.
            dismiss();
            if (listener != null) {
                listener.onEffect(effect.getId());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after the dialog's window is set up, so the window spans the screen width while its
        // height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
