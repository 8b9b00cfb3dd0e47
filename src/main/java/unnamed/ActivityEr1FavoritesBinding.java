/*
 * Binds the views of the activity_er1_favorites layout to typed fields and holds one view model.
 * Those views are an image, two tab items, the tab layout, a container, a text view and a
 * ViewPager2. mapBindings fills eight slots, and the private constructor casts them in slot order.
 * setViewModel marks bit 0x1 and schedules a rebind, but the rebind only clears the flags, so the
 * view model stays stored without affecting any view.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

/**
 * Binding implementation for the activity_er1_favorites layout (views and variables from FavoritesBinding).
 */
public class ActivityEr1FavoritesBinding extends FavoritesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the views listed here are placed by id. Their numbers must match the casts in the
    // private constructor, where slot 4 is the TabLayout and slot 7 the ViewPager2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.constraintLayout, 5);
    sViewsWithIds.put(R.id.textView, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityEr1FavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 for the root plus seven for child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityEr1FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TabItem) bindings[2]
        , (TabItem) bindings[3]
        , (TabLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (ViewPager2) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    // Clearing the root's tag and then calling setRootTag leaves this binding recorded on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 forces a full pass; the flags stay nonzero until executeBindings runs.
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
      case 22:
        setViewModel((ERFavoritesViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable ERFavoritesViewModel viewModel) {
    // The reference is stored first so that listeners told about property 22 can read the new
    // value.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the constructor passed 0), so no field change ever
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
