/*
 * Shows a full-screen hint dialog whose icon, tip image and message depend on a type fixed in the
 * constructor. onCreateView removes the title, inflates the binding, wires the two buttons and
 * fills the views for types 0, 1 or 2. The help button opens WebActivity with a URL extra. When
 * the don't-show box is checked, the confirm button stores false under a type-specific key in the
 * "dl200" preference store, then dismisses. Window dim, size and background are applied in
 * onStart, which runs after onCreateView.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.activity.WebActivity;

public class FirstInHintDialogFragment extends DialogFragment {
    /**
     * Only 0, 1 and 2 are handled; any other value leaves the inflated views as they are and makes
     * confirm save nothing.
     */
    private int dialogType;
    private BaseDmxItemBinding binding;
    /**
     * Built on the first onStart and reused on later starts.
     */
    private Drawable backgroundDrawable;

    public FirstInHintDialogFragment(int dialogType) {
        this.dialogType = dialogType;
    }

    private void fillTheInterface() {
        Window window = this.getDialog().getWindow();
        window.setDimAmount(0.0F);
        // Matching the parent in both directions makes the dialog fill the screen instead of
        // wrapping its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (this.backgroundDrawable == null) {
            this.backgroundDrawable = new ColorDrawable(-872415232);
        }

        window.setBackgroundDrawable(this.backgroundDrawable);
    }

    private void initEvent() {
        this.binding.buttonHelp.setOnClickListener((view) -> {
            Intent intent = new Intent(this.getActivity(), WebActivity.class);
            intent.putExtra("KEY_URL", "https://support.lighting.example/appserver/Instructions/");
            this.startActivity(intent);
        });
        this.binding.buttonConfirm.setOnClickListener((view) -> {
            // An unchecked box writes nothing; a checked one with type 1, for example, saves false
            // under SHOW_DIALOG_FIRST_IN_DL300 before dismissing.
            if (this.binding.checkBoxDontShow.isChecked()) {
                if (this.dialogType == 0) {
                    PreferenceStore.getInstance("dl200").put("SHOW_DIALOG_FIRST_IN", false);
                } else if (this.dialogType == 1) {
                    PreferenceStore.getInstance("dl200").put("SHOW_DIALOG_FIRST_IN_DL300", false);
                } else if (this.dialogType == 2) {
                    PreferenceStore.getInstance("dl200").put("SHOW_DIALOG_FIRST_IN_DL400", false);
                }
            }

            this.dismiss();
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed; this must be requested before any content is attached to the
        // window.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.binding = BaseDmxItemBinding.inflate(inflater, container, false);
        // The listeners read binding, so they are attached only after inflation.
        this.initEvent();
        // There is no default case, so an unknown type keeps the layout's own images and text.
        switch (this.dialogType) {
            case 0:
                this.binding.imageViewIcon.setImageResource(2131624833);
                this.binding.imageViewTip.setImageResource(2131624965);
                this.binding.textViewMessage.setText(2131755500);
                break;
            case 1:
                this.binding.imageViewIcon.setImageResource(2131624834);
                this.binding.imageViewTip.setImageResource(2131624966);
                this.binding.textViewMessage.setText(2131755506);
                break;
            case 2:
                this.binding.imageViewIcon.setImageResource(2131624835);
                this.binding.imageViewTip.setImageResource(2131624967);
                this.binding.textViewMessage.setText(2131755507);
        }

        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fillTheInterface();
    }
}
