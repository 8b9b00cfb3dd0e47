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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.utils.musicfx.opensles.CustomVisualizeView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.DecibleGridView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.GraduateView;
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel;

/**
 * Binding base for the fragment_musicfx_control layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class AbstractMusicFxBinding extends ViewDataBinding {
  @NonNull
  public final CustomVisualizeView view1;

  @NonNull
  public final ImageButton view18;

  @NonNull
  public final ImageButton view16;

  @NonNull
  public final RadioButton view23;

  @NonNull
  public final RadioButton view21;

  @NonNull
  public final RadioButton view22;

  @NonNull
  public final DecibleGridView dgvVol;

  @NonNull
  public final GraduateView gvImg;

  @NonNull
  public final ImageView view5;

  @NonNull
  public final ImageView view6;

  @NonNull
  public final ImageView view27;

  @NonNull
  public final ImageView view29;

  @NonNull
  public final ImageView view26;

  @NonNull
  public final LinearLayout view14;

  @NonNull
  public final MaskLayer view30;

  @NonNull
  public final ScrollView view3;

  @NonNull
  public final SeekBar view17;

  @NonNull
  public final RadioGroup view20;

  @NonNull
  public final LinearLayout view19;

  @NonNull
  public final TextView tvCctControlInt;

  @NonNull
  public final TextView tvColorMap;

  @NonNull
  public final AppCompatTextView tvDB;

  @NonNull
  public final AppCompatTextView tvDBLight;

  @NonNull
  public final TextView tvGraduate0;

  @NonNull
  public final TextView tvGraduate12;

  @NonNull
  public final TextView tvGraduate16;

  @NonNull
  public final TextView tvGraduate20;

  @NonNull
  public final TextView tvGraduate4;

  @NonNull
  public final TextView tvGraduate8;

  @NonNull
  public final TextView tvLive;

  @Bindable
  protected MusicFXControlViewModel viewModel;

  protected AbstractMusicFxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomVisualizeView view1,
      ImageButton view18,
      ImageButton view16,
      RadioButton view23,
      RadioButton view21,
      RadioButton view22,
      DecibleGridView dgvVol,
      GraduateView gvImg,
      ImageView view5,
      ImageView view6,
      ImageView view27,
      ImageView view29,
      ImageView view26,
      LinearLayout view14,
      MaskLayer view30,
      ScrollView view3,
      SeekBar view17,
      RadioGroup view20,
      LinearLayout view19,
      TextView tvCctControlInt,
      TextView tvColorMap,
      AppCompatTextView tvDB,
      AppCompatTextView tvDBLight,
      TextView tvGraduate0,
      TextView tvGraduate12,
      TextView tvGraduate16,
      TextView tvGraduate20,
      TextView tvGraduate4,
      TextView tvGraduate8,
      TextView tvLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view18 = view18;
    this.view16 = view16;
    this.view23 = view23;
    this.view21 = view21;
    this.view22 = view22;
    this.dgvVol = dgvVol;
    this.gvImg = gvImg;
    this.view5 = view5;
    this.view6 = view6;
    this.view27 = view27;
    this.view29 = view29;
    this.view26 = view26;
    this.view14 = view14;
    this.view30 = view30;
    this.view3 = view3;
    this.view17 = view17;
    this.view20 = view20;
    this.view19 = view19;
    this.tvCctControlInt = tvCctControlInt;
    this.tvColorMap = tvColorMap;
    this.tvDB = tvDB;
    this.tvDBLight = tvDBLight;
    this.tvGraduate0 = tvGraduate0;
    this.tvGraduate12 = tvGraduate12;
    this.tvGraduate16 = tvGraduate16;
    this.tvGraduate20 = tvGraduate20;
    this.tvGraduate4 = tvGraduate4;
    this.tvGraduate8 = tvGraduate8;
    this.tvLive = tvLive;
  }

  public abstract void setViewModel(@Nullable MusicFXControlViewModel viewModel);

  @Nullable
  public MusicFXControlViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AbstractMusicFxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMusicFxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractMusicFxBinding>inflateInternal(inflater, R.layout.fragment_musicfx_control, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractMusicFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMusicFxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AbstractMusicFxBinding>inflateInternal(inflater, R.layout.fragment_musicfx_control, null, false, component);
  }

  public static AbstractMusicFxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractMusicFxBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbstractMusicFxBinding) ViewDataBinding.bind(component, view, R.layout.fragment_musicfx_control);
  }
}
