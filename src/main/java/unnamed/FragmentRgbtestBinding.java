/*
 * Binds an RGB test layout to an RgbTestViewModel: four ObservableInt channel levels appear as
 * text in four TextViews, and ten buttons run the view model's BindingCommands. Each observable is
 * registered under a local field id from 0 to 3. When one of them changes, onFieldChange sets its
 * dirty bit and returns true, so the base class requests a rebind; executeBindings then snapshots
 * and clears the bits under the object lock and updates only the views whose masks intersect them.
 * Bits 0x1, 0x2, 0x4 and 0x8 stand for channels 3, 2, 1 and 4, 0x10 for a new view model and 0x20
 * for invalidateAll, and the last two appear in every mask.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

public class FragmentRgbtestBinding extends RgbTestBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are the ids of four untagged views; values are their slots 15 to 18, which the
     * constructor passes on as the four SeekBars.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bits; after construction every read or write happens under this object's
     * lock.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentRgbtestBinding.viewsWithIds.put(2131296367, 15);
        FragmentRgbtestBinding.viewsWithIds.put(2131296368, 16);
        FragmentRgbtestBinding.viewsWithIds.put(2131296369, 17);
        FragmentRgbtestBinding.viewsWithIds.put(2131296370, 18);
    }
    
    public FragmentRgbtestBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The array has 19 slots: 0 to 14 are tagged views located by mapBindings, and 15 to 18
        // come from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, FragmentRgbtestBinding.includedLayouts, FragmentRgbtestBinding.viewsWithIds));
    }
    
    private FragmentRgbtestBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 is the number of observable fields this binding registers, matching the
        // registration ids 0 to 3 used in executeBindings.
        super(dataBindingComponent, view, 4, (SeekBar)array[15], (SeekBar)array[16], (SeekBar)array[17], (SeekBar)array[18], (Button)array[1], (Button)array[2], (Button)array[5], (Button)array[8], (Button)array[11], (Button)array[10], (Button)array[13], (Button)array[7], (Button)array[4], (Button)array[14], (TextView)array[3], (TextView)array[6], (TextView)array[9], (TextView)array[12]);
        // invalidateAll below overwrites this with 0x20 alone; that bit is in every mask, so the
        // first pass still binds every view.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view.
        this.presetButton1.setTag((Object)null);
        this.presetButton2.setTag((Object)null);
        this.presetButton3.setTag((Object)null);
        this.presetButton4.setTag((Object)null);
        this.presetButton5.setTag((Object)null);
        this.presetButton6.setTag((Object)null);
        this.presetButton7.setTag((Object)null);
        this.presetButton8.setTag((Object)null);
        this.presetButton9.setTag((Object)null);
        this.presetButton10.setTag((Object)null);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.redValueText.setTag((Object)null);
        this.greenValueText.setTag((Object)null);
        this.blueValueText.setTag((Object)null);
        this.brightnessValueText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Field id 0 sets bit 0x1, the channel 3 level shown in blueValueText; any other id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModelMBlue(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x8 is the channel 4 level, shown in brightnessValueText.
     */
    private boolean onChangeViewModelMBrr(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x2 is the channel 2 level, shown in greenValueText.
     */
    private boolean onChangeViewModelMGreen(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x4 is the channel 1 level, shown in redValueText.
     */
    private boolean onChangeViewModelMRed(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the flags reset under the lock, so a change that arrives
        // during this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works from a single view model.
        final RgbTestViewModel viewModel = this.viewModel;
        BindingCommand reverseCommand;
        BindingCommand forwardCommand;
        BindingCommand reverseCommand4;
        BindingCommand reverseCommand2;
        BindingCommand forwardCommand2;
        BindingCommand reverseCommand3;
        BindingCommand forwardCommand3;
        BindingCommand forwardCommand4;
        BindingCommand forwardCommand5;
        BindingCommand forwardCommand6;
        String blueValue;
        String greenValue;
        String redValue;
        String brightnessValue;
        // 0x3F is the union of all six bits; when none of them is set, every value stays null and
        // no adapter below runs.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableInt channel3Brightness;
                if (viewModel != null) {
                    channel3Brightness = viewModel.channel3Brightness;
                }
                else {
                    channel3Brightness = null;
                }
                // Registering under id 0 routes this observable to onChangeViewModelMBlue;
                // registering null drops any earlier listener, for example after the view model
                // was set to null.
                this.updateRegistration(0, channel3Brightness);
                // With no view model or observable the text is "0"; otherwise a level of 128, for
                // example, becomes the string "128".
                blueValue = "" + (channel3Brightness != null ? channel3Brightness.get() : 0);
            }
            else {
                blueValue = null;
            }
            // The commands are plain fields, not observables, so only a new view model (0x10) or
            // invalidateAll (0x20) makes the pass reread them.
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                reverseCommand = viewModel.channel2DownCommand;
                forwardCommand = viewModel.channel3UpCommand;
                reverseCommand4 = viewModel.channel4DownCommand;
                reverseCommand2 = viewModel.channel1DownCommand;
                forwardCommand2 = viewModel.resetCommand;
                reverseCommand3 = viewModel.channel3DownCommand;
                forwardCommand3 = viewModel.testModeCommand;
                forwardCommand4 = viewModel.channel4UpCommand;
                forwardCommand5 = viewModel.channel1UpCommand;
                forwardCommand6 = viewModel.channel2UpCommand;
            }
            else {
                reverseCommand = null;
                forwardCommand = null;
                reverseCommand4 = null;
                reverseCommand2 = null;
                forwardCommand2 = null;
                reverseCommand3 = null;
                forwardCommand3 = null;
                forwardCommand4 = null;
                forwardCommand5 = null;
                forwardCommand6 = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableInt channel2Brightness;
                if (viewModel != null) {
                    channel2Brightness = viewModel.channel2Brightness;
                }
                else {
                    channel2Brightness = null;
                }
                // Id 2 would be wrong here: id 1 is what onFieldChange maps to
                // onChangeViewModelMGreen, the handler for channel 2 changes.
                this.updateRegistration(1, channel2Brightness);
                greenValue = "" + (channel2Brightness != null ? channel2Brightness.get() : 0);
            }
            else {
                greenValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableInt channel1Brightness;
                if (viewModel != null) {
                    channel1Brightness = viewModel.channel1Brightness;
                }
                else {
                    channel1Brightness = null;
                }
                // Id 2 routes channel 1 changes to onChangeViewModelMRed. For example, a set on
                // channel 1 leaves the flags at 0x4, so only the 0x34 blocks run and only
                // redValueText is rewritten.
                this.updateRegistration(2, channel1Brightness);
                redValue = "" + (channel1Brightness != null ? channel1Brightness.get() : 0);
            }
            else {
                redValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableInt channel4Brightness;
                if (viewModel != null) {
                    channel4Brightness = viewModel.channel4Brightness;
                }
                else {
                    channel4Brightness = null;
                }
                // Id 3 routes channel 4 changes to onChangeViewModelMBrr.
                this.updateRegistration(3, channel4Brightness);
                brightnessValue = "" + (channel4Brightness != null ? channel4Brightness.get() : 0);
            }
            else {
                brightnessValue = null;
            }
        }
        else {
            // These values are defaults only and are never applied, because every block below
            // needs one of the bits that are all clear here.
            reverseCommand = null;
            forwardCommand = null;
            reverseCommand4 = null;
            reverseCommand2 = null;
            forwardCommand2 = null;
            reverseCommand3 = null;
            forwardCommand3 = null;
            forwardCommand4 = null;
            forwardCommand5 = null;
            forwardCommand6 = null;
            blueValue = null;
            greenValue = null;
            redValue = null;
            brightnessValue = null;
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // The third argument is false for presetButton1 and presetButton10 and true for the
            // eight channel buttons; when there is no view model, each command is passed as null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton1, forwardCommand3, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton2, reverseCommand2, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton3, reverseCommand, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton4, reverseCommand3, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton5, reverseCommand4, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton6, forwardCommand, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton7, forwardCommand4, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton8, forwardCommand6, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton9, forwardCommand5, ViewDataBinding.safeUnbox(true));
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.presetButton10, forwardCommand2, false);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // Each setText mask equals the mask that computed its string, so a null placeholder is
            // never written to a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redValueText, redValue);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greenValueText, greenValue);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blueValueText, blueValue);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brightnessValueText, brightnessValue);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings takes its snapshot.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 already lies in every mask and forces a full
            // refresh on its own.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids follow the updateRegistration calls: 0 is channel 3, 1 is channel 2, 2
        // is channel 1 and 3 is channel 4.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelMBrr((ObservableInt)o, n2);
            }
            case 2: {
                return this.onChangeViewModelMRed((ObservableInt)o, n2);
            }
            case 1: {
                return this.onChangeViewModelMGreen((ObservableInt)o, n2);
            }
            case 0: {
                return this.onChangeViewModelMBlue((ObservableInt)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(int n, @Nullable final Object o) {
        boolean b = true;
        // 22 is the only variable id accepted here; any other id returns false to report that
        // nothing was set.
        if (22 == n) {
            this.setViewModel((RgbTestViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final RgbTestViewModel viewModel) {
        // The field is written before the bit and the rebind request, so the next pass reads the
        // new view model; notifyPropertyChanged tells property listeners on this binding that id
        // 22 changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
