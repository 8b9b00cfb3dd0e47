/*
 * Binds fragment_factory_test: mapBindings fills 27 slots whose views go to FactoryTestBinding,
 * and a FactoryTestViewModel set under variable id 22 supplies three click commands. setViewModel
 * marks bit 0x1 and asks for a rebind; invalidateAll, also run by the constructor, marks 0x2.
 * executeBindings clears both bits under the lock and, when either was set, attaches the view
 * model's finish, rescan and add commands to iconOne, statusOne and statusTwo.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.FactoryTestViewModel;

/**
 * Binding implementation for the fragment_factory_test layout (views and variables from FactoryTestBinding).
 */
public class FragmentFactoryTestBinding extends FactoryTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Id-to-slot table for mapBindings; every slot from 1 to 26 has an entry, in the same order as
    // the constructor casts.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.subtitleText, 2);
    sViewsWithIds.put(R.id.nameInput, 3);
    sViewsWithIds.put(R.id.valueInput, 4);
    sViewsWithIds.put(R.id.labelOne, 5);
    sViewsWithIds.put(R.id.labelTwo, 6);
    sViewsWithIds.put(R.id.labelThree, 7);
    sViewsWithIds.put(R.id.labelFour, 8);
    sViewsWithIds.put(R.id.labelFive, 9);
    sViewsWithIds.put(R.id.labelSix, 10);
    sViewsWithIds.put(R.id.contentLayout, 11);
    sViewsWithIds.put(R.id.iconOne, 12);
    sViewsWithIds.put(R.id.iconTwo, 13);
    sViewsWithIds.put(R.id.buttonRow, 14);
    sViewsWithIds.put(R.id.columnOne, 15);
    sViewsWithIds.put(R.id.columnTwo, 16);
    sViewsWithIds.put(R.id.columnThree, 17);
    sViewsWithIds.put(R.id.loadingView, 18);
    sViewsWithIds.put(R.id.rangeBar, 19);
    sViewsWithIds.put(R.id.seekBar, 20);
    sViewsWithIds.put(R.id.minLabel, 21);
    sViewsWithIds.put(R.id.maxLabel, 22);
    sViewsWithIds.put(R.id.statusOne, 23);
    sViewsWithIds.put(R.id.statusTwo, 24);
    sViewsWithIds.put(R.id.resultLabel, 25);
    sViewsWithIds.put(R.id.resultValue, 26);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentFactoryTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 slots: the root at 0 plus 26 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FragmentFactoryTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is registered for change callbacks, so replacing a command on the
    // model is not picked up until the next rebind.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (RelativeLayout) bindings[14]
        , (LinearLayoutCompat) bindings[15]
        , (LinearLayoutCompat) bindings[16]
        , (LinearLayoutCompat) bindings[17]
        , (LoadingView) bindings[18]
        , (RangeSeekBar) bindings[19]
        , (AppCompatSeekBar) bindings[20]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[26]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 instead of or-ing drops any pending 0x1, which is harmless because the 0x3
      // check treats both bits alike.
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
      // Id 22 is the view model slot; it must match the id passed to notifyPropertyChanged in
      // setViewModel.
      case 22:
        setViewModel((FactoryTestViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable FactoryTestViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners on this binding learn that the view model changed.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking the flags under the lock and zeroing them means a setViewModel during this pass
      // leaves bit 0x1 set for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so all three handlers come from the same view model even if the field is replaced
    // mid-pass.
    FactoryTestViewModel vm = this.viewModel;
    // Either a new view model (0x1) or a full invalidate (0x2) rebinds all three handlers; with no
    // model each gets null.
    if ((dirtyFlags & 0x3L) != 0) {
      // iconOne carries finishCommand; the following lines give statusOne the rescan command and
      // statusTwo the add command.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(iconOne, vm != null ? vm.finishCommand : null, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(statusOne, vm != null ? vm.reScanCommand : null, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(statusTwo, vm != null ? vm.onAddCommand : null, false);
    }
  }
}
