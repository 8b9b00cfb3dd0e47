/*
 * Attaches the views of the dialog_firmware_update layout to typed references for
 * ProgressDialogBinding, with no bound variables. mapBindings fills a 25-slot array from the
 * inflated tree, and the private constructor casts slots 1 to 24 in order and passes them to the
 * superclass. mDirtyFlags, guarded by the instance lock, records whether the single, empty rebind
 * pass is still pending.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the dialog_firmware_update layout (views and variables from ProgressDialogBinding).
 */
public class DialogFirmwareUpdateBinding extends ProgressDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Resource id to slot table; slot 0 is kept for the root, so the 24 entries plus the root give
   * the 25 slots requested in the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The four buttons take slots 1 to 4, and the constructor casts each to Button as the first
    // four view arguments of the superclass call.
    sViewsWithIds.put(R.id.buttonMax, 1);
    sViewsWithIds.put(R.id.buttonHue, 2);
    sViewsWithIds.put(R.id.buttonBrightness, 3);
    sViewsWithIds.put(R.id.buttonSettings, 4);
    sViewsWithIds.put(R.id.constraintLayout, 5);
    sViewsWithIds.put(R.id.constraintLayout2, 6);
    sViewsWithIds.put(R.id.constraintLayout3, 7);
    sViewsWithIds.put(R.id.constraintLayout4, 8);
    sViewsWithIds.put(R.id.iconMaxScene, 9);
    sViewsWithIds.put(R.id.iconHue, 10);
    sViewsWithIds.put(R.id.iconBrightness, 11);
    // progressBar in slot 12 is the only slot cast to ProgressBar; its place between the image
    // views and the text views must stay in step with the argument list below.
    sViewsWithIds.put(R.id.progressBar, 12);
    sViewsWithIds.put(R.id.textMaxScene, 13);
    sViewsWithIds.put(R.id.textHsi, 14);
    sViewsWithIds.put(R.id.textBrightness, 15);
    sViewsWithIds.put(R.id.textSettings, 16);
    sViewsWithIds.put(R.id.textBrightnessValue, 17);
    sViewsWithIds.put(R.id.textHsiName, 18);
    sViewsWithIds.put(R.id.textHsiRgb, 19);
    sViewsWithIds.put(R.id.textHsiRgbValues, 20);
    sViewsWithIds.put(R.id.textInputWarning, 21);
    sViewsWithIds.put(R.id.textBigRegion, 22);
    sViewsWithIds.put(R.id.textSmallRegion, 23);
    // Last slot; a new view would need slot 25 here, a count of 26 passed to mapBindings and a
    // matching cast in the private constructor.
    sViewsWithIds.put(R.id.textSmallValues, 24);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with every bit set, so a rebind is reported as pending before the first pass; only bit
   * 0 is set after that.
   */
  private long mDirtyFlags = -1L;

  public DialogFirmwareUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the array size, one more than the highest slot, 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogFirmwareUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked; the casts follow slot order, so slots 13 to 24
    // all arrive as TextView arguments.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag before setRootTag links root to this binding, so a later bind on the
    // same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queued only after every view reference has been handed over.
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

  /**
   * No variables exist here, so every id yields false and nothing is kept.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The rebind pass has nothing to apply; clearing the flag under the lock is its only effect.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
