/*
 * Gives typed access to the header container, image and text of the DMX effects help fragment
 * layout, along with an optional view model. Instances come from bind, for a view tree that is
 * already inflated, or from inflate, which builds one. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated full versions, which delegate to
 * ViewDataBinding. getViewModel returns mViewModel, which is null until something sets it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;

/**
 * Binding for R.layout.fragment_dmx_effects_help. A concrete subclass implements setViewModel. The view
 * fields are final and are set once here.
 */
public abstract class DmxEffectsHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView textView;

  /**
   * Protected so a subclass can assign it; reads here go only through getViewModel.
   */
  @Bindable
  protected DMXEffectsHelpViewModel mViewModel;

  protected DmxEffectsHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout header, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.header = header;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable DMXEffectsHelpViewModel viewModel);

  @Nullable
  public DMXEffectsHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds to views that already exist instead of inflating new ones, using the default component.
   */
  public static DmxEffectsHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DmxEffectsHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be inflated from R.layout.fragment_dmx_effects_help, because the result is
    // cast to this binding type.
    return (DmxEffectsHelpBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dmx_effects_help);
  }

  @NonNull
  public static DmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the result's root view is detached until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DmxEffectsHelpBinding)inflateInternal(inflater, R.layout.fragment_dmx_effects_help, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DmxEffectsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new views are attached to root;
    // otherwise root at most supplies layout parameters.
    return (DmxEffectsHelpBinding)inflateInternal(inflater, R.layout.fragment_dmx_effects_help, root, attachToRoot, component);
  }
}
