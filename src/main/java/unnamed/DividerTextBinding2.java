/*
 * Holds the three text rows of bottom_sheet_scene_more as public final fields and offers one
 * inflate entry, which returns the binding as this base type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the bottom_sheet_scene_more layout (written for this build from SceneOptionsSheet, which reads
 * these three rows): rename (unitText), delete (valueText) and cancel (titleText).
 */
public abstract class DividerTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are stored by position, titleText first, then unitText, then valueText, so a
   * subclass must pass them in that order.
   */
  protected DividerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView unitText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @NonNull
  public static DividerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component straight to inflateInternal. When root is null, LayoutInflater
    // ignores attachToRoot and returns the root detached.
    return ViewDataBinding.<DividerTextBinding2>inflateInternal(inflater, R.layout.bottom_sheet_scene_more, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
