/*
 * Holds the effect-control screen's views: the constructor looks up 83 views by id, casts each to
 * its widget type and passes them in order to the base class, which keeps them as fields. The view
 * model can be set through setVariable or setViewModel, which stores it, announces the change and
 * schedules a rebind. executeBindings only clears the dirty flags and writes nothing into any
 * view, so no view follows the view model through this binding.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding implementation for the fragment_pixel_12_effect layout (views and variables from Pixel12EffectBinding).
 */
public class FragmentPixel12EffectBinding extends Pixel12EffectBinding {

  /**
   * Null because the layout includes no other layouts whose bindings would need slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The slot numbers run 1 to 83 with no gaps; each one decides which argument of the super call
    // receives that view, so inserting an id means renumbering every later entry and its cast.
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 15 are the fifteen container layouts, all cast to ConstraintLayout.
    sViewsWithIds.put(R.id.layoutRoot, 1);
    sViewsWithIds.put(R.id.layoutSpeed, 2);
    sViewsWithIds.put(R.id.layoutMode, 3);
    sViewsWithIds.put(R.id.layoutColor, 4);
    sViewsWithIds.put(R.id.layoutBrightness, 5);
    sViewsWithIds.put(R.id.layoutTimer, 6);
    sViewsWithIds.put(R.id.layoutPower, 7);
    sViewsWithIds.put(R.id.layoutEffect, 8);
    sViewsWithIds.put(R.id.layoutCycle, 9);
    sViewsWithIds.put(R.id.layoutSync, 10);
    sViewsWithIds.put(R.id.layoutAuto, 11);
    sViewsWithIds.put(R.id.layoutStrobe, 12);
    sViewsWithIds.put(R.id.layoutPreset, 13);
    sViewsWithIds.put(R.id.layoutCustom, 14);
    sViewsWithIds.put(R.id.layoutFooter, 15);
    // Slot 16 is the colour-block view and 17 the guideline, each cast to its own type.
    sViewsWithIds.put(R.id.colorBlockView, 16);
    sViewsWithIds.put(R.id.guideline, 17);
    // Slots 18 to 27 are plain ImageButtons; 28 to 42 below are ImageCompoundButton toggles.
    sViewsWithIds.put(R.id.buttonBack, 18);
    sViewsWithIds.put(R.id.buttonMenu, 19);
    sViewsWithIds.put(R.id.buttonPlay, 20);
    sViewsWithIds.put(R.id.buttonPause, 21);
    sViewsWithIds.put(R.id.buttonNext, 22);
    sViewsWithIds.put(R.id.buttonPrev, 23);
    sViewsWithIds.put(R.id.buttonLock, 24);
    sViewsWithIds.put(R.id.buttonReset, 25);
    sViewsWithIds.put(R.id.buttonSave, 26);
    sViewsWithIds.put(R.id.buttonShare, 27);
    sViewsWithIds.put(R.id.toggleRed, 28);
    sViewsWithIds.put(R.id.toggleGreen, 29);
    sViewsWithIds.put(R.id.toggleBlue, 30);
    sViewsWithIds.put(R.id.toggleWhite, 31);
    sViewsWithIds.put(R.id.toggleWarm, 32);
    sViewsWithIds.put(R.id.toggleCool, 33);
    sViewsWithIds.put(R.id.toggleAuto, 34);
    sViewsWithIds.put(R.id.toggleFlash, 35);
    sViewsWithIds.put(R.id.toggleMusic, 36);
    sViewsWithIds.put(R.id.toggleTimer, 37);
    sViewsWithIds.put(R.id.toggleLoop, 38);
    sViewsWithIds.put(R.id.toggleRandom, 39);
    sViewsWithIds.put(R.id.toggleFade, 40);
    sViewsWithIds.put(R.id.toggleBreath, 41);
    sViewsWithIds.put(R.id.toggleWave, 42);
    // Slots 43 to 45 are ImageViews and 46 to 55 LinearLayouts.
    sViewsWithIds.put(R.id.iconLeft, 43);
    sViewsWithIds.put(R.id.iconRight, 44);
    sViewsWithIds.put(R.id.iconCenter, 45);
    sViewsWithIds.put(R.id.panelColor, 46);
    sViewsWithIds.put(R.id.panelBrightness, 47);
    sViewsWithIds.put(R.id.panelSpeed, 48);
    sViewsWithIds.put(R.id.panelMode, 49);
    sViewsWithIds.put(R.id.panelTimer, 50);
    sViewsWithIds.put(R.id.panelEffect, 51);
    sViewsWithIds.put(R.id.panelPreset, 52);
    sViewsWithIds.put(R.id.panelSync, 53);
    sViewsWithIds.put(R.id.panelScene, 54);
    sViewsWithIds.put(R.id.panelFooter, 55);
    // Slot 56 is the MaskLayer.
    sViewsWithIds.put(R.id.maskLayer, 56);
    // Slots 57 to 61 are the sliders; 60 alone is a RangeSeekBar, the others plain SeekBars, so
    // moving the hue slider to another slot means changing its cast too.
    sViewsWithIds.put(R.id.seekBarBrightness, 57);
    sViewsWithIds.put(R.id.seekBarSpeed, 58);
    sViewsWithIds.put(R.id.seekBarSaturation, 59);
    sViewsWithIds.put(R.id.rangeSeekBarHue, 60);
    sViewsWithIds.put(R.id.seekBarTemperature, 61);
    // Slots 62 to 79 are TextViews, 80 and 81 the two divider Views, 82 the
    // HorizontalChooseViewPage and 83 a plain View.
    sViewsWithIds.put(R.id.labelRed, 62);
    sViewsWithIds.put(R.id.labelGreen, 63);
    sViewsWithIds.put(R.id.labelBlue, 64);
    sViewsWithIds.put(R.id.labelWhite, 65);
    sViewsWithIds.put(R.id.labelWarm, 66);
    sViewsWithIds.put(R.id.labelCool, 67);
    sViewsWithIds.put(R.id.labelTitle, 68);
    sViewsWithIds.put(R.id.labelValue, 69);
    sViewsWithIds.put(R.id.labelUnit, 70);
    sViewsWithIds.put(R.id.labelHint, 71);
    sViewsWithIds.put(R.id.labelSpeed, 72);
    sViewsWithIds.put(R.id.labelMode, 73);
    sViewsWithIds.put(R.id.labelTimerText, 74);
    sViewsWithIds.put(R.id.labelEffectText, 75);
    sViewsWithIds.put(R.id.labelPresetText, 76);
    sViewsWithIds.put(R.id.labelSyncText, 77);
    sViewsWithIds.put(R.id.labelSceneText, 78);
    sViewsWithIds.put(R.id.labelStatus, 79);
    sViewsWithIds.put(R.id.dividerTop, 80);
    sViewsWithIds.put(R.id.dividerBottom, 81);
    sViewsWithIds.put(R.id.pagerEffects, 82);
    sViewsWithIds.put(R.id.spacer, 83);
  }

  /**
   * The root in slot 0, which is not passed to the base class; its layout tag is cleared in the
   * constructor.
   */
  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 sets both until the
   * first rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentPixel12EffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 84 slots: the root at 0 plus the 83 ids, the highest being 83.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
  }

  private FragmentPixel12EffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, so onFieldChange has nothing to handle. Order matters:
    // R.id.maskLayer is stored at 56, so bindings[56] must be cast to MaskLayer and sit at the
    // 56th view argument; a mismatch throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (Pixel12ColorBlockView) bindings[16]
        , (Guideline) bindings[17]
        , (ImageButton) bindings[18]
        , (ImageButton) bindings[19]
        , (ImageButton) bindings[20]
        , (ImageButton) bindings[21]
        , (ImageButton) bindings[22]
        , (ImageButton) bindings[23]
        , (ImageButton) bindings[24]
        , (ImageButton) bindings[25]
        , (ImageButton) bindings[26]
        , (ImageButton) bindings[27]
        , (ImageCompoundButton) bindings[28]
        , (ImageCompoundButton) bindings[29]
        , (ImageCompoundButton) bindings[30]
        , (ImageCompoundButton) bindings[31]
        , (ImageCompoundButton) bindings[32]
        , (ImageCompoundButton) bindings[33]
        , (ImageCompoundButton) bindings[34]
        , (ImageCompoundButton) bindings[35]
        , (ImageCompoundButton) bindings[36]
        , (ImageCompoundButton) bindings[37]
        , (ImageCompoundButton) bindings[38]
        , (ImageCompoundButton) bindings[39]
        , (ImageCompoundButton) bindings[40]
        , (ImageCompoundButton) bindings[41]
        , (ImageCompoundButton) bindings[42]
        , (ImageView) bindings[43]
        , (ImageView) bindings[44]
        , (ImageView) bindings[45]
        , (LinearLayout) bindings[46]
        , (LinearLayout) bindings[47]
        , (LinearLayout) bindings[48]
        , (LinearLayout) bindings[49]
        , (LinearLayout) bindings[50]
        , (LinearLayout) bindings[51]
        , (LinearLayout) bindings[52]
        , (LinearLayout) bindings[53]
        , (LinearLayout) bindings[54]
        , (LinearLayout) bindings[55]
        , (MaskLayer) bindings[56]
        , (SeekBar) bindings[57]
        , (SeekBar) bindings[58]
        , (SeekBar) bindings[59]
        , (RangeSeekBar) bindings[60]
        , (SeekBar) bindings[61]
        , (TextView) bindings[62]
        , (TextView) bindings[63]
        , (TextView) bindings[64]
        , (TextView) bindings[65]
        , (TextView) bindings[66]
        , (TextView) bindings[67]
        , (TextView) bindings[68]
        , (TextView) bindings[69]
        , (TextView) bindings[70]
        , (TextView) bindings[71]
        , (TextView) bindings[72]
        , (TextView) bindings[73]
        , (TextView) bindings[74]
        , (TextView) bindings[75]
        , (TextView) bindings[76]
        , (TextView) bindings[77]
        , (TextView) bindings[78]
        , (TextView) bindings[79]
        , (View) bindings[80]
        , (View) bindings[81]
        , (HorizontalChooseViewPage) bindings[82]
        , (View) bindings[83]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x2 is set; since executeBindings ignores which bits are set, either one simply
      // leads to a pass that clears them.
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
      // Id 22 is the one setViewModel announces through notifyPropertyChanged; a variable under
      // any other id is refused.
      case 22:
        setViewModel((Pixel12EffectControlViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable Pixel12EffectControlViewModel viewModel) {
    // The view model goes into the base class field; nothing in this class reads it back.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of the bindable property hear of the change before the rebind is queued.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view reads the view model, so a rebind only resets the flags and hasPendingBindings turns
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
