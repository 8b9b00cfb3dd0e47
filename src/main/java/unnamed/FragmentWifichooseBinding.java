/*
 * Keeps the Wi-Fi connect form and a WifiConnectViewModel in sync both ways. The model's ssid and
 * password fields are written into the two edit texts, and inverse listeners copy typed text back
 * into those fields. The connectEnabled field drives whether the connect view is enabled. The back
 * and connect views are wired to the model's backCommand and closeCommand. Dirty bits from
 * setViewModel, from changes to the three observed fields and from invalidateAll decide what each
 * executeBindings pass updates. The text watchers are attached only on the full-invalidation pass.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel;

/**
 * Binding implementation for the fragment_wifichoose layout (views and variables from WifiConnectBinding).
 */
public class FragmentWifichooseBinding extends WifiConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1-5 go to the superclass. Slots 6 and 7 are not listed here, so mapBindings finds
    // those views by their binding tags.
    sViewsWithIds.put(R.id.wifiEditText, 1);
    sViewsWithIds.put(R.id.layoutFirst, 2);
    sViewsWithIds.put(R.id.passwordEditText, 3);
    sViewsWithIds.put(R.id.layoutSecond, 4);
    sViewsWithIds.put(R.id.titleView, 5);
  }

  @NonNull
  private final View mboundView0;
  /** The back image (binding_6) and the connect button (binding_7). */
  @NonNull
  private final android.widget.ImageView mboundView6;
  @NonNull
  private final TextView mboundView7;
  private long mDirtyFlags = -1L;
  /** Typed text goes back into the view model's ssid and password. */
  private final androidx.databinding.InverseBindingListener ssidWatcher = () -> {
    // A null model means typed text is simply not stored.
    if (mViewModel != null) mViewModel.ssid.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wifiEditText));
  };
  private final androidx.databinding.InverseBindingListener passwordWatcher = () -> {
    if (mViewModel != null) mViewModel.password.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText));
  };

  public FragmentWifichooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root at 0, five mapped views at 1-5, and the two tagged views at 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentWifichooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the observable-field count: local fields 0-2, registered in executeBindings.
    super(bindingComponent, root, 3
        , (WifiEditText) bindings[1]
        , (LinearLayout) bindings[2]
        , (PasswordEditText) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the bit that, alone among the flags, also attaches the text watchers.
      mDirtyFlags = 0x10L;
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
        // Id 22 is the only variable accepted; the value must be a WifiConnectViewModel or the
        // cast throws.
        setViewModel((WifiConnectViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable WifiConnectViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 makes the next pass re-read all three fields and rebind both click commands.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /** Fields 0-2 (ssid, password, connectEnabled) mark bits 0x2-0x8. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object notifications, which ObservableField.set sends with id 0, mark the binding
    // dirty.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // For example, connectEnabled as local field 2 gives 0x2 << 2 = 0x8. Returning true then
      // schedules a pass.
      mDirtyFlags |= 0x2L << localFieldId;
    }
    return true;
  }

  /** Bit 0x1 the view model, 0x10 everything (the text watchers are set then). */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
      // gets its own pass.
      mDirtyFlags = 0;
    }
    WifiConnectViewModel vm = this.mViewModel;
    // 0x1f covers every bit in use, so a pass with none set does nothing.
    if ((dirtyFlags & 0x1fL) == 0) {
      return;
    }
    androidx.databinding.ObservableField<String> ssid = vm != null ? vm.ssid : null;
    androidx.databinding.ObservableField<String> password = vm != null ? vm.password : null;
    androidx.databinding.ObservableField<Boolean> enabled = vm != null ? vm.connectEnabled : null;
    // Re-registering all three slots drops listeners on a previous model's fields and observes the
    // current ones, or none for a null model.
    updateRegistration(0, ssid);
    updateRegistration(1, password);
    updateRegistration(2, enabled);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(wifiEditText, ssid != null ? ssid.get() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordEditText, password != null ? password.get() : null);
    // Only an explicit Boolean.FALSE disables the view. A null model, a null field or a null value
    // leaves it enabled.
    mboundView7.setEnabled(enabled == null || !Boolean.FALSE.equals(enabled.get()));
    if ((dirtyFlags & 0x10L) != 0) {
      // Attaching the watchers once avoids stacking duplicate listeners on later passes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(wifiEditText, null, null, null, ssidWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, passwordWatcher);
    }
    // Commands change only with the model, so a field-only change (bits 0x2-0x8) skips this block.
    // With a null model, both views get a null command.
    if ((dirtyFlags & 0x11L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView6, vm != null ? vm.backCommand : null, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView7, vm != null ? vm.closeCommand : null, false);
    }
  }
}
