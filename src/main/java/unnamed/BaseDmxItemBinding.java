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
import android.util.SparseIntArray;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding base for the dialog_dl200_first_in layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseDmxItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox view6;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView view9;

  @NonNull
  public final ImageView view5;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view2;

  @NonNull
  public final LinearLayout view1;

  protected BaseDmxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox view6,
      View divider,
      ImageView view9,
      ImageView view5,
      ImageView view4,
      TextView tvName,
      TextView view8,
      TextView view2,
      LinearLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view6 = view6;
    this.divider = divider;
    this.view9 = view9;
    this.view5 = view5;
    this.view4 = view4;
    this.tvName = tvName;
    this.view8 = view8;
    this.view2 = view2;
    this.view1 = view1;
  }

  @NonNull
  public static BaseDmxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<BaseDmxItemBinding>inflateInternal(inflater, R.layout.dialog_dl200_first_in, null, false, component);
  }

  public static BaseDmxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDmxItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_dl200_first_in);
  }
}
