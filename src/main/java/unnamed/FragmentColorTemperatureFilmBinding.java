/*
 * Binds the fragment_color_temperature_film layout, which has no variables. The constructor maps
 * fourteen id-bearing views plus the root into slots and passes all fifteen to the superclass, the
 * root typed as a LinearLayout. invalidateAll, hasPendingBindings and executeBindings only manage
 * a single dirty bit, and neither setVariable nor onFieldChange ever accepts anything.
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
 * Binding implementation for the fragment_color_temperature_film layout (views and variables from FilmFragmentBinding).
 */
public class FragmentColorTemperatureFilmBinding extends FilmFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor: the CTB/CTO buttons and wheels
    // take 1 to 5, the coarse intensity row 7 to 10 and the fine row 11 to 14.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ctb_btn, 1);
    sViewsWithIds.put(R.id.cto_btn, 2);
    sViewsWithIds.put(R.id.gel_type_text, 3);
    sViewsWithIds.put(R.id.ctb_wheel, 4);
    sViewsWithIds.put(R.id.cto_wheel, 5);
    sViewsWithIds.put(R.id.int_text, 6);
    sViewsWithIds.put(R.id.int_layout, 7);
    sViewsWithIds.put(R.id.int_sub_btn, 8);
    sViewsWithIds.put(R.id.int_seek_bar, 9);
    sViewsWithIds.put(R.id.int_add_btn, 10);
    sViewsWithIds.put(R.id.fine_int_layout, 11);
    sViewsWithIds.put(R.id.fine_int_sub_btn, 12);
    sViewsWithIds.put(R.id.fine_int_seek_bar, 13);
    sViewsWithIds.put(R.id.fine_int_add_btn, 14);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits set until the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentColorTemperatureFilmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: root in 0 plus indices 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentColorTemperatureFilmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the other bindings here, slot 0 goes to the superclass too, cast to LinearLayout, so
    // the layout's root must be one; slots 8, 10, 12 and 14 are cast only to View, and the 0 means
    // no observable fields are tracked.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (soldafen.nginx.annularlight.ui.view.SelectableTextView) bindings[1], (soldafen.nginx.annularlight.ui.view.SelectableTextView) bindings[2], (android.widget.TextView) bindings[3], (soldafen.nginx.annularlight.ui.pickerView.LoopView) bindings[4], (soldafen.nginx.annularlight.ui.pickerView.LoopView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[7], (android.view.View) bindings[8], (android.widget.SeekBar) bindings[9], (android.view.View) bindings[10], (android.widget.LinearLayout) bindings[11], (android.view.View) bindings[12], (android.widget.SeekBar) bindings[13], (android.view.View) bindings[14]);
    // The same root object is also kept in mboundView0.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a pass that only clears the flag, since no view property is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only bit this binding uses.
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
    // Every variable id is rejected.
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so field changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing is the whole pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
