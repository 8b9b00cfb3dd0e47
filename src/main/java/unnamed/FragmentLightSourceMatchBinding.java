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
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageButton, 1);
    sViewsWithIds.put(R.id.imageButton2, 2);
    sViewsWithIds.put(R.id.imageButton3, 3);
    sViewsWithIds.put(R.id.imageButton4, 4);
    sViewsWithIds.put(R.id.imageButton5, 5);
    sViewsWithIds.put(R.id.imageButton6, 6);
    sViewsWithIds.put(R.id.imageButton7, 7);
    sViewsWithIds.put(R.id.imageButton8, 8);
    sViewsWithIds.put(R.id.frameLayout, 9);
    sViewsWithIds.put(R.id.constraintLayout, 10);
    sViewsWithIds.put(R.id.linearLayout, 11);
    sViewsWithIds.put(R.id.linearLayout2, 12);
    sViewsWithIds.put(R.id.linearLayout3, 13);
    sViewsWithIds.put(R.id.linearLayout4, 14);
    sViewsWithIds.put(R.id.linearLayout5, 15);
    sViewsWithIds.put(R.id.linearLayout6, 16);
    sViewsWithIds.put(R.id.linearLayout7, 17);
    sViewsWithIds.put(R.id.nestedScrollView, 18);
    sViewsWithIds.put(R.id.appCompatSeekBar, 19);
    sViewsWithIds.put(R.id.seekBar, 20);
    sViewsWithIds.put(R.id.seekBar2, 21);
    sViewsWithIds.put(R.id.seekBar3, 22);
    sViewsWithIds.put(R.id.roundTextView, 23);
    sViewsWithIds.put(R.id.textView, 24);
    sViewsWithIds.put(R.id.roundTextView2, 25);
    sViewsWithIds.put(R.id.textView2, 26);
    sViewsWithIds.put(R.id.textView3, 27);
    sViewsWithIds.put(R.id.textView4, 28);
    sViewsWithIds.put(R.id.view2, 29);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentLightSourceMatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentLightSourceMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[8]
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
        setViewModel((FragmentLightSourceMatchViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable FragmentLightSourceMatchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
      mDirtyFlags = 0;
    }
  }
}
