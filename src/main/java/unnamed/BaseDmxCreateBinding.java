/*
 * Typed view references and the NWDMXCreateViewModel variable for the fragment_dmx_create_view
 * layout. The constructor receives thirteen views in a fixed order from the concrete subclass,
 * including the block view, the plus and minus buttons and the seek bar. setViewModel is left to
 * that subclass, while getViewModel returns the stored field. Every inflate and bind overload
 * resolves to this one layout id, and the short forms supply the default component.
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
 * passes them, under the names NWDMXCreateFragment reads them by, and its variables.
 */
public abstract class BaseDmxCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final ImageButton ivPlus;

  @NonNull
  public final ImageButton ivMinus;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout blockContainer;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final LinearLayout view10;

  @NonNull
  public final TextView tvBlockNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @Bindable
  protected NWDMXCreateViewModel mViewModel;

  /**
   * The parameter order has to match the subclass's call. Two parameters of the same type swapped
   * there, such as ivPlus and ivMinus, would still compile but would point the fields at the wrong
   * views.
   */
  protected BaseDmxCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      ConstraintLayout titleBar,
      DMXBlockView blockView,
      ImageButton ivPlus,
      ImageButton ivMinus,
      AppCompatSeekBar seekBar,
      RelativeLayout blockContainer,
      LinearLayout view8,
      LinearLayout view10,
      TextView tvBlockNum,
      TextView tvSave,
      ScrollView scrollView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.blockView = blockView;
    this.ivPlus = ivPlus;
    this.ivMinus = ivMinus;
    this.seekBar = seekBar;
    this.blockContainer = blockContainer;
    this.view8 = view8;
    this.view10 = view10;
    this.tvBlockNum = tvBlockNum;
    this.tvSave = tvSave;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * The concrete subclass implements this and is what fills mViewModel.
   */
  public abstract void setViewModel(@Nullable NWDMXCreateViewModel mViewModel);

  @Nullable
  public NWDMXCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root at once; otherwise root only lends
    // layout params.
    return ViewDataBinding.<BaseDmxCreateBinding>inflateInternal(inflater, R.layout.fragment_dmx_create_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root goes.
    return ViewDataBinding.<BaseDmxCreateBinding>inflateInternal(inflater, R.layout.fragment_dmx_create_view, null, false, component);
  }

  public static BaseDmxCreateBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_dmx_create_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Reaches ViewDataBinding's static bind(Object, View, int). No overload here takes those three
    // arguments, so it does not recurse.
    return (BaseDmxCreateBinding)bind(component, view, R.layout.fragment_dmx_create_view);
  }
}
