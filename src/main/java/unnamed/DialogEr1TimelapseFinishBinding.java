/*
 * Connects the dialog_er1_timelapse_finish layout to TimelapseDialogBinding, which receives two
 * text views, a checkbox and the view with id close_button, in that order. mapBindings fills a
 * five-slot array from sViewsWithIds, with the root in slot 0. The private constructor forwards
 * slots 1 to 4, tags the root with this binding and queues a first bind. The layout has no
 * variables, so that bind only clears the dirty flag.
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
 * Binding implementation for the dialog_er1_timelapse_finish layout (views from TimelapseDialogBinding).
 */
public class DialogEr1TimelapseFinishBinding extends TimelapseDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers match the argument positions in the super call, and slot 3 is the only
    // CheckBox.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.dont_show_again_check, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogEr1TimelapseFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogEr1TimelapseFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts throw at construction if a view in the layout is not of the type the superclass
    // expects.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.CheckBox) bindings[3], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    // Clears the inflation tag on the root now that this binding holds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a bind, so hasPendingBindings is true right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // The layout has no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag changes; no view is written.
      mDirtyFlags = 0;
    }
  }
}
