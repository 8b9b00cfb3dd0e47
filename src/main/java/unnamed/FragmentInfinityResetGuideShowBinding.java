/*
 * Binds fragment_infinity_reset_guide_show's views into ItemBinding2. Two ImageViews, a
 * RelativeLayout and a TextView go through the superclass constructor, while rlTitleLayout from
 * slot 5 is assigned directly to an inherited field once super returns. The layout has no
 * variables or observed fields. mDirtyFlags is therefore set only by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reads it.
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
import android.widget.TextView;

/**
 * Binding implementation for the fragment_infinity_reset_guide_show layout (views and variables from ItemBinding2).
 */
public class FragmentInfinityResetGuideShowBinding extends ItemBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 4 feed the superclass constructor in order, and index 5 is stored separately.
    // The highest index, 5, gives the 6-slot array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.leftIcon, 1);
    sViewsWithIds.put(R.id.rightIcon, 2);
    sViewsWithIds.put(R.id.itemContainer, 3);
    sViewsWithIds.put(R.id.labelText, 4);
    sViewsWithIds.put(R.id.rlTitleLayout, 5);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentInfinityResetGuideShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus indexes 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentInfinityResetGuideShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]);
    // rlTitleLayout is not a superclass constructor parameter, so it is set here after super
    // returns. It is cast only to View, so any view type under that id fits.
    this.rlTitleLayout = (View) bindings[5];
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, since invalidation is the only source of dirtiness here.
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
    // The switch has no cases, so every variable id is refused with false.
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending state only, so hasPendingBindings turns false until invalidateAll runs
    // again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
