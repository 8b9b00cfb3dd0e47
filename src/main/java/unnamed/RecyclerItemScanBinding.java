/*
 * Binds recycler_item_scan into the DeviceItemBinding shape, with two variables: a click listener
 * and a BleDevice. Each setter, called directly or through setVariable by id, stores the value,
 * sets its own dirty bit under the lock, notifies property observers and schedules a rebind.
 * executeBindings then clears every bit. Bits 0x1 and 0x2 belong to the listener and the device,
 * and 0x4 marks a full invalidation.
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
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding implementation for the recycler_item_scan layout (views and variables from DeviceItemBinding).
 */
public class RecyclerItemScanBinding extends DeviceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 go to the switch button and to the name, address and status texts, in the order
    // the constructor passes them to the superclass.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.switchButton, 1);
    sViewsWithIds.put(R.id.nameText, 2);
    sViewsWithIds.put(R.id.addressText, 3);
    sViewsWithIds.put(R.id.statusText, 4);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public RecyclerItemScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecyclerItemScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageCompoundButton) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 sits above the two variable bits, so a full invalidation stays distinct from either
      // setter's change.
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
    // A value of the wrong type fails the cast with a ClassCastException. A null value passes the
    // cast and is stored as null.
    switch (variableId) {
      case 3:
        setClickListener((android.view.View.OnClickListener) variable);
        return true;
      case 6:
        setDevice((BleDevice) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // OR keeps the device bit if it is already set. After setDevice and then setClickListener,
      // the flags read 0x3 until executeBindings sets them to 0.
      mDirtyFlags |= 0x1L;
    }
    // Id 3 is the same id that setVariable routes to this setter, so observers of that id hear
    // about the change.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setDevice(@Nullable BleDevice device) {
    this.device = device;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Id 6 pairs with the case in setVariable, just as 0x2 is this variable's dirty bit.
    notifyPropertyChanged(6);
    super.requestRebind();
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
