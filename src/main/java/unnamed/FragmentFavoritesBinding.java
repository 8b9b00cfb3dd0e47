/*
 * Binds the fragment_favorites layout for FavoriteBinding: a 15-slot array from mapBindings
 * supplies the root in slot 0 and fourteen views, from the root layout through the tab layout and
 * labels to the scroll view pager, cast in slot order. A FavoriteViewModel can be set under
 * variable id 22. That and invalidateAll only set dirty bits and request a rebind, and
 * executeBindings clears them without writing any view.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

/**
 * Binding implementation for the fragment_favorites layout (views and variables from FavoriteBinding).
 */
public class FragmentFavoritesBinding extends FavoriteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // View ids to slots 1 to 14; changing a slot here means changing the matching cast in the
    // private constructor.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.firstButton, 3);
    sViewsWithIds.put(R.id.secondButton, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.relativeLayout, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.firstLabel, 8);
    sViewsWithIds.put(R.id.secondLabel, 9);
    sViewsWithIds.put(R.id.thirdLabel, 10);
    sViewsWithIds.put(R.id.fourthLabel, 11);
    sViewsWithIds.put(R.id.fifthLabel, 12);
    sViewsWithIds.put(R.id.sixthLabel, 13);
    sViewsWithIds.put(R.id.scrollViewPager, 14);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots, one past the pager's slot 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so onFieldChange never gets a registered observable.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[6]
        , (TabLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (CustomScrollViewPager) bindings[14]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, after which the root can lead back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ors, dropping a 0x1 bit; nothing depends on which bit is set, only
      // that one is.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True whenever a set or invalidate has happened since the last executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 22:
        setViewModel((FavoriteViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable FavoriteViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x1 marks the view model change; the model is stored but nothing reads it during binding.
      mDirtyFlags |= 0x1L;
    }
    // Reports the change under id 22 before the rebind is requested.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
