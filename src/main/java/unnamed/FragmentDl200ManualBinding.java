/*
 * Declares the views and view-model variable of the fragment_dl200_manual layout, together with
 * the static ways to obtain a binding for it. A concrete subclass fills these fields and
 * implements setViewModel. The inflate overloads create the layout through the data binding
 * library, while bind wraps a view that already holds that layout. Either way, callers then reach
 * the five views through the public fields.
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
 * Binding base for the fragment_dl200_manual layout, the type the DL200 manual page holds.
 */
public abstract class FragmentDl200ManualBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView turnLeftButton;

  @NonNull
  public final android.widget.ImageView turnRightButton;

  @NonNull
  public final android.widget.TextView runIndicator;

  @NonNull
  public final android.widget.SeekBar speedSeekBar;

  @NonNull
  public final android.widget.TextView modeText;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields a subclass may register;
   * the views are stored exactly as passed, in this parameter order.
   */
  protected FragmentDl200ManualBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView turnLeftButton, android.widget.ImageView turnRightButton, android.widget.TextView runIndicator, android.widget.SeekBar speedSeekBar, android.widget.TextView modeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.turnLeftButton = turnLeftButton;
    this.turnRightButton = turnRightButton;
    this.runIndicator = runIndicator;
    this.speedSeekBar = speedSeekBar;
    this.modeText = modeText;
  }

  /**
   * Abstract so the concrete binding decides what a new view model updates.
   */
  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel viewModel);

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentDl200ManualBinding>inflateInternal(inflater, R.layout.fragment_dl200_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentDl200ManualBinding>inflateInternal(inflater, R.layout.fragment_dl200_manual, null, false, component);
  }

  public static FragmentDl200ManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDl200ManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds fragment_dl200_manual; the layout id lets the library match
    // the view to the right binding.
    return (FragmentDl200ManualBinding) bind(component, view, R.layout.fragment_dl200_manual);
  }
}
