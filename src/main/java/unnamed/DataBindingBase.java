/*
 * The concrete class generated for dialog_fusion_toast finds the layout's only view with an id,
 * the message TextView, and passes it to the protected constructor. inflate builds the layout
 * together with its binding, and bind wraps a view tree inflated from it. No variables are
 * declared here, so callers set the text on messageText directly.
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
import android.util.SparseIntArray;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base for the dialog_fusion_toast layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DataBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the toast view is not
    // added to it.
    return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.dialog_fusion_toast, root, attachToRoot, component);
  }

  @NonNull
  public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflater ignores the root view's layout_ attributes until the view is
    // attached somewhere.
    return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.dialog_fusion_toast, null, false, component);
  }

  public static DataBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_fusion_toast layout, because the layout id
    // chooses which binding is built.
    return (DataBindingBase)bind(component, view, R.layout.dialog_fusion_toast);
  }
}
