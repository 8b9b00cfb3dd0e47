/*
 * Binds the colour-temperature control layout to the typed view fields of ControlBindingBase2: a
 * title area, a label row, two end labels, and a seek bar between minus and plus buttons.
 * mapBindings fills a nine-slot array in which slot 0 is the root RelativeLayout and slots 1 to 8
 * follow VIEWS_WITH_IDS. The only variable is the view model under id 22, which is stored but
 * never pushed into views. executeBindings therefore only clears the flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

public class FragmentPsCctControlBinding extends ControlBindingBase2 {

    /**
     * 创建一个新实例<b>FragmentPsCctControlBinding</b>...
     *
     * @param bindingComponent DataBindingComponent
     * @param rootView         View
     */
    public FragmentPsCctControlBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                9, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentPsCctControlBinding(DataBindingComponent bindingComponent,
                                        View rootView, Object[] bindings) {
        // The argument order follows types, not slots: slot 8 (btn_add) comes first, then slot 6
        // (btn_minus), and slot 0, the root, is passed as the last RelativeLayout.
        super(bindingComponent, rootView, 0, (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[6], (android.widget.LinearLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[0]
                , (android.widget.SeekBar) bindings[7], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]
        );
        this.mRoot.setTag(null);
        setRootTag(rootView);
        // Replaces the -1 left by the field initializer with 2 and requests the first rebind.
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
            this.mDirtyFlags = 2L;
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
        boolean isSetted = false;
        // Any other id returns false; a value of the wrong type under id 22 throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((PSCctControlViewModel) variable);
            isSetted = true;
        }
        return isSetted;
    }

    @Override
    public void setViewModel(@Nullable PSCctControlViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.viewModel = viewModel;
    }

    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * After construction, invalidateAll writes only 2 here and executeBindings writes only 0.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.ps_layout_tv_t, 1);
        VIEWS_WITH_IDS.put(R.id.c_l, 2);
        VIEWS_WITH_IDS.put(R.id.lable_tv, 3);
        VIEWS_WITH_IDS.put(R.id.cold_tv, 4);
        VIEWS_WITH_IDS.put(R.id.ware_tv, 5);
        VIEWS_WITH_IDS.put(R.id.btn_minus, 6);
        VIEWS_WITH_IDS.put(R.id.seek_bar, 7);
        VIEWS_WITH_IDS.put(R.id.btn_add, 8);
    }

}
