/*
 * Holds typed references to the three text views of the dialog_er1_realtime_time_tips layout and
 * ties them to the data-binding runtime. The public constructor has mapBindings walk the inflated
 * tree and fill a four-slot array, with slot 0 for the root and slots 1 to 3 for the ids
 * registered in sViewsWithIds. The private constructor copies those slots into fields, marks the
 * root with this binding and queues a first bind. The layout declares no variables or observed
 * fields, so every bind pass only clears the dirty flag.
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
 * Binding for the dialog_er1_realtime_time_tips layout: the views its screen reads.
 */
public class DialogEr1RealtimeTimeTipsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The number given to each id is its slot in the array mapBindings returns, and the
    // constructor reads the same slots; changing one side alone would put the wrong view in a
    // field.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.message_text, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView messageText;
  @NonNull
  public final android.widget.TextView confirmButton;
  @NonNull
  private final View mboundView0;
  /**
   * Only the 0x1 bit is ever set, by invalidateAll, and zero means no bind is waiting.
   */
  private long mDirtyFlags = -1L;

  public DialogEr1RealtimeTimeTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root slot plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogEr1RealtimeTimeTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleText = (android.widget.TextView) bindings[1];
    this.messageText = (android.widget.TextView) bindings[2];
    this.confirmButton = (android.widget.TextView) bindings[3];
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag that data binding places on the root during inflation, now that this
    // binding has claimed the view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // Queues the first bind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock in all three methods, so a value set
    // here is seen by hasPendingBindings and executeBindings.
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
    // The layout declares no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a bind pass only resets the flag, after which
    // hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogEr1RealtimeTimeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; when attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<DialogEr1RealtimeTimeTipsBinding>inflateInternal(inflater, R.layout.dialog_er1_realtime_time_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1RealtimeTimeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
