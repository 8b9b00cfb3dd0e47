/*
 * Binds a standby-time screen so that at most one of seven indicator images is visible, chosen by
 * the integer held in the view model's screen standby time observable field. Changes reach the
 * views through mDirtyFlags: bit 0x1 when that field changes, 0x2 when a new view model is set,
 * 0x4 from invalidateAll. executeBindings takes and clears the flags under the lock, re-registers
 * the field, and, if any of those three bits was set, recomputes all seven visibilities. Values 1
 * to 6 select indicator1 to indicator6, and 0 selects indicator7.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel;

public class ScreenStandbyTimeBinding2 extends ScreenStandbyTimeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slots 8 to 19 become the superclass
    // fields, while slots 0 to 7, the root and the indicators, are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_title, 8);
    sViewsWithIds.put(2131299087, 9);
    sViewsWithIds.put(2131297328, 10);
    sViewsWithIds.put(2131299080, 11);
    sViewsWithIds.put(2131298044, 12);
    sViewsWithIds.put(2131298036, 13);
    sViewsWithIds.put(2131298037, 14);
    sViewsWithIds.put(2131298041, 15);
    sViewsWithIds.put(2131298042, 16);
    sViewsWithIds.put(2131298045, 17);
    sViewsWithIds.put(2131298073, 18);
    sViewsWithIds.put(R.id.rlTitle, 19);
  }

  @NonNull
  private final ImageView indicator1;

  @NonNull
  private final ImageView indicator2;

  @NonNull
  private final ImageView indicator3;

  @NonNull
  private final ImageView indicator4;

  @NonNull
  private final ImageView indicator5;

  @NonNull
  private final ImageView indicator6;

  @NonNull
  private final ImageView indicator7;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public ScreenStandbyTimeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 20 covers slots 0 to 19, the highest index used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ScreenStandbyTimeBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count, the single observable slot later used by
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1, (ImageView)bindings[10], (RelativeLayout)bindings[13], (RelativeLayout)bindings[14], (RelativeLayout)bindings[15], (RelativeLayout)bindings[16], (RelativeLayout)bindings[12], (RelativeLayout)bindings[17], (RelativeLayout)bindings[18], (RelativeLayout)bindings[8], (TextView)bindings[11], (TextView)bindings[9]
        , (android.widget.RelativeLayout) bindings[19]);
    // The -1 is replaced right away by invalidateAll, which sets only bit 0x4.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the tag that mapBindings used to locate the view; each indicator below gets the same
    // treatment.
    this.rootLayout.setTag(null);
    this.indicator1 = (ImageView)bindings[1];
    this.indicator1.setTag(null);
    this.indicator2 = (ImageView)bindings[2];
    this.indicator2.setTag(null);
    this.indicator3 = (ImageView)bindings[3];
    this.indicator3.setTag(null);
    this.indicator4 = (ImageView)bindings[4];
    this.indicator4.setTag(null);
    this.indicator5 = (ImageView)bindings[5];
    this.indicator5.setTag(null);
    this.indicator6 = (ImageView)bindings[6];
    this.indicator6.setTag(null);
    this.indicator7 = (ImageView)bindings[7];
    this.indicator7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial 0x4, means a rebind is still pending.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the screen standby time field registered in executeBindings; other slots
    // are ignored.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelScreenStandbyTime((ObservableField<Integer>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangeViewModelScreenStandbyTime(ObservableField<Integer> ViewModelScreenStandbyTime, int fieldId) {
    // ObservableField reports id 0 when its value is set, which marks bit 0x1; returning true
    // tells the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    int visibility1 = 0;
    int visibility2 = 0;
    int visibility3 = 0;
    int visibility4 = 0;
    int visibility5 = 0;
    int visibility6 = 0;
    int visibility7 = 0;
    synchronized (this) {
      // Snapshot and clear under the lock so changes arriving during the update set fresh bits for
      // the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ScreenStandbyTimeViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0L) {
      ObservableField<Integer> ViewModelScreenStandbyTime = null;
      if (viewModel != null)
        ViewModelScreenStandbyTime = viewModel.getScreenStandbyTime(); 
      // Re-registering on each pass moves the listener to the current view model's field, or drops
      // it when that field is null.
      updateRegistration(0, ViewModelScreenStandbyTime);
      // safeUnbox turns null into 0, so with no view model or an empty field indicator7 becomes
      // visible; value 4 instead shows only indicator4.
      int value = ViewDataBinding.safeUnbox(ViewModelScreenStandbyTime != null ? ViewModelScreenStandbyTime.get() : null);
      boolean is2 = value == 2;
      boolean is0 = value == 0;
      boolean is3 = value == 3;
      boolean is5 = value == 5;
      boolean is1 = value == 1;
      boolean is4 = value == 4;
      boolean is6 = value == 6;
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is2 ? 64L : 32L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is0 ? 1024L : 512L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is3 ? 65536L : 32768L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is5 ? 16384L : 8192L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is1 ? 16L : 8L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is4 ? 4096L : 2048L; 
      if ((dirtyFlags & 0x7L) != 0L)
        dirtyFlags |= is6 ? 256L : 128L; 
      // only the indicator of the selected standby time option is visible
      visibility2 = is2 ? View.VISIBLE : View.GONE;
      visibility3 = is3 ? View.VISIBLE : View.GONE;
      visibility5 = is5 ? View.VISIBLE : View.GONE;
      // Value 0 maps to the last indicator, not the first.
      visibility7 = is0 ? View.VISIBLE : View.GONE;
      visibility6 = is6 ? View.VISIBLE : View.GONE;
      visibility4 = is4 ? View.VISIBLE : View.GONE;
      visibility1 = is1 ? View.VISIBLE : View.GONE;
    } 
    if ((dirtyFlags & 0x7L) != 0L) {
      this.indicator1.setVisibility(visibility1);
      this.indicator2.setVisibility(visibility2);
      this.indicator3.setVisibility(visibility3);
      this.indicator4.setVisibility(visibility4);
      this.indicator5.setVisibility(visibility5);
      this.indicator6.setVisibility(visibility6);
      this.indicator7.setVisibility(visibility7);
    } 
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 22 is the same id setViewModel passes to notifyPropertyChanged; any other id leaves the
    // binding unchanged and returns false.
    if (22 == variableId) {
      setViewModel((ScreenStandbyTimeViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScreenStandbyTimeViewModel Variable) {
    this.viewModel = Variable;
    synchronized (this) {
      // Bit 0x2 alone is enough for executeBindings, whose test covers the low three bits.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(22);
    super.requestRebind();
  }
}
