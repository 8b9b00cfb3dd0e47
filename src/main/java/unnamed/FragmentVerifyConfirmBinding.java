/*
 * Ties the verify-confirm layout to a VerifyConfirmViewModel. It shows the model's observable
 * deadLine in deadlineText and routes backButton and confirmButton to the model's backCommand and
 * logoutCommand. setViewModel, a change to deadLine reported through onFieldChange, and
 * invalidateAll each set a distinct dirty bit. executeBindings then runs only the parts those bits
 * affect. It also re-registers the deadLine field on every text update so a replaced model's field
 * is the one observed.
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

/**
 * Binding implementation for the fragment_verify_confirm layout (views and variables from VerifyConfirmBinding).
 */
public class FragmentVerifyConfirmBinding extends VerifyConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1-4 become the superclass's title bar, back button, deadline text and confirm button.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.deadlineText, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentVerifyConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0 plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observable-field count: local field 0, registered in executeBindings for the
    // model's deadLine.
    super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[1], (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit, which both checks in executeBindings include.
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
    // Id 22 is the only variable accepted; a value of another type than VerifyConfirmViewModel
    // fails the cast here.
    if (variableId == 22) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 makes the next pass re-read the text and rebind both click commands for the new
      // model.
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets anything observing this binding learn that the model changed.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change on local field 0 counts; ObservableField.set reports field id 0.
    // Setting deadLine thus sets bit 0x4 and returning true asks for a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass
      // schedules a new one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel model = viewModel;
    // 1 view model, 2 first pass, 4 deadLine
    if ((dirtyFlags & 0x7L) != 0) {
      // Re-registering slot 0 drops the listener on any previous model's deadLine and observes the
      // current one, or none when the model is null.
      updateRegistration(0, model != null ? model.deadLine : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(deadlineText, model != null ? model.deadLine.get() : null);
    }
    // A deadLine-only change (bit 0x4) skips this block, because the commands cannot have changed.
    // With a null model the click commands are left as they were.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(backButton, model.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(confirmButton, model.logoutCommand, false);
    }
  }
}
