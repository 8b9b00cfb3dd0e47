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
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.constraintLayout2, 2);
    sViewsWithIds.put(R.id.constraintLayout3, 3);
    sViewsWithIds.put(R.id.constraintLayout4, 4);
    sViewsWithIds.put(R.id.constraintLayout5, 5);
    sViewsWithIds.put(R.id.colorBlockView, 6);
    sViewsWithIds.put(R.id.guideline2, 7);
    sViewsWithIds.put(R.id.imageButton, 8);
    sViewsWithIds.put(R.id.imageButton2, 9);
    sViewsWithIds.put(R.id.imageButton3, 10);
    sViewsWithIds.put(R.id.imageButton4, 11);
    sViewsWithIds.put(R.id.imageButton5, 12);
    sViewsWithIds.put(R.id.imageButton6, 13);
    sViewsWithIds.put(R.id.imageButton7, 14);
    sViewsWithIds.put(R.id.imageButton8, 15);
    sViewsWithIds.put(R.id.radioButton, 16);
    sViewsWithIds.put(R.id.radioButton2, 17);
    sViewsWithIds.put(R.id.radioButton3, 18);
    sViewsWithIds.put(R.id.radioGroup2, 19);
    sViewsWithIds.put(R.id.seekBar, 20);
    sViewsWithIds.put(R.id.seekBar2, 21);
    sViewsWithIds.put(R.id.seekBar3, 22);
    sViewsWithIds.put(R.id.seekBar4, 23);
    sViewsWithIds.put(R.id.textView, 24);
    sViewsWithIds.put(R.id.textView2, 25);
    sViewsWithIds.put(R.id.textView3, 26);
    sViewsWithIds.put(R.id.textView4, 27);
    sViewsWithIds.put(R.id.textView5, 28);
    sViewsWithIds.put(R.id.textView6, 29);
    sViewsWithIds.put(R.id.textView7, 30);
    sViewsWithIds.put(R.id.view2, 31);
    sViewsWithIds.put(R.id.view3, 32);
    sViewsWithIds.put(R.id.view4, 33);
    sViewsWithIds.put(R.id.view5, 34);
    sViewsWithIds.put(R.id.view6, 35);
    sViewsWithIds.put(R.id.view7, 36);
    sViewsWithIds.put(R.id.view8, 37);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogColorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
