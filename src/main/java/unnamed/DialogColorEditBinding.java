/*
 * Binds the dialog_color_edit layout to CctPanelBinding's view fields: one mapBindings pass
 * collects 37 views with ids into a 38-slot array, and the private constructor casts each slot to
 * its view type and passes them in order. Nothing is bound from data: setVariable accepts no id,
 * onFieldChange reports no change, and executeBindings only clears the dirty flag that
 * invalidateAll set.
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
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;

/**
 * Binding implementation for the dialog_color_edit layout (views and variables from CctPanelBinding).
 */
public class DialogColorEditBinding extends CctPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the super call's argument order: colorBlock is slot 6, so its view is
    // cast to ColorBlockView and passed as the sixth view argument. Renumbering a slot without
    // moving its cast hands CctPanelBinding the wrong view or throws ClassCastException.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottomLayout, 1);
    sViewsWithIds.put(R.id.leftLayout, 2);
    sViewsWithIds.put(R.id.middleLayout, 3);
    sViewsWithIds.put(R.id.rightLayout, 4);
    sViewsWithIds.put(R.id.topLayout, 5);
    sViewsWithIds.put(R.id.colorBlock, 6);
    sViewsWithIds.put(R.id.guideline, 7);
    // Slots 8 to 15 are the eight ImageButtons, 16 to 18 the RadioButtons and 19 their RadioGroup.
    sViewsWithIds.put(R.id.buttonOne, 8);
    sViewsWithIds.put(R.id.buttonTwo, 9);
    sViewsWithIds.put(R.id.buttonThree, 10);
    sViewsWithIds.put(R.id.buttonFour, 11);
    sViewsWithIds.put(R.id.buttonFive, 12);
    sViewsWithIds.put(R.id.buttonSix, 13);
    sViewsWithIds.put(R.id.buttonSeven, 14);
    sViewsWithIds.put(R.id.buttonEight, 15);
    sViewsWithIds.put(R.id.radioOne, 16);
    sViewsWithIds.put(R.id.radioTwo, 17);
    sViewsWithIds.put(R.id.radioThree, 18);
    sViewsWithIds.put(R.id.radioGroup, 19);
    // Slots 20 to 23 are SeekBars, 24 to 30 TextViews and 31 to 37 plain Views, the order the
    // casts in the constructor expect.
    sViewsWithIds.put(R.id.seekBarOne, 20);
    sViewsWithIds.put(R.id.seekBarTwo, 21);
    sViewsWithIds.put(R.id.seekBarThree, 22);
    sViewsWithIds.put(R.id.seekBarFour, 23);
    sViewsWithIds.put(R.id.textOne, 24);
    sViewsWithIds.put(R.id.textTwo, 25);
    sViewsWithIds.put(R.id.textThree, 26);
    sViewsWithIds.put(R.id.textFour, 27);
    sViewsWithIds.put(R.id.textFive, 28);
    sViewsWithIds.put(R.id.textSix, 29);
    sViewsWithIds.put(R.id.textSeven, 30);
    sViewsWithIds.put(R.id.viewOne, 31);
    sViewsWithIds.put(R.id.viewTwo, 32);
    sViewsWithIds.put(R.id.viewThree, 33);
    sViewsWithIds.put(R.id.viewFour, 34);
    sViewsWithIds.put(R.id.viewFive, 35);
    sViewsWithIds.put(R.id.viewSix, 36);
    sViewsWithIds.put(R.id.viewSeven, 37);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogColorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 38 slots: the root in slot 0 plus slots 1 to 37; the array must be one larger than the
    // highest slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private DialogColorEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ColorBlockView) bindings[6]
        , (Guideline) bindings[7]
        , (ImageButton) bindings[8]
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[10]
        , (ImageButton) bindings[11]
        , (ImageButton) bindings[12]
        , (ImageButton) bindings[13]
        , (ImageButton) bindings[14]
        , (ImageButton) bindings[15]
        , (RadioButton) bindings[16]
        , (RadioButton) bindings[17]
        , (RadioButton) bindings[18]
        , (RadioGroup) bindings[19]
        , (SeekBar) bindings[20]
        , (SeekBar) bindings[21]
        , (SeekBar) bindings[22]
        , (SeekBar) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (View) bindings[31]
        , (View) bindings[32]
        , (View) bindings[33]
        , (View) bindings[34]
        , (View) bindings[35]
        , (View) bindings[36]
        , (View) bindings[37]);
    // Slot 0 holds the root; its layout tag is cleared before setRootTag stores this binding on
    // it.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so a new binding starts with one pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Set under the lock that executeBindings also takes, so a rebind cannot clear a flag
      // written at the same moment.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are watched, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
