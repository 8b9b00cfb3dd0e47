/*
 * Binds a layout of 43 views to a StreamerBgSetViewModel: one ObservableField<Integer> mode
 * decides which of four views are shown, and two text views get the view model's save and back
 * commands as click handlers. Bit 0x1 marks a mode change, 0x2 a new view model and 0x4
 * invalidateAll. Changes set these bits under the object lock, and executeBindings snapshots and
 * clears them before it touches any view.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

public class FragmentStreamerBgSetBinding extends StreamerBgSetBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written under this object's lock after construction.
     */
    private long mDirtyFlags;
    /**
     * Shown only for mode 0; mboundView4 and mboundView5 are likewise shown only for modes 1 and
     * 2.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    
    static {
        sViewsWithIds = new SparseIntArray();
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296615, 7);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(R.id.title, 8);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298359, 9);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298363, 10);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298800, 11);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296463, 12);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298263, 13);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296462, 14);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298654, 15);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297516, 16);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296437, 17);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298264, 18);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296436, 19);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297603, 20);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131299013, 21);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296477, 22);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298287, 23);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296476, 24);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297605, 25);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131299016, 26);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297517, 27);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296483, 28);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298290, 29);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131296482, 30);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298074, 31);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297084, 32);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298075, 33);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297085, 34);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298076, 35);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297086, 36);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298077, 37);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297087, 38);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298078, 39);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297088, 40);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131298079, 41);
        FragmentStreamerBgSetBinding.sViewsWithIds.put(2131297089, 42);
    }
    
    public FragmentStreamerBgSetBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The array has 43 slots: 0 to 6 are tagged views, and 7 to 42 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 43, FragmentStreamerBgSetBinding.includedLayouts, FragmentStreamerBgSetBinding.sViewsWithIds));
    }
    
    private FragmentStreamerBgSetBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 is the number of observables registered, namely the mode field under id 0; slots 3
        // to 5 are not passed up and are kept here as the mboundView fields.
        super(dataBindingComponent, view, 1, (ImageButton)array[19], (ImageButton)array[17], (ImageButton)array[14], (ImageButton)array[12], (ImageButton)array[24], (ImageButton)array[22], (ImageButton)array[30], (ImageButton)array[28], (TextView)array[1], (ConstraintLayout)array[7], (FrameLayout)array[6], (RoundTextView)array[32], (RoundTextView)array[34], (RoundTextView)array[36], (RoundTextView)array[38], (RoundTextView)array[40], (RoundTextView)array[42], (LinearLayout)array[16], (LinearLayout)array[27], (LinearLayout)array[20], (LinearLayout)array[25], (RelativeLayout)array[31], (RelativeLayout)array[33], (RelativeLayout)array[35], (RelativeLayout)array[37], (RelativeLayout)array[39], (RelativeLayout)array[41], (TextView)array[2], (AppCompatSeekBar)array[13], (SeekBar)array[18], (SeekBar)array[23], (SeekBar)array[29], (LinearLayout)array[0], (View)array[9], (CustomTabLayout)array[10], (TextView)array[8], (TextView)array[15], (TextView)array[11], (TextView)array[21], (TextView)array[26]);
        // invalidateAll below replaces this with 0x4, which every mask in executeBindings
        // contains.
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.contentPanel.setTag((Object)null);
        this.mboundView3 = (LinearLayout)array[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (LinearLayout)array[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)array[5];
        this.mboundView5.setTag((Object)null);
        this.infoText.setTag((Object)null);
        this.controlsPanel.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Field id 0 sets bit 0x1; any other id returns false and requests no rebind.
     */
    private boolean onChangeViewModelColorMode(final ObservableField<Integer> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StreamerBgSetViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so modeDirty is zero only when nothing is pending, and in
        // that case every block below is skipped.
        final long modeDirty = mDirtyFlags & 0x7L;
        BindingCommand saveCommand = null;
        BindingCommand backCommand;
        int modeOneVisibility;
        int contentPanelVisibility;
        int modeTwoVisibility;
        int modeZeroVisibility;
        if (modeDirty != 0x0L) {
            ObservableField<Integer> modeValue;
            if (viewModel != null) {
                modeValue = viewModel.modeValue;
            }
            else {
                modeValue = null;
            }
            // Registering under id 0 links the field to onChangeViewModelColorMode; registering
            // null removes any earlier listener.
            this.updateRegistration(0, modeValue);
            // safeUnbox turns a missing view model, field or value into 0, so each of those cases
            // shows the mode 0 view.
            final int colorMode = ViewDataBinding.safeUnbox(modeValue != null ? modeValue.get() : null);
            final boolean notModeTwo = colorMode != 2;
            final boolean isModeTwo = colorMode == 2;
            final boolean isModeZero = colorMode == 0;
            final boolean isModeOne = colorMode == 1;
            if (modeDirty != 0x0L) {
                mDirtyFlags |= notModeTwo ? 256L : 128L;
            }
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= isModeTwo ? 1024L : 512L;
            }
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= isModeZero ? 64L : 32L;
            }
            if ((mDirtyFlags & 0x7L) != 0x0L) {
                mDirtyFlags |= isModeOne ? 16L : 8L;
            }
            // Each view is visible (0) only for its colour mode, otherwise gone (8).
            modeOneVisibility = 8;
            // For mode 2, contentPanel, mboundView3 and mboundView4 get 8 and mboundView5 gets 0.
            // A mode outside 0 to 2, such as 3, shows only contentPanel.
            contentPanelVisibility = notModeTwo ? 0 : 8;
            modeTwoVisibility = isModeTwo ? 0 : 8;
            modeZeroVisibility = isModeZero ? 0 : 8;
            if (isModeOne) {
                modeOneVisibility = 0;
            }
            // The commands are plain fields, so they are reread only for a new view model (0x2) or
            // invalidateAll (0x4), not when the mode alone changed.
            if ((mDirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                saveCommand = viewModel.onSaveCommand;
                backCommand = viewModel.onBackCommand;
            }
            else {
                backCommand = null;
            }
        }
        else {
            // These defaults are never applied, because when modeDirty is zero every later mask is
            // zero too.
            backCommand = null;
            modeOneVisibility = 0;
            contentPanelVisibility = 0;
            modeTwoVisibility = 0;
            modeZeroVisibility = 0;
        }
        if ((0x6L & mDirtyFlags) != 0x0L) {
            // The title text runs the view model's save command and the info text its back
            // command; both get null when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, saveCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.infoText, backCommand, false);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // Runs for any pending bit, including a mode change on its own, because visibility
            // depends only on the mode.
            this.contentPanel.setVisibility(contentPanelVisibility);
            this.mboundView3.setVisibility(modeZeroVisibility);
            this.mboundView4.setVisibility(modeOneVisibility);
            this.mboundView5.setVisibility(modeTwoVisibility);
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
            // 0x4 lies inside both the 0x6 and 0x7 masks, so the next pass rebinds both the
            // commands and the visibility.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local id 0 exists; the raw cast matches the ObservableField registered under it.
        return n == 0 && this.onChangeViewModelColorMode((ObservableField)o, n2);
    }
    
    @Override
    public boolean setVariable(int n, @Nullable final Object o) {
        boolean b = true;
        // Variable id 22 is the view model; any other id is rejected with false.
        if (22 == n) {
            this.setViewModel((StreamerBgSetViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final StreamerBgSetViewModel viewModel) {
        // Stored before the bit and the rebind request, so the next pass sees it; the 0x2 bit
        // makes that pass reread the commands.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
