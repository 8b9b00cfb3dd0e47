/*
 * Concrete binding for the light adjustment layout. It finds the fifteen child views by id, hands
 * them to FragmentAdjustLightBinding, and on each bind sets their click handling from the
 * AdjustLightViewModel. setVariable for the view model and invalidateAll both set the single dirty
 * bit and request a rebind. executeBindings ignores the bits and rebinds all nine group buttons
 * and both mode buttons every time.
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

import android.widget.TextView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

/**
 * Binding implementation for the fragment_adjustlight layout (views and variables from FragmentAdjustLightBinding).
 */
public class FragmentAdjustlightBinding extends FragmentAdjustLightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The ids get slots 1 to 15 in the mapped array, with slot 0 left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.deviceNameText, 1);
    sViewsWithIds.put(R.id.switchButton, 2);
    sViewsWithIds.put(R.id.presetButton1, 3);
    sViewsWithIds.put(R.id.presetButton2, 4);
    sViewsWithIds.put(R.id.presetButton3, 5);
    sViewsWithIds.put(R.id.presetButton4, 6);
    sViewsWithIds.put(R.id.presetButton5, 7);
    sViewsWithIds.put(R.id.presetButton6, 8);
    sViewsWithIds.put(R.id.presetButton7, 9);
    sViewsWithIds.put(R.id.presetButton8, 10);
    sViewsWithIds.put(R.id.presetButton9, 11);
    sViewsWithIds.put(R.id.brightnessSelector, 12);
    sViewsWithIds.put(R.id.cctSelector, 13);
    sViewsWithIds.put(R.id.customButton, 14);
    sViewsWithIds.put(R.id.defaultButton, 15);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentAdjustlightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentAdjustlightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // copyOfRange drops slot 0, so the base sees views[i] = bindings[i + 1]. Example: cctSelector
    // has slot 13 here and lands in views[12], the index the base casts to CCTRoundSeekBar.
    super(bindingComponent, root, 0, java.util.Arrays.copyOfRange(bindings, 1, bindings.length, View[].class));
    this.mboundView0 = (View) bindings[0];
    // Only the root's tag is cleared; the children were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Matches the view model id taken from BR; any other id returns false.
    if (soldafen.nginx.annularlight.BR.viewModel == variableId) {
      mViewModel = (AdjustLightViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered, so no field change can reach this method.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared without being read, so every pass redoes all the bindings.
      mDirtyFlags = 0;
    }
    // the first group button runs Bn_One, the others their group commands, the ninth all lights;
    // the custom mode holds the light's values (pending), the default mode resets them
    AdjustLightViewModel vm = mViewModel;
    // The method reference captures this vm, so a new view model takes over only after a rebind; a
    // null vm removes the listener. Bn_One has to accept a View to fit OnClickListener.
    presetButton1.setOnClickListener(vm == null ? null : vm::Bn_One);
    // With a null view model, an eight-slot array of nulls keeps the indices aligned, so each
    // button is given a null command.
    BindingCommand[] commands = vm == null ? new BindingCommand[8] : new BindingCommand[]{vm.light2Command,
        vm.light3Command, vm.light4Command, vm.light5Command, vm.light6Command, vm.light7Command,
        vm.light8Command, vm.allLightsCommand};
    // buttons[i] pairs with commands[i]. For example, i = 0 pairs presetButton2 with light2Command
    // and i = 7 pairs presetButton9 with allLightsCommand, so reordering one array without the
    // other moves commands onto other buttons.
    TextView[] buttons = {presetButton2, presetButton3, presetButton4, presetButton5, presetButton6,
        presetButton7, presetButton8, presetButton9};
    for (int i = 0; i < buttons.length; i++) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(buttons[i], commands[i], false);
    }
    // A null view model gives both mode buttons a null command.
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(customButton, vm == null ? null : vm.pendingCommand, false);
    me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(defaultButton, vm == null ? null : vm.resetCommand, false);
  }
}
