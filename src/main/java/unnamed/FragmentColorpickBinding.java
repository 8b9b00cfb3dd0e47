/*
 * Binds the fragment_colorpick layout, which has no variables, and exposes forty views to the
 * superclass: the HSI and RGB mode buttons and panels, hue and saturation controls, a colour
 * picker, RGB text fields, two intensity rows and a block of swatches. The constructor fills the
 * slots through mapBindings, casts each to the type the superclass expects and schedules one
 * rebind. After that, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty bit, and setVariable and onFieldChange accept nothing.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Binding implementation for the fragment_colorpick layout (views and variables from FragmentHsiControlBinding).
 */
public class FragmentColorpickBinding extends FragmentHsiControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor; slot 0 is the root and the
    // highest index, 40, sets the count passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.hsiModeButton, 1);
    sViewsWithIds.put(R.id.rgbModeButton, 2);
    sViewsWithIds.put(R.id.hsiModeLayout, 3);
    sViewsWithIds.put(R.id.hsiColorPreview, 4);
    sViewsWithIds.put(R.id.hueValueText, 5);
    sViewsWithIds.put(R.id.saturationValueText, 6);
    sViewsWithIds.put(R.id.hueText, 7);
    sViewsWithIds.put(R.id.hueReduceButton, 8);
    sViewsWithIds.put(R.id.hueSeekBar, 9);
    sViewsWithIds.put(R.id.hueAddButton, 10);
    sViewsWithIds.put(R.id.saturationText, 11);
    sViewsWithIds.put(R.id.saturationReduceButton, 12);
    sViewsWithIds.put(R.id.saturationSeekBar, 13);
    sViewsWithIds.put(R.id.saturationAddButton, 14);
    sViewsWithIds.put(R.id.hsiPickerLayout, 15);
    sViewsWithIds.put(R.id.colorPickerView, 16);
    sViewsWithIds.put(R.id.rgbColorPreview, 17);
    sViewsWithIds.put(R.id.rgbModeLayout, 18);
    sViewsWithIds.put(R.id.rgbInputLayout, 19);
    sViewsWithIds.put(R.id.redEdit, 20);
    sViewsWithIds.put(R.id.greenEdit, 21);
    sViewsWithIds.put(R.id.blueEdit, 22);
    sViewsWithIds.put(R.id.intensityText, 23);
    sViewsWithIds.put(R.id.intensityLayout, 24);
    sViewsWithIds.put(R.id.intensityReduceButton, 25);
    sViewsWithIds.put(R.id.intensitySeekBar, 26);
    sViewsWithIds.put(R.id.intensityAddButton, 27);
    sViewsWithIds.put(R.id.intensity1000Layout, 28);
    sViewsWithIds.put(R.id.intensity1000ReduceButton, 29);
    sViewsWithIds.put(R.id.intensity1000SeekBar, 30);
    sViewsWithIds.put(R.id.intensity1000AddButton, 31);
    sViewsWithIds.put(R.id.colorBlockLayout, 32);
    sViewsWithIds.put(R.id.colorBlock1, 33);
    sViewsWithIds.put(R.id.colorBlock2, 34);
    sViewsWithIds.put(R.id.colorBlock3, 35);
    sViewsWithIds.put(R.id.colorBlock4, 36);
    sViewsWithIds.put(R.id.colorBlock5, 37);
    sViewsWithIds.put(R.id.colorBlock6, 38);
    sViewsWithIds.put(R.id.colorBlock7, 39);
    // dragShadowBlock shares the RoundTextView type of the seven colour blocks, as the cast in
    // slot 40 requires.
    sViewsWithIds.put(R.id.dragShadowBlock, 40);
  }

  /**
   * Root from slot 0, which is not passed to the superclass.
   */
  @NonNull
  private final View mboundView0;
  /**
   * All bits set until the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentColorpickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 slots: the root plus indices 1 to 40.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private FragmentColorpickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked; the casts follow the superclass constructor's
    // parameter order, so reordering slots or views would throw a ClassCastException or hand the
    // wrong view to a field.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (SeekBar) bindings[9]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (ImageView) bindings[12]
        , (SeekBar) bindings[13]
        , (ImageView) bindings[14]
        , (LinearLayout) bindings[15]
        , (ColorPickerView) bindings[16]
        , (View) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (EditText) bindings[20]
        , (EditText) bindings[21]
        , (EditText) bindings[22]
        , (TextView) bindings[23]
        , (LinearLayout) bindings[24]
        , (ImageView) bindings[25]
        , (SeekBar) bindings[26]
        , (ImageView) bindings[27]
        , (LinearLayout) bindings[28]
        , (ImageView) bindings[29]
        , (SeekBar) bindings[30]
        , (ImageView) bindings[31]
        , (FrameLayout) bindings[32]
        , (RoundTextView) bindings[33]
        , (RoundTextView) bindings[34]
        , (RoundTextView) bindings[35]
        , (RoundTextView) bindings[36]
        , (RoundTextView) bindings[37]
        , (RoundTextView) bindings[38]
        , (RoundTextView) bindings[39]
        , (RoundTextView) bindings[40]);
    // The root is kept only here, not as one of the superclass views.
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the layout placed on the root after mapBindings has read it.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can be retrieved from the view.
    setRootTag(root);
    // The first pass it schedules only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only between an invalidateAll and the following pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted, so every id returns false.
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing is the whole pass, because no view property is bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
