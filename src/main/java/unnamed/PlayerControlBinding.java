/*
 * Data-binding class for a player control layout that exposes two image buttons, a container
 * RelativeLayout, a seek bar and a status text as final fields. Each static overload ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id, and those without a component
 * use DataBindingUtil's default component. It declares no binding variables, so callers set
 * listeners and text on the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView statusText;

  /**
   * Receives the views already looked up from the layout, while the base class keeps the root and
   * the local field count.
   */
  protected PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonOne, ImageButton buttonTwo, RelativeLayout controlLayout, SeekBar seekBar,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.controlLayout = controlLayout;
    this.seekBar = seekBar;
    this.statusText = statusText;
  }

  public static PlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, as in LayoutInflater.
   */
  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerControlBinding) ViewDataBinding.bind(component, view, 2131493300);
  }

  @Deprecated
  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlayerControlBinding)inflateInternal(inflater, 2131493300, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller attaches the
   * root itself.
   */
  @Deprecated
  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayerControlBinding)inflateInternal(inflater, 2131493300, null, false, component);
  }
}
