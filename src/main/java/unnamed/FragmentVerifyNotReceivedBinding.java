/*
 * Ties the verify-not-received layout's back view to a VerifyNotReceivedViewModel's backCommand.
 * Unlike the other bindings, it extends ViewDataBinding directly and keeps the model in its own
 * field. It also supplies static inflate and bind helpers. mapBindings fills a two-slot array: the
 * root and the back view, which is found by its binding tag because no ids are mapped. setVariable
 * with id 22 stores the model and requests a rebind. executeBindings then attaches the click
 * command whenever a model is present. There are no observable fields, so only setVariable and
 * invalidateAll cause a pass.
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
import soldafen.nginx.annularlight.viewmodel.VerifyNotReceivedViewModel;

/**
 * Binding implementation for the fragment_verify_not_received layout.
 */
public class FragmentVerifyNotReceivedBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final View mboundView0;
  // back (no id: bound by tag)
  @NonNull
  private final View mboundView1;
  @Nullable
  private VerifyNotReceivedViewModel mViewModel;
  private long mDirtyFlags = -1L;

  public FragmentVerifyNotReceivedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the tagged back view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyNotReceivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observable-field count; no field is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    // Its binding tag is cleared once the view is captured; the field keeps the reference.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2 for a full pass; setVariable sets 0x1. executeBindings does not distinguish
      // them.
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
        // Any value that is not a VerifyNotReceivedViewModel throws ClassCastException on this
        // cast.
        this.mViewModel = (VerifyNotReceivedViewModel) variable;
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model changed, then schedules the pass that
        // rebinds the click.
        notifyPropertyChanged(22);
        super.requestRebind();
        return true;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Whatever bit was set, the back click is rebound to the current model's backCommand. When the
    // model is null the view is left untouched.
    if (mViewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mViewModel.backCommand, false);
    }
  }

  @NonNull
  public static FragmentVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false the returned root is
    // not added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding of the matching type, which is
    // this class.
    return ViewDataBinding.<FragmentVerifyNotReceivedBinding>inflateInternal(inflater, R.layout.fragment_verify_not_received, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyNotReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyNotReceivedBinding>inflateInternal(inflater, R.layout.fragment_verify_not_received, null, false, component);
  }

  public static FragmentVerifyNotReceivedBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyNotReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_verify_not_received; another layout's
    // view gives a different binding or none.
    return (FragmentVerifyNotReceivedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_verify_not_received);
  }
}
