package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import soldafen.nginx.annularlight.R;

/** More menu of a workspace in the workspace list: rename, delete, cancel. Each choice closes the sheet. */
public class SceneMoreBottomSheet extends BottomSheetDialogFragment {
    public interface OnMenuListener {
        void onClick();
    }

    private OnMenuListener renameListener;
    private OnMenuListener deleteSceneListener;

    public void setOnRenameListener(OnMenuListener listener) {
        renameListener = listener;
    }

    public void setOnDeleteSceneListener(OnMenuListener listener) {
        deleteSceneListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(requireContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        addItem(menu, R.string.rename, renameListener);
        addItem(menu, R.string.delete, deleteSceneListener);
        addItem(menu, R.string.cancel, null);
        return menu;
    }

    /** Adds one menu row; shared with {@link SceneMoreForDemoBottomSheet}. */
    static void addItem(LinearLayout menu, int textRes, OnMenuListener listener, BottomSheetDialogFragment sheet) {
        TextView item = new TextView(menu.getContext());
        item.setText(textRes);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        int padding = (int) (16 * menu.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            sheet.dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
        menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addItem(LinearLayout menu, int textRes, OnMenuListener listener) {
        addItem(menu, textRes, listener, this);
    }
}
