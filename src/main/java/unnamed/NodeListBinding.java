/*
 * Data binding for a node list screen that feeds a view model's observable deviceList and item
 * binding into a RecyclerView adapter. Three dirty bits track the list content, the view model and
 * the first bind. The list is registered as local field 0, so its changes come back through
 * onFieldChange and set bit 0. A first bind also installs a linear layout manager and a horizontal
 * line decoration, which later passes leave alone.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

public class NodeListBinding extends NodeListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.img_state, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.backButton, 6);
    }

    // bit 0: observable list, bit 1: view model, bit 2: first bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootView;

    public NodeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NodeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single updateRegistration slot
        // used below.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[6]
        );
        // initialize components
        this.recyclerView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes raised during this pass mark the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList vmObservableList = null;
        NodeListViewModel vm = mViewModel;
        ItemBinding vmItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmObservableList = vm.deviceList;
                vmItemBinding = vm.itemBinding;
            }
            // Re-registers listening on whichever list is current; a null view model passes null,
            // which drops the listener on the previous list.
            updateRegistration(0, vmObservableList);
        }
        // Only the first-bind bit gets past this check; a list change alone, with flags 0x1, skips
        // the layout manager.
        if ((dirtyFlags & 0x4L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an item added to deviceList calls onFieldChange(0, list, 0) and sets bit 0,
            // and the next pass, with flags 0x1, re-registers the list and sets the adapter again.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmItemBinding, vmObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the first-bind bit, which the 0x7 masks also cover, so a
            // full invalidation rebuilds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NodeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 22 is the view-model property id, matched in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<NodeItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<NodeItemViewModel> list, int fieldId) {
        // List listeners report changes with field id 0; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((NodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
