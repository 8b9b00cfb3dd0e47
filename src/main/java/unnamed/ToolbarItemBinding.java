/*
 * Holds the six views of one inflated toolbar-item layout and offers static factories that inflate
 * that layout or bind an existing view, all through one fixed layout id. The short overloads add
 * the default binding component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The runtime then builds a concrete
 * subclass that calls the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Views are matched by position, and this order differs from the field declarations; the two
   * ImageView and two AppCompatTextView parameters would still compile if swapped, so the
   * subclass's call must follow this order exactly.
   */
  protected ToolbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, Button actionButton, AppCompatTextView titleText, ImageView closeImage,
      RelativeLayout headerLayout, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload uses this same layout id; with attachToRoot false, root still supplies layout
    // parameters.
    return (ToolbarItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493000, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ToolbarItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493000, null, false, component);
  }

  public static ToolbarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (ToolbarItemBinding) ViewDataBinding.bind(component, view, 2131493000);
  }
}
