/*
 * Binds a VersionViewModel's observable fields to the views of a version screen, using a bit mask
 * of changed inputs so that each rebind touches only the affected views. Setting the view model,
 * invalidating everything, or a change in one of five registered ObservableFields sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears that mask, reads
 * the matching values, re-registers the fields, and pushes text and visibility to the views. Bits
 * 0x1 to 0x10 belong to the five fields, 0x20 to a new view model and 0x40 to a full invalidate,
 * so every mask tested contains 0x60.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

public class ActivityVersionBinding extends VersionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slots 11 to 23 of that
     * array are found through this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView9;
    /**
     * Pending-change mask that executeBindings reads and clears; the change handlers,
     * invalidateAll and setViewModel update it under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298163, 11);
        sViewsWithIds.put(2131299211, 12);
        sViewsWithIds.put(2131297370, 13);
        sViewsWithIds.put(2131299209, 14);
        sViewsWithIds.put(2131299207, 15);
        sViewsWithIds.put(2131299206, 16);
        sViewsWithIds.put(2131298164, 17);
        sViewsWithIds.put(2131298021, 18);
        sViewsWithIds.put(2131297081, 19);
        sViewsWithIds.put(2131297123, 20);
        sViewsWithIds.put(2131297234, 21);
        sViewsWithIds.put(2131297405, 22);
        sViewsWithIds.put(2131298711, 23);
    }

    public ActivityVersionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree into a 24-slot array, matching the highest slot index 23
        // used by the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, ActivityVersionBinding.sIncludes, ActivityVersionBinding.sViewsWithIds));
    }

    private ActivityVersionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 5 passed up is the number of observable fields this binding registers, matching
        // registration ids 0 to 4 in executeBindings and onFieldChange.
        super(bindingComponent, view, 5, (Button)array[10], (ImageView)array[19], (ImageView)array[21], (ImageView)array[20], (ImageView)array[13], (LinearLayout)array[22], (RelativeLayout)array[18], (LinearLayout)array[8], (RelativeLayout)array[6], (RelativeLayout)array[4], (RelativeLayout)array[11], (RelativeLayout)array[17], (TextView)array[23], (TextView)array[2], (TextView)array[1], (TextView)array[3], (TextView)array[16], (TextView)array[15], (TextView)array[7], (TextView)array[14], (TextView)array[5], (TextView)array[12]);
        this.mDirtyFlags = -1L;
        // Clears the tag on each bound view once mapBindings has located it.
        this.updateButton.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView9 = (TextView)array[9];
        this.mboundView9.setTag((Object)null);
        this.updateInstructionsLayout.setTag((Object)null);
        this.packageSizeLayout.setTag((Object)null);
        this.versionCodeLayout.setTag((Object)null);
        this.deviceDescText.setTag((Object)null);
        this.projectNameText.setTag((Object)null);
        this.updateStatusText.setTag((Object)null);
        this.packageSizeText.setTag((Object)null);
        this.versionCodeText.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the all-ones mask set above with 0x40, which every mask in executeBindings
        // contains, so the first rebind fills every view.
        this.invalidateAll();
    }

    /**
     * Each onChange handler reacts only to field id 0, a change of the whole field; any other id
     * returns false and leaves the mask alone. This one sets bit 0x4, which drives the update
     * status text and the visibility of the update button and three layouts.
     */
    private boolean onChangeViewModelCanUpdate(final ObservableField<Boolean> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Bit 0x10 marks the status text shown in deviceDescText.
     */
    private boolean onChangeViewModelDeviceDesc(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Bit 0x1 marks the package size text.
     */
    private boolean onChangeViewModelPackageSize(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Bit 0x8 marks the update log, which sets both the text and the visibility of mboundView9.
     */
    private boolean onChangeViewModelUpdateInstructions(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Bit 0x2 marks the version code text.
     */
    private boolean onChangeViewModelVersionCode(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means changes that arrive while this method
        // runs set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VersionViewModel versionViewModel = this.viewModel;
        int canUpdateVisibility;
        String updateInstructions;
        String versionCode;
        String projectName;
        String deviceDesc;
        int instructionsVisibility;
        String updateStatus;
        String packageSize;
        // 0x7F covers all seven input bits; with none set, the values stay null or 0 and no view
        // is written, since every later mask lies inside 0x7F.
        if ((dirtyFlags & 0x7FL) != 0L) {
            // The project name comes from the view model's device, which is not observable, so it
            // is refreshed only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0L) {
                BleDevice device;
                if (versionViewModel != null) {
                    device = versionViewModel.device;
                }
                else {
                    device = null;
                }
                if (device != null) {
                    projectName = device.getProjectName();
                }
                else {
                    projectName = null;
                }
            }
            else {
                projectName = null;
            }
            if ((dirtyFlags & 0x61L) != 0x0L) {
                ObservableField<String> packageSizeField;
                if (versionViewModel != null) {
                    packageSizeField = versionViewModel.packageSize;
                }
                else {
                    packageSizeField = null;
                }
                // Re-registering with the current field moves the listener in slot 0 onto it, or
                // drops it when the view model or field is null, so later changes come back
                // through onFieldChange case 0.
                this.updateRegistration(0, packageSizeField);
                if (packageSizeField != null) {
                    packageSize = packageSizeField.get();
                }
                else {
                    packageSize = null;
                }
            }
            else {
                packageSize = null;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                ObservableField<String> versionCodeField;
                if (versionViewModel != null) {
                    versionCodeField = versionViewModel.versionCode;
                }
                else {
                    versionCodeField = null;
                }
                this.updateRegistration(1, versionCodeField);
                if (versionCodeField != null) {
                    versionCode = versionCodeField.get();
                }
                else {
                    versionCode = null;
                }
            }
            else {
                versionCode = null;
            }
            final long canUpdateDirty = dirtyFlags & 0x64L;
            // Starts at 8 (GONE) so that only a non-empty update log raises it to 0 (VISIBLE)
            // below.
            instructionsVisibility = 8;
            if (canUpdateDirty != 0L) {
                ObservableField<Boolean> canUpdateField;
                if (versionViewModel != null) {
                    canUpdateField = versionViewModel.updateAvailable;
                }
                else {
                    canUpdateField = null;
                }
                this.updateRegistration(2, canUpdateField);
                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // counts as no update available.
                final boolean canUpdate = ViewDataBinding.safeUnbox(canUpdateField != null ? canUpdateField.get() : null);
                if (canUpdateDirty != 0L) {
                    if (canUpdate) {
                        dirtyFlags = (dirtyFlags | 0x100L) | 4096L;
                    }
                    else {
                        dirtyFlags = (dirtyFlags | 0x80L) | 2048L;
                    }
                }
                // Example: updateAvailable true gives the first string resource and visibility 0
                // for the button and the three layouts; false or null gives the other string and
                // 8, hiding them.
                updateStatus = this.updateStatusText.getResources().getString(canUpdate ? 2131755027 : 2131755779);
                if (!canUpdate) {
                    canUpdateVisibility = 8;
                }
                else {
                    canUpdateVisibility = 0;
                }
            }
            else {
                updateStatus = null;
                // Neither value here is applied, because the 0x64 check before the view writes is
                // false on this path.
                canUpdateVisibility = 0;
            }
            final long instructionsDirty = dirtyFlags & 0x68L;
            if (instructionsDirty != 0L) {
                ObservableField<String> updateInstructionsField;
                if (versionViewModel != null) {
                    updateInstructionsField = versionViewModel.updateLog;
                }
                else {
                    updateInstructionsField = null;
                }
                this.updateRegistration(3, updateInstructionsField);
                if (updateInstructionsField != null) {
                    updateInstructions = updateInstructionsField.get();
                }
                else {
                    updateInstructions = null;
                }
                int length;
                if (updateInstructions != null) {
                    length = updateInstructions.length();
                }
                else {
                    length = 0;
                }
                // Example: a log of "abc" has length 3 and shows mboundView9; null or "" gives
                // length 0 and leaves it hidden.
                final boolean hasInstructions = length > 0;
                if (instructionsDirty != 0L) {
                    dirtyFlags |= hasInstructions ? 1024L : 512L;
                }
                if (hasInstructions) {
                    instructionsVisibility = 0;
                }
            }
            else {
                updateInstructions = null;
                // Not applied, because the 0x68 check before the view writes is false on this
                // path.
                instructionsVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<String> deviceDescField;
                if (versionViewModel != null) {
                    deviceDescField = versionViewModel.statusText;
                }
                else {
                    deviceDescField = null;
                }
                this.updateRegistration(4, deviceDescField);
                if (deviceDescField != null) {
                    deviceDesc = deviceDescField.get();
                }
                else {
                    deviceDesc = null;
                }
            }
            else {
                deviceDesc = null;
            }
        }
        else {
            instructionsVisibility = 0;
            deviceDesc = null;
            projectName = null;
            packageSize = null;
            canUpdateVisibility = 0;
            updateStatus = null;
            versionCode = null;
            updateInstructions = null;
        }
        // Each group of views is written only when its own field bit, 0x20 or 0x40 is set, so an
        // unrelated field change leaves these views untouched.
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.updateButton.setVisibility(canUpdateVisibility);
            this.updateInstructionsLayout.setVisibility(canUpdateVisibility);
            this.packageSizeLayout.setVisibility(canUpdateVisibility);
            this.versionCodeLayout.setVisibility(canUpdateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateStatusText, updateStatus);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, updateInstructions);
            this.mboundView9.setVisibility(instructionsVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceDescText, deviceDesc);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, projectName);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageSizeText, packageSize);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionCodeText, versionCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still set since the last executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, contained in every mask tested in executeBindings, so the next pass
            // reads and applies every value.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Case numbers are the registration ids used in executeBindings: 0 packageSize, 1
        // versionCode, 2 updateAvailable, 3 updateLog, 4 statusText; any other id returns false.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelDeviceDesc((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelUpdateInstructions((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelCanUpdate((ObservableField<Boolean>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelVersionCode((ObservableField<String>)o, n2);
            }
            case 0: {
                return this.onChangeViewModelPackageSize((ObservableField<String>)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 22 is the one notified by setViewModel; any other id returns false so the
        // caller can tell it was not bound here.
        if (22 == n) {
            this.setViewModel((VersionViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(@Nullable final VersionViewModel mViewModel) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // model; bit 0x20 refreshes every view, including the non-observable project name.
        this.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
