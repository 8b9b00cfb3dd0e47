/*
 * Holds typed references to the views of the activity_flash_more layout: a title bar, a back
 * button and two rows, maskCutShootRow and channelSyncRow. Static factories inflate the layout or
 * bind to a view already inflated from it, and the protected constructor keeps each view in a
 * public final field.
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
 * Binding base for the activity_flash_more layout, the type its screen holds.
 */
public abstract class FlashMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout titleBar;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.LinearLayout maskCutShootRow;
  @NonNull
  public final android.widget.LinearLayout channelSyncRow;
  protected FlashMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout titleBar, android.widget.ImageView backButton, android.widget.LinearLayout maskCutShootRow, android.widget.LinearLayout channelSyncRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.maskCutShootRow = maskCutShootRow;
    this.channelSyncRow = channelSyncRow;
  }

  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root provides layout parameters, and attachToRoot decides
    // whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashMoreBinding>inflateInternal(inflater, R.layout.activity_flash_more, root, attachToRoot, component);
  }

  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, handing back a detached root that still
    // carries this binding.
    return ViewDataBinding.<FlashMoreBinding>inflateInternal(inflater, R.layout.activity_flash_more, null, false, component);
  }

  public static FlashMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_flash_more; this form takes the
    // component explicitly, while the one-argument bind passes the default.
    return (FlashMoreBinding) ViewDataBinding.bind(component, view, R.layout.activity_flash_more);
  }
}
