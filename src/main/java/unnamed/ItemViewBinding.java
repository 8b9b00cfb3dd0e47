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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_select_device layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RecyclerView rssiText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView urlText;

  protected ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon,
      RecyclerView rssiText,
      TextView remarkText,
      TextView nameText,
      TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.rssiText = rssiText;
    this.remarkText = remarkText;
    this.nameText = nameText;
    this.urlText = urlText;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewBinding>inflateInternal(inflater, R.layout.dialog_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemViewBinding>inflateInternal(inflater, R.layout.dialog_select_device, null, false, component);
  }

  public static ItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewBinding) ViewDataBinding.bind(component, view, R.layout.dialog_select_device);
  }
}
