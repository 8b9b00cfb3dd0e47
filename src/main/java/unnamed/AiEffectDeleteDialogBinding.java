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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding base for the dialog_ai_effect_delete layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class AiEffectDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View view4;

  protected AiEffectDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout view3,
      RelativeLayout view1,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvCount,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view3 = view3;
    this.view1 = view1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.view4 = view4;
  }

  @NonNull
  public static AiEffectDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiEffectDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiEffectDeleteDialogBinding>inflateInternal(inflater, R.layout.dialog_ai_effect_delete, root, attachToRoot, component);
  }

  @NonNull
  public static AiEffectDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiEffectDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiEffectDeleteDialogBinding>inflateInternal(inflater, R.layout.dialog_ai_effect_delete, null, false, component);
  }

  public static AiEffectDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiEffectDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AiEffectDeleteDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_ai_effect_delete);
  }
}
