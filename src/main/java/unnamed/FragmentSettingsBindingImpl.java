/*
 * Ties the settings layout's root and 24 child views to the fields of FragmentSettingsBinding. The
 * views are two ConstraintLayouts, four Guidelines, three ImageViews, a LinearLayout and fourteen
 * TextViews. The public constructor has mapBindings fill a 25-slot array from sViewsWithIds. The
 * private constructor casts slots 1-24 in order into the superclass fields and keeps slot 0 as the
 * root. There are no variables and no observed fields, so the dirty flag only marks a requested
 * rebind until executeBindings clears it.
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
 * Binding implementation for the fragment_settings layout (views from FragmentSettingsBinding).
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers run 1-24 in the same order the superclass constructor takes its view arguments.
    // Inserting or reordering an id here means shifting every later index in the private
    // constructor to match.
    sViewsWithIds.put(R.id.layoutContainer, 1);
    sViewsWithIds.put(R.id.layoutPanel, 2);
    sViewsWithIds.put(R.id.guidelineTop, 3);
    sViewsWithIds.put(R.id.guidelineBottom, 4);
    sViewsWithIds.put(R.id.guidelineStart, 5);
    sViewsWithIds.put(R.id.guidelineEnd, 6);
    sViewsWithIds.put(R.id.imageFirst, 7);
    sViewsWithIds.put(R.id.imageSecond, 8);
    sViewsWithIds.put(R.id.imageThird, 9);
    sViewsWithIds.put(R.id.layoutFooter, 10);
    sViewsWithIds.put(R.id.textTitle, 11);
    sViewsWithIds.put(R.id.textSubtitle, 12);
    sViewsWithIds.put(R.id.textValue, 13);
    sViewsWithIds.put(R.id.textUnit, 14);
    sViewsWithIds.put(R.id.textStatus, 15);
    sViewsWithIds.put(R.id.textHint, 16);
    sViewsWithIds.put(R.id.textDetail, 17);
    sViewsWithIds.put(R.id.textCaption, 18);
    sViewsWithIds.put(R.id.textNote, 19);
    sViewsWithIds.put(R.id.textExtraA, 20);
    sViewsWithIds.put(R.id.textExtraB, 21);
    sViewsWithIds.put(R.id.textExtraC, 22);
    sViewsWithIds.put(R.id.textExtraD, 23);
    sViewsWithIds.put(R.id.textExtraE, 24);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: index 0 for the root, 1-24 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass expects. If a layout view under one of these
    // ids has a different class, construction throws ClassCastException here rather than later.
    // The 0 is the number of observable fields registered.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links this binding to the root view after its plain tag is cleared.
    setRootTag(root);
    // Leaves bit 0x1 pending, so hasPendingBindings is true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit suffices because there is nothing finer to track: any invalidation means one
      // full pass.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock the setters use, so a flag set on another thread is seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id; any value passed is ignored and false is returned.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views; resetting to 0 ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
