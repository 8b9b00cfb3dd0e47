/*
 * Data binding for bottom_sheet_ai_assistant: the public constructor has mapBindings place the
 * root and seventeen views with ids into an array, and the private one hands them to
 * AiAssistantDialogBinding in slot order and then marks the binding dirty. The layout has no
 * variables and no observed fields, so a rebind only clears the dirty flags and sets nothing on
 * the views.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding implementation for the bottom_sheet_ai_assistant layout (views and variables from AiAssistantDialogBinding).
 */
public class BottomSheetAiAssistantBinding extends AiAssistantDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, so the
    // numbers run 1 to 17 and must stay in step with the casts in the private constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.shareButton, 2);
    sViewsWithIds.put(R.id.favoriteButton, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.refreshButton, 5);
    sViewsWithIds.put(R.id.headerLayout, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.loadingBar, 8);
    sViewsWithIds.put(R.id.itemList, 9);
    sViewsWithIds.put(R.id.emptyLayout, 10);
    sViewsWithIds.put(R.id.middleLayout, 11);
    sViewsWithIds.put(R.id.bottomLayout, 12);
    sViewsWithIds.put(R.id.toolbarLayout, 13);
    sViewsWithIds.put(R.id.titleText, 14);
    sViewsWithIds.put(R.id.subtitleText, 15);
    sViewsWithIds.put(R.id.actionText, 16);
    sViewsWithIds.put(R.id.webView, 17);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits start set, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetAiAssistantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the seventeen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private BottomSheetAiAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class that the layout declares for that id, or construction
    // fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (ProgressBar) bindings[8]
        , (RecyclerView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (WebView) bindings[17]);
    this.mboundView0 = (View) bindings[0];
    // Clearing the root's tag drops the binding marker the layout put there; setRootTag then
    // stores this binding on the root so that a later bind of the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag set here; any non-zero value makes hasPendingBindings true.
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
    switch (variableId) {
      // The layout declares no variables, so every id is refused.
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
