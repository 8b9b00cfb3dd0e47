/*
 * A full-screen dialog fragment that shows a layout with a checkbox and a confirm view. Tapping
 * confirm dismisses the dialog and then passes the checkbox state to the registered
 * ConfirmCallback. The lifecycle order matters here. The title feature is removed in onCreateView,
 * before any content is set. The views are wired in onViewCreated. The window is resized and given
 * its background in onStart, once the dialog window exists.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.R;

public class RunWarningDialog extends DialogFragment {
  private ConfirmCallback confirmListener;
  private TextView confirmView;
  private Drawable background;
  private CheckBox checkBox;
  CheckboxItemBinding binding;

  private void fillTheInterface() {
    // getDialog() is non-null only while the fragment is shown as a dialog; the window is then
    // made fully opaque to touches with no dimming behind it.
    Window window = this.getDialog().getWindow();
    window.setDimAmount(0.0F);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The background drawable is created once with a fixed ARGB color and reused on every later
    // onStart.
    if(this.background == null) {
      this.background = new ColorDrawable(-869257168);
    }

    window.setBackgroundDrawable(this.background);
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // requestFeature must run before the window's content is added, so this has to happen before
    // the layout is returned.
    this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    binding = CheckboxItemBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    this.fillTheInterface();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The checkbox id comes from the material-dialogs library's R class, and the confirm view uses
    // a raw resource id, so both must exist in the inflated layout.
    this.checkBox = view.findViewById(R.id.checkbox);
    this.confirmView = view.findViewById(2131298698);
    this.confirmView.setOnClickListener((View clickView) -> {
      // Dismissing first means the callback runs after the dialog is already closing; the checkbox
      // is still readable because the view object remains referenced.
      this.dismiss();
      if(this.confirmListener != null) {
        this.confirmListener.callback(this.checkBox.isChecked());
      }
    });
    super.onViewCreated(view, savedInstanceState);
  }

  public void setOnConfirmListener(ConfirmCallback confirmListener) {
    this.confirmListener = confirmListener;
  }

  public interface ConfirmCallback {
    void callback(boolean isChecked);
  }
}
