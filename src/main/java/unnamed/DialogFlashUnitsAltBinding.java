/*
 * Concrete binding for a layout with no bound variables. It maps the layout's views into four
 * slots and hands three of them to ListFragmentBinding. It keeps only a dirty flag, so that
 * ViewDataBinding's rebind cycle can run and finish with nothing to set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogFlashUnitsAltBinding extends ListFragmentBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static
    {
        // Each view id maps to a slot in the bindings array; slot 0 holds the root view, cast
        // below to LinearLayout.
        sViewsWithIds.put(2131298642, 1);
        sViewsWithIds.put(2131299146, 2);
        sViewsWithIds.put(2131298209, 3);
    }

    public DialogFlashUnitsAltBinding(@Nullable DataBindingComponent component, @NonNull View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private DialogFlashUnitsAltBinding(DataBindingComponent component, View view, Object bindings[])
    {
        // Slot 3 is cast to a RecyclerView and slots 1 and 2 to TextViews; the ids above must keep
        // these slot numbers or the casts fail.
        super(component, view, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll then replaces it with 1, marking one pending
        // rebind.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Returns true for any id even though nothing is stored.
        return true;
    }
}
