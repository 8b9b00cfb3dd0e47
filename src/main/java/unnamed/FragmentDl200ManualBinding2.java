package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

/**
 * Concrete binding that maps 11 view slots and attaches three click commands taken from the view
 * model.
 */
public class FragmentDl200ManualBinding2 extends FragmentDl200ManualBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 10 are found by view id only. Slots 0 to 3 are located through binding tags.
    sViewsWithIds.put(R.id.layout_cct_light, 4);
    sViewsWithIds.put(R.id.lamp_cct_tv, 5);
    sViewsWithIds.put(R.id.cct_icon_view, 6);
    sViewsWithIds.put(R.id.warm_light_view, 7);
    sViewsWithIds.put(R.id.cool_light_view, 8);
    sViewsWithIds.put(R.id.light_icon_1, 9);
    sViewsWithIds.put(R.id.light_icon_2, 10);
  }

  /**
   * Starts with every bit set, so bindings are pending even before invalidateAll narrows the flags
   * to 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentDl200ManualBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 11 must cover every index read below, 0 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentDl200ManualBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[8]
        , (SeekBar) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (View) bindings[3]
        );
    // Clear the binding tags that mapBindings used to locate these views, which frees each tag for
    // other use.
    this.bluetoothIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.numericBar.setTag(null);
    this.preference.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings so the click commands are attached once the view model
    // is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit. executeBindings tests 0x1 and 0x2 together through the mask
      // 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the only variable id this binding accepts. Any other id leaves state untouched and
    // returns false.
    if (22 == variableId) {
      setViewModel((DL200ManualViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DL200ManualViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x1 marks the view model as replaced.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the flags under the lock. A change made during binding then sets fresh bits
    // and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DL200ManualViewModel viewModel = mViewModel;
    BindingCommand viewModelSetBluetoothCommand = null;
    BindingCommand viewModelSetCycleCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model both commands stay null and are passed on as null.
        if (viewModel != null) {
          // read viewModel.setBluetoothCommand
          viewModelSetBluetoothCommand = viewModel.setBluetoothCommand;
          // read viewModel.setCycleCommand
          viewModelSetCycleCommand = viewModel.setCycleCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bluetoothIcon, viewModelSetCycleCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.numericBar, viewModelSetCycleCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.preference, viewModelSetBluetoothCommand, false);
    }

  }

}
