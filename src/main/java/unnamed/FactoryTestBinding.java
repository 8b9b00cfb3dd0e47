/*
 * Holds typed references to the views of one inflated layout: text labels, two edit fields, a
 * RangeSeekBar, an AppCompatSeekBar, a LoadingView, icons and several containers, plus a
 * FactoryTestViewModel. An instance comes from a static inflate method or from bind on an existing
 * view, and each route reaches ViewDataBinding with the same integer constant, so the runtime can
 * build the concrete subclass. That subclass implements setViewModel, which is the only way to
 * change the bound model. The view references never change after construction, while the model is
 * read back through getViewModel.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

public abstract class FactoryTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RelativeLayout buttonRow;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final LinearLayoutCompat columnOne;

  @NonNull
  public final LinearLayoutCompat columnTwo;

  @NonNull
  public final LinearLayoutCompat columnThree;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText valueInput;

  @NonNull
  public final RangeSeekBar rangeBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView minLabel;

  @NonNull
  public final AppCompatTextView maxLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusOne;

  @NonNull
  public final TextView statusTwo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView resultLabel;

  @NonNull
  public final AppCompatTextView resultValue;

  @Bindable
  protected FactoryTestViewModel viewModel;

  /**
   * The parameter order differs from the field declaration order. A subclass must pass each view
   * in exactly this position, because swapping two views of the same type, such as two
   * AppCompatTextView labels, would compile but bind the wrong view.
   */
  protected FactoryTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatEditText nameInput,
      AppCompatEditText valueInput, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, ConstraintLayout contentLayout, ImageView iconOne,
      ImageView iconTwo, RelativeLayout buttonRow, LinearLayoutCompat columnOne,
      LinearLayoutCompat columnTwo, LinearLayoutCompat columnThree, LoadingView loadingView,
      RangeSeekBar rangeBar, AppCompatSeekBar seekBar, AppCompatTextView minLabel,
      AppCompatTextView maxLabel, TextView statusOne, TextView statusTwo,
      AppCompatTextView resultLabel, AppCompatTextView resultValue) {
    // The super call must come first; it records the binding component, the root view and the
    // local field count for the runtime before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);

    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.buttonRow = buttonRow;
    this.columnOne = columnOne;
    this.columnTwo = columnTwo;
    this.columnThree = columnThree;
    this.loadingView = loadingView;
    this.rangeBar = rangeBar;
    this.seekBar = seekBar;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.statusOne = statusOne;
    this.statusTwo = statusTwo;
    this.resultLabel = resultLabel;
    this.resultValue = resultValue;
  }

  @NonNull
  public static FactoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers can ignore binding components; the
    // result matches calling the four-argument form with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FactoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to the runtime: a non-null root with attachToRoot
    // true adds the inflated view to it, while false only uses root for layout parameters.
    return ViewDataBinding.<FactoryTestBinding>inflateInternal(inflater, 2131493155, root, attachToRoot, component);
  }

  @NonNull
  public static FactoryTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FactoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller is responsible for placing it.
    return ViewDataBinding.<FactoryTestBinding>inflateInternal(inflater, 2131493155, null, false, component);
  }

  public static FactoryTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FactoryTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the given view from this constant, and the cast assumes
    // it is a subclass of this type; the constant must match the inflate methods.
    return (FactoryTestBinding) ViewDataBinding.bind(component, view, 2131493155);
  }

  @Nullable
  public FactoryTestViewModel getViewModel() {
    // Gives back the model last passed to setViewModel, or null if none has been set.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FactoryTestViewModel viewModel);
}
