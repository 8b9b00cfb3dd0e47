/*
 * Holds typed references to the views of one inflated layout, including a brightness SeekBar,
 * several icons, panels, two text views and a MaskLayer, together with a GMManualViewModel. The
 * static inflate and bind methods all go through ViewDataBinding with one shared integer constant,
 * and the runtime uses it to return the concrete subclass that implements setViewModel. The view
 * fields are final after construction. Only the view model changes, through that setter, and
 * getViewModel reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel;

public abstract class GMManualBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final MaskLayer maskLayer;

  @Bindable
  protected GMManualViewModel viewModel;

  /**
   * Views must be passed in this parameter order, which is not the field order; same-typed
   * arguments such as the four ImageView icons would compile in any order but bind to the wrong
   * fields.
   */
  protected GMManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      LinearLayout layoutOne, LinearLayout layoutTwo, MaskLayer maskLayer, RelativeLayout panelOne,
      RelativeLayout panelTwo, SeekBar brightnessSeekBar, TextView modeText, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.maskLayer = maskLayer;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.brightnessSeekBar = brightnessSeekBar;
    this.modeText = modeText;
    this.labelTwo = labelTwo;
  }

  @NonNull
  public static GMManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates, so this and the four-argument
    // form behave alike for the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GMManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The constant must equal the one used in the other inflate overload and in bind, so that
    // every entry point yields the same binding type.
    return ViewDataBinding.<GMManualBinding>inflateInternal(inflater, 2131493168, root, attachToRoot, component);
  }

  @NonNull
  public static GMManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GMManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached.
    return ViewDataBinding.<GMManualBinding>inflateInternal(inflater, 2131493168, null, false, component);
  }

  public static GMManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GMManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result for this view and constant; a view not inflated from the matching
    // layout would not give this type.
    return (GMManualBinding) ViewDataBinding.bind(component, view, 2131493168);
  }

  @Nullable
  public GMManualViewModel getViewModel() {
    // Returns the model stored by the last setViewModel call, or null before one.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable GMManualViewModel viewModel);
}
