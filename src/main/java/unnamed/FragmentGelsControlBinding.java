/*
 * Keeps the gel control screen's two brightness seek bars and two text views in step with a
 * GELSControlViewModel. setVariable stores the model and requests a rebind. executeBindings then
 * registers the model's four observable fields in slots 0 to 3, so any change to them reaches
 * onFieldChange and schedules another pass. Each pass redraws every bound view, whether one field
 * changed or the whole model was replaced.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GELSControlViewModel;

/**
 * Binding implementation for the fragment_gels_control layout: the gel chip and its name, the brightness text and bars
 * (whole and 0.1 %) follow the view model.
 */
public class FragmentGelsControlBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The id views take slots 1 to 12. With the root in slot 0, the array is 13 long.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btn_color_paper, 1);
    sViewsWithIds.put(R.id.tv_color_paper_info, 2);
    sViewsWithIds.put(R.id.tv_brightness, 3);
    sViewsWithIds.put(R.id.layout_brightness, 4);
    sViewsWithIds.put(R.id.btn_brightness_reduce, 5);
    sViewsWithIds.put(R.id.sb_brightness, 6);
    sViewsWithIds.put(R.id.btn_brightness_add, 7);
    sViewsWithIds.put(R.id.layout_decimal_brightness, 8);
    sViewsWithIds.put(R.id.btn_decimal_brightness_reduce, 9);
    sViewsWithIds.put(R.id.sb_decimal_brightness, 10);
    sViewsWithIds.put(R.id.btn_decimal_brightness_add, 11);
    sViewsWithIds.put(R.id.layout_power_off_mask, 12);
  }

  @NonNull
  public final Button btnColorPaper;
  @NonNull
  public final TextView tvColorPaperInfo;
  @NonNull
  public final TextView tvBrightness;
  @NonNull
  public final LinearLayout layoutBrightness;
  @NonNull
  public final View btnBrightnessReduce;
  @NonNull
  public final SeekBar sbBrightness;
  @NonNull
  public final View btnBrightnessAdd;
  @NonNull
  public final LinearLayout layoutDecimalBrightness;
  @NonNull
  public final View btnDecimalBrightnessReduce;
  @NonNull
  public final SeekBar sbDecimalBrightness;
  @NonNull
  public final View btnDecimalBrightnessAdd;
  @NonNull
  public final View layoutPowerOffMask;
  @Nullable
  protected GELSControlViewModel viewModel;
  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentGelsControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGelsControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable fields watched, matching the registrations in slots 0 to 3.
    super(bindingComponent, root, 4);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.btnColorPaper = (Button) bindings[1];
    this.tvColorPaperInfo = (TextView) bindings[2];
    this.tvBrightness = (TextView) bindings[3];
    this.layoutBrightness = (LinearLayout) bindings[4];
    this.btnBrightnessReduce = (View) bindings[5];
    this.sbBrightness = (SeekBar) bindings[6];
    this.btnBrightnessAdd = (View) bindings[7];
    this.layoutDecimalBrightness = (LinearLayout) bindings[8];
    this.btnDecimalBrightnessReduce = (View) bindings[9];
    this.sbDecimalBrightness = (SeekBar) bindings[10];
    this.btnDecimalBrightnessAdd = (View) bindings[11];
    this.layoutPowerOffMask = (View) bindings[12];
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
    // Only id 22 is accepted, and a value of another type fails the cast.
    if (variableId == 22) {
      this.viewModel = (GELSControlViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // brightness, decimal brightness, brightness text, gel text: any change redraws them all
    synchronized (this) {
      // Any slot and any field id sets this bit and returns true, so every change requests a
      // rebind.
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the views are written, so a change arriving meanwhile
      // triggers a new pass.
      mDirtyFlags = 0;
    }
    GELSControlViewModel model = viewModel;
    // With no model, nothing is registered or redrawn, and the views keep their last values.
    if (model == null) {
      return;
    }
    // Registering on every pass moves the watch to the current model's fields after the model has
    // been replaced.
    updateRegistration(0, model.getBrightness());
    updateRegistration(1, model.getDecimalBrightness());
    updateRegistration(2, model.getBrightnessString());
    updateRegistration(3, model.getColorPaperShowInfo());
    Integer brightness = model.getBrightness().get();
    Integer decimal = model.getDecimalBrightness().get();
    // A null whole value leaves both bars untouched, and a null tenth counts as 0.
    if (brightness != null) {
      sbBrightness.setProgress(brightness);
      // The fine bar works in tenths. Brightness 45 with decimal 3 gives progress 453, and 45 with
      // no decimal gives 450.
      sbDecimalBrightness.setProgress(brightness * 10 + (decimal != null ? decimal : 0));
    }
    tvBrightness.setText(model.getBrightnessString().get());
    tvColorPaperInfo.setText(model.getColorPaperShowInfo().get());
  }
}
