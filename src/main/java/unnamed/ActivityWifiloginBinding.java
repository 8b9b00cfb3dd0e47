/*
 * Binds the activity_wifilogin screen to a WifiLoginViewModel in both directions. setViewModel and
 * changes to the model's five observable fields set bits in a dirty mask. executeBindings then
 * copies ssid and password into the two text fields, hint into the result line, and the two
 * visibility ints onto the result line and progress bar, registering the observables again on each
 * pass. Text typed into the ssid and password fields flows back into the model through the two
 * watchers, and the back and connect views run the model's commands on click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

/**
 * Binding implementation for the activity_wifilogin layout (views and variables from WifiLoginBinding).
 */
public class ActivityWifiloginBinding extends WifiLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only two views have ids. Slots 3 to 7 are views without ids that the constructor takes from
    // the layout's binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.wifiInput, 2);
  }

  @NonNull
  private final View mboundView0;
  /** The back image (binding_3), the password field (binding_4), the result line (binding_5),
   * the progress (binding_6) and the connect button (binding_7). */
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final PasswordEditText mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final ProgressBar mboundView6;
  @NonNull
  private final TextView mboundView7;
  /**
   * Starts with every bit set. invalidateAll in the constructor replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;
  /** Typed text goes back into the view model's ssid and password. */
  private final androidx.databinding.InverseBindingListener ssidWatcher = () -> {
    // While no view model is set, typed text is not stored anywhere.
    if (mViewModel != null) mViewModel.ssid.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wifiInput));
  };
  private final androidx.databinding.InverseBindingListener passwordWatcher = () -> {
    if (mViewModel != null) mViewModel.password.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityWifiloginBinding.this.mboundView4));
  };

  public ActivityWifiloginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root, two views with ids and five tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityWifiloginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 local fields are the five observables that executeBindings registers as ids 0 to 4.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[1]
        , (WifiEditText) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (PasswordEditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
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
        setViewModel((WifiLoginViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable WifiLoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /** Fields 0-4 (ssid, password, hint, resultVisibility, progressVisibility) mark bits 0x2-0x20. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change to the whole observable (field id 0) counts. For local field 3,
    // resultVisibility, the bit is 0x2 << 3 = 0x10.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L << localFieldId;
    }
    return true;
  }

  /** Bit 0x1 the view model, 0x40 everything (the text watchers are set then). */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WifiLoginViewModel vm = this.mViewModel;
    // 0x7f covers the view model bit, the five field bits and the full bit. If none is set, the
    // pass writes nothing.
    if ((dirtyFlags & 0x7fL) == 0) {
      return;
    }
    ObservableField<String> ssid = vm != null ? vm.ssid : null;
    ObservableField<String> password = vm != null ? vm.password : null;
    ObservableField<String> hint = vm != null ? vm.hint : null;
    ObservableInt resultVisibility = vm != null ? vm.resultVisibility : null;
    ObservableInt progressVisibility = vm != null ? vm.progressVisibility : null;
    // Registering again on each pass keeps the listeners on the current model's fields. With a
    // null model the field is null, and the registration at that id is dropped.
    updateRegistration(0, ssid);
    updateRegistration(1, password);
    updateRegistration(2, hint);
    updateRegistration(3, resultVisibility);
    updateRegistration(4, progressVisibility);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(wifiInput, ssid != null ? ssid.get() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, password != null ? password.get() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, hint != null ? hint.get() : null);
    // With no model, both the result line and the progress bar are INVISIBLE.
    mboundView5.setVisibility(resultVisibility != null ? resultVisibility.get() : View.INVISIBLE);
    mboundView6.setVisibility(progressVisibility != null ? progressVisibility.get() : View.INVISIBLE);
    if ((dirtyFlags & 0x40L) != 0) {
      // Watchers are attached only on a full invalidate, as in the constructor, not on each field
      // change.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(wifiInput, null, null, null, ssidWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView4, null, null, null, passwordWatcher);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // Click commands are bound again only when the model or the whole binding changes, not on
      // field changes.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView3, vm != null ? vm.backCommand : null, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView7, vm != null ? vm.loginCommand : null, false);
    }
  }
}
