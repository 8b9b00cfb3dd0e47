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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import soldafen.nginx.annularlight.viewmodel.DL200ABViewModel;

/**
 * Binding implementation for the fragment_dl200_ab layout (views and variables from FragmentDL200ABBinding).
 */
public class FragmentDl200AbBinding extends FragmentDL200ABBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.editTextInput, 1);
    sViewsWithIds.put(R.id.containerLayout, 2);
    sViewsWithIds.put(R.id.firstImage, 3);
    sViewsWithIds.put(R.id.secondImage, 4);
    sViewsWithIds.put(R.id.thirdImage, 5);
    sViewsWithIds.put(R.id.fourthImage, 6);
    sViewsWithIds.put(R.id.fifthImage, 7);
    sViewsWithIds.put(R.id.sixthImage, 8);
    sViewsWithIds.put(R.id.seventhImage, 9);
    sViewsWithIds.put(R.id.eighthImage, 10);
    sViewsWithIds.put(R.id.ninthImage, 11);
    sViewsWithIds.put(R.id.tenthImage, 12);
    sViewsWithIds.put(R.id.titleText, 13);
    sViewsWithIds.put(R.id.firstLayout, 14);
    sViewsWithIds.put(R.id.secondLayout, 15);
    sViewsWithIds.put(R.id.thirdLayout, 16);
    sViewsWithIds.put(R.id.fourthLayout, 17);
    sViewsWithIds.put(R.id.relativeContainer, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
    sViewsWithIds.put(R.id.relativeFirst, 20);
    sViewsWithIds.put(R.id.relativeSecond, 21);
    sViewsWithIds.put(R.id.relativeThird, 22);
    sViewsWithIds.put(R.id.relativeFourth, 23);
    sViewsWithIds.put(R.id.seekBar, 24);
    sViewsWithIds.put(R.id.textFirst, 25);
    sViewsWithIds.put(R.id.textSecond, 26);
    sViewsWithIds.put(R.id.textThird, 27);
    sViewsWithIds.put(R.id.textFourth, 28);
    sViewsWithIds.put(R.id.textFifth, 29);
    sViewsWithIds.put(R.id.textSixth, 30);
    sViewsWithIds.put(R.id.textSeventh, 31);
    sViewsWithIds.put(R.id.separatorView, 32);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentDl200AbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentDl200AbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (RelativeLayout) bindings[18]
        , (ProgressBar) bindings[19]
        , (RelativeLayout) bindings[20]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[22]
        , (RelativeLayout) bindings[23]
        , (SeekBar) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (View) bindings[32]);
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
        setViewModel((DL200ABViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DL200ABViewModel viewModel) {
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
