/*
 * Concrete binding for the fragment_dl200_manual layout, passing five views to
 * FragmentDl200ManualBinding and holding a DL200ManualViewModel. setViewModel, directly or through
 * setVariable with id 22, stores the model, marks bit 0x1 dirty and requests a rebind.
 * executeBindings then attaches the model's toggleCurveCommand to the mode text as its click
 * command. invalidateAll uses bit 0x2 to force a full rebind.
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
 * Binding implementation for the fragment_dl200_manual layout (views and variables from FragmentDl200ManualBinding).
 */
public class FragmentDl200ManualBinding2 extends FragmentDl200ManualBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.turn_left_button, 1);
    sViewsWithIds.put(R.id.turn_right_button, 2);
    sViewsWithIds.put(R.id.run_indicator, 3);
    sViewsWithIds.put(R.id.speed_seek_bar, 4);
    sViewsWithIds.put(R.id.mode_text, 5);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits set, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentDl200ManualBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots means the root at slot 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentDl200ManualBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the base constructor's order: two ImageViews, a TextView, a SeekBar, then
    // a TextView.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.SeekBar) bindings[4], (android.widget.TextView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 means everything is invalid, and 0x1 means the view model changed. Together they are
      // 0x3.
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
    // 22 is the variable id this class treats as the view model. The same id is used in
    // notifyPropertyChanged below.
    if (22 == variableId) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Set under the lock so a concurrent executeBindings cannot clear it before the rebind sees
      // it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 22 before scheduling the rebind.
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
      // The flags are cleared but not read, so every pass rebinds the click command whatever bits
      // were set.
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel viewModel = mViewModel;
    // With no view model, null is passed, so modeText gets no toggle command.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modeText, viewModel != null ? viewModel.toggleCurveCommand : null, false);
  }
}
