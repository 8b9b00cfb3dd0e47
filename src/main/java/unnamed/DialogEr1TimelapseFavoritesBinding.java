/*
 * Exposes twelve TextViews of the dialog_er1_timelapse_favorites layout as public final fields.
 * Callers get an instance through inflate, which hands the layout id to the data-binding runtime.
 * The public constructor asks mapBindings for a thirteen-slot array keyed by sViewsWithIds, and
 * the private constructor casts slots 1 to 12 into the fields. The layout declares no variables,
 * so after the constructor queues a first bind, each bind pass only clears mDirtyFlags.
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
 * Binding for the dialog_er1_timelapse_favorites layout: the views its screen reads.
 */
public class DialogEr1TimelapseFavoritesBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids take slots 1 to 12 in the same order the fields are assigned in the constructor; each
    // field reads the slot its id is given here.
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.create_time_text, 2);
    sViewsWithIds.put(R.id.mode_text, 3);
    sViewsWithIds.put(R.id.duration_text, 4);
    sViewsWithIds.put(R.id.shutter_speed_text, 5);
    sViewsWithIds.put(R.id.interval_text, 6);
    sViewsWithIds.put(R.id.frame_count_text, 7);
    sViewsWithIds.put(R.id.total_time_text, 8);
    sViewsWithIds.put(R.id.invoke_button, 9);
    sViewsWithIds.put(R.id.rename_button, 10);
    sViewsWithIds.put(R.id.delete_button, 11);
    sViewsWithIds.put(R.id.close_button, 12);
  }

  /**
   * All twelve fields are typed TextView, including those whose ids end in button, so each cast
   * holds only while that view in the layout is a TextView or a subclass of it.
   */
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView createTimeText;
  @NonNull
  public final android.widget.TextView modeText;
  @NonNull
  public final android.widget.TextView durationText;
  @NonNull
  public final android.widget.TextView shutterSpeedText;
  @NonNull
  public final android.widget.TextView intervalText;
  @NonNull
  public final android.widget.TextView frameCountText;
  @NonNull
  public final android.widget.TextView totalTimeText;
  @NonNull
  public final android.widget.TextView invokeButton;
  @NonNull
  public final android.widget.TextView renameButton;
  @NonNull
  public final android.widget.TextView deleteButton;
  @NonNull
  public final android.widget.TextView closeButton;
  @NonNull
  private final View mboundView0;
  /**
   * Any nonzero value means a bind is pending; invalidateAll only ever sets the 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  public DialogEr1TimelapseFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus twelve ids; every index used by the casts below must stay under this
    // size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogEr1TimelapseFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, which matches onFieldChange never requesting a rebind.
    super(bindingComponent, root, 0);
    this.nameText = (android.widget.TextView) bindings[1];
    this.createTimeText = (android.widget.TextView) bindings[2];
    this.modeText = (android.widget.TextView) bindings[3];
    this.durationText = (android.widget.TextView) bindings[4];
    this.shutterSpeedText = (android.widget.TextView) bindings[5];
    this.intervalText = (android.widget.TextView) bindings[6];
    this.frameCountText = (android.widget.TextView) bindings[7];
    this.totalTimeText = (android.widget.TextView) bindings[8];
    this.invokeButton = (android.widget.TextView) bindings[9];
    this.renameButton = (android.widget.TextView) bindings[10];
    this.deleteButton = (android.widget.TextView) bindings[11];
    this.closeButton = (android.widget.TextView) bindings[12];
    this.mboundView0 = (View) bindings[0];
    // Clears the inflation tag left on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Taken under this object's lock, like the reads in hasPendingBindings and the reset in
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns false only after executeBindings has reset the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions exist, so the pass writes nothing to the views and only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogEr1TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource id tells the runtime which layout to inflate for this binding; with
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<DialogEr1TimelapseFavoritesBinding>inflateInternal(inflater, R.layout.dialog_er1_timelapse_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1TimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }
}
