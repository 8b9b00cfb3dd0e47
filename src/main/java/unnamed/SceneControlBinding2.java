/*
 * Binds a 72-view layout into the view fields of SceneControlBinding: the constructor maps views
 * from root, clears the root's tag and requests a first pass. No observable fields are registered,
 * so onFieldChange always reports no change. executeBindings only resets dirtyFlags, so no view is
 * updated by this class. setViewModel keeps its argument without marking flags, and dirtyFlags is
 * touched only while holding the binding's lock.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public class SceneControlBinding2 extends SceneControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds pairs each view id with its slot in the bindings
        // array, covering slots 1 to 71, so slot 0, the root, is the only slot not found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297458, 1);
        sViewsWithIds.put(2131298553, 2);
        sViewsWithIds.put(2131296899, 3);
        sViewsWithIds.put(2131299286, 4);
        sViewsWithIds.put(2131297022, 5);
        sViewsWithIds.put(2131297621, 6);
        sViewsWithIds.put(2131299059, 7);
        sViewsWithIds.put(2131296507, 8);
        sViewsWithIds.put(2131298299, 9);
        sViewsWithIds.put(2131296506, 10);
        sViewsWithIds.put(2131297617, 11);
        sViewsWithIds.put(2131299054, 12);
        sViewsWithIds.put(2131296499, 13);
        sViewsWithIds.put(2131298295, 14);
        sViewsWithIds.put(2131296498, 15);
        sViewsWithIds.put(2131297613, 16);
        sViewsWithIds.put(2131299051, 17);
        sViewsWithIds.put(2131299057, 18);
        sViewsWithIds.put(2131297622, 19);
        sViewsWithIds.put(2131299060, 20);
        sViewsWithIds.put(2131299063, 21);
        sViewsWithIds.put(2131299061, 22);
        sViewsWithIds.put(2131299062, 23);
        sViewsWithIds.put(2131297614, 24);
        sViewsWithIds.put(2131299050, 25);
        sViewsWithIds.put(2131299065, 26);
        sViewsWithIds.put(2131299048, 27);
        sViewsWithIds.put(2131299066, 28);
        sViewsWithIds.put(2131299069, 29);
        sViewsWithIds.put(2131299067, 30);
        sViewsWithIds.put(2131297612, 31);
        sViewsWithIds.put(2131299049, 32);
        sViewsWithIds.put(2131296493, 33);
        sViewsWithIds.put(2131298292, 34);
        sViewsWithIds.put(2131296492, 35);
        sViewsWithIds.put(2131297615, 36);
        sViewsWithIds.put(2131299052, 37);
        sViewsWithIds.put(2131296495, 38);
        sViewsWithIds.put(2131298293, 39);
        sViewsWithIds.put(2131296494, 40);
        sViewsWithIds.put(2131297619, 41);
        sViewsWithIds.put(2131299056, 42);
        sViewsWithIds.put(2131296503, 43);
        sViewsWithIds.put(2131298297, 44);
        sViewsWithIds.put(2131296502, 45);
        sViewsWithIds.put(2131297620, 46);
        sViewsWithIds.put(2131299058, 47);
        sViewsWithIds.put(2131296505, 48);
        sViewsWithIds.put(2131298298, 49);
        sViewsWithIds.put(2131296504, 50);
        sViewsWithIds.put(2131297616, 51);
        sViewsWithIds.put(2131299053, 52);
        sViewsWithIds.put(2131296497, 53);
        sViewsWithIds.put(2131298294, 54);
        sViewsWithIds.put(2131296496, 55);
        sViewsWithIds.put(2131297624, 56);
        sViewsWithIds.put(2131299068, 57);
        sViewsWithIds.put(2131297516, 58);
        sViewsWithIds.put(2131296511, 59);
        sViewsWithIds.put(2131298301, 60);
        sViewsWithIds.put(2131296510, 61);
        sViewsWithIds.put(2131297623, 62);
        sViewsWithIds.put(2131299064, 63);
        sViewsWithIds.put(2131296509, 64);
        sViewsWithIds.put(2131298300, 65);
        sViewsWithIds.put(2131296508, 66);
        sViewsWithIds.put(2131297618, 67);
        sViewsWithIds.put(2131299055, 68);
        sViewsWithIds.put(2131296501, 69);
        sViewsWithIds.put(2131298296, 70);
        sViewsWithIds.put(2131296500, 71);
    }
    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll replaces it with 0x2, and each
     * executeBindings pass resets it to 0.
     */
    private long dirtyFlags = -1L;

    public SceneControlBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 72-slot array placed by sViewsWithIds; that array is
        // handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }

    private SceneControlBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields watched, which is why onFieldChange has nothing to
        // handle. Views are passed in the parent's parameter order, not slot order; e.g. slot 35
        // comes first and slot 0 becomes the RelativeLayout. Each cast must match the view at that
        // slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[35]
            , (ImageButton) bindings[33]
            , (ImageButton) bindings[40]
            , (ImageButton) bindings[38]
            , (ImageButton) bindings[55]
            , (ImageButton) bindings[53]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[71]
            , (ImageButton) bindings[69]
            , (ImageButton) bindings[45]
            , (ImageButton) bindings[43]
            , (ImageButton) bindings[50]
            , (ImageButton) bindings[48]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[66]
            , (ImageButton) bindings[64]
            , (ImageButton) bindings[61]
            , (ImageButton) bindings[59]
            , (ConstraintLayout) bindings[3]
            , (ImageCompoundButton) bindings[5]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[51]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[67]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[62]
            , (LinearLayout) bindings[56]
            , (SeekBar) bindings[34]
            , (RangeSeekBar) bindings[39]
            , (RangeSeekBar) bindings[54]
            , (RangeSeekBar) bindings[14]
            , (SeekBar) bindings[70]
            , (SeekBar) bindings[44]
            , (SeekBar) bindings[49]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[65]
            , (SeekBar) bindings[60]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[25]
            , (TextView) bindings[17]
            , (TextView) bindings[37]
            , (TextView) bindings[52]
            , (TextView) bindings[12]
            , (TextView) bindings[68]
            , (TextView) bindings[42]
            , (TextView) bindings[18]
            , (TextView) bindings[47]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[63]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[57]
            , (TextView) bindings[29]
            , (HorizontalChooseViewPage) bindings[4]
            );
        // The root's tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        // Associates root with this binding before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any earlier bits; 0x2 is the only bit this class ever sets.
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // E.g. after construction dirtyFlags is 0x2, so this returns true until the first
            // executeBindings pass sets it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 routes to setViewModel; any other id returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.SceneControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.SceneControlViewModel ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, every field change is reported as unhandled and
        // triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit under the lock without touching any view, so hasPendingBindings
        // turns false after each pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
