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
import android.util.SparseIntArray;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Binding base for the fragment_dmx_create_view layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseDmxCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DMXBlockView dmxBlockView;

  @NonNull
  public final ImageButton dmxCreateAdd;

  @NonNull
  public final ImageButton dmxCreateLess;

  @NonNull
  public final AppCompatSeekBar dmxCreateSeekbar;

  @NonNull
  public final RelativeLayout dmxViewRl;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final LinearLayout view10;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView view4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @Bindable
  protected NWDMXCreateViewModel mViewModel;

  protected BaseDmxCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      ConstraintLayout rootLayout,
      DMXBlockView dmxBlockView,
      ImageButton dmxCreateAdd,
      ImageButton dmxCreateLess,
      AppCompatSeekBar dmxCreateSeekbar,
      RelativeLayout dmxViewRl,
      LinearLayout view8,
      LinearLayout view10,
      TextView view9,
      TextView view4,
      ScrollView scrollView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.dmxBlockView = dmxBlockView;
    this.dmxCreateAdd = dmxCreateAdd;
    this.dmxCreateLess = dmxCreateLess;
    this.dmxCreateSeekbar = dmxCreateSeekbar;
    this.dmxViewRl = dmxViewRl;
    this.view8 = view8;
    this.view10 = view10;
    this.view9 = view9;
    this.view4 = view4;
    this.scrollView = scrollView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable NWDMXCreateViewModel mViewModel);

  @Nullable
  public NWDMXCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDmxCreateBinding>inflateInternal(inflater, R.layout.fragment_dmx_create_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseDmxCreateBinding>inflateInternal(inflater, R.layout.fragment_dmx_create_view, null, false, component);
  }

  public static BaseDmxCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDmxCreateBinding)bind(component, view, R.layout.fragment_dmx_create_view);
  }
}
