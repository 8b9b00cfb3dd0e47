/*
 * Abstract binding for the dialog_reconnect layout. It gives typed access to twelve views, among
 * them four guidelines, a seek bar that shows progress, and the close and confirm controls. It
 * holds no variables, so a dialog uses it only to reach views, set listeners and write text. The
 * concrete subclass is looked up from the layout id, finds the views and passes them to the
 * constructor in its parameter order. The static inflate and bind methods return that subclass
 * typed as this base.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding base for the dialog_reconnect layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ProgressDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clViewBackground;

  /**
   * Typed as plain View, so any view type in the layout can fill this field.
   */
  @NonNull
  public final View layoutFinish;

  /**
   * Guidelines are invisible ConstraintLayout anchors, so moving one shifts every view constrained
   * to it.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Declared as SeekBar, so code reaching it gets SeekBar's listener and thumb methods as well as
   * setProgress.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView textTip;

  /**
   * A TextView used as the confirm control, so it takes click listeners like any view.
   */
  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView textProgress;

  /**
   * Two ConstraintLayouts and four Guidelines share types, so only the argument order keeps them
   * apart. A subclass that passes them in another order still compiles but fills the wrong fields.
   */
  protected ProgressDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clViewBackground,
      View layoutFinish,
      Guideline guideLineBottom,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      ImageView buttonClose,
      SeekBar progressBar,
      TextView textTip,
      TextView buttonConfirm,
      TextView textProgress) {
    // _localFieldCount is handed on to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clViewBackground = clViewBackground;
    this.layoutFinish = layoutFinish;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.buttonClose = buttonClose;
    this.progressBar = progressBar;
    this.textTip = textTip;
    this.buttonConfirm = buttonConfirm;
    this.textProgress = textProgress;
  }

  @NonNull
  public static ProgressDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the tree is not added to it.
    return ViewDataBinding.<ProgressDialogBinding2>inflateInternal(inflater, R.layout.dialog_reconnect, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the tree is inflated without a container's layout parameters.
    return ViewDataBinding.<ProgressDialogBinding2>inflateInternal(inflater, R.layout.dialog_reconnect, null, false, component);
  }

  public static ProgressDialogBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(component, view, layoutId). The cast holds only
    // for a root inflated from dialog_reconnect.
    return (ProgressDialogBinding2)bind(component, view, R.layout.dialog_reconnect);
  }
}
