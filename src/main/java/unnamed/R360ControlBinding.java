/*
 * Abstract data-binding base for the fragment_r360_control layout. It holds typed final references
 * to that layout's views, nested bindings for two included panels and a bindable
 * R360ControlViewModel. Callers get an instance through inflate, which creates the view tree, or
 * through bind, which wraps a tree already inflated from that layout. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which do the work. How a model gets bound is left to a subclass through setViewModel.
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
 * Binding base for the fragment_r360_control layout, the R360 turntable screen: its title bar, the light that moves up over an open panel, the home cards and the panels.
 */
public abstract class R360ControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.ImageView btnSetting;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView ivTapeControl;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView ivTableGlow;

  @NonNull
  public final android.widget.RelativeLayout movableLayout;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView ivTapeLight;

  @NonNull
  public final android.widget.LinearLayout haloLayout;

  @NonNull
  public final android.widget.ImageView ivTableDirection;

  @NonNull
  public final android.widget.TextView tvTableDuration;

  @NonNull
  public final android.widget.LinearLayout homeLayout;

  @NonNull
  public final android.widget.ImageView addRelationLight;

  @NonNull
  public final android.widget.LinearLayout relationLightLayout;

  @NonNull
  public final android.widget.ImageView ivRelationLight;

  @NonNull
  public final android.widget.ImageView relationLightPower;

  @NonNull
  public final android.widget.TextView relationLightControl;

  @NonNull
  public final android.widget.TextView relationLightChange;

  @NonNull
  public final android.widget.ImageView relationLightDelete;

  @NonNull
  public final android.widget.LinearLayout btnTapeLight;

  @NonNull
  public final android.widget.ImageView tapeState;

  @NonNull
  public final android.widget.ImageView tapeOffState;

  /**
   * tapeColorView, tapeBrightnessProgress and tableSpeedDial all use CircleProgressAndImageView,
   * so a change to that class reaches all three.
   */
  @NonNull
  public final soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tapeColorView;

  @NonNull
  public final android.widget.TextView tvTapeMode;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tapeBrightnessProgress;

  @NonNull
  public final android.widget.TextView tvTapeBrightness;

  @NonNull
  public final android.widget.LinearLayout btnTable;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tableSpeedDial;

  @NonNull
  public final android.widget.TextView tvTableSpeed;

  @NonNull
  public final android.widget.ImageView btnTablePlay;

  @NonNull
  public final android.widget.RelativeLayout adjustLayout;

  @NonNull
  public final android.widget.RelativeLayout panelHeader;

  @NonNull
  public final android.widget.ImageView btnClosePanel;

  @NonNull
  public final android.widget.ImageView tapeSwitch;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View tapeCover;

  /** The light tape's panel, an included layout. */
  @NonNull
  public final TapeLayoutBinding tapePanel;

  /** The turntable's panel, an included layout. */
  @NonNull
  public final TableLayoutBinding tablePanel;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.R360ControlViewModel mViewModel;

  protected R360ControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout titleBar, android.widget.ImageView btnBack, android.widget.TextView tvDeviceName, android.widget.ImageView btnSetting, soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView ivTapeControl, soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView ivTableGlow, android.widget.RelativeLayout movableLayout, soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView ivTapeLight, android.widget.LinearLayout haloLayout, android.widget.ImageView ivTableDirection, android.widget.TextView tvTableDuration, android.widget.LinearLayout homeLayout, android.widget.ImageView addRelationLight, android.widget.LinearLayout relationLightLayout, android.widget.ImageView ivRelationLight, android.widget.ImageView relationLightPower, android.widget.TextView relationLightControl, android.widget.TextView relationLightChange, android.widget.ImageView relationLightDelete, android.widget.LinearLayout btnTapeLight, android.widget.ImageView tapeState, android.widget.ImageView tapeOffState, soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tapeColorView, android.widget.TextView tvTapeMode, soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tapeBrightnessProgress, android.widget.TextView tvTapeBrightness, android.widget.LinearLayout btnTable, soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView tableSpeedDial, android.widget.TextView tvTableSpeed, android.widget.ImageView btnTablePlay, android.widget.RelativeLayout adjustLayout, android.widget.RelativeLayout panelHeader, android.widget.ImageView btnClosePanel, android.widget.ImageView tapeSwitch, android.view.View tapeCover, TapeLayoutBinding tapePanel, TableLayoutBinding tablePanel) {
    // The base class receives the root view and the number of observable fields the subclass will
    // track, before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.btnBack = btnBack;
    this.tvDeviceName = tvDeviceName;
    this.btnSetting = btnSetting;
    this.ivTapeControl = ivTapeControl;
    this.ivTableGlow = ivTableGlow;
    this.movableLayout = movableLayout;
    this.ivTapeLight = ivTapeLight;
    this.haloLayout = haloLayout;
    this.ivTableDirection = ivTableDirection;
    this.tvTableDuration = tvTableDuration;
    this.homeLayout = homeLayout;
    this.addRelationLight = addRelationLight;
    this.relationLightLayout = relationLightLayout;
    this.ivRelationLight = ivRelationLight;
    this.relationLightPower = relationLightPower;
    this.relationLightControl = relationLightControl;
    this.relationLightChange = relationLightChange;
    this.relationLightDelete = relationLightDelete;
    this.btnTapeLight = btnTapeLight;
    this.tapeState = tapeState;
    this.tapeOffState = tapeOffState;
    this.tapeColorView = tapeColorView;
    this.tvTapeMode = tvTapeMode;
    this.tapeBrightnessProgress = tapeBrightnessProgress;
    this.tvTapeBrightness = tvTapeBrightness;
    this.btnTable = btnTable;
    this.tableSpeedDial = tableSpeedDial;
    this.tvTableSpeed = tvTableSpeed;
    this.btnTablePlay = btnTablePlay;
    this.adjustLayout = adjustLayout;
    this.panelHeader = panelHeader;
    this.btnClosePanel = btnClosePanel;
    this.tapeSwitch = tapeSwitch;
    this.tapeCover = tapeCover;
    this.tapePanel = tapePanel;
    this.tablePanel = tablePanel;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and which bindings it refreshes;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.R360ControlViewModel viewModel);

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.R360ControlViewModel getViewModel() {
    // Returns whatever mViewModel holds, which is null until an implementation of setViewModel
    // assigns it.
    return mViewModel;
  }

  @NonNull
  public static R360ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static R360ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates using root as the parent. With attachToRoot false, the tree is not added to root,
    // though root still supplies its layout params. The generic argument types the result, so no
    // cast is needed here.
    return ViewDataBinding.<R360ControlBinding>inflateInternal(inflater, R.layout.fragment_r360_control, root, attachToRoot, component);
  }

  @NonNull
  public static R360ControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static R360ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view has no layout params from a
    // parent until it is added to one.
    return ViewDataBinding.<R360ControlBinding>inflateInternal(inflater, R.layout.fragment_r360_control, null, false, component);
  }

  public static R360ControlBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static R360ControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this path casts. It assumes the binding produced for this layout id is an
    // R360ControlBinding, so view must come from fragment_r360_control.
    return (R360ControlBinding) bind(component, view, R.layout.fragment_r360_control);
  }
}
