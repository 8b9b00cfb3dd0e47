/*
 * Binds the fragment_light_effect_pickup layout's views for LightEffectBinding, without any data
 * variables. A static table maps each view id to a slot, and mapBindings fills a 40-slot array
 * from the inflated tree. The private constructor hands slots 1 to 39 to the base in order, and
 * slot 0 is the root view. The layout has no variables or observed fields, so setVariable accepts
 * nothing, onFieldChange reports no change and executeBindings only clears the dirty flags. Every
 * read and write of mDirtyFlags holds the object's lock.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

/**
 * Binding implementation for the fragment_light_effect_pickup layout (views and variables from LightEffectBinding).
 */
public class EffectSettingsBinding extends LightEffectBinding {

  /**
   * The layout includes no other layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.settingsButton, 2);
    sViewsWithIds.put(R.id.playButton, 3);
    sViewsWithIds.put(R.id.powerButton, 4);
    sViewsWithIds.put(R.id.stv_effect, 5);
    sViewsWithIds.put(R.id.extra_layout, 6);
    sViewsWithIds.put(R.id.modeLayout, 7);
    sViewsWithIds.put(R.id.colorLayout, 8);
    sViewsWithIds.put(R.id.start_button, 9);
    sViewsWithIds.put(R.id.brightnessLayout, 10);
    sViewsWithIds.put(R.id.speedLayout, 11);
    sViewsWithIds.put(R.id.preset_layout, 12);
    sViewsWithIds.put(R.id.customLayout, 13);
    sViewsWithIds.put(R.id.timerLayout, 14);
    sViewsWithIds.put(R.id.previewIcon, 15);
    sViewsWithIds.put(R.id.arrowIcon, 16);
    sViewsWithIds.put(R.id.iconView, 17);
    sViewsWithIds.put(R.id.effectList, 18);
    sViewsWithIds.put(R.id.brightnessSeekBar, 19);
    sViewsWithIds.put(R.id.speedSeekBar, 20);
    sViewsWithIds.put(R.id.tab_music, 21);
    sViewsWithIds.put(R.id.tab_effect, 22);
    sViewsWithIds.put(R.id.tab_timer, 23);
    sViewsWithIds.put(R.id.tab_auto, 24);
    sViewsWithIds.put(R.id.tab_scene, 25);
    sViewsWithIds.put(R.id.tab_custom, 26);
    sViewsWithIds.put(R.id.tab_manual, 27);
    sViewsWithIds.put(R.id.tab_preset, 28);
    sViewsWithIds.put(R.id.nameText, 29);
    sViewsWithIds.put(R.id.titleLabel, 30);
    sViewsWithIds.put(R.id.unitText, 31);
    sViewsWithIds.put(R.id.valueText, 32);
    sViewsWithIds.put(R.id.labelText, 33);
    sViewsWithIds.put(R.id.countText, 34);
    sViewsWithIds.put(R.id.statusText, 35);
    sViewsWithIds.put(R.id.subtitleLabel, 36);
    sViewsWithIds.put(R.id.hintText, 37);
    sViewsWithIds.put(R.id.pickupView, 38);
    sViewsWithIds.put(R.id.recordLayout, 39);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts as -1 (all bits set), so the binding counts as pending before invalidateAll runs.
   * invalidateAll then narrows it to bit 0 alone.
   */
  private long mDirtyFlags = -1L;

  public EffectSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 is the array size: slot 0 for the root plus the 39 id-mapped views in slots 1 to 39.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private EffectSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable fields, since the layout observes nothing. Each cast must match the
    // view's type in the layout, or construction throws a ClassCastException.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (RecyclerView) bindings[18]
        , (SeekBar) bindings[19]
        , (SeekBar) bindings[20]
        , (SelectableTextView) bindings[21]
        , (SelectableTextView) bindings[22]
        , (SelectableTextView) bindings[23]
        , (SelectableTextView) bindings[24]
        , (SelectableTextView) bindings[25]
        , (SelectableTextView) bindings[26]
        , (SelectableTextView) bindings[27]
        , (SelectableTextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (LightEffectPickupView) bindings[38]
        , (LinearLayout) bindings[39]);
    // Clearing slot 0's tag removes the layout tag that mapBindings matched it by. setRootTag then
    // records this binding on the root, so DataBindingUtil can find it later.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks for a rebind, which ends in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, so the lock is not held while the rebind is
    // scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings first runs, and again after every
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        // Always false: the layout declares no variables, so every variable id is unknown here.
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
      // There is nothing to bind, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
