/*
 * Concrete binding for a layout with no bound variables or expressions; it only locates the views
 * and hands them to LightControlBinding. A static table maps view ids to slots in a 44-entry array
 * that mapBindings fills. The private constructor passes those slots to the parent in the parent's
 * parameter order. The dirty-flag methods run the usual rebind cycle with nothing to update, and
 * setting variables or observing fields has no effect on the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

public class LightControlBinding2 extends LightControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. Every method except the constructor reads or writes it
     * under this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout userLayout;

    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the 43 mapped ids fill slots 1 to 43.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with this id lands in bindings[1], which the constructor passes to
        // the parent as its first TextView argument.
        sViewsWithIds.put(2131298642, 1);
        sViewsWithIds.put(2131299146, 2);
        sViewsWithIds.put(2131297574, 3);
        sViewsWithIds.put(2131298912, 4);
        sViewsWithIds.put(2131296469, 5);
        sViewsWithIds.put(2131298285, 6);
        sViewsWithIds.put(2131296468, 7);
        sViewsWithIds.put(2131298003, 8);
        sViewsWithIds.put(2131297913, 9);
        sViewsWithIds.put(2131297935, 10);
        sViewsWithIds.put(2131299203, 11);
        sViewsWithIds.put(2131298004, 12);
        sViewsWithIds.put(2131297974, 13);
        sViewsWithIds.put(2131297970, 14);
        sViewsWithIds.put(2131297556, 15);
        sViewsWithIds.put(2131297616, 16);
        sViewsWithIds.put(2131296497, 17);
        sViewsWithIds.put(2131298294, 18);
        sViewsWithIds.put(2131296496, 19);
        sViewsWithIds.put(2131297624, 20);
        sViewsWithIds.put(2131299068, 21);
        sViewsWithIds.put(2131297516, 22);
        sViewsWithIds.put(2131296511, 23);
        sViewsWithIds.put(2131298301, 24);
        sViewsWithIds.put(2131296510, 25);
        sViewsWithIds.put(2131297557, 26);
        sViewsWithIds.put(2131296477, 27);
        sViewsWithIds.put(2131298287, 28);
        sViewsWithIds.put(2131296476, 29);
        sViewsWithIds.put(2131297499, 30);
        sViewsWithIds.put(2131297615, 31);
        sViewsWithIds.put(2131296495, 32);
        sViewsWithIds.put(2131298293, 33);
        sViewsWithIds.put(2131296494, 34);
        sViewsWithIds.put(2131297612, 35);
        sViewsWithIds.put(2131296493, 36);
        sViewsWithIds.put(2131298292, 37);
        sViewsWithIds.put(2131296492, 38);
        sViewsWithIds.put(2131297619, 39);
        sViewsWithIds.put(2131299056, 40);
        sViewsWithIds.put(2131296503, 41);
        sViewsWithIds.put(2131298297, 42);
        sViewsWithIds.put(2131296502, 43);
    }

    public LightControlBinding2(@Nullable
                                DataBindingComponent component, @NonNull
                                        View root) {
        // 44 is the slot count: the root plus the 43 mapped views. If a new table entry used slot
        // 44 without this count being raised, it would index past the end of the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 44, LightControlBinding2.sIncludes, LightControlBinding2.sViewsWithIds));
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty, then asks the library to schedule executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private LightControlBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example,
        // bindings[7] and bindings[5] become its first two ImageButtons. A local field count of 0
        // means no observable fields are tracked.
        super(component, view, 0, (ImageButton)bindings[7], (ImageButton)bindings[5], (ImageButton)bindings[29], (ImageButton)bindings[27], (ImageButton)bindings[38], (ImageButton)bindings[36], (ImageButton)bindings[34], (ImageButton)bindings[32], (ImageButton)bindings[19], (ImageButton)bindings[17], (ImageButton)bindings[43], (ImageButton)bindings[41], (ImageButton)bindings[25], (ImageButton)bindings[23], (LinearLayout)bindings[30], (LinearLayout)bindings[22], (LinearLayout)bindings[15], (LinearLayout)bindings[26], (LinearLayout)bindings[3], (LinearLayout)bindings[35], (LinearLayout)bindings[31], (LinearLayout)bindings[16], (LinearLayout)bindings[39], (LinearLayout)bindings[20], (RadioButton)bindings[9], (RadioButton)bindings[10], (RadioButton)bindings[14], (RadioButton)bindings[13], (RadioGroup)bindings[8], (RadioGroup)bindings[12], (RangeSeekBar)bindings[6], (SeekBar)bindings[28], (SeekBar)bindings[37], (RangeSeekBar)bindings[33], (RangeSeekBar)bindings[18], (SeekBar)bindings[42], (SeekBar)bindings[24], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[40], (TextView)bindings[21], (TextView)bindings[2], (TextView)bindings[11]);
        // -1 marks everything dirty until invalidateAll replaces it with 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.userLayout = (LinearLayout)bindings[0];
        // Clears the tag that data binding uses to find the root, then setRootTag stores this
        // binding on the view so that DataBindingUtil.getBinding can return it.
        this.userLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every variable id as handled but stores nothing, so calling setVariable never
        // changes the views.
        return true;
    }
}
