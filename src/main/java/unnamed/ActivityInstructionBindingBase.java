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
import android.widget.LinearLayout;

/**
 * Binding base for the activity_instruction layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ActivityInstructionBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView view2;

  @NonNull
  public final android.widget.ProgressBar view4;

  @NonNull
  public final android.widget.RelativeLayout view1;

  @NonNull
  public final android.webkit.WebView view3;

  protected ActivityInstructionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView view2,
      android.widget.ProgressBar view4,
      android.widget.RelativeLayout view1,
      android.webkit.WebView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view2 = view2;
    this.view4 = view4;
    this.view1 = view1;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityInstructionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstructionBindingBase>inflateInternal(inflater, R.layout.activity_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstructionBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstructionBindingBase>inflateInternal(inflater, R.layout.activity_instruction, null, false, component);
  }

  public static ActivityInstructionBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstructionBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInstructionBindingBase) ViewDataBinding.bind(component, view, R.layout.activity_instruction);
  }
}
