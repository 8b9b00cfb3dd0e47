/*
 * Fills a full-screen, title-less dialog from a RealtimeParam and wires its four buttons. Apply,
 * rename and delete call their listener when one is set and then dismiss; close only dismisses.
 * The param is read once, when the view is created, but the listener fields are read at tap time,
 * so a listener set after showing still takes effect. onStart dims nothing and paints its own
 * translucent dark background instead.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RealtimeParam;

/**
 * A realtime favourite's details (as TimelapseInfoDialog shows a timelapse one), with apply, rename
 * and delete.
 */
public class FavoritesDialog extends DialogFragment {
    private RealtimeParam realtimeParam;
    private SettingsBindingBase binding;
    private DeleteCallback deleteListener;
    private InvokeListener invokeListener;
    private RenameListener renameListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = SettingsBindingBase.inflate(inflater, container, false);
        // Without a param the texts keep the layout's own values, but the buttons are still wired.
        if (realtimeParam != null) {
            binding.nameText.setText(realtimeParam.getName());
            // The timestamp is read as epoch milliseconds by Date and formatted with TimeUtils'
            // default pattern.
            binding.createTimeText.setText(TimeUtils.date2String(new Date(realtimeParam.getCreateTimestamp())));
            // For example, isBtoA true and isRamp false give "B-A/" followed by the smooth-mode
            // string.
            binding.modeText.setText((realtimeParam.isBtoA() ? "B-A" : "A-B") + "/"
                    + getString(realtimeParam.isRamp() ? R.string.mode_ramp : R.string.mode_smooth));
            binding.speedText.setText(realtimeParam.getSpeed() + "%");
            int time = realtimeParam.getRealtime();
            // time is in seconds. 3725 gives 01:02:05 (3725/3600 = 1, 3725/60 % 60 = 2, 3725 % 60
            // = 5). Past 99 hours the hour field simply prints more digits.
            binding.durationText.setText(String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
        }
        // each action tells its listener, if one is set, then closes the dialog
        binding.deleteButton.setOnClickListener(v -> {
            if (deleteListener != null) deleteListener.onDelete();
            dismiss();
        });
        binding.invokeButton.setOnClickListener(v -> {
            if (invokeListener != null) invokeListener.onInvoke();
            dismiss();
        });
        binding.renameButton.setOnClickListener(v -> {
            if (renameListener != null) renameListener.onRename();
            dismiss();
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A dim of 0 leaves what is behind undarkened. The 0xcc303030 background (alpha 0xcc,
        // about 80%) does the darkening instead, across the whole window.
        window.setDimAmount(0);
        // MATCH_PARENT in both directions makes that background cover the full screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0xcc303030));
    }

    public void setOnDeleteListener(DeleteCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnInvokeListener(InvokeListener invokeListener) {
        this.invokeListener = invokeListener;
    }

    public void setOnRenameListener(RenameListener renameListener) {
        this.renameListener = renameListener;
    }

    /** Read when the view is created: set it before the dialog is shown. */
    public void setRealtimeParam(RealtimeParam param) {
        realtimeParam = param;
    }
}
