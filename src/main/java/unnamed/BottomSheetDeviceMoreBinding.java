/*
 * Binds a bottom-sheet layout of four text rows and three dividers to the typed view fields of
 * SheetOptionsBinding, with no variables or observables behind it. The public constructor has
 * mapBindings walk the inflated tree into an eight-slot array, using VIEWS_WITH_IDS to put each
 * view with an id at its index. The private constructor then hands those slots to the superclass.
 * mDirtyFlags, guarded by this object's lock, is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it because nothing is copied into the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetDeviceMoreBinding extends SheetOptionsBinding {

    /**
     * 创建一个新实例<b>BottomSheetDeviceMoreBinding</b>...
     *
     * @param bindingComponent DataBindingComponent
     * @param rootView         View
     */
    public BottomSheetDeviceMoreBinding(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View rootView) {
        // Eight slots: index 0 is the root LinearLayout, and indices 1 to 7 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                8, INCLUDES, VIEWS_WITH_IDS));
    }

    private BottomSheetDeviceMoreBinding(DataBindingComponent bindingComponent,
                                         View rootView, Object[] bindings) {
        // The view arguments are grouped by type, not by slot: dividers from slots 6, 4 and 2,
        // then text views from slots 7, 5, 3 and 1, so slot 1 (tv_technical_support) is the last
        // argument.
        super(bindingComponent, rootView, 0,
                (com.google.android.material.divider.MaterialDivider) bindings[6],
                (com.google.android.material.divider.MaterialDivider) bindings[4],
                (com.google.android.material.divider.MaterialDivider) bindings[2],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated layout put on the root before setRootTag records this
        // binding on the view.
        this.mRoot.setTag(null);
        setRootTag(rootView);
        // Runs after the field initializer has set mDirtyFlags to -1, so the flag ends at 1 and
        // the first executeBindings pass is scheduled.
        invalidateAll();
    }

    /**
     * 覆盖 ViewDataBinding.executeBindings().
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * 覆盖 ViewDataBinding.hasPendingBindings().
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 覆盖 ViewDataBinding.invalidateAll().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * 覆盖 ViewDataBinding.onFieldChange().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 覆盖 ViewDataBinding.setVariable().
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and discards the value; nothing in this binding reads a
        // variable.
        boolean isSetted = true;
        return isSetted;
    }


    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * After construction only 1 (from invalidateAll) and 0 (from executeBindings) are written
     * here; hasPendingBindings reports any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRoot;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.tv_technical_support, 1);
        VIEWS_WITH_IDS.put(R.id.divider1, 2);
        VIEWS_WITH_IDS.put(R.id.tv_data_sync, 3);
        VIEWS_WITH_IDS.put(R.id.divider2, 4);
        VIEWS_WITH_IDS.put(R.id.tv_latest_policy, 5);
        VIEWS_WITH_IDS.put(R.id.divider3, 6);
        VIEWS_WITH_IDS.put(R.id.tv_about, 7);
    }


}
