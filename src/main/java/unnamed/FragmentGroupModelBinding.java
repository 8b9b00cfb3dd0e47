/*
 * Shows the currently selected group mode in fragment_group_model and keeps it current as the
 * selection changes. The constructor maps 12 slots and passes them to GroupModeBinding with room
 * for one observed field. Each binding pass registers viewModel.selectedTip as local field 0. A
 * change to that field returns through onFieldChange, which sets bit 0x1. A new view model sets
 * 0x2 and invalidateAll sets 0x4. Any of these bits makes executeBindings re-read the tip and
 * refill the status image, hint, icons and texts.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

/**
 * Binding implementation for the fragment_group_model layout (views and variables from GroupModeBinding).
 */
public class FragmentGroupModelBinding extends GroupModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 11 must line up with the casts in the private constructor. Two slots are
    // ImageButtons and several are TextViews, so a swapped index can bind the wrong view without
    // any error.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.addButton, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.statusImage, 7);
    sViewsWithIds.put(R.id.nameText, 8);
    sViewsWithIds.put(R.id.descriptionText, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.hintText, 11);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentGroupModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentGroupModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot that updateRegistration(0, ...) fills in
    // executeBindings.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageButton) bindings[5]
        , (CustomTabLayout) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-invalidate bit here because 0x1 and 0x2 are taken by the selectedTip field
      // and the view model.
      mDirtyFlags = 0x4L;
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
        setViewModel((GroupModeViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GroupModeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 forces executeBindings to re-register selectedTip from the new view model, even if
      // the old field never changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // field 0: viewModel.selectedTip
    if (localFieldId == 0 && fieldId == 0) {
      // fieldId 0 is the catch-all change id, so any change to the ObservableField, such as a new
      // tip being set, marks bit 0x1. Any other local or field id returns false and schedules
      // nothing.
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that this binding is now dirty, so it schedules a
      // rebind.
      return true;
    }
    return false;
  }

  /**
   * The selected mode (viewModel.selectedTip), as the group-mode dialog's binding shows it: the check while it is
   * the group's mode (the hint otherwise), its icon on the add button, its picture, description and effect name.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x7 is the union of all three bits. When none is set, nothing is re-read or registered.
    if ((dirtyFlags & 0x7L) == 0) {
      return;
    }
    ObservableField<GroupModeTipsBean> selectedTip = viewModel != null ? viewModel.selectedTip : null;
    // This moves observation of slot 0 to the current view model's field, or drops it when that
    // field is null. After the view model is replaced, the old field no longer triggers rebinds.
    updateRegistration(0, selectedTip);
    GroupModeTipsBean tip = selectedTip != null ? selectedTip.get() : null;
    // If the model, the field or the tip is null, the views keep their previous contents. For
    // example, setting selectedTip to null leaves the last tip on screen.
    if (tip != null) {
      // The two visibilities are always opposite: when isCurrentMode is true, statusImage shows
      // and hintText is gone, and when it is false the reverse holds.
      statusImage.setVisibility(tip.isCurrentMode() ? View.VISIBLE : View.GONE);
      hintText.setVisibility(tip.isCurrentMode() ? View.GONE : View.VISIBLE);
      GroupModeViewModel.setSrc(addButton, tip.getTopIcon());
      GroupModeViewModel.setSrc(iconImage, tip.getModeTipsIcon());
      nameText.setText(tip.getModelName_1());
      descriptionText.setText(tip.getTips());
    }
  }
}
