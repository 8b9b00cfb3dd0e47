/*
 * Binds a layout to a ReportViewModel: its close and submit commands become click handlers, two
 * ObservableField<String> values feed two EditTexts both ways, and an ObservableInt sets a
 * ProgressBar's visibility. Dirty bits link the pieces: bits 0 to 2 mark the three observed
 * fields, 0x8 a new view model and 0x10 a full invalidation. executeBindings runs only the blocks
 * whose mask meets the pending bits. Until a view model is set, the texts are null and the
 * progress bar is invisible.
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
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

/**
 * Binding implementation for the fragment_reports layout (views and variables from ReportBinding).
 */
public class FragmentReportsBinding extends ReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // statusBarView is the only id'd view and goes to ReportBinding from slot 1
    sViewsWithIds.put(soldafen.nginx.annularlight.R.id.statusBarView, 1);
  }

  @NonNull
  private final View mboundView0;
  // close, the feedback text, the reply address, the sending spinner and submit (no ids: bound by tag)
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.EditText mboundView3;
  @NonNull
  private final android.widget.EditText mboundView4;
  @NonNull
  private final android.widget.ProgressBar mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @Nullable
  private ReportViewModel mViewModel;
  private long mDirtyFlags = -1L;

  public FragmentReportsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root, statusBarView, and the five views in slots 2 to 6
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentReportsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, matching registrations 0, 1 and 2 in executeBindings
    super(bindingComponent, root, 3, (View) bindings[1]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is set nowhere else and is part of every mask in executeBindings, so a full
      // invalidation reruns all four blocks
      mDirtyFlags = 0x10L;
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
        setViewModel((ReportViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  public void setViewModel(@Nullable ReportViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x8 is in all four masks too, so a new view model rewires the commands and watchers and
      // re-registers every field
      mDirtyFlags |= 0x8L;
    }
    // 22 is the same variable id that setVariable accepts
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: feedbackContent, 1: emailInput, 2: loadingVisibility
    if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
      synchronized (this) {
        // the slot number becomes the bit: a change in slot 2 sets 1 << 2 = 0x4, which only the
        // 0x1c block matches
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportViewModel viewModel = mViewModel;
    // needs a view model, so with a null one the click commands and text watchers are not touched
    if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.closeCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.submitCommand, false);
      // what is typed goes back into the view model's fields
      final androidx.databinding.ObservableField<String> content = viewModel.feedbackContent;
      final androidx.databinding.ObservableField<String> email = viewModel.emailInput;
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, s -> content.set(s.toString()), null);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, s -> email.set(s.toString()), null);
    }
    // 0x19 = 0x10 | 0x8 | 0x1, meaning a full rebind, a new view model or a slot 0 change;
    // updateRegistration moves slot 0's listener to the current field, or drops it when there is
    // none
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.ObservableField<String> content = viewModel != null ? viewModel.feedbackContent : null;
      updateRegistration(0, content);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, content != null ? content.get() : null);
    }
    // same pattern for slot 1 with mask 0x1a; since the watcher writes typed text back, the
    // adapter's setText leaves the view alone when the text is unchanged
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.ObservableField<String> email = viewModel != null ? viewModel.emailInput : null;
      updateRegistration(1, email);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, email != null ? email.get() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.ObservableInt loading = viewModel != null ? viewModel.loadingVisibility : null;
      updateRegistration(2, loading);
      this.mboundView5.setVisibility(loading != null ? loading.get() : View.INVISIBLE);
    }
  }
}
