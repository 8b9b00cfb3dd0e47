/*
 * Binds a layout's root RelativeLayout and six child views, found by id, to the fields of
 * AbnormalIssuesBinding, and holds an AbnormalIssuesViewModel. The public constructor scans the
 * view tree once through mapBindings. The private constructor hands the found views to the
 * superclass and marks everything dirty. A binding pass only clears the dirty flag, so no view is
 * updated from the view model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel;

public class ActivityFlashAbnormalIssuesBinding extends AbnormalIssuesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each key is looked up in the layout, and the view found is stored at the given slot of
        // the bindings array; slot 0 is read as the root layout below.
        viewsWithIds.put(2131298150, 1);
        viewsWithIds.put(2131299087, 2);
        viewsWithIds.put(2131297328, 3);
        viewsWithIds.put(2131299080, 4);
        viewsWithIds.put(2131298734, 5);
        viewsWithIds.put(soldafen.nginx.annularlight.R.id.rlTitle, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ActivityFlashAbnormalIssuesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six entries above at 1 to 6.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7,
                        includes, viewsWithIds));
    }

    private ActivityFlashAbnormalIssuesBinding(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Zero observed fields; each cast must match the view type in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]);

        // Nonzero from the start; invalidateAll below then sets it to 2 and schedules a rebind.
        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings turns false after each pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (0L != dirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;//0x1 << 1
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean hasFieldUpdated;

        //noinspection SwitchIntDef
        switch (variableId) {
            case 22:
                // Variable id 22 is the only one accepted; any other id returns false and is
                // ignored.
                setViewModel((AbnormalIssuesViewModel) variable);
                hasFieldUpdated = true;
                break;
            default:
                hasFieldUpdated = false;
                break;
        }

        return hasFieldUpdated;
    }

    @Override
    public void setViewModel(@Nullable AbnormalIssuesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
