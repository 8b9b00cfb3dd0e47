/*
 * Connects a DeviceWifiStateViewModel to the views of a Wi-Fi state screen through Android data
 * binding. Setters and observable callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. wrongSsidState drives three visibilities and whether the action text is enabled,
 * wifiNameField fills the name text, and the two commands become click handlers.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

public class FragmentDeviceWifiStateBinding extends DeviceWifiStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and stored after the tagged ones, at
        // slots 7 and 8 of the nine-slot array that mapBindings returns; slots 0 to 6 come from
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_loading_bg, 7);
        sViewsWithIds.put(R.id.iv_loading, 8);
    }
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView imageLeft;
    @NonNull
    private final ImageView imageRight;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView textStatusOne;
    @NonNull
    private final TextView textWifiName;
    @NonNull
    private final AppCompatTextView textAction;

    public FragmentDeviceWifiStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceWifiStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observables this binding listens to, matching local
        // field ids 0 and 1 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            );
        this.imageLeft = (ImageView) bindings[1];
        this.imageLeft.setTag(null);
        this.imageRight = (ImageView) bindings[2];
        this.imageRight.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.textAction = (AppCompatTextView) bindings[6];
        this.textAction.setTag(null);
        this.textStatusOne = (TextView) bindings[4];
        this.textStatusOne.setTag(null);
        this.textWifiName = (TextView) bindings[5];
        this.textWifiName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 is part of every mask tested
                // in executeBindings, so every view is refreshed. Called from the constructor,
                // this also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the binding id of the viewModel variable
        if (22 == variableId) {
            // Any other id returns false so the caller knows this binding has no such variable. A
            // non-null object of the wrong type passed with id 22 fails the cast.
            setViewModel((DeviceWifiStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceWifiStateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 forces every value taken from the view model to be re-read, since the fields
            // and commands may belong to a different object now.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration, so 0 is wrongSsidState and
                // 1 is wifiNameField. A true result makes the base class schedule executeBindings.
                return onChangeViewModelIsDisconnecting((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWifiName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDisconnecting(ObservableField<Boolean> ViewModelIsDisconnecting, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField reports on
        // set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiName(ObservableField<String> ViewModelWifiName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceWifiStateViewModel viewModel = this.viewModel;
        int viewModelIsDisconnectingViewGONEViewVISIBLE = 0;
        BindingCommand viewModelWrongSsidCommand = null;
        int viewModelIsDisconnectingViewVISIBLEViewGONE = 0;
        boolean viewModelIsDisconnectingViewDisabledViewEnabled = false;
        BindingCommand viewModelFinishCommand = null;
        String viewModelWifiNameGet = null;

        // The sub-masks combine each value's own bit with the view model bit and the
        // full-invalidate bit: 0xd for the disconnecting state, 0xe for the name, 0xc for the
        // commands.
        if ((dirtyFlags & 0xfL) != 0) {
            long isDisconnectingFlags = dirtyFlags & 0xdL;
            if (isDisconnectingFlags != 0) {
                ObservableField<Boolean> ViewModelIsDisconnecting = null;
                if (viewModel != null) {
                    ViewModelIsDisconnecting = viewModel.wrongSsidState;
                }
                // Re-registering moves the listener to the current view model's field, or drops it
                // when the view model is null.
                updateRegistration(0, ViewModelIsDisconnecting);
                boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsDisconnectingAndroidDatabindingObservableGetAsBoolean =
                        safeUnbox(ViewModelIsDisconnecting != null ? ViewModelIsDisconnecting.get() : null);
                if (isDisconnectingFlags != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelIsDisconnectingAndroidDatabindingObservableGetAsBoolean) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    }
                }
                // safeUnbox turns null into false. So with no view model, the right image and
                // status text are visible, the progress bar is gone and the action text is
                // enabled; true flips all four.
                viewModelIsDisconnectingViewGONEViewVISIBLE = androidDatabindingViewDataBindingSafeUnboxViewModelIsDisconnectingAndroidDatabindingObservableGetAsBoolean ? View.GONE : View.VISIBLE;
                viewModelIsDisconnectingViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxViewModelIsDisconnectingAndroidDatabindingObservableGetAsBoolean ? View.VISIBLE : View.GONE;
                viewModelIsDisconnectingViewDisabledViewEnabled = !androidDatabindingViewDataBindingSafeUnboxViewModelIsDisconnectingAndroidDatabindingObservableGetAsBoolean;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> ViewModelWifiName = null;
                if (viewModel != null) {
                    ViewModelWifiName = viewModel.wifiNameField;
                }
                updateRegistration(1, ViewModelWifiName);
                if (ViewModelWifiName != null) {
                    viewModelWifiNameGet = ViewModelWifiName.get();
                }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelWrongSsidCommand = viewModel.wrongSsidCommand;
                viewModelFinishCommand = viewModel.finishCommand;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.imageRight.setVisibility(viewModelIsDisconnectingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelIsDisconnectingViewVISIBLEViewGONE);
            this.textAction.setEnabled(viewModelIsDisconnectingViewDisabledViewEnabled);
            this.textStatusOne.setVisibility(viewModelIsDisconnectingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageLeft, viewModelFinishCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textAction, viewModelWrongSsidCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: if only the name changed, dirtyFlags is 0x2, which passes 0xe but not 0xd
            // or 0xc, so only this text is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWifiName, viewModelWifiNameGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDisconnecting
        flag 1 (0x2L): viewModel.wifiName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
