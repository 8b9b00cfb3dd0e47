/*
 * Holds typed references to the views of the fragment_light_source_lib layout and creates them,
 * either by inflating that layout or by binding a view already inflated from it. A concrete data
 * binding subclass passes each view to the protected constructor. Every public static factory ends
 * in inflateInternal or ViewDataBinding.bind with R.layout.fragment_light_source_lib, so callers
 * get this base type while the subclass does the work. This base declares no variables, so it is
 * only a holder of views.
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
 * Binding base for the fragment_light_source_lib layout, the type its screen holds.
 */
public abstract class LightSourceLibBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContent;
  @NonNull
  public final com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage lightSourcePicker;
  @NonNull
  public final android.view.View btnChooseLib;
  @NonNull
  public final android.widget.LinearLayout llInt;
  @NonNull
  public final android.view.View ivIntSub;
  @NonNull
  public final com.jaygoo.widget.RangeSeekBar sbInt;
  @NonNull
  public final android.view.View ivIntAdd;
  @NonNull
  public final android.widget.LinearLayout llIntUnit;
  @NonNull
  public final android.view.View ivIntUnitSub;
  @NonNull
  public final com.jaygoo.widget.RangeSeekBar sbIntUnit;
  @NonNull
  public final android.view.View ivIntUnitAdd;
  @NonNull
  public final android.widget.TextView tvInt;
  @NonNull
  public final android.widget.TextView tvCct;
  @NonNull
  public final android.view.View ivCctSub;
  @NonNull
  public final com.jaygoo.widget.RangeSeekBar sbCct;
  @NonNull
  public final android.view.View ivCctAdd;
  @NonNull
  public final android.widget.LinearLayout llGm;
  @NonNull
  public final android.widget.TextView tvGm;
  @NonNull
  public final android.view.View ivGmSub;
  @NonNull
  public final com.jaygoo.widget.RangeSeekBar sbGm;
  @NonNull
  public final android.view.View ivGmAdd;

  /**
   * The view arguments must arrive in exactly this order, since each is stored one-to-one into its
   * final field; _localFieldCount tells ViewDataBinding how many observable fields the
   * implementation tracks.
   */
  protected LightSourceLibBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContent, com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage lightSourcePicker, android.view.View btnChooseLib, android.widget.LinearLayout llInt, android.view.View ivIntSub, com.jaygoo.widget.RangeSeekBar sbInt, android.view.View ivIntAdd, android.widget.LinearLayout llIntUnit, android.view.View ivIntUnitSub, com.jaygoo.widget.RangeSeekBar sbIntUnit, android.view.View ivIntUnitAdd, android.widget.TextView tvInt, android.widget.TextView tvCct, android.view.View ivCctSub, com.jaygoo.widget.RangeSeekBar sbCct, android.view.View ivCctAdd, android.widget.LinearLayout llGm, android.widget.TextView tvGm, android.view.View ivGmSub, com.jaygoo.widget.RangeSeekBar sbGm, android.view.View ivGmAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.lightSourcePicker = lightSourcePicker;
    this.btnChooseLib = btnChooseLib;
    this.llInt = llInt;
    this.ivIntSub = ivIntSub;
    this.sbInt = sbInt;
    this.ivIntAdd = ivIntAdd;
    this.llIntUnit = llIntUnit;
    this.ivIntUnitSub = ivIntUnitSub;
    this.sbIntUnit = sbIntUnit;
    this.ivIntUnitAdd = ivIntUnitAdd;
    this.tvInt = tvInt;
    this.tvCct = tvCct;
    this.ivCctSub = ivCctSub;
    this.sbCct = sbCct;
    this.ivCctAdd = ivCctAdd;
    this.llGm = llGm;
    this.tvGm = tvGm;
    this.ivGmSub = ivGmSub;
    this.sbGm = sbGm;
    this.ivGmAdd = ivGmAdd;
  }

  @NonNull
  public static LightSourceLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LightSourceLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<LightSourceLibBinding>inflateInternal(inflater, R.layout.fragment_light_source_lib, root, attachToRoot, component);
  }

  @NonNull
  public static LightSourceLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LightSourceLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<LightSourceLibBinding>inflateInternal(inflater, R.layout.fragment_light_source_lib, null, false, component);
  }

  public static LightSourceLibBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate shortcuts do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightSourceLibBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_light_source_lib layout; the cast assumes the
    // binding made for that layout is this type.
    return (LightSourceLibBinding) ViewDataBinding.bind(component, view, R.layout.fragment_light_source_lib);
  }
}
