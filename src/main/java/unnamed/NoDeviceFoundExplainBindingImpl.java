/*
 * Binds the no-device-found explanation layout to its view model: the only binding is the image
 * view's click, wired to the model's back command. setViewModel or invalidateAll marks flags dirty
 * and requests a rebind; executeBindings later takes and clears the flags under the lock and
 * reapplies the click handler.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

public class NoDeviceFoundExplainBindingImpl extends NoDeviceFoundExplainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 2 to 7; slots 0 and 1, the root and the image view, have no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.txtNoDeviceFoundExplain1, 3);
    sViewsWithIds.put(R.id.txtNoDeviceFoundExplain2, 4);
    sViewsWithIds.put(R.id.txtNoDeviceFoundExplain3, 5);
    sViewsWithIds.put(R.id.txtNoDeviceFoundExplain4, 6);
    sViewsWithIds.put(R.id.txtNoDeviceFoundExplain5, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView imageView;

  private long dirtyFlags = -1;

  public NoDeviceFoundExplainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root, image view and the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NoDeviceFoundExplainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2 to 7 go to the superclass in constructor order: the relative layout, then the five
    // explanation texts.
    super(bindingComponent, root, 0,
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for invalidate-all and 0x1 for a new view model; executeBindings checks
      // both with mask 0x3.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 22 is the view model variable; any other id is rejected by returning false.
    if (22 == variableId) {
      setViewModel((NoDeviceFoundExplainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NoDeviceFoundExplainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change made while views are updated
      // marks a fresh rebind.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    BindingCommand clickCommand = null;
    NoDeviceFoundExplainViewModel viewModel = this.viewModel;

    if ((dirtyFlagsLocal & 0x3L) != 0) {
        // With no view model, a null command is passed to the click adapter.
        if (viewModel != null) {
          // read viewModel.backCommand
          clickCommand = viewModel.backCommand;
        }
    }
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, clickCommand, false);
    }
  }
}
