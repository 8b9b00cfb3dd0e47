/*
 * Binds the views of a color-editing dialog layout and exposes them through DiyColorBindingBase.
 * The constructor finds 21 views from the root using the static id-to-slot table. It then passes
 * them to the base class and schedules a first rebind. No variables or observable fields are
 * bound, and executeBindings updates no view. The dirty flags only record whether a rebind is
 * pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

public class DialogDiyColorEditBinding extends DiyColorBindingBase {
  /**
   * Null means the layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to a slot in the bindings array. Slot 0 is the root, and the ids take
    // slots 1 to 20, so 21 slots are needed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_cancel_btn, 1);
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.diy_edit_container, 3);
    sViewsWithIds.put(R.id.light_view, 4);
    sViewsWithIds.put(R.id.divide_view, 5);
    sViewsWithIds.put(R.id.dialog_mode_radio_group, 6);
    sViewsWithIds.put(R.id.mode_0, 7);
    sViewsWithIds.put(R.id.mode_1, 8);
    sViewsWithIds.put(R.id.dialog_saturation_title, 9);
    sViewsWithIds.put(R.id.dialog_brightness_value, 10);
    sViewsWithIds.put(R.id.dialog_brightness_bar, 11);
    sViewsWithIds.put(R.id.dialog_brightness_minus, 12);
    sViewsWithIds.put(R.id.dialog_brightness_title, 13);
    sViewsWithIds.put(R.id.dialog_brightness_add, 14);
    sViewsWithIds.put(R.id.dialog_brightness_bg, 15);
    sViewsWithIds.put(R.id.dialog_seekBar, 16);
    sViewsWithIds.put(R.id.dialog_custom_btn, 17);
    sViewsWithIds.put(R.id.dialog_loading_btn, 18);
    sViewsWithIds.put(R.id.dialog_confirm_btn, 19);
    sViewsWithIds.put(R.id.clicked_mark_view, 20);
  }
  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public DialogDiyColorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 21 must equal the highest slot in sViewsWithIds plus one. A new id with a higher
    // slot needs this number raised too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogDiyColorEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which is why
    // onFieldChange always returns false. Each cast must match both the slot's view and the base
    // constructor's parameter order. For example, slot 10 is dialog_brightness_value and is passed
    // first.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[15]
        , (DIYColorBlockView) bindings[4]
        , (Guideline) bindings[9]
        , (ImageButton) bindings[13]
        , (ImageButton) bindings[11]
        , (ImageButton) bindings[18]
        , (ImageButton) bindings[16]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[7]
        , (RadioGroup) bindings[6]
        , (RelativeLayout) bindings[3]
        , (AppCompatSeekBar) bindings[14]
        , (AppCompatSeekBar) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[17]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag on the root element once the views have been mapped.
    this.mboundView0.setTag(null);
    // Associates this binding with the root view so later bind calls on that view can find it.
    setRootTag(root);
    // Marks everything dirty and schedules executeBindings.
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
      // 0x1 is the only bit this class uses, and it means that everything is invalid.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable id as handled while storing nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is all this pass does, so hasPendingBindings becomes false.
      mDirtyFlags = 0;
    }
  }
}
