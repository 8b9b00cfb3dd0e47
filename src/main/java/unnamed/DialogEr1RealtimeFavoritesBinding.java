/*
 * Generated binding for a favorites dialog whose nine views are all handed to SettingsBindingBase
 * as TextViews. The constructor finds the views with the static id table, clears the root tag,
 * links the binding to the root and schedules a rebind. There are no variables or observable
 * fields, so a rebind only resets the dirty flags.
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
 * Binding implementation for the dialog_er1_realtime_favorites layout (views from SettingsBindingBase).
 */
public class DialogEr1RealtimeFavoritesBinding extends SettingsBindingBase {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 9, and slot 0 is the root element.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.create_time_text, 2);
    sViewsWithIds.put(R.id.mode_text, 3);
    sViewsWithIds.put(R.id.speed_text, 4);
    sViewsWithIds.put(R.id.duration_text, 5);
    sViewsWithIds.put(R.id.invoke_button, 6);
    sViewsWithIds.put(R.id.rename_button, 7);
    sViewsWithIds.put(R.id.delete_button, 8);
    sViewsWithIds.put(R.id.close_button, 9);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits set, so a rebind is reported as pending from construction.
   */
  private long mDirtyFlags = -1L;

  public DialogEr1RealtimeFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots means the root plus the nine mapped ids. Raise it if an id gets a higher slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogEr1RealtimeFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to TextView, including the slots of the button ids. The views must
    // therefore be TextViews or subclasses of it, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single bit for a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flags under the same lock that invalidateAll and executeBindings use to write
      // them.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setting a layout variable through this binding is reported as
    // not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is updated, so clearing the flags is all executeBindings does.
      mDirtyFlags = 0;
    }
  }
}
