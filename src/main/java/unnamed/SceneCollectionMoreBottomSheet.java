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

/** More menu of a workspace collection entry (written for this build from its caller): rename, delete, cancel, as the workspace's own {@link SceneMoreBottomSheet}. */
public class SceneCollectionMoreBottomSheet extends BottomSheetDialogFragment {
    private SceneMoreBottomSheet.OnMenuListener renameListener;
    private SceneMoreBottomSheet.OnMenuListener deleteListener;

    public void setOnRenameListener(SceneMoreBottomSheet.OnMenuListener listener) {
        renameListener = listener;
    }

    public void setOnDeleteListener(SceneMoreBottomSheet.OnMenuListener listener) {
        deleteListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(requireContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        SceneMoreBottomSheet.addItem(menu, R.string.rename, renameListener, this);
        SceneMoreBottomSheet.addItem(menu, R.string.delete, deleteListener, this);
        SceneMoreBottomSheet.addItem(menu, R.string.cancel, null, this);
        return menu;
    }
}
