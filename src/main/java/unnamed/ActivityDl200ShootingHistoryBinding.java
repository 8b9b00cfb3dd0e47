/*
 * Finds the nine views with ids in the shooting history layout once and exposes them as public
 * final fields, with no variables and no expressions to evaluate. The public constructor gathers
 * the views through mapBindings into ten slots, slot 0 being the root, and the private one casts
 * each slot into its field. Because nothing is bound, setVariable rejects every id, onFieldChange
 * ignores changes and executeBindings only clears the dirty flags that invalidateAll set. The
 * static inflate methods create the view tree and this binding together.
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
 * Binding for the activity_dl200_shooting_history layout: the views its screen reads.
 */
public class ActivityDl200ShootingHistoryBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.back_image, 2);
    sViewsWithIds.put(R.id.record_title_text, 3);
    sViewsWithIds.put(R.id.record_time_text, 4);
    sViewsWithIds.put(R.id.count_text, 5);
    sViewsWithIds.put(R.id.previous_button, 6);
    sViewsWithIds.put(R.id.next_button, 7);
    sViewsWithIds.put(R.id.history_recycler_view, 8);
    sViewsWithIds.put(R.id.empty_text, 9);
  }

  @NonNull
  public final android.widget.RelativeLayout titleLayout;
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.TextView recordTitleText;
  @NonNull
  public final android.widget.TextView recordTimeText;
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView previousButton;
  @NonNull
  public final android.widget.TextView nextButton;
  /**
   * Filled from slot 8, the history_recycler_view id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityDl200ShootingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the root plus the nine ids registered above; adding an id to the table needs this
    // count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityDl200ShootingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, since the layout declares no variables.
    super(bindingComponent, root, 0);
    this.titleLayout = (android.widget.RelativeLayout) bindings[1];
    this.backImage = (android.widget.ImageView) bindings[2];
    this.recordTitleText = (android.widget.TextView) bindings[3];
    this.recordTimeText = (android.widget.TextView) bindings[4];
    this.countText = (android.widget.TextView) bindings[5];
    this.previousButton = (android.widget.TextView) bindings[6];
    this.nextButton = (android.widget.TextView) bindings[7];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.emptyText = (android.widget.TextView) bindings[9];
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough to mark the single pending pass, since there are no variables to track
      // separately.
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
    // No variables exist here, so every id is refused and nothing is stored.
    return false;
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

  @NonNull
  public static ActivityDl200ShootingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves activity_dl200_shooting_history through the default component; with attachToRoot
    // true the new tree is added to root.
    return ViewDataBinding.<ActivityDl200ShootingHistoryBinding>inflateInternal(inflater, R.layout.activity_dl200_shooting_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDl200ShootingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false give a detached view without parent layout parameters.
    return inflate(inflater, null, false);
  }
}
