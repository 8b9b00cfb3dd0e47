/*
 * Connects the manual screen's four icons, two layouts, two panels, mask layer, seek bar and two
 * labels to the fields of GMManualBinding, and accepts a GMManualViewModel. The model is stored in
 * the inherited field and a rebind is requested. executeBindings only clears the dirty flags, so
 * this class writes no view from the model.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMManualViewModel;

/**
 * Binding implementation for the fragment_gm_manual layout (views and variables from GMManualBinding).
 */
public class FragmentGmManualBinding extends GMManualBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Twelve id views in slots 1 to 12, plus the root, make the array length 13.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iconOne, 1);
    sViewsWithIds.put(R.id.iconTwo, 2);
    sViewsWithIds.put(R.id.iconThree, 3);
    sViewsWithIds.put(R.id.iconFour, 4);
    sViewsWithIds.put(R.id.layoutOne, 5);
    sViewsWithIds.put(R.id.layoutTwo, 6);
    sViewsWithIds.put(R.id.maskLayer, 7);
    sViewsWithIds.put(R.id.panelOne, 8);
    sViewsWithIds.put(R.id.panelTwo, 9);
    sViewsWithIds.put(R.id.brightnessSeekBar, 10);
    sViewsWithIds.put(R.id.labelOne, 11);
    sViewsWithIds.put(R.id.labelTwo, 12);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentGmManualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGmManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 fields are watched, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (MaskLayer) bindings[7]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[9]
        , (SeekBar) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks the first full pass and 0x1 a new view model. Either keeps
      // hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x2L;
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
      case 22:
        setViewModel((GMManualViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GMManualViewModel viewModel) {
    // Stores the model, sets bit 0x1 and announces id 22 before requesting the rebind. A null
    // model goes through the same steps.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit, whichever call set it, so after one frame hasPendingBindings returns
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
