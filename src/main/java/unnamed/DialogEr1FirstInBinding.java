/*
 * Binds the dialog_er1_first_in layout to ImageGuidelineBinding, which takes thirteen views: a
 * divider, four guidelines, three images, three texts and two further views. mapBindings fills a
 * fourteen-slot array, and the private constructor casts slots 1 to 13 into the base constructor
 * in order. Only slots 1 to 6 and 9 to 11 are listed in the static map, so the other slots depend
 * on what mapBindings finds in the layout's binding tags.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_er1_first_in layout (views and variables from ImageGuidelineBinding).
 */
public class DialogEr1FirstInBinding extends ImageGuidelineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.guidelineBottom, 2);
    sViewsWithIds.put(R.id.guidelineLeft, 3);
    sViewsWithIds.put(R.id.guidelineRight, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.iconLogo, 6);
    sViewsWithIds.put(R.id.subtitleText, 9);
    sViewsWithIds.put(R.id.titleText, 10);
    sViewsWithIds.put(R.id.valueText, 11);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogEr1FirstInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots, because the highest index the constructor reads is 13; slots 7, 8, 12 and 13
    // have no ID entry and stay null unless the layout tags them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogEr1FirstInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (View) bindings[12]
        , (View) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's binding tag once it has been read into slot 0.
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
      // Reads the flag under the same lock that invalidateAll and executeBindings use, so a change
      // made on another thread is seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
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
      mDirtyFlags = 0;
    }
  }
}
