/*
 * Abstract data binding for the fragment_verify_confirm layout. It holds four views with ids as
 * final fields, plus a bindable viewModel that a generated subclass sets through setViewModel. The
 * static inflate overloads inflate the layout through inflateInternal. bind returns the binding of
 * a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil's default.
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
 * Binding base for the fragment_verify_confirm layout, the type its screen holds.
 */
public abstract class VerifyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView deadlineText;

  @NonNull
  public final android.widget.TextView confirmButton;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel viewModel;

  protected VerifyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout titleBar, android.widget.ImageView backButton,
      android.widget.TextView deadlineText, android.widget.TextView confirmButton) {
    // The views arrive from the subclass in parameter order and are set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.deadlineText = deadlineText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel viewModel);

  @NonNull
  public static VerifyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters, and the caller adds the view.
    return ViewDataBinding.<VerifyConfirmBinding>inflateInternal(inflater, R.layout.fragment_verify_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets layout parameters only when it is added somewhere.
    return ViewDataBinding.<VerifyConfirmBinding>inflateInternal(inflater, R.layout.fragment_verify_confirm, null, false, component);
  }

  public static VerifyConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides the binding type.
    return (VerifyConfirmBinding) ViewDataBinding.bind(component, view, R.layout.fragment_verify_confirm);
  }
}
