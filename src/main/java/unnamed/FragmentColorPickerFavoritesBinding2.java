/*
 * Binds fragment_color_picker_favorites to an optional ColorPickerFavoritesViewModel and exposes
 * three views to the superclass. setViewModel stores the model, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears both bits without writing any
 * view, so the stored model reaches views only through code outside this class that reads
 * mViewModel.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

/**
 * Binding implementation for the fragment_color_picker_favorites layout (views and variables from FragmentColorPickerFavoritesBinding).
 */
public class FragmentColorPickerFavoritesBinding2 extends FragmentColorPickerFavoritesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor; slot 0 is the root, and
    // favoritesList lands in slot 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frameImage, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.favoritesList, 3);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentColorPickerFavoritesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentColorPickerFavoritesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, so onFieldChange has nothing registered to
    // report.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs, dropping a pending 0x1; harmless here since executeBindings does
      // the same thing for every bit.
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
      // 22 is the id that routes here and is also used in notifyPropertyChanged; an object of
      // another type makes the cast throw.
      case 22:
        setViewModel((ColorPickerFavoritesViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable ColorPickerFavoritesViewModel viewModel) {
    // A null model is accepted and stored as is.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are notified before the rebind request.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, which makes hasPendingBindings false until the next setter call.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
