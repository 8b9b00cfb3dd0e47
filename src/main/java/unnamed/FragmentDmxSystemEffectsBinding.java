/*
 * Generated binding for a DMX system-effects list. It toggles which of two views is visible from a
 * Boolean ObservableField on NWDMXSystemEffectsViewModel. Bit 0x1 marks a change in that field,
 * bit 0x2 a new view model and bit 0x4 a full invalidation. executeBindings registers the field in
 * observer slot 0. Later changes to the field reach onFieldChange, which sets 0x1 so the next pass
 * recomputes the visibilities.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;

public class FragmentDmxSystemEffectsBinding extends DmxSystemEffectsBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not listed here. They are the recyclerView and noDataText views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.list_view, 3);
    sViewsWithIds.put(R.id.refreshFavLayout, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Unlike the other bindings, this one sets the initial -1 inside the constructor, after super
   * returns.
   */
  private long mDirtyFlags;

  public FragmentDmxSystemEffectsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 5 slots means the root plus slots 1 to 4.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDmxSystemEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot (0) used for the view model's
    // Boolean field.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[2]
        );
    this.mDirtyFlags = -1;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These two views carry bindings, so their tags are cleared once mapping is done.
    this.recyclerView.setTag(null);
    this.noDataText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-invalidate bit. It lies inside the 0x7 mask that executeBindings tests.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, so any other id returns false and triggers nothing.
        return onChangeViewModelHaveData((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHaveData(ObservableField<Boolean> ViewModelHaveData, int fieldId) {
    // fieldId 0 means the whole field changed. Marking 0x1 and returning true makes the binding
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NWDMXSystemEffectsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 marks a new view model, so executeBindings re-reads and re-registers the field.
      this.mDirtyFlags |= 0x2L;
    }
    // 22 is the variable id that setVariable also matches.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (22 == variableId) {
      setViewModel((NWDMXSystemEffectsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so changes arriving during the pass set fresh
      // bits for the next rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    NWDMXSystemEffectsViewModel viewModel = this.mViewModel;
    ObservableField<Boolean> viewModelHaveData = null;
    boolean viewModelHaveDataValue;
    int rVisibility = 0;
    int nVisibility = 0;
    int cNVisit = 0;

    // 0x7 is any of the three bits: field changed, view model changed or full invalidation.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.haveData
          viewModelHaveData = viewModel.isCloudOpen;
        }
        // Registering again replaces whatever slot 0 observed before, so a new view model's field
        // is the one watched.
        updateRegistration(0, viewModelHaveData);

        // safeUnbox turns a null field or a null value into false.
        viewModelHaveDataValue = ViewDataBinding.safeUnbox(viewModelHaveData != null ? viewModelHaveData.get() : null);
      // 8 is View.GONE.
      cNVisit = 8;
    if ((dirtyFlags & 0x7L) != 0) {
    if (viewModelHaveDataValue) {
    dirtyFlags |= 0x10L;
      dirtyFlags |= 0x40L;
    }
    else {
    dirtyFlags |= 0x8L;
      dirtyFlags |= 0x20L;
    }
    }
      // Example: if isCloudOpen is true, noDataText gets 8 (gone) and recyclerView gets 0
      // (visible). If it is false or null, the values are swapped.
      rVisibility = (viewModelHaveDataValue) ? (cNVisit) : (0);
      nVisibility = (viewModelHaveDataValue) ? (0) : (cNVisit);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.recyclerView.setVisibility(nVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.noDataText.setVisibility(rVisibility);
    }
  }
}
