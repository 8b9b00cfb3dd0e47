/*
 * Abstract binding for a dialog layout made of buttons, four ConstraintLayouts, icons, a progress
 * bar and many text views. It holds one final reference per view, each set once by the protected
 * constructor from a concrete subclass, and declares no bindable variables. The static inflate
 * overloads either take a parent and attach flag or inflate detached, and they default the binding
 * component. They end in deprecated variants that call ViewDataBinding.inflateInternal with the
 * layout resource, while bind wraps an already inflated view through ViewDataBinding.bind.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonMax;

  @NonNull
  public final Button buttonHue;

  @NonNull
  public final Button buttonBrightness;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView iconMaxScene;

  @NonNull
  public final ImageView iconHue;

  @NonNull
  public final ImageView iconBrightness;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textMaxScene;

  @NonNull
  public final TextView textHsi;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final TextView textSettings;

  @NonNull
  public final TextView textBrightnessValue;

  @NonNull
  public final TextView textHsiName;

  @NonNull
  public final TextView textHsiRgb;

  @NonNull
  public final TextView textHsiRgbValues;

  @NonNull
  public final TextView textInputWarning;

  @NonNull
  public final TextView textBigRegion;

  @NonNull
  public final TextView textSmallRegion;

  @NonNull
  public final TextView textSmallValues;

  /**
   * The fields are final and assigned only here, so the set of views is fixed for the binding's
   * life. All 24 arguments are taken by position and matched only by type, so two TextViews
   * swapped in a subclass call would compile and bind the wrong labels.
   */
  protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonMax, Button buttonHue, Button buttonBrightness, Button buttonSettings,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView iconMaxScene,
      ImageView iconHue, ImageView iconBrightness, ProgressBar progressBar, TextView textMaxScene,
      TextView textHsi, TextView textBrightness, TextView textSettings, TextView textBrightnessValue,
      TextView textHsiName, TextView textHsiRgb, TextView textHsiRgbValues,
      TextView textInputWarning, TextView textBigRegion, TextView textSmallRegion,
      TextView textSmallValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMax = buttonMax;
    this.buttonHue = buttonHue;
    this.buttonBrightness = buttonBrightness;
    this.buttonSettings = buttonSettings;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.iconMaxScene = iconMaxScene;
    this.iconHue = iconHue;
    this.iconBrightness = iconBrightness;
    this.progressBar = progressBar;
    this.textMaxScene = textMaxScene;
    this.textHsi = textHsi;
    this.textBrightness = textBrightness;
    this.textSettings = textSettings;
    this.textBrightnessValue = textBrightnessValue;
    this.textHsiName = textHsiName;
    this.textHsiRgb = textHsiRgb;
    this.textHsiRgbValues = textHsiRgbValues;
    this.textInputWarning = textInputWarning;
    this.textBigRegion = textBigRegion;
    this.textSmallRegion = textSmallRegion;
    this.textSmallValues = textSmallValues;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater semantics.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.dialog_firmware_update generates a ProgressDialogBinding.
    return (ProgressDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, root, attachToRoot, component);
  }

  /**
   * Fixes root to null and attachToRoot to false, so the result matches inflate(inflater) when
   * given the default component.
   */
  @NonNull
  @Deprecated
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgressDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_firmware_update, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the dialog layout rather than creating new views.
   */
  public static ProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same layout resource as both inflate paths, so bind and inflate yield the same
   * binding type.
   */
  @Deprecated
  public static ProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_firmware_update);
  }
}
