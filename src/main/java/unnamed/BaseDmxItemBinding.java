/*
 * Gives typed access to the six views of the dialog_dl200_first_in layout, either by inflating
 * that layout or by attaching to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_dl200_first_in. The
 * implementation finds the views and passes them to the constructor, so each field is set once and
 * never changes. The layout declares no variables, so this binding holds no view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_dl200_first_in layout, the type the DL200 first-visit hint holds.
 */
public abstract class BaseDmxItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewIcon;

  @NonNull
  public final android.widget.ImageView imageViewTip;

  @NonNull
  public final android.widget.TextView textViewMessage;

  @NonNull
  public final android.widget.CheckBox checkBoxDontShow;

  @NonNull
  public final android.widget.TextView buttonHelp;

  @NonNull
  public final android.widget.TextView buttonConfirm;

  /**
   * The caller must pass the views in this parameter order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BaseDmxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewIcon, android.widget.ImageView imageViewTip, android.widget.TextView textViewMessage, android.widget.CheckBox checkBoxDontShow, android.widget.TextView buttonHelp, android.widget.TextView buttonConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.imageViewTip = imageViewTip;
    this.textViewMessage = textViewMessage;
    this.checkBoxDontShow = checkBoxDontShow;
    this.buttonHelp = buttonHelp;
    this.buttonConfirm = buttonConfirm;
  }

  @NonNull
  public static BaseDmxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDmxItemBinding>inflateInternal(inflater, R.layout.dialog_dl200_first_in, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDmxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root's layout_ attributes get no
    // LayoutParams until the caller adds the returned root to a container.
    return ViewDataBinding.<BaseDmxItemBinding>inflateInternal(inflater, R.layout.dialog_dl200_first_in, null, false, component);
  }

  public static BaseDmxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_dl200_first_in inflation, not of some
    // other bound layout.
    return (BaseDmxItemBinding) bind(component, view, R.layout.dialog_dl200_first_in);
  }
}
