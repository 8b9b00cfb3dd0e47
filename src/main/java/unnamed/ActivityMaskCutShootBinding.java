/*
 * Binds the activity_mask_cut_shoot layout to typed fields and holds one view model. Its views are
 * an image, three container layouts, a RecyclerView, a Spinner, a Switch, four text labels, a
 * title bar and a back button. The public constructor collects fourteen slots by id, and the
 * private one casts slots 1 to 13 into the parent in order. Setting the view model flags bit 0x1
 * and schedules a rebind; the rebind only clears the flags and pushes nothing into the views.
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.MaskCutShootViewModel;

/**
 * Binding implementation for the activity_mask_cut_shoot layout (views and variables from MaskCutShootBinding).
 */
public class ActivityMaskCutShootBinding extends MaskCutShootBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Thirteen ids map to slots 1 to 13. The mapBindings count of 14 must stay one more than the
    // highest slot so that index 13 fits.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.layoutMiddle, 3);
    sViewsWithIds.put(R.id.layoutBottom, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.spinner, 6);
    sViewsWithIds.put(R.id.modeSwitch, 7);
    sViewsWithIds.put(R.id.labelFirst, 8);
    sViewsWithIds.put(R.id.labelSecond, 9);
    sViewsWithIds.put(R.id.labelThird, 10);
    sViewsWithIds.put(R.id.labelFourth, 11);
    sViewsWithIds.put(R.id.rlTitle, 12);
    sViewsWithIds.put(R.id.backButton, 13);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityMaskCutShootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityMaskCutShootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is a LinearLayout while slots 3 and 4 are RelativeLayouts; changing a view's type in
    // the layout means changing the matching cast here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (Spinner) bindings[6]
        , (Switch) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the queued first rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
        // Variable 22 is the view model; every other id is refused with false.
        setViewModel((MaskCutShootViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable MaskCutShootViewModel viewModel) {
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
    synchronized (this) {
      // The flags drop to 0 without reading viewModel, so hasPendingBindings turns false after
      // each pass.
      mDirtyFlags = 0;
    }
  }
}
