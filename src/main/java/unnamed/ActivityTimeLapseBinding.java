/*
 * Binds the activity_time_lapse layout to the views and the view model field that TimeLapseBinding
 * declares. The constructor hands thirteen views with ids to the parent and keeps the root.
 * setViewModel stores the model, sets a dirty bit, notifies listeners and asks for a rebind.
 * executeBindings writes nothing to the views and only clears the flags.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel;

/**
 * Binding implementation for the activity_time_lapse layout (views and variables from TimeLapseBinding).
 */
public class ActivityTimeLapseBinding extends TimeLapseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 13 in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.editTextInterval, 1);
    sViewsWithIds.put(R.id.imageViewPreview, 2);
    sViewsWithIds.put(R.id.layoutStart, 3);
    sViewsWithIds.put(R.id.layoutEnd, 4);
    sViewsWithIds.put(R.id.layoutRepeat, 5);
    sViewsWithIds.put(R.id.switchLoop, 6);
    sViewsWithIds.put(R.id.textLabel1, 7);
    sViewsWithIds.put(R.id.textLabel2, 8);
    sViewsWithIds.put(R.id.textLabel3, 9);
    sViewsWithIds.put(R.id.textLabel4, 10);
    sViewsWithIds.put(R.id.textLabel5, 11);
    sViewsWithIds.put(R.id.textLabel6, 12);
    sViewsWithIds.put(R.id.rlTitle, 13);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityTimeLapseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus thirteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityTimeLapseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the parent in slot order 1 to 13. The 0 before them is the count of observed
    // local fields.
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (Switch) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings reports any nonzero value here as pending.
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
      // Id 22 is the variable routed to setViewModel. The cast throws if the object is not a
      // TimeLapseViewModel.
      case 22:
        setViewModel((TimeLapseViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable TimeLapseViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The bit is set under the same lock that executeBindings uses to clear the flags, so the
      // two never interleave on the field.
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners that variable 22 changed, before the rebind is requested.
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
      mDirtyFlags = 0;
    }
  }
}
