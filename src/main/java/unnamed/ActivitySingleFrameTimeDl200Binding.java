/*
 * Binds the activity_single_frame_time_dl200 layout to five public view fields and the root, with
 * no variables or expressions. The constructor fills the fields from the array mapBindings builds.
 * invalidateAll and executeBindings only set and clear a dirty flag. The static inflate methods
 * create the binding through the default component.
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
 * Binding for the activity_single_frame_time_dl200 layout: the views its screen reads.
 */
public class ActivitySingleFrameTimeDl200Binding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ids are numbered 1 to 5 because index 0 of the bindings array is the root. The constructor
    // reads the same indices.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.close_image, 2);
    sViewsWithIds.put(R.id.tip_text, 3);
    sViewsWithIds.put(R.id.frame_time_wheel, 4);
    sViewsWithIds.put(R.id.confirm_button, 5);
  }

  @NonNull
  public final android.widget.RelativeLayout titleLayout;
  @NonNull
  public final android.widget.ImageView closeImage;
  @NonNull
  public final android.widget.TextView tipText;
  /**
   * Filled from slot 4, the frame_time_wheel id.
   */
  @NonNull
  public final soldafen.nginx.er1.ThreeLevelWheelView wheelView;
  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivitySingleFrameTimeDl200Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySingleFrameTimeDl200Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleLayout = (android.widget.RelativeLayout) bindings[1];
    this.closeImage = (android.widget.ImageView) bindings[2];
    this.tipText = (android.widget.TextView) bindings[3];
    this.wheelView = (soldafen.nginx.er1.ThreeLevelWheelView) bindings[4];
    this.confirmButton = (android.widget.Button) bindings[5];
    this.mboundView0 = (View) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root so it can be
    // looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-bits -1 start value with 0x1 and asks for a first rebind.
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
      // True from construction until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  public static ActivitySingleFrameTimeDl200Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds its binding through the given component.
    // attachToRoot works as it does in LayoutInflater.
    return ViewDataBinding.<ActivitySingleFrameTimeDl200Binding>inflateInternal(inflater, R.layout.activity_single_frame_time_dl200, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleFrameTimeDl200Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }
}
