/*
 * Binds the fragment_light_source_match layout. Thirty views with ids are mapped into a 31-slot
 * array and cast into the LightSourceMatchBinding fields. One variable can be set: the
 * FragmentLightSourceMatchViewModel. Setting it, or invalidating, raises a dirty bit and requests
 * a rebind, but executeBindings evaluates no expressions, so the view model is only stored. The
 * flag word is read and written under the binding's own lock, which setViewModel, invalidateAll,
 * hasPendingBindings and executeBindings all share.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;

/**
 * Binding implementation for the fragment_light_source_match layout (views and variables from LightSourceMatchBinding).
 */
public class FragmentLightSourceMatchBinding extends LightSourceMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // These slot numbers are the indices the private constructor reads; the order of the puts in
    // this block has no other effect.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.playButton, 1);
    sViewsWithIds.put(R.id.stopButton, 2);
    sViewsWithIds.put(R.id.modeButton, 3);
    sViewsWithIds.put(R.id.resetButton, 4);
    sViewsWithIds.put(R.id.prevButton, 5);
    sViewsWithIds.put(R.id.nextButton, 6);
    sViewsWithIds.put(R.id.saveButton, 7);
    sViewsWithIds.put(R.id.closeButton, 8);
    sViewsWithIds.put(R.id.contentFrame, 9);
    sViewsWithIds.put(R.id.rootLayout, 10);
    sViewsWithIds.put(R.id.brightnessRow, 11);
    sViewsWithIds.put(R.id.colorRow, 12);
    sViewsWithIds.put(R.id.temperatureRow, 13);
    sViewsWithIds.put(R.id.effectRow, 14);
    sViewsWithIds.put(R.id.timerRow, 15);
    sViewsWithIds.put(R.id.presetRow, 16);
    sViewsWithIds.put(R.id.extraRow, 17);
    sViewsWithIds.put(R.id.scrollView, 18);
    sViewsWithIds.put(R.id.brightnessSeekBar, 19);
    sViewsWithIds.put(R.id.hueSeekBar, 20);
    sViewsWithIds.put(R.id.saturationSeekBar, 21);
    sViewsWithIds.put(R.id.temperatureSeekBar, 22);
    sViewsWithIds.put(R.id.confirmText, 23);
    sViewsWithIds.put(R.id.titleText, 24);
    sViewsWithIds.put(R.id.cancelText, 25);
    sViewsWithIds.put(R.id.valueText, 26);
    sViewsWithIds.put(R.id.unitText, 27);
    sViewsWithIds.put(R.id.hintText, 28);
    sViewsWithIds.put(R.id.divider, 29);
    sViewsWithIds.put(R.id.fineMinusButton, 30);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 records a view-model change and bit 0x2 a full invalidation. The constructor replaces
   * the -1 starting value.
   */
  private long mDirtyFlags = -1L;

  public FragmentLightSourceMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 slots: the root in slot 0 plus the ids in slots 1 to 30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentLightSourceMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. Slot 30 goes
    // ninth, right after slot 8, so any reordering of the superclass signature must be mirrored
    // here. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[7]
        , (TextView) bindings[8]
        , (ImageButton) bindings[30]
        , (FrameLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (NestedScrollView) bindings[18]
        , (AppCompatSeekBar) bindings[19]
        , (SeekBar) bindings[20]
        , (SeekBar) bindings[21]
        , (SeekBar) bindings[22]
        , (RoundTextView) bindings[23]
        , (TextView) bindings[24]
        , (RoundTextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (View) bindings[29]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending 0x1, because 0x2 alone already marks
      // everything stale.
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
      // 22 is the same id that setViewModel reports through notifyPropertyChanged. Any other id is
      // refused with false, and a value of the wrong type fails the cast.
      case 22:
        setViewModel((FragmentLightSourceMatchViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable FragmentLightSourceMatchViewModel viewModel) {
    // The view model is stored without being registered for change callbacks, so later changes
    // inside it never mark this binding dirty.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the binding itself are told of the change before the rebind is scheduled.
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
      // Clears both bits without reading them; no view is written from the view model here.
      mDirtyFlags = 0;
    }
  }
}
