package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the ER1 realtime favourites dialog with no variables or expressions. Views are found
 * by id only.
 */
public class DialogEr1RealtimeFavoritesBinding extends SettingsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 21 hold the id-mapped views. Slot 0 is the root, passed as the first
    // ConstraintLayout.
    sViewsWithIds.put(R.id.constraintLayout4, 1);
    sViewsWithIds.put(R.id.topLimitLine, 2);
    sViewsWithIds.put(R.id.guideline3, 3);
    sViewsWithIds.put(R.id.bottomLimitLine, 4);
    sViewsWithIds.put(R.id.clockBtn, 5);
    sViewsWithIds.put(R.id.diy_color_0_1, 6);
    sViewsWithIds.put(R.id.nwShortBtn, 7);
    sViewsWithIds.put(R.id.groupChooseView, 8);
    sViewsWithIds.put(R.id.colorView_0, 9);
    sViewsWithIds.put(R.id.colorView_1, 10);
    sViewsWithIds.put(R.id.hueView_0, 11);
    sViewsWithIds.put(R.id.hueView_1, 12);
    sViewsWithIds.put(R.id.brightnessView_0, 13);
    sViewsWithIds.put(R.id.brightnessView_1, 14);
    sViewsWithIds.put(R.id.effect_name_0, 15);
    sViewsWithIds.put(R.id.effect_name_1, 16);
    sViewsWithIds.put(R.id.effectView, 17);
    sViewsWithIds.put(R.id.effect_0, 18);
    sViewsWithIds.put(R.id.effect_1, 19);
    sViewsWithIds.put(R.id.effectByPass_0, 20);
    sViewsWithIds.put(R.id.effectByPass_1, 21);
  }

  private long mDirtyFlags = -1L;

  public DialogEr1RealtimeFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots, made up of the root plus the 21 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private DialogEr1RealtimeFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (Guideline) bindings[4]
        , (Guideline) bindings[1]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (ImageView) bindings[19]
        , (ImageView) bindings[7]
        , (ImageView) bindings[21]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        );
    // rootLayout is slot 0, the only tagged view. Clearing its tag frees the tag for other use.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag. Setting it keeps hasPendingBindings true until the first pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions, binding only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
