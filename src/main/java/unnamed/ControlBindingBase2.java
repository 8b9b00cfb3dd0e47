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
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

/**
 * Binding base for the fragment_ps_cct_control layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ControlBindingBase2 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnAdd;

  @NonNull
  public final android.widget.ImageButton btnMinus;

  @NonNull
  public final android.widget.LinearLayout cL;

  @NonNull
  public final android.widget.RelativeLayout psLayoutTvT;

  @NonNull
  public final android.widget.RelativeLayout mRoot;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView coldTv;

  @NonNull
  public final android.widget.TextView wareTv;

  @NonNull
  public final android.widget.TextView lableTv;

  @Bindable
  protected PSCctControlViewModel viewModel;

  protected ControlBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton btnAdd,
      android.widget.ImageButton btnMinus,
      android.widget.LinearLayout cL,
      android.widget.RelativeLayout psLayoutTvT,
      android.widget.RelativeLayout mRoot,
      android.widget.SeekBar seekBar,
      android.widget.TextView coldTv,
      android.widget.TextView wareTv,
      android.widget.TextView lableTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.cL = cL;
    this.psLayoutTvT = psLayoutTvT;
    this.mRoot = mRoot;
    this.seekBar = seekBar;
    this.coldTv = coldTv;
    this.wareTv = wareTv;
    this.lableTv = lableTv;
  }

  public abstract void setViewModel(@Nullable PSCctControlViewModel viewModel);

  @Nullable
  public PSCctControlViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ControlBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ControlBindingBase2>inflateInternal(inflater, R.layout.fragment_ps_cct_control, root, attachToRoot, component);
  }

  @NonNull
  public static ControlBindingBase2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ControlBindingBase2>inflateInternal(inflater, R.layout.fragment_ps_cct_control, null, false, component);
  }

  public static ControlBindingBase2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlBindingBase2 bind(@NonNull View view, @Nullable Object component) {
    return (ControlBindingBase2) ViewDataBinding.bind(component, view, R.layout.fragment_ps_cct_control);
  }
}
