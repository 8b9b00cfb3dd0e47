/*
 * Keeps the timelapse screen's views in step with a DL200TimelapseViewModel. setViewModel, or a
 * change to the view model's playState field, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits in one locked step and updates only the views
 * they cover. The private constructor receives the 45 views that mapBindings found, passes most of
 * them to the parent binding, keeps the root and header itself, and ends with invalidateAll so the
 * first pass binds everything. Only one observable is watched, registration slot 0, and every pass
 * moves it to the current view model's playState.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

/**
 * Data binding for the timelapse layout; rebinds click commands and two visibility toggles from a
 * DL200TimelapseViewModel.
 */
public class Dl200TimelapseBinding extends DL200TimelapseBinding {

    /**
     * Stays null (set in the static block), so mapBindings is told the layout has no included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the args array; the static block fills slots 13 to 44 this
     * way, while the lower slots come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: isRunning changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags;
    /**
     * Slot 0 of args, the layout root; it is kept here rather than passed to the parent binding.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 9 of args; like rootFrame, it is held only by this class and has its tag cleared in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout headerLayout;

    /**
     * mapBindings walks the view tree once and returns the array the private constructor unpacks.
     */
    public Dl200TimelapseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 45 is the number of view slots in the layout; the private constructor reads args[0]
        // through args[44], so both must change together.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 45, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the isRunning field dirty; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelIsRunning(ObservableField<Integer> field, int fieldId) {
        // ObservableField.set notifies with id 0, so every new value set on the watched field
        // lands in case 0.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only the bit is set here; ViewDataBinding requests the rebind itself when
                    // this method returns true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Runs on the rebind that requestRebind schedules, and reads each input once so that a pass
     * works from one consistent snapshot.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // textDetail215 ends up as progressLoading's visibility and textDetail124 as
        // textDetail5's.
        int textDetail215, textDetail124;
        BindingCommand prepareCmd;
        BindingCommand startCmd;
        BindingCommand stopCmd;
        BindingCommand resetCmd;
        BindingCommand pauseResumeCmd;
        BindingCommand cancelCmd;
        BindingCommand viewTouchCommand;
        boolean viewModelIsRunningBoolean, viewModelIsRunningNone;
        // The view model is read into a local once, so a setViewModel arriving mid-pass cannot mix
        // two view models in one binding.
        DL200TimelapseViewModel viewModel = this.mViewModel;
        ObservableField<Integer> viewModelIsRunning;
        Integer viewModelIsRunningGet;
        int viewModelIsRunningConverted;

        // Mask 7 covers isRunning (1), view model (2) and full rebind (4); with none set, nothing
        // below touches the views.
        if ((dirtyFlags & 7L) != 0) {
            // Commands are read only when the view model or a full rebind is dirty, since an
            // isRunning change alone cannot swap them; a null view model clears every click
            // handler.
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                prepareCmd = viewModel.prepareCommand;
                stopCmd = viewModel.stopCommand;
                startCmd = viewModel.startCommand;
                cancelCmd = viewModel.cancelCommand;
                resetCmd = viewModel.resetCommand;
                // noopCommand is what the layoutExtra view receives as its click command.
                viewTouchCommand = viewModel.noopCommand;
                pauseResumeCmd = viewModel.pauseResumeCommand;
            } else {
                prepareCmd = null;
                startCmd = null;
                stopCmd = null;
                resetCmd = null;
                viewTouchCommand = null;
                pauseResumeCmd = null;
                cancelCmd = null;
            }

            if (viewModel != null) {
                // The field watched as "isRunning" is the view model's playState.
                viewModelIsRunning = viewModel.playState;
            } else viewModelIsRunning = null;

            // Re-registering on each pass moves the listener to whatever isRunning field the
            // current view model holds, or drops it when that is null.
            this.updateRegistration(0, viewModelIsRunning);

            // Example: playState holding 1 gives running; holding null or 3 gives not running.
            viewModelIsRunningGet = (viewModelIsRunning != null) ? viewModelIsRunning.get() : null;
            // A null field or null value unboxes to 0, which counts as not running.
            viewModelIsRunningConverted = ViewDataBinding.safeUnbox(viewModelIsRunningGet);
            // Running means exactly 1; any other integer, including negatives or 2, shows the
            // not-running view.
            viewModelIsRunningBoolean = viewModelIsRunningConverted == 1;
            viewModelIsRunningNone = !(viewModelIsRunningConverted == 1);

            // Bits 8 to 64 only record which branch was taken; nothing later in this method reads
            // them.
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= (viewModelIsRunningBoolean ? 64L : 32L);
            }
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= (viewModelIsRunningNone ? 16L : 8L);
            }

            // The two visibilities are always opposite: value 1 (switching) shows the progress and hides
            // textDetail5, anything else the reverse.
            textDetail215 = viewModelIsRunningBoolean ? View.VISIBLE : View.GONE;
            textDetail124 = viewModelIsRunningNone ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the blocks that use them are gated by the
            // same masks that were just found clear.
            prepareCmd = null;
            startCmd = null;
            stopCmd = null;
            resetCmd = null;
            pauseResumeCmd = null;
            cancelCmd = null;
            viewTouchCommand = null;
            // 0 here equals View.VISIBLE, but the setVisibility block below needs a mask-7 bit, so
            // these zeros never reach a view.
            textDetail215 = 0;
            textDetail124 = 0;
        }

        // Click commands are rebound only for mask 6, so isRunning updates leave the handlers
        // untouched.
        if ((dirtyFlags & 6L) != 0) {
            // Several views share a command: resetCmd on imageTop and textDetail4, startCmd on
            // imageBottom and textDetail11, cancelCmd on imageClose and textDetail12.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textShutterSpeed, prepareCmd, false);
            // As bound: textShutterSpeed gets prepareCmd, textSingleFrameTime cancelCmd,
            // textDetail4 resetCmd, textDetail11 startCmd, imageClose stopCmd, textStatus
            // pauseResumeCmd and layoutExtra the noop command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textSingleFrameTime, cancelCmd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textDetail4, resetCmd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textDetail11, startCmd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageClose, stopCmd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textStatus, pauseResumeCmd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutExtra, viewTouchCommand, false);
        }

        // Visibility depends on playState, so it is reapplied on any of the three bits, unlike the
        // click commands.
        if ((dirtyFlags & 7L) != 0) {
            this.progressLoading.setVisibility(textDetail215);
            this.textDetail5.setVisibility(textDetail124);
        }
    }

    /**
     * Any set bit counts, including the all-ones value the constructor writes before invalidateAll
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigning rather than OR-ing drops the other pending bits, which is harmless because the
     * full-rebind bit covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, which satisfies all three masks in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; slot 0 is the only one used, so other
     * slots return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsRunning((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    static {
        // 32 entries, one for each slot from 13 to 44; the slot numbers must match the indices the
        // private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298148, 13);
        sViewsWithIds.put(2131297608, 14);
        sViewsWithIds.put(2131298866, 15);
        sViewsWithIds.put(2131299020, 16);
        sViewsWithIds.put(2131297200, 17);
        sViewsWithIds.put(2131299027, 18);
        sViewsWithIds.put(2131297201, 19);
        sViewsWithIds.put(2131298140, 20);
        sViewsWithIds.put(2131298142, 21);
        sViewsWithIds.put(2131298110, 22);
        sViewsWithIds.put(2131298092, 23);
        sViewsWithIds.put(2131298399, 24);
        sViewsWithIds.put(2131297490, 25);
        sViewsWithIds.put(2131299108, 26);
        sViewsWithIds.put(2131298149, 27);
        sViewsWithIds.put(2131299163, 28);
        sViewsWithIds.put(2131298783, 29);
        sViewsWithIds.put(2131299160, 30);
        sViewsWithIds.put(2131298705, 31);
        sViewsWithIds.put(2131299104, 32);
        sViewsWithIds.put(2131298697, 33);
        sViewsWithIds.put(2131298979, 34);
        sViewsWithIds.put(2131297895, 35);
        sViewsWithIds.put(2131298400, 36);
        sViewsWithIds.put(2131298117, 37);
        sViewsWithIds.put(2131298829, 38);
        sViewsWithIds.put(2131298830, 39);
        sViewsWithIds.put(2131298768, 40);
        sViewsWithIds.put(2131298770, 41);
        sViewsWithIds.put(2131297808, 42);
        sViewsWithIds.put(2131297809, 43);
        sViewsWithIds.put(2131297489, 44);
        sIncludes = null;
    }

    /**
     * The same id 22 is what setViewModel passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int localVariableId, @Nullable Object viewModel) {
        boolean z;
        // Variable id 22 is the only one accepted; other ids return false and leave the binding
        // unchanged.
        if (22 == localVariableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 22.
            this.setViewModel((DL200TimelapseViewModel) viewModel);
            z = true;
        } else z = false;
        return z;
    }

    @Override
    public void setViewModel(@Nullable DL200TimelapseViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        // Tells listeners of the binding's @Bindable viewModel property that it has changed.
        this.notifyPropertyChanged(22);
        // Scheduling a rebind, rather than binding now, is what lets the bit-2 test in
        // executeBindings pick up the new view model.
        super.requestRebind();
    }

    /**
     * args is the array from mapBindings, indexed by slot; each cast must match the view type at
     * that slot, or construction throws ClassCastException.
     */
    private Dl200TimelapseBinding(DataBindingComponent dataBindingComponent, View view, Object[] args) {
        // The 1 is the number of observable fields this binding registers, matching the single
        // slot-0 registration in executeBindings.
        super(dataBindingComponent, view, 1, (ImageView) args[17], (ImageView) args[19], (ImageView) args[6], (ImageView) args[2], (ImageView) args[4], (LinearLayout) args[44], (LinearLayout) args[25], (LinearLayout) args[14], (TextView) args[42], (TextView) args[43], (ProgressBar) args[11], (ProgressBar) args[35], (RelativeLayout) args[23], (RelativeLayout) args[22], (LinearLayout) args[37], (RelativeLayout) args[20], (RelativeLayout) args[21], (RelativeLayout) args[13], (RelativeLayout) args[27], (Switch) args[24], (Switch) args[36], (TextView) args[12], (TextView) args[33], (TextView) args[31], (TextView) args[40], (TextView) args[41], (TextView) args[29], (TextView) args[38], (TextView) args[39], (TextView) args[15], (TextView) args[5], (TextView) args[10], (TextView) args[34], (TextView) args[16], (TextView) args[18], (TextView) args[32], (TextView) args[26], (TextView) args[1], (TextView) args[3], (TextView) args[30], (TextView) args[28], (TextView) args[7], (View) args[8]);
        // All bits are set until invalidateAll narrows them to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clearing the tags on bound views and the root keeps the binding mapper from treating
        // them as unprocessed layout tags.
        this.imageClose.setTag(null);
        // rootFrame and headerLayout are assigned after super because the parent constructor takes
        // only the views it declares.
        this.rootFrame = (FrameLayout) args[0];
        this.rootFrame.setTag(null);
        this.headerLayout = (RelativeLayout) args[9];
        this.headerLayout.setTag(null);
        this.textShutterSpeed.setTag(null);
        this.textStatus.setTag(null);
        this.textDetail4.setTag(null);
        this.textDetail5.setTag(null);
        this.textDetail11.setTag(null);
        this.divider.setTag(null);
        // Marks the root view as belonging to this binding, so a later lookup for the view finds
        // this instance.
        this.setRootTag(view);
        // Narrows the all-ones flags to the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }
}
