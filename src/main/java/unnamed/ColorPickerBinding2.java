/*
 * Declares the binding base for one color picker layout: it holds final references to that
 * layout's views, which a concrete subclass passes to the protected constructor, and offers static
 * inflate and bind entry points. The plain overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take an explicit binding component. Those call
 * ViewDataBinding with one fixed layout id and cast the returned binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;

/**
 * Abstract, so instances only come from a subclass that ViewDataBinding returns for the layout id
 * below; it declares no variables, setters or abstract methods of its own.
 */
public abstract class ColorPickerBinding2 extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is marked NonNull, though the
   * constructor stores its arguments as given without checking them.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A custom view class from the app itself, passed in like the stock widgets.
   */
  @NonNull
  public final Pixel12ColorBlockView colorBlockView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * Guidelines are ConstraintLayout positioning helpers; they are held here like any other view.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SeekBar seekBar4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Parameter order differs from field order: the seven dividers come last, after the TextViews,
   * so a caller must match this signature rather than the field list.
   */
  protected ColorPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, Pixel12ColorBlockView colorBlockView,
      Guideline guideline1, Guideline guideline2, ImageButton imageButton1,
      ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4,
      ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7,
      ImageButton imageButton8, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioGroup radioGroup, SeekBar seekBar1, SeekBar seekBar2,
      SeekBar seekBar3, SeekBar seekBar4, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, View divider1, View divider2, View divider3, View divider4, View divider5,
      View divider6, View divider7) {
    // The binding component, root view and local field count go straight to ViewDataBinding before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.colorBlockView = colorBlockView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
  }

  /**
   * Inflates the layout under an optional parent using the default binding component; attachToRoot
   * decides whether the inflated view is added to root.
   */
  @NonNull
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent: forwards to the two-argument overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ColorPickerBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding made for this layout id is not a
    // ColorPickerBinding2; all three deprecated methods use the same id, so a layout change must
    // update each of them.
    return (ColorPickerBinding2) ViewDataBinding.inflateInternal(inflater, 2131493091, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (ColorPickerBinding2) ViewDataBinding.inflateInternal(inflater, 2131493091, null, false, bindingComponent);
  }

  @Deprecated
  public static ColorPickerBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Argument order here is component, view, then layout id, unlike the inflate calls, where the
    // inflater and layout id come first.
    return (ColorPickerBinding2) ViewDataBinding.bind(bindingComponent, view, 2131493091);
  }
}
