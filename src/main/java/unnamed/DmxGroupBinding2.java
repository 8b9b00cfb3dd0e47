/*
 * Wires a layout's views into the typed fields of DmxGroupBinding and tracks whether a rebind is
 * pending. The id table gives each view its slot in the array that mapBindings fills, and the
 * private constructor casts those slots into the superclass fields. executeBindings only clears
 * the dirty flags, so no view is ever given a value from the view model. setVariable stores that
 * view model only for variable id 22.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

public class DmxGroupBinding2 extends DmxGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // The value is each view's index in the bindings array passed to the private constructor,
        // which casts by these indices. The ids and indices must be changed together. The ids are
        // the ones DmxGroupActivity's clicks compare with (text_label_1, button_add, ...).
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.button_add, 4);
        sViewsWithIds.put(R.id.text_label_1, 5);
        sViewsWithIds.put(R.id.text_label_2, 6);
        sViewsWithIds.put(R.id.text_label_3, 7);
        sViewsWithIds.put(R.id.text_label_4, 8);
        sViewsWithIds.put(R.id.text_label_5, 9);
        sViewsWithIds.put(R.id.text_label_6, 10);
        sViewsWithIds.put(R.id.text_label_7, 11);
        sViewsWithIds.put(R.id.wheel_second, 12);
        sViewsWithIds.put(R.id.wheel_hour, 13);
        sViewsWithIds.put(R.id.wheel_minute, 14);
        sViewsWithIds.put(R.id.image_view_icon, 15);
    }

    public DmxGroupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0, which has no entry in the id table, plus slots 1 to 15
        // filled from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit rather than all of them, and requestRebind then schedules
            // executeBindings, which resets the flags to 0.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private DmxGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; the
        // wheels, for example, go in as slots 13, 14, 12, that is hour, minute, second.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (ConstraintLayout) bindings[1], (ImageButton) bindings[4], (AppCompatImageView) bindings[15], (TextView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (WheelPicker) bindings[13], (WheelPicker) bindings[14], (WheelPicker) bindings[12]);
        this.layoutBottom.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the view model unchanged.
        if (22 == variableId) {
            this.setViewModel((DmxGroupViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DmxGroupViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }
}
