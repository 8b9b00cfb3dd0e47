/*
 * Concrete data binding for fragment_gm_main: it looks up the layout's views once, hands them to
 * GMMainBinding and tracks pending work with dirty flags. sViewsWithIds assigns each view id an
 * index in the array that mapBindings fills, and the private constructor casts those slots in
 * GMMainBinding's parameter order. The view model is only stored and flagged; executeBindings
 * binds no expressions and just clears the flags.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel;

/**
 * Binding implementation for the fragment_gm_main layout (views and variables from GMMainBinding).
 */
public class MainFragmentBinding2 extends GMMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root, so the twelve ids take 1 to 12 and mapBindings is asked for 13 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottomLayout, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.splitGuideline, 3);
    sViewsWithIds.put(R.id.iconFour, 4);
    sViewsWithIds.put(R.id.iconOne, 5);
    sViewsWithIds.put(R.id.iconThree, 6);
    sViewsWithIds.put(R.id.iconTwo, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.topLayout, 9);
    sViewsWithIds.put(R.id.subtitleText, 10);
    sViewsWithIds.put(R.id.titleText, 11);
    sViewsWithIds.put(R.id.viewPager, 12);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 means everything is dirty until
   * the constructor's invalidateAll overwrites it.
   */
  private long mDirtyFlags = -1L;

  public MainFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MainFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (Guideline) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (TabLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (ViewPager2) bindings[12]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings used to find this view; setRootTag then attaches this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      // Variable id 22 is routed to setViewModel; any other id is rejected with false.
      case 22:
        setViewModel((GMMainViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GMMainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under the same id 22, then schedules a rebind.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change ever marks
    // bindings dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
