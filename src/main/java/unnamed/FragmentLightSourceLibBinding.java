/*
 * Binds the fragment_light_source_lib layout with no variables and no expressions. It only finds
 * the twenty views that have ids and hands them to LightSourceLibBinding. The public constructor
 * asks mapBindings to fill a 21-slot array: slot 0 holds the root and slots 1 to 20 hold the ids
 * listed in sViewsWithIds. The private constructor then casts each slot into a superclass field.
 * The dirty flag exists only so the runtime sees a pending rebind after construction and none
 * after executeBindings.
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
 * Binding implementation for the fragment_light_source_lib layout (views and variables from LightSourceLibBinding).
 */
public class FragmentLightSourceLibBinding extends LightSourceLibBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the private constructor reads. If a number here and the index there
    // disagree, the cast fails or a field receives the wrong view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.light_source_picker, 1);
    sViewsWithIds.put(R.id.btn_choose_lib, 2);
    sViewsWithIds.put(R.id.ll_int, 3);
    sViewsWithIds.put(R.id.iv_int_sub, 4);
    sViewsWithIds.put(R.id.sb_int, 5);
    sViewsWithIds.put(R.id.iv_int_add, 6);
    sViewsWithIds.put(R.id.ll_int_unit, 7);
    sViewsWithIds.put(R.id.iv_int_unit_sub, 8);
    sViewsWithIds.put(R.id.sb_int_unit, 9);
    sViewsWithIds.put(R.id.iv_int_unit_add, 10);
    sViewsWithIds.put(R.id.tv_int, 11);
    sViewsWithIds.put(R.id.tv_cct, 12);
    sViewsWithIds.put(R.id.iv_cct_sub, 13);
    sViewsWithIds.put(R.id.sb_cct, 14);
    sViewsWithIds.put(R.id.iv_cct_add, 15);
    sViewsWithIds.put(R.id.ll_gm, 16);
    sViewsWithIds.put(R.id.tv_gm, 17);
    sViewsWithIds.put(R.id.iv_gm_sub, 18);
    sViewsWithIds.put(R.id.sb_gm, 19);
    sViewsWithIds.put(R.id.iv_gm_add, 20);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts at -1 (all bits set), so the binding counts as dirty even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentLightSourceLibBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: the root plus the 20 mapped ids. Adding an id to sViewsWithIds means
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentLightSourceLibBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage) bindings[1], (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[3], (android.view.View) bindings[4], (com.jaygoo.widget.RangeSeekBar) bindings[5], (android.view.View) bindings[6], (android.widget.LinearLayout) bindings[7], (android.view.View) bindings[8], (com.jaygoo.widget.RangeSeekBar) bindings[9], (android.view.View) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.view.View) bindings[13], (com.jaygoo.widget.RangeSeekBar) bindings[14], (android.view.View) bindings[15], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.view.View) bindings[18], (com.jaygoo.widget.RangeSeekBar) bindings[19], (android.view.View) bindings[20]);
    this.mboundView0 = (View) bindings[0];
    // Once the root has been mapped its layout tag is cleared, and setRootTag then links the root
    // back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // There is a single bit because nothing is bound, so any non-zero value just means a rebind
      // is pending.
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
    switch (variableId) {
      default:
        // This layout declares no variable ids, so every call returns false.
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is evaluated; clearing the flag is the whole job, which makes hasPendingBindings
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
