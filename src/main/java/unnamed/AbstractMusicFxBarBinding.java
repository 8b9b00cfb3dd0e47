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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding base for the dialog_reconnect layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class AbstractMusicFxBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView view11;

  @NonNull
  public final SeekBar view6;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView view10;

  @NonNull
  public final TextView view7;

  protected AbstractMusicFxBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout view5,
      View divider,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      ImageView view11,
      SeekBar view6,
      TextView tvMessage,
      TextView view10,
      TextView view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.view5 = view5;
    this.divider = divider;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.view11 = view11;
    this.view6 = view6;
    this.tvMessage = tvMessage;
    this.view10 = view10;
    this.view7 = view7;
  }

  @NonNull
  public static AbstractMusicFxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMusicFxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractMusicFxBarBinding>inflateInternal(inflater, R.layout.dialog_reconnect, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractMusicFxBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMusicFxBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AbstractMusicFxBarBinding>inflateInternal(inflater, R.layout.dialog_reconnect, null, false, component);
  }

  public static AbstractMusicFxBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractMusicFxBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbstractMusicFxBarBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reconnect);
  }
}
