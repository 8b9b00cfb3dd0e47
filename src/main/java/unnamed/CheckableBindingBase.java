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
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding base for the dialog_er1_realtime_video_finish layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class CheckableBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox view8;

  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final Guideline guideLineBottomBorder;

  @NonNull
  public final Guideline guideLineLeftBorder;

  @NonNull
  public final Guideline guideLineRightBorder;

  @NonNull
  public final Guideline guideLineTopBorder;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view6;

  protected CheckableBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox view8,
      ConstraintLayout view5,
      View dividerBottom,
      Guideline guideLineBottomBorder,
      Guideline guideLineLeftBorder,
      Guideline guideLineRightBorder,
      Guideline guideLineTopBorder,
      TextView view9,
      TextView view7,
      TextView view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view8 = view8;
    this.view5 = view5;
    this.dividerBottom = dividerBottom;
    this.guideLineBottomBorder = guideLineBottomBorder;
    this.guideLineLeftBorder = guideLineLeftBorder;
    this.guideLineRightBorder = guideLineRightBorder;
    this.guideLineTopBorder = guideLineTopBorder;
    this.view9 = view9;
    this.view7 = view7;
    this.view6 = view6;
  }

  @NonNull
  public static CheckableBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckableBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_video_finish, root, attachToRoot, component);
  }

  @NonNull
  public static CheckableBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckableBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_video_finish, null, false, component);
  }

  public static CheckableBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (CheckableBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_er1_realtime_video_finish);
  }
}
