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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

/**
 * Binding base for the fragment_stream_colorset layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton del2;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageButton addCustomButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton saveButton2;

  @NonNull
  public final ImageButton backButton2;

  @NonNull
  public final ImageButton delete1;

  @NonNull
  public final ImageButton customTv1;

  @NonNull
  public final ImageButton rlCustomLCct;

  @NonNull
  public final ImageButton deleteGm1;

  @NonNull
  public final TextView view1;

  @NonNull
  public final ConstraintLayout buttonLeft;

  @NonNull
  public final ColorBlockView ivColorPanel;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ScrollView saveButton;

  @NonNull
  public final FrameLayout view8;

  @NonNull
  public final RoundTextView customColorLCct1;

  @NonNull
  public final RoundTextView customColorLCct2;

  @NonNull
  public final RoundTextView customColorLCct3;

  @NonNull
  public final RoundTextView customColorLCct4;

  @NonNull
  public final RoundTextView customColorLCct5;

  @NonNull
  public final RoundTextView customColorLCct6;

  @NonNull
  public final LinearLayout layoutCustomLeft;

  @NonNull
  public final LinearLayout customTvGm1;

  @NonNull
  public final LinearLayout layoutCustomRight;

  @NonNull
  public final LinearLayout delete2;

  @NonNull
  public final RelativeLayout customTvLCct1;

  @NonNull
  public final RelativeLayout customTvLCct2;

  @NonNull
  public final RelativeLayout customTvLCct3;

  @NonNull
  public final RelativeLayout customTvLCct4;

  @NonNull
  public final RelativeLayout customTvLCct5;

  @NonNull
  public final RelativeLayout customTvLCct6;

  @NonNull
  public final TextView view2;

  @NonNull
  public final AppCompatSeekBar addCustomButton2;

  @NonNull
  public final AppCompatSeekBar layoutButtom;

  @NonNull
  public final AppCompatSeekBar view3;

  @NonNull
  public final AppCompatSeekBar view6;

  @NonNull
  public final AppCompatSeekBar deleteGm2;

  @NonNull
  public final LinearLayout view0;

  @NonNull
  public final CustomTabLayout layoutScroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView token2;

  @NonNull
  public final TextView token;

  @NonNull
  public final TextView layoutContents;

  @NonNull
  public final TextView rlCustomHsv;

  @NonNull
  public final TextView rlCustomGm;

  @Bindable
  protected StreamColorSetViewModel viewModel;

  protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton del2,
      ImageButton del,
      ImageButton addCustomButton,
      ImageButton backButton,
      ImageButton saveButton2,
      ImageButton backButton2,
      ImageButton delete1,
      ImageButton customTv1,
      ImageButton rlCustomLCct,
      ImageButton deleteGm1,
      TextView view1,
      ConstraintLayout buttonLeft,
      ColorBlockView ivColorPanel,
      ImageView ivCircle,
      ScrollView saveButton,
      FrameLayout view8,
      RoundTextView customColorLCct1,
      RoundTextView customColorLCct2,
      RoundTextView customColorLCct3,
      RoundTextView customColorLCct4,
      RoundTextView customColorLCct5,
      RoundTextView customColorLCct6,
      LinearLayout layoutCustomLeft,
      LinearLayout customTvGm1,
      LinearLayout layoutCustomRight,
      LinearLayout delete2,
      RelativeLayout customTvLCct1,
      RelativeLayout customTvLCct2,
      RelativeLayout customTvLCct3,
      RelativeLayout customTvLCct4,
      RelativeLayout customTvLCct5,
      RelativeLayout customTvLCct6,
      TextView view2,
      AppCompatSeekBar addCustomButton2,
      AppCompatSeekBar layoutButtom,
      AppCompatSeekBar view3,
      AppCompatSeekBar view6,
      AppCompatSeekBar deleteGm2,
      LinearLayout view0,
      CustomTabLayout layoutScroll,
      TextView title,
      TextView token2,
      TextView token,
      TextView layoutContents,
      TextView rlCustomHsv,
      TextView rlCustomGm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del2 = del2;
    this.del = del;
    this.addCustomButton = addCustomButton;
    this.backButton = backButton;
    this.saveButton2 = saveButton2;
    this.backButton2 = backButton2;
    this.delete1 = delete1;
    this.customTv1 = customTv1;
    this.rlCustomLCct = rlCustomLCct;
    this.deleteGm1 = deleteGm1;
    this.view1 = view1;
    this.buttonLeft = buttonLeft;
    this.ivColorPanel = ivColorPanel;
    this.ivCircle = ivCircle;
    this.saveButton = saveButton;
    this.view8 = view8;
    this.customColorLCct1 = customColorLCct1;
    this.customColorLCct2 = customColorLCct2;
    this.customColorLCct3 = customColorLCct3;
    this.customColorLCct4 = customColorLCct4;
    this.customColorLCct5 = customColorLCct5;
    this.customColorLCct6 = customColorLCct6;
    this.layoutCustomLeft = layoutCustomLeft;
    this.customTvGm1 = customTvGm1;
    this.layoutCustomRight = layoutCustomRight;
    this.delete2 = delete2;
    this.customTvLCct1 = customTvLCct1;
    this.customTvLCct2 = customTvLCct2;
    this.customTvLCct3 = customTvLCct3;
    this.customTvLCct4 = customTvLCct4;
    this.customTvLCct5 = customTvLCct5;
    this.customTvLCct6 = customTvLCct6;
    this.view2 = view2;
    this.addCustomButton2 = addCustomButton2;
    this.layoutButtom = layoutButtom;
    this.view3 = view3;
    this.view6 = view6;
    this.deleteGm2 = deleteGm2;
    this.view0 = view0;
    this.layoutScroll = layoutScroll;
    this.title = title;
    this.token2 = token2;
    this.token = token;
    this.layoutContents = layoutContents;
    this.rlCustomHsv = rlCustomHsv;
    this.rlCustomGm = rlCustomGm;
  }

  public abstract void setViewModel(@Nullable StreamColorSetViewModel viewModel);

  @Nullable
  public StreamColorSetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingBase>inflateInternal(inflater, R.layout.fragment_stream_colorset, root, attachToRoot, component);
  }

  @NonNull
  public static BindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindingBase>inflateInternal(inflater, R.layout.fragment_stream_colorset, null, false, component);
  }

  public static BindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingBase bind(@NonNull View view, @Nullable Object component) {
    return (BindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_stream_colorset);
  }
}
