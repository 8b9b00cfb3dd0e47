/*
 * Holds the views of a layout with two mode buttons, hsiLayout with hue and saturation rows,
 * sceneLayout with five radio groups, and a brightness row, with no bound variables. The
 * constructor has mapBindings fill a 53-slot array from the id map, then passes every slot to
 * TapeLayoutBinding by position. The map indices, the array size and the super argument order must
 * therefore all agree. Rebinding does nothing but clear the dirty flag.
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

/**
 * Binding implementation for the fragment_r360_control_tape layout (views from TapeLayoutBinding).
 */
public class FragmentR360ControlTapeBinding extends TapeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // indices follow the super constructor's parameter order; inserting a view means renumbering
    // every later entry, raising the slot count and adding its cast at the same position
    sViewsWithIds.put(R.id.btnModeHsi, 1);
    sViewsWithIds.put(R.id.btnModeScene, 2);
    sViewsWithIds.put(R.id.hsiLayout, 3);
    sViewsWithIds.put(R.id.colorBlocks, 4);
    // the hue, saturation and brightness rows share one shape: a TextView, a minus TextView, a
    // SeekBar and a plus TextView, in that index order
    sViewsWithIds.put(R.id.tvHue, 5);
    sViewsWithIds.put(R.id.btnHueMinus, 6);
    sViewsWithIds.put(R.id.sbHue, 7);
    sViewsWithIds.put(R.id.btnHuePlus, 8);
    sViewsWithIds.put(R.id.tvSat, 9);
    sViewsWithIds.put(R.id.btnSatMinus, 10);
    sViewsWithIds.put(R.id.sbSat, 11);
    sViewsWithIds.put(R.id.btnSatPlus, 12);
    sViewsWithIds.put(R.id.sceneLayout, 13);
    // each radio group takes its own slot just before its six buttons, so the groups sit at 14,
    // 21, 28, 35 and 42
    sViewsWithIds.put(R.id.rgScenePreset, 14);
    sViewsWithIds.put(R.id.rbPresetPosition0, 15);
    sViewsWithIds.put(R.id.rbPresetPosition1, 16);
    sViewsWithIds.put(R.id.rbPresetPosition2, 17);
    sViewsWithIds.put(R.id.rbPresetPosition3, 18);
    sViewsWithIds.put(R.id.rbPresetPosition4, 19);
    sViewsWithIds.put(R.id.rbPresetPosition5, 20);
    sViewsWithIds.put(R.id.rgSceneEnvironment, 21);
    sViewsWithIds.put(R.id.rbEnvironmentPosition0, 22);
    sViewsWithIds.put(R.id.rbEnvironmentPosition1, 23);
    sViewsWithIds.put(R.id.rbEnvironmentPosition2, 24);
    sViewsWithIds.put(R.id.rbEnvironmentPosition3, 25);
    sViewsWithIds.put(R.id.rbEnvironmentPosition4, 26);
    sViewsWithIds.put(R.id.rbEnvironmentPosition5, 27);
    // effect buttons run 0 to 17 across three groups of six; the number in the id keeps counting
    // while the group changes every sixth button
    sViewsWithIds.put(R.id.rgSceneEffectFirst, 28);
    sViewsWithIds.put(R.id.rbEffectPosition0, 29);
    sViewsWithIds.put(R.id.rbEffectPosition1, 30);
    sViewsWithIds.put(R.id.rbEffectPosition2, 31);
    sViewsWithIds.put(R.id.rbEffectPosition3, 32);
    sViewsWithIds.put(R.id.rbEffectPosition4, 33);
    sViewsWithIds.put(R.id.rbEffectPosition5, 34);
    sViewsWithIds.put(R.id.rgSceneEffectSecond, 35);
    sViewsWithIds.put(R.id.rbEffectPosition6, 36);
    sViewsWithIds.put(R.id.rbEffectPosition7, 37);
    sViewsWithIds.put(R.id.rbEffectPosition8, 38);
    sViewsWithIds.put(R.id.rbEffectPosition9, 39);
    sViewsWithIds.put(R.id.rbEffectPosition10, 40);
    sViewsWithIds.put(R.id.rbEffectPosition11, 41);
    sViewsWithIds.put(R.id.rgSceneEffectThird, 42);
    sViewsWithIds.put(R.id.rbEffectPosition12, 43);
    sViewsWithIds.put(R.id.rbEffectPosition13, 44);
    sViewsWithIds.put(R.id.rbEffectPosition14, 45);
    sViewsWithIds.put(R.id.rbEffectPosition15, 46);
    sViewsWithIds.put(R.id.rbEffectPosition16, 47);
    sViewsWithIds.put(R.id.rbEffectPosition17, 48);
    // the brightness row takes the last four slots, 49 to 52, which makes 52 the highest index
    sViewsWithIds.put(R.id.tvBrightness, 49);
    sViewsWithIds.put(R.id.btnBrightnessMinus, 50);
    sViewsWithIds.put(R.id.sbBrightness, 51);
    sViewsWithIds.put(R.id.btnBrightnessPlus, 52);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentR360ControlTapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 53 is the slot count: the highest mapped index, 52, plus one, with slot 0 holding the root
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }

  private FragmentR360ControlTapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // each cast must match the class inflated for that slot, or construction fails with a
    // ClassCastException; slot 0 is passed as the ScrollView, so the layout's root must be one
    super(bindingComponent, root, 0, (android.widget.ScrollView) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[3], (soldafen.nginx.annularlight.ui.view.ColorBlockView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.SeekBar) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.SeekBar) bindings[11], (android.widget.TextView) bindings[12], (android.widget.LinearLayout) bindings[13], (android.widget.RadioGroup) bindings[14], (android.widget.RadioButton) bindings[15], (android.widget.RadioButton) bindings[16], (android.widget.RadioButton) bindings[17], (android.widget.RadioButton) bindings[18], (android.widget.RadioButton) bindings[19], (android.widget.RadioButton) bindings[20], (android.widget.RadioGroup) bindings[21], (android.widget.RadioButton) bindings[22], (android.widget.RadioButton) bindings[23], (android.widget.RadioButton) bindings[24], (android.widget.RadioButton) bindings[25], (android.widget.RadioButton) bindings[26], (android.widget.RadioButton) bindings[27], (android.widget.RadioGroup) bindings[28], (android.widget.RadioButton) bindings[29], (android.widget.RadioButton) bindings[30], (android.widget.RadioButton) bindings[31], (android.widget.RadioButton) bindings[32], (android.widget.RadioButton) bindings[33], (android.widget.RadioButton) bindings[34], (android.widget.RadioGroup) bindings[35], (android.widget.RadioButton) bindings[36], (android.widget.RadioButton) bindings[37], (android.widget.RadioButton) bindings[38], (android.widget.RadioButton) bindings[39], (android.widget.RadioButton) bindings[40], (android.widget.RadioButton) bindings[41], (android.widget.RadioGroup) bindings[42], (android.widget.RadioButton) bindings[43], (android.widget.RadioButton) bindings[44], (android.widget.RadioButton) bindings[45], (android.widget.RadioButton) bindings[46], (android.widget.RadioButton) bindings[47], (android.widget.RadioButton) bindings[48], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[50], (android.widget.SeekBar) bindings[51], (android.widget.TextView) bindings[52]);
    this.mboundView0 = (View) bindings[0];
    // mboundView0 is the same object given to the super call as the ScrollView; after its tag is
    // cleared, setRootTag records this binding on root so later lookups for that view find it
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses; the field starts at -1, so the binding already
      // counts as pending before this first call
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
    // no variable id is accepted, so every call reports false and the views are left unchanged
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // with nothing to compute, this pass only zeroes the flags so that hasPendingBindings turns
      // false
      mDirtyFlags = 0;
    }
  }
}
