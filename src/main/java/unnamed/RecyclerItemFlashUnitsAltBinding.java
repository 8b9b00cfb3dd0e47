/*
 * Shows one flash unit in the recycler_item_flash_units_alt layout, with topText holding the
 * unit's number and bottomText the names of its selected flashes. setFlashUnitsInfo stores the
 * FlashUnitsInfo and schedules a rebind, and executeBindings rebuilds both texts from it. No
 * fields are observed, so later changes inside the same FlashUnitsInfo appear only after it is set
 * again or invalidateAll runs.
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
import android.widget.TextView;
import soldafen.nginx.annularlight.entity.FlashUnitsInfo;

/**
 * Binding implementation for the recycler_item_flash_units_alt layout (views and variables from FlashUnitsInfoBinding).
 */
public class RecyclerItemFlashUnitsAltBinding extends FlashUnitsInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 and 2 follow the cast order in the private constructor; the root at slot 0 makes 3
    // bindings.
    sViewsWithIds.put(R.id.bottomText, 1);
    sViewsWithIds.put(R.id.topText, 2);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public RecyclerItemFlashUnitsAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerItemFlashUnitsAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit and setFlashUnitsInfo sets 0x1; executeBindings acts on
      // either one.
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
      case 8:
        setFlashUnitsInfo((FlashUnitsInfo) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setFlashUnitsInfo(@Nullable FlashUnitsInfo flashUnitsInfo) {
    this.mFlashUnitsInfo = flashUnitsInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 8 matches the id that setVariable routes to this method.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false here means no observed change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlashUnitsInfo info = mFlashUnitsInfo;
    // A null info leaves both texts as they were.
    if ((dirtyFlags & 0x3L) != 0 && info != null) {
      // the unit's name (ALT1...) and the flashes chosen to fire in it
      topText.setText(info.getAltNumber());
      StringBuilder names = new StringBuilder();
      // Each selected index must lie within getAllDevicesName(). For example, indices [0, 2] over
      // the names [A, B, C] give "A, C".
      for (int index : info.getCurrentSelectedIndex()) {
        names.append(names.length() > 0 ? ", " : "").append(info.getAllDevicesName().get(index));
      }
      // An empty selection shows the flash_unit_none string instead of a blank line.
      if (names.length() > 0) bottomText.setText(names);
      else bottomText.setText(R.string.flash_unit_none);
    }
  }
}
