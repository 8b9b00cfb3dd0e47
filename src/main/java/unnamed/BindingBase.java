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
  public final ImageButton addCIb;

  @NonNull
  public final ImageButton removeCIb;

  @NonNull
  public final ImageButton addWhiteIb;

  @NonNull
  public final ImageButton removeWhiteIb;

  @NonNull
  public final ImageButton ibAtnL;

  @NonNull
  public final ImageButton ibAtnR;

  @NonNull
  public final ImageButton ibRedL;

  @NonNull
  public final ImageButton ibRedR;

  @NonNull
  public final ImageButton rowAdd;

  @NonNull
  public final ImageButton rowRemove;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final ConstraintLayout buttonLeft;

  @NonNull
  public final ColorBlockView ColorBlcokView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ScrollView colorSelectLl;

  @NonNull
  public final FrameLayout buttonExtra;

  @NonNull
  public final RoundTextView ivSlot1;

  @NonNull
  public final RoundTextView ivSlot2;

  @NonNull
  public final RoundTextView ivSlot3;

  @NonNull
  public final RoundTextView ivSlot4;

  @NonNull
  public final RoundTextView ivSlot5;

  @NonNull
  public final RoundTextView ivSlot6;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout customTvGm1;

  @NonNull
  public final LinearLayout layoutCustomRight;

  @NonNull
  public final LinearLayout colorRemove;

  @NonNull
  public final RelativeLayout ibSlot1;

  @NonNull
  public final RelativeLayout ibSlot2;

  @NonNull
  public final RelativeLayout ibSlot3;

  @NonNull
  public final RelativeLayout ibSlot4;

  @NonNull
  public final RelativeLayout ibSlot5;

  @NonNull
  public final RelativeLayout ibSlot6;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final AppCompatSeekBar cSb;

  @NonNull
  public final AppCompatSeekBar gSb;

  @NonNull
  public final AppCompatSeekBar seekBarHue;

  @NonNull
  public final AppCompatSeekBar seekBarLevel;

  @NonNull
  public final AppCompatSeekBar whiteSb;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final CustomTabLayout colorTabLayout;

  @NonNull
  public final TextView cTv;

  @NonNull
  public final TextView rTv;

  @NonNull
  public final TextView gTv;

  @NonNull
  public final TextView whiteTv;

  @NonNull
  public final TextView colorNumTv;

  @NonNull
  public final TextView colorAllTv;

  @Bindable
  protected StreamColorSetViewModel viewModel;

  protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addCIb,
      ImageButton removeCIb,
      ImageButton addWhiteIb,
      ImageButton removeWhiteIb,
      ImageButton ibAtnL,
      ImageButton ibAtnR,
      ImageButton ibRedL,
      ImageButton ibRedR,
      ImageButton rowAdd,
      ImageButton rowRemove,
      TextView buttonBack,
      ConstraintLayout buttonLeft,
      ColorBlockView ColorBlcokView,
      ImageView ivCircle,
      ScrollView colorSelectLl,
      FrameLayout buttonExtra,
      RoundTextView ivSlot1,
      RoundTextView ivSlot2,
      RoundTextView ivSlot3,
      RoundTextView ivSlot4,
      RoundTextView ivSlot5,
      RoundTextView ivSlot6,
      LinearLayout linearLayout,
      LinearLayout customTvGm1,
      LinearLayout layoutCustomRight,
      LinearLayout colorRemove,
      RelativeLayout ibSlot1,
      RelativeLayout ibSlot2,
      RelativeLayout ibSlot3,
      RelativeLayout ibSlot4,
      RelativeLayout ibSlot5,
      RelativeLayout ibSlot6,
      TextView buttonSave,
      AppCompatSeekBar cSb,
      AppCompatSeekBar gSb,
      AppCompatSeekBar seekBarHue,
      AppCompatSeekBar seekBarLevel,
      AppCompatSeekBar whiteSb,
      LinearLayout layoutTop,
      CustomTabLayout colorTabLayout,
      TextView cTv,
      TextView rTv,
      TextView gTv,
      TextView whiteTv,
      TextView colorNumTv,
      TextView colorAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCIb = addCIb;
    this.removeCIb = removeCIb;
    this.addWhiteIb = addWhiteIb;
    this.removeWhiteIb = removeWhiteIb;
    this.ibAtnL = ibAtnL;
    this.ibAtnR = ibAtnR;
    this.ibRedL = ibRedL;
    this.ibRedR = ibRedR;
    this.rowAdd = rowAdd;
    this.rowRemove = rowRemove;
    this.buttonBack = buttonBack;
    this.buttonLeft = buttonLeft;
    this.ColorBlcokView = ColorBlcokView;
    this.ivCircle = ivCircle;
    this.colorSelectLl = colorSelectLl;
    this.buttonExtra = buttonExtra;
    this.ivSlot1 = ivSlot1;
    this.ivSlot2 = ivSlot2;
    this.ivSlot3 = ivSlot3;
    this.ivSlot4 = ivSlot4;
    this.ivSlot5 = ivSlot5;
    this.ivSlot6 = ivSlot6;
    this.linearLayout = linearLayout;
    this.customTvGm1 = customTvGm1;
    this.layoutCustomRight = layoutCustomRight;
    this.colorRemove = colorRemove;
    this.ibSlot1 = ibSlot1;
    this.ibSlot2 = ibSlot2;
    this.ibSlot3 = ibSlot3;
    this.ibSlot4 = ibSlot4;
    this.ibSlot5 = ibSlot5;
    this.ibSlot6 = ibSlot6;
    this.buttonSave = buttonSave;
    this.cSb = cSb;
    this.gSb = gSb;
    this.seekBarHue = seekBarHue;
    this.seekBarLevel = seekBarLevel;
    this.whiteSb = whiteSb;
    this.layoutTop = layoutTop;
    this.colorTabLayout = colorTabLayout;
    this.cTv = cTv;
    this.rTv = rTv;
    this.gTv = gTv;
    this.whiteTv = whiteTv;
    this.colorNumTv = colorNumTv;
    this.colorAllTv = colorAllTv;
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
    return (BindingBase)bind(component, view, R.layout.fragment_stream_colorset);
  }
}
