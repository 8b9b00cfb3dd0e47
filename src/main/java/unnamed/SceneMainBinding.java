/*
 * Binds a drawer screen whose navigation view holds an included sidebar layout. It observes no
 * fields and writes no view values itself, so each binding pass only clears its flag and runs the
 * sidebar binding's pending work. Pending state, invalidation and the lifecycle owner are all
 * passed on to the sidebar binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;

public class SceneMainBinding extends SceneMainBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven view slots in total. Slot 1, the navigation view, includes layout_sidebar, and
        // that layout's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_sidebar"},
                new int[] {2}, new int[] {R.layout.layout_sidebar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6.
        sViewsWithIds.put(R.id.show_info_imageview, 3);
        sViewsWithIds.put(2131298913, 4);
        sViewsWithIds.put(R.id.todo_recyclerview, 5);
        sViewsWithIds.put(R.id.more, 6);
    }

    @Nullable
    private final LayoutSidebarBinding layoutSidebar;

    /**
     * Only bit 1 (2), set by invalidateAll, is ever used, and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public SceneMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SceneMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields. Slot 0 is the drawer root.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                (NavigationView) bindings[1],
                (RecyclerView) bindings[5],
                (TextView) bindings[4]);
        drawerLayout.setTag(null);
        layoutSidebar = (LayoutSidebarBinding) bindings[2];
        // Marks the sidebar binding as contained in this one.
        setContainedBinding(layoutSidebar);
        navigationView.setTag(null);
        setRootTag(root);
        // Must come after the sidebar is assigned, because invalidateAll also invalidates the
        // sidebar.
        invalidateAll();
    }

    /**
     * With no observed fields, every change report is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and runs any pending bindings of the sidebar; this layout has no values of
     * its own to write.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutSidebar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The sidebar gets the same lifecycle owner as this binding.
        layoutSidebar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Pending if this binding's flag is set or the sidebar has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (layoutSidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates the sidebar, so both rebind in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        layoutSidebar.invalidateAll();
        requestRebind();
    }

    /**
     * Variable id 22 is the only one accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObject) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SceneMainViewModel) variableObject);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model. No flag is set and no rebind is requested, because executeBindings
     * reads nothing from it.
     */
    @Override
    public void setViewModel(@Nullable SceneMainViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
