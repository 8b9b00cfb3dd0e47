/*
 * Data binding class for the about-us screen. It finds its six views by their binding tags and
 * keeps them in step with an AboutUsViewModel. setViewModel, invalidateAll and changes to the
 * observed agreed field each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and redoes only the parts they touch. One observable slot holds
 * agreed, and it is re-registered on every pass so that later changes come back through
 * onFieldChange.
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

import android.widget.ImageView;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AboutUsViewModel;

/**
 * Binding implementation for the fragment_about_us layout: back and the links onto AboutUsViewModel's
 * commands, the agreement mark onto agreed.
 */
public class FragmentAboutUsBinding extends ViewDataBinding {

  /**
   * No included layouts, and no id map, so all five child views are found through their binding
   * tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * mboundView0 to mboundView5 are the slots 0 to 5 of the mapped array; slot 0 is the root.
   */
  @NonNull
  private final View mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @Nullable
  private AboutUsViewModel mViewModel;
  /**
   * Starts with every bit set until invalidateAll replaces it. Bit 0x1 means agreed changed, 0x2
   * means a new view model, and 0x4 means a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the root and the five tagged children into a six-slot array, in tag
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 holds the agreed field.
    super(bindingComponent, root, 1);
    this.mboundView0 = (View) bindings[0];
    // Each setTag(null) removes the binding tag that mapBindings used to find that view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so the views show the view model's state once one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 rather than OR-ing it replaces the constructor's -1 with a single bit, which
      // both checks in executeBindings include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero flags mean a bind is still owed.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // 22 is the only variable id accepted; any other id returns false, so the caller knows this
      // layout does not use it.
      case 22:
        setViewModel((AboutUsViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  public void setViewModel(@Nullable AboutUsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // The same id 22 is reported to property listeners, and requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.agreed
    if (localFieldId == 0 && fieldId == 0) {
      // Only slot 0 with fieldId 0 counts; any other change returns false and causes no rebind.
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the bind
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AboutUsViewModel viewModel = mViewModel;
    // 0x6 covers a new view model or a full invalidation; a lone agreed change (0x1) skips
    // rebinding the four click commands. With a null model, no command is bound at all.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.userAgreementCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModel.privacyPolicyCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel.websiteCommand, false);
    }
    // 0x7 includes the agreed bit. Example: agreed becomes true, onFieldChange sets 0x1, and only
    // this block runs, re-registering agreed and selecting mboundView5.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.ObservableField<Boolean> agreed = viewModel != null ? viewModel.agreed : null;
      // Registering on every pass moves the watch to the current model's field; a null field stops
      // the watch.
      updateRegistration(0, agreed);
      // Only TRUE selects the view; a null model, a null field or a null value all leave it
      // unselected.
      this.mboundView5.setSelected(agreed != null && Boolean.TRUE.equals(agreed.get()));
    }
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflate overloads pass the default component and the fragment_about_us layout id to
    // ViewDataBinding, which builds the binding; bind does the same for a view already inflated
    // from this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
  }
}
