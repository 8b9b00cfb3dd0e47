/*
 * Concrete binding for the AI picture and video display layout. It only maps its six child views
 * by id and passes them to AiPictureAndVideoDisPlayBinding. It has no variables and observes
 * nothing, so a binding pass just clears the dirty flag.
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
 * Binding implementation for the fragment_ai_picture_and_video_display layout (views and variables from AiPictureAndVideoDisPlayBinding).
 */
public class FragmentAiPictureAndVideoDisplayBinding extends AiPictureAndVideoDisPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The ids get slots 1 to 6, in this order, after the root at slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ai_display_back, 1);
    sViewsWithIds.put(R.id.ai_display_save, 2);
    sViewsWithIds.put(R.id.ai_display_progress, 3);
    sViewsWithIds.put(R.id.ai_display_top_bar, 4);
    sViewsWithIds.put(R.id.ai_display_save_text, 5);
    sViewsWithIds.put(R.id.ai_display_web, 6);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentAiPictureAndVideoDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAiPictureAndVideoDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers, so slot 1 (ai_display_back) must be an ImageView and slot
    // 6 (ai_display_web) a WebView, in the order the base constructor takes them; 0 observable
    // slots are requested.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2],
        (android.widget.ProgressBar) bindings[3], (android.widget.RelativeLayout) bindings[4],
        (android.widget.TextView) bindings[5], (android.webkit.WebView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit set here keeps hasPendingBindings true until executeBindings runs.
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
    // No variable id is accepted, so every setVariable returns false.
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
    // There is nothing to bind; clearing the flag ends the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
