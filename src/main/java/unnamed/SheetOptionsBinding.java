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
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the bottom_sheet_device_more layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class SheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider3;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider2;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider1;

  @NonNull
  public final android.widget.TextView tvAbout;

  @NonNull
  public final android.widget.TextView tvLatestPolicy;

  @NonNull
  public final android.widget.TextView tvDataSync;

  @NonNull
  public final android.widget.TextView tvTechnicalSupport;

  protected SheetOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.divider.MaterialDivider divider3,
      com.google.android.material.divider.MaterialDivider divider2,
      com.google.android.material.divider.MaterialDivider divider1,
      android.widget.TextView tvAbout,
      android.widget.TextView tvLatestPolicy,
      android.widget.TextView tvDataSync,
      android.widget.TextView tvTechnicalSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.divider2 = divider2;
    this.divider1 = divider1;
    this.tvAbout = tvAbout;
    this.tvLatestPolicy = tvLatestPolicy;
    this.tvDataSync = tvDataSync;
    this.tvTechnicalSupport = tvTechnicalSupport;
  }

  @NonNull
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SheetOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_more, null, false, component);
  }

  public static SheetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetOptionsBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_device_more);
  }
}
