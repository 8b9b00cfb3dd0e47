/*
 * Concrete data binding with no bindable variables and no observed fields; it only locates views
 * and passes them to Pixel12ColorBindingBase. The constructor collects 39 views through
 * mapBindings, with the root at index 0 and the rest by id. It casts each slot to the type the
 * base constructor expects and schedules one binding pass. That pass only clears mDirtyFlags, so
 * afterwards hasPendingBindings reports false until invalidateAll is called again.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class Pixel12ColorBinding extends Pixel12ColorBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending from construction; invalidateAll then sets it
     * to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to a slot from 1 to 38. The slot decides which cast and base
        // parameter the view lands in, so a remapped id must be matched in the constructor's cast
        // list.
        sViewsWithIds.put(2131296941, 1);
        sViewsWithIds.put(2131298642, 2);
        sViewsWithIds.put(2131299146, 3);
        sViewsWithIds.put(2131296681, 4);
        sViewsWithIds.put(2131296622, 5);
        sViewsWithIds.put(2131299287, 6);
        sViewsWithIds.put(2131299275, 7);
        sViewsWithIds.put(2131299277, 8);
        sViewsWithIds.put(2131299276, 9);
        sViewsWithIds.put(2131299272, 10);
        sViewsWithIds.put(2131299274, 11);
        sViewsWithIds.put(2131299273, 12);
        sViewsWithIds.put(2131298003, 13);
        sViewsWithIds.put(2131297913, 14);
        sViewsWithIds.put(2131297971, 15);
        sViewsWithIds.put(2131297912, 16);
        sViewsWithIds.put(2131296947, 17);
        sViewsWithIds.put(2131296607, 18);
        sViewsWithIds.put(2131296980, 19);
        sViewsWithIds.put(2131298650, 20);
        sViewsWithIds.put(2131296979, 21);
        sViewsWithIds.put(2131298262, 22);
        sViewsWithIds.put(2131296626, 23);
        sViewsWithIds.put(2131296993, 24);
        sViewsWithIds.put(2131298803, 25);
        sViewsWithIds.put(2131296992, 26);
        sViewsWithIds.put(2131298282, 27);
        sViewsWithIds.put(2131296628, 28);
        sViewsWithIds.put(2131296997, 29);
        sViewsWithIds.put(2131298839, 30);
        sViewsWithIds.put(2131296996, 31);
        sViewsWithIds.put(2131298284, 32);
        sViewsWithIds.put(2131296645, 33);
        sViewsWithIds.put(2131297002, 34);
        sViewsWithIds.put(2131299043, 35);
        sViewsWithIds.put(2131297001, 36);
        sViewsWithIds.put(2131298291, 37);
        sViewsWithIds.put(2131298631, 38);
    }

    public Pixel12ColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 39 slots cover index 0, the root, plus the 38 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private Pixel12ColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast must match the real view class at
        // that index, or construction throws ClassCastException. Argument order must follow the
        // base constructor, since many parameters share a type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.SeekBar) bindings[32]
            , (android.widget.SeekBar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        // The root is kept only here and is not passed to the base class; clearing its tag removes
        // the marker used to locate it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the binding to its root view, then invalidateAll requests the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so nothing is stored whatever the id; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to redraw, so field changes never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, under the same lock the other methods use; no view
        // values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
