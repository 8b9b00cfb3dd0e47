/*
 * Data-binding class that ties a MultiDeleteViewModel to a multi-delete screen with two image
 * buttons, a title, a count label and a grid list. Setting the view model, or a change in any of
 * three observed values (a Boolean delete flag, a String count text and an ObservableList of
 * DeviceItem), ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock. It reads only the view-model values the bits call for,
 * re-registers observers on them, and pushes each result into its views. invalidateAll sets a
 * full-refresh bit, which also triggers the one-time grid layout setup.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

public class ActivityMultiDeleteBinding extends MultiDeleteBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in slots 6 to 8 of the
        // bindings array; the root and the bound views take the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.main, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x10. Bit meanings: 0x1 delete flag, 0x2 count text, 0x4 device
     * list, 0x8 view model, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root at 0, the bound views at 1 to 5, and the three id-only views
        // at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMultiDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching local ids 0 to 2 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find the bound views, so they do not stay on
        // the views.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
       synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x10 alone already makes
                // every apply step in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by a rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the view-model variable id that setViewModel also notifies; any other id returns
        // false, so the caller knows nothing was set.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiDeleteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings except the layout-manager one, so a new
            // view model refreshes the commands, the delete icon, the list and the count text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the delete flag, 1 the count
        // text, 2 the device list; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanDelete((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDeviceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<DeviceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanDelete(androidx.databinding.ObservableField<Boolean> viewModelCanDelete, int fieldId) {
        // Only fieldId 0, a change of the observed value as a whole, sets the bit and returns
        // true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDeviceText(androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDeviceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list handler follows the same rule, so a list change reported with fieldId 0 marks bit
     * 0x4 and rebinds the adapter.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<DeviceItem> viewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as null or false, so with a null view model every view is bound to these
        // empty values.
        long dirtyFlags = 0;
        boolean viewModelCanDeleteGet = false;
        soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel viewModelGet = null;
        java.lang.String viewModelSelectedDeviceTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedDeviceText = null;
        BindingCommand viewModelDeleteOnClickCommand = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanDelete = null;
        BindingCommand viewModelFinishOnClickCommand = null;
        java.lang.Boolean viewModelCanDeleteViewModelSOneR = null;
        BindingCommand viewModelSelectAllOnClickCommand = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModelGet = this.viewModel;
        // batch finished
        if ((0x1fL & dirtyFlags) != 0) {


            // Mask 0x18 covers the view-model and full-refresh bits. The three click commands are
            // plain fields, not observed, so only these bits re-read them.
            if ((dirtyFlags & 0x18L) != 0) {
                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel viewModel = viewModelGet;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            viewModelDeleteOnClickCommand = viewModel.deleteCommand;
                            viewModelSelectAllOnClickCommand = viewModel.selectAllCommand;
                            viewModelFinishOnClickCommand = viewModel.closeCommand;
                        }
            }
            // Mask 0x19 adds the delete-flag bit. For example, if only deleteEnabled changed,
            // dirtyFlags is 0x1, so this block and the icon update run and the other blocks are
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel viewModel = viewModelGet;


                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                                viewModelCanDelete = viewModel.deleteEnabled;
                        }

                        // Registers slot 0 on the current field so its changes return through
                        // onFieldChange; passing null, as happens with no view model, drops the
                        // old registration.
                        updateRegistration(0, viewModelCanDelete);


                        if (viewModelCanDelete != null) {
                            // read viewModel.canDelete.get()
                            viewModelCanDeleteViewModelSOneR = viewModelCanDelete.get();
                        }
                        // safeUnbox turns a null Boolean into false, so a missing view model or an
                        // unset field passes false to setDeleteSrc.
                        viewModelCanDeleteGet = ViewDataBinding.safeUnbox(viewModelCanDeleteViewModelSOneR);
            }
            // Mask 0x1c covers the list slot, the view model and full refresh, because the adapter
            // needs both itemBinding and deviceItems.
            if ((dirtyFlags & 0x1cL) != 0) {


                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel viewModel = viewModelGet;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                                viewModelItemBinding = viewModel.itemBinding;
                                viewModelObservableList = viewModel.deviceItems;
                        }

                        // Watches the list in slot 2, so list changes set bit 0x4 and rerun this
                        // block and the adapter update.
                        updateRegistration(2, viewModelObservableList);
            }
            // Mask 0x1a covers the count-text slot, the view model and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel viewModel = viewModelGet;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                                viewModelSelectedDeviceText = viewModel.selectedText;
                        }

                        // Registers slot 1 before reading the value, so a change made right after
                        // the read still triggers another rebind.
                        updateRegistration(1, viewModelSelectedDeviceText);


                        if (viewModelSelectedDeviceText != null) {
                            // read viewModel.selectedDeviceText.get()
                            viewModelSelectedDeviceTextGet = viewModelSelectedDeviceText.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstImage, viewModelFinishOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondImage, viewModelDeleteOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelSelectAllOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapters.setDeleteSrc(this.secondImage, viewModelCanDeleteGet);
        }
        // Only a full refresh sets 0x10, so the two-column grid layout manager is installed once
        // per invalidateAll and not on each list or view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemList, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gives the RecyclerView the item layout binding and the list; the four trailing nulls
            // leave the optional adapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelSelectedDeviceTextGet);
        }
    }
}
