/*
 * Concrete binding for a settings item layout that has views but no data-driven expressions. The
 * constructor maps the inflated tree into a 14-slot array and keeps the root itself. It passes the
 * other thirteen views to DialogPortInfoBinding in a shuffled slot order, then schedules one bind.
 * With nothing to bind, executeBindings only clears mDirtyFlags. hasPendingBindings is therefore
 * true only between an invalidateAll and the next executeBindings.
 */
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
import androidx.databinding.ViewDataBinding;

public class SettingsItemBinding extends DialogPortInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1–13. Slot 0, which holds the root layout, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.clock_set_noti_image, 2);
        sViewsWithIds.put(R.id.aboutlayout3, 3);
        sViewsWithIds.put(R.id.instruction_string, 4);
        sViewsWithIds.put(R.id.clock_set_noti_version, 5);
        sViewsWithIds.put(R.id.aboutlayout5, 6);
        sViewsWithIds.put(R.id.soldafen_instruction_string, 7);
        sViewsWithIds.put(R.id.unit_button, 8);
        sViewsWithIds.put(R.id.unit_customw, 9);
        sViewsWithIds.put(R.id.aboutlayout4, 10);
        sViewsWithIds.put(R.id.powerup_mode, 11);
        sViewsWithIds.put(R.id.powerup_mode_dialog, 12);
        sViewsWithIds.put(R.id.port_data_select, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public SettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order (1, 13, 6, 2 and so
        // on), not in numeric order. Swapping two slots of the same type still runs but attaches
        // the wrong views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.mDirtyFlags = -1L;
        // Only the root had a tag to clear. invalidateAll then sets the flags to 1 and requests
        // the first bind, which does nothing but reset them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so consuming the dirty bits is the whole bind.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so no field changes
        // arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and ignores the value; nothing in this binding reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

}
