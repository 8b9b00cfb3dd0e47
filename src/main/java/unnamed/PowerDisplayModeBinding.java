/*
 * Gives a screen typed access to four views of the activity_power_display_mode layout: a title
 * bar, a back image and two item rows. The static inflate methods build the view tree from that
 * layout, and bind wraps a tree that is already inflated. Both go through ViewDataBinding, which
 * looks up the concrete subclass by the layout id, so callers get that subclass typed as this
 * abstract base. The subclass finds the views and hands them to the constructor.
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
 * Binding base for the activity_power_display_mode layout, the type its screen holds.
 */
public abstract class PowerDisplayModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.LinearLayout itemLayout1;
  @NonNull
  public final android.widget.LinearLayout itemLayout2;
  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass watches, and it is passed on to ViewDataBinding unchanged.
   */
  protected PowerDisplayModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlTitle, android.widget.ImageView backImage, android.widget.LinearLayout itemLayout1, android.widget.LinearLayout itemLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backImage = backImage;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
  }

  @NonNull
  public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null when the
    // app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new tree is not added
    // to it.
    return ViewDataBinding.<PowerDisplayModeBinding>inflateInternal(inflater, R.layout.activity_power_display_mode, root, attachToRoot, component);
  }

  @NonNull
  public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PowerDisplayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the tree is inflated without layout parameters from a container until
    // a caller adds it somewhere.
    return ViewDataBinding.<PowerDisplayModeBinding>inflateInternal(inflater, R.layout.activity_power_display_mode, null, false, component);
  }

  public static PowerDisplayModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PowerDisplayModeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_power_display_mode, because the cast
    // assumes the layout id resolves to a subclass of this type.
    return (PowerDisplayModeBinding) ViewDataBinding.bind(component, view, R.layout.activity_power_display_mode);
  }
}
