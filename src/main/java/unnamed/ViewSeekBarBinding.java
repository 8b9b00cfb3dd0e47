/*
 * Wires a layout holding a white background image, a RangeSeekBar and a shade image into the
 * fields of RangeSeekBarBinding. The public constructor has mapBindings collect the views into a
 * four-slot array, and the private one casts each slot into the superclass, clears the root's tag
 * and requests a rebind. No variables or observed fields are declared, so executeBindings only
 * resets the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public class ViewSeekBarBinding extends RangeSeekBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are slots in the bindings array; slot 0 is the root LinearLayout, so the ids take 1
    // to 3 and the array size is 4.
    sViewsWithIds.put(R.id.ivWhiteBg, 1);
    sViewsWithIds.put(R.id.rangSeekBar, 2);
    sViewsWithIds.put(R.id.ivShade, 3);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final LinearLayout rootLayout4;

  public ViewSeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes ivShade (slot 3) first, then ivWhiteBg (slot 1), then the seek bar
    // (slot 2); the wrong index would throw ClassCastException or swap the images.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (RangeSeekBar) bindings[2]
        );
    this.rootLayout4 = (LinearLayout) bindings[0];
    this.rootLayout4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, and it stays set until executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
