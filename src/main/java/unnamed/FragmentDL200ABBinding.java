/*
 * Declares the data binding type for the fragment_dl200_ab layout: final references to its panels,
 * image buttons, texts, speed SeekBar and pause-time edit field, plus a bindable view model set by
 * a concrete subclass. The static inflate and bind overloads all hand off to ViewDataBinding so
 * the framework builds the binding for that layout. The overloads without a component argument
 * pass the default component from DataBindingUtil.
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
 * Binding base for the fragment_dl200_ab layout, the type the DL200 A/B page holds.
 */
public abstract class FragmentDL200ABBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the same view objects serve
   * for the binding's whole life.
   */
  @NonNull
  public final android.widget.LinearLayout idleLayout;

  @NonNull
  public final android.widget.LinearLayout pointSetLayout;

  @NonNull
  public final android.widget.LinearLayout runningLayout;

  @NonNull
  public final android.widget.LinearLayout runningHintLayout;

  @NonNull
  public final android.widget.ImageView abToBButton;

  @NonNull
  public final android.widget.ImageView baToAButton;

  @NonNull
  public final android.widget.ImageView forwardDirectionButton;

  @NonNull
  public final android.widget.ImageView reverseDirectionButton;

  @NonNull
  public final android.widget.ImageView pointAButton;

  @NonNull
  public final android.widget.ImageView pointBButton;

  @NonNull
  public final android.widget.TextView confirmPointButton;

  @NonNull
  public final android.widget.TextView resetButton;

  @NonNull
  public final android.widget.ImageView startButton;

  @NonNull
  public final android.widget.ImageView stopButton;

  @NonNull
  public final android.widget.ImageView gifView;

  @NonNull
  public final android.widget.SeekBar speedSeekBar;

  @NonNull
  public final android.widget.TextView runModeText;

  @NonNull
  public final android.widget.TextView runLoopText;

  @NonNull
  public final android.widget.LinearLayout pauseTimeRow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText pauseTimeEdit;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.DL200ABViewModel mViewModel;

  /**
   * Views are only stored, not looked up; many parameters share a type, so swapped arguments would
   * still compile and bind the wrong view.
   */
  protected FragmentDL200ABBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout idleLayout, android.widget.LinearLayout pointSetLayout, android.widget.LinearLayout runningLayout, android.widget.LinearLayout runningHintLayout, android.widget.ImageView abToBButton, android.widget.ImageView baToAButton, android.widget.ImageView forwardDirectionButton, android.widget.ImageView reverseDirectionButton, android.widget.ImageView pointAButton, android.widget.ImageView pointBButton, android.widget.TextView confirmPointButton, android.widget.TextView resetButton, android.widget.ImageView startButton, android.widget.ImageView stopButton, android.widget.ImageView gifView, android.widget.SeekBar speedSeekBar, android.widget.TextView runModeText, android.widget.TextView runLoopText, android.widget.LinearLayout pauseTimeRow, androidx.appcompat.widget.AppCompatEditText pauseTimeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idleLayout = idleLayout;
    this.pointSetLayout = pointSetLayout;
    this.runningLayout = runningLayout;
    this.runningHintLayout = runningHintLayout;
    this.abToBButton = abToBButton;
    this.baToAButton = baToAButton;
    this.forwardDirectionButton = forwardDirectionButton;
    this.reverseDirectionButton = reverseDirectionButton;
    this.pointAButton = pointAButton;
    this.pointBButton = pointBButton;
    this.confirmPointButton = confirmPointButton;
    this.resetButton = resetButton;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.gifView = gifView;
    this.speedSeekBar = speedSeekBar;
    this.runModeText = runModeText;
    this.runLoopText = runLoopText;
    this.pauseTimeRow = pauseTimeRow;
    this.pauseTimeEdit = pauseTimeEdit;
  }

  /**
   * Each concrete binding decides how a new view model is stored and applied.
   */
  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200ABViewModel viewModel);

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.DL200ABViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, keeping callers off the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dl200_ab into root, attaching it only if attachToRoot, and returns the
    // binding the framework created for it.
    return ViewDataBinding.<FragmentDL200ABBinding>inflateInternal(inflater, R.layout.fragment_dl200_ab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDL200ABBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied to
    // the root view.
    return ViewDataBinding.<FragmentDL200ABBinding>inflateInternal(inflater, R.layout.fragment_dl200_ab, null, false, component);
  }

  public static FragmentDL200ABBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDL200ABBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes view is that layout's root.
    return (FragmentDL200ABBinding) bind(component, view, R.layout.fragment_dl200_ab);
  }
}
