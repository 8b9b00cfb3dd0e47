/*
 * Holds typed references to the turntable panel's views so code can set rotation direction, speed,
 * run time and start without findViewById. An implementation class finds the views and passes them
 * to the constructor, which stores each one in its field unchanged. The static inflate and bind
 * methods create or attach the binding for fragment_r360_control_table, and the overloads without
 * a component use DataBindingUtil's default one.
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
 * Binding base for the fragment_r360_control_table layout, the R360's turntable panel: direction, speed, run time and start.
 */
public abstract class TableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout panelLayout;

  @NonNull
  public final android.widget.TextView btnClockwise;

  @NonNull
  public final android.widget.TextView btnAnticlockwise;

  /**
   * This is a WheelPicker from the com.aigestudio.wheelpicker library, not a platform widget, so
   * its item data and listeners use that library's API.
   */
  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker speedPicker;

  /**
   * The five run time choices are separate TextViews, and this class keeps no record of which one
   * is selected.
   */
  @NonNull
  public final android.widget.TextView btnDurationInfinite;

  @NonNull
  public final android.widget.TextView btnDuration10;

  @NonNull
  public final android.widget.TextView btnDuration20;

  @NonNull
  public final android.widget.TextView btnDuration30;

  @NonNull
  public final android.widget.TextView btnDurationCustom;

  @NonNull
  public final android.widget.ImageView btnPlay;

  /**
   * Arguments are matched by position, so the implementation's casts must follow this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the implementation
   * tracks.
   */
  protected TableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout panelLayout, android.widget.TextView btnClockwise, android.widget.TextView btnAnticlockwise, com.aigestudio.wheelpicker.WheelPicker speedPicker, android.widget.TextView btnDurationInfinite, android.widget.TextView btnDuration10, android.widget.TextView btnDuration20, android.widget.TextView btnDuration30, android.widget.TextView btnDurationCustom, android.widget.ImageView btnPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.btnClockwise = btnClockwise;
    this.btnAnticlockwise = btnAnticlockwise;
    this.speedPicker = speedPicker;
    this.btnDurationInfinite = btnDurationInfinite;
    this.btnDuration10 = btnDuration10;
    this.btnDuration20 = btnDuration20;
    this.btnDuration30 = btnDuration30;
    this.btnDurationCustom = btnDurationCustom;
    this.btnPlay = btnPlay;
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_r360_control_table under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<TableLayoutBinding>inflateInternal(inflater, R.layout.fragment_r360_control_table, root, attachToRoot, component);
  }

  @NonNull
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, container layout parameters apply only after the view is
    // added to one.
    return ViewDataBinding.<TableLayoutBinding>inflateInternal(inflater, R.layout.fragment_r360_control_table, null, false, component);
  }

  public static TableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view; the cast holds because the layout id selects this
    // binding type.
    return (TableLayoutBinding) bind(component, view, R.layout.fragment_r360_control_table);
  }
}
