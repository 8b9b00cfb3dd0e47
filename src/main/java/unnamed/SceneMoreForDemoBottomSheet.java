package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import soldafen.nginx.annularlight.R;

/** More menu of the demo workspace: hide the demo, cancel. */
public class SceneMoreForDemoBottomSheet extends BottomSheetDialogFragment {
    private SceneMoreBottomSheet.OnMenuListener hideDemoListener;

    public void setOnHideDemoListener(SceneMoreBottomSheet.OnMenuListener listener) {
        hideDemoListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(requireContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        SceneMoreBottomSheet.addItem(menu, R.string.scene_hide_demo, hideDemoListener, this);
        SceneMoreBottomSheet.addItem(menu, R.string.cancel, null, this);
        return menu;
    }
}
