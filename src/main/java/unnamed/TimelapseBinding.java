/*
 * Concrete binding for a timelapse screen layout that wires one GMTimelapseViewModel variable to
 * four text views. mapBindings collects 56 views, which the private constructor casts into the
 * parent's parameter order. setViewModel stores the model, sets bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings then takes and clears the flags. It sets the count
 * text only on a full rebind, and it reattaches the pause, run and stop click commands whenever
 * either bit is set.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public class TimelapseBinding extends TimelapseBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: view model changed, bit 1: full rebind
    private long dirtyFlags;

    static {
        // The table covers slots 5 to 55; slots 0 to 4 have no id entry here, so mapBindings must
        // locate those views another way, and slot 0 becomes the root layout.
        sViewsWithIds = new SparseIntArray();
        TimelapseBinding.sViewsWithIds.put(2131296647, 13);
        TimelapseBinding.sViewsWithIds.put(2131296624, 42);
        TimelapseBinding.sViewsWithIds.put(2131296625, 39);
        TimelapseBinding.sViewsWithIds.put(2131296623, 25);
        TimelapseBinding.sViewsWithIds.put(2131296637, 21);
        TimelapseBinding.sViewsWithIds.put(2131296648, 17);
        TimelapseBinding.sViewsWithIds.put(2131296929, 55);
        TimelapseBinding.sViewsWithIds.put(2131296933, 54);
        TimelapseBinding.sViewsWithIds.put(2131296941, 49);
        TimelapseBinding.sViewsWithIds.put(2131296642, 31);
        TimelapseBinding.sViewsWithIds.put(2131297018, 7);
        TimelapseBinding.sViewsWithIds.put(2131297020, 10);
        TimelapseBinding.sViewsWithIds.put(2131297293, 24);
        TimelapseBinding.sViewsWithIds.put(2131296599, 5);
        TimelapseBinding.sViewsWithIds.put(2131297341, 20);
        TimelapseBinding.sViewsWithIds.put(2131297635, 52);
        TimelapseBinding.sViewsWithIds.put(2131297691, 38);
        TimelapseBinding.sViewsWithIds.put(2131297592, 50);
        TimelapseBinding.sViewsWithIds.put(2131297886, 51);
        TimelapseBinding.sViewsWithIds.put(2131297887, 53);
        TimelapseBinding.sViewsWithIds.put(2131297340, 16);
        TimelapseBinding.sViewsWithIds.put(2131298395, 27);
        TimelapseBinding.sViewsWithIds.put(2131298396, 41);
        TimelapseBinding.sViewsWithIds.put(2131298617, 6);
        TimelapseBinding.sViewsWithIds.put(2131298671, 9);
        TimelapseBinding.sViewsWithIds.put(2131298963, 12);
        TimelapseBinding.sViewsWithIds.put(2131299113, 14);
        TimelapseBinding.sViewsWithIds.put(2131299114, 15);
        TimelapseBinding.sViewsWithIds.put(2131298769, 45);
        TimelapseBinding.sViewsWithIds.put(2131298770, 46);
        TimelapseBinding.sViewsWithIds.put(2131298781, 40);
        TimelapseBinding.sViewsWithIds.put(2131298782, 26);
        TimelapseBinding.sViewsWithIds.put(2131298921, 47);
        TimelapseBinding.sViewsWithIds.put(2131298922, 48);
        TimelapseBinding.sViewsWithIds.put(2131298950, 22);
        TimelapseBinding.sViewsWithIds.put(2131298951, 43);
        TimelapseBinding.sViewsWithIds.put(2131298952, 44);
        TimelapseBinding.sViewsWithIds.put(2131298953, 23);
        TimelapseBinding.sViewsWithIds.put(2131298707, 33);
        TimelapseBinding.sViewsWithIds.put(2131298708, 32);
        TimelapseBinding.sViewsWithIds.put(2131298958, 36);
        TimelapseBinding.sViewsWithIds.put(2131298959, 37);
        TimelapseBinding.sViewsWithIds.put(2131299119, 18);
        TimelapseBinding.sViewsWithIds.put(2131299269, 11);
        TimelapseBinding.sViewsWithIds.put(2131299109, 28);
        TimelapseBinding.sViewsWithIds.put(2131299110, 29);
        TimelapseBinding.sViewsWithIds.put(2131299264, 8);
        TimelapseBinding.sViewsWithIds.put(2131299120, 19);
        TimelapseBinding.sViewsWithIds.put(2131299105, 34);
        TimelapseBinding.sViewsWithIds.put(2131299106, 35);
        TimelapseBinding.sViewsWithIds.put(2131299037, 30);
    }

    public TimelapseBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 56 is the slot count, one more than the highest slot index, 55.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 56, TimelapseBinding.sIncludes, TimelapseBinding.sViewsWithIds));
    }

    private TimelapseBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Each slot is cast to the type the parent constructor expects at that position, so a
        // layout change that moves a view to another slot or type fails here with
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[5], (ConstraintLayout)array[25], (ConstraintLayout)array[42], (ConstraintLayout)array[39], (ConstraintLayout)array[21], (ConstraintLayout)array[31], (ConstraintLayout)array[13], (ConstraintLayout)array[17], (Group)array[55], (Group)array[54], (Guideline)array[49], (ImageCompoundButton)array[7], (ImageCompoundButton)array[10], (ImageView)array[24], (ImageView)array[16], (ImageView)array[20], (LinearLayout)array[50], (LinearLayout)array[52], (MaskLayer)array[38], (ProgressBar)array[51], (ProgressBar)array[53], (AwesomeSwitch)array[27], (AwesomeSwitch)array[41], (TextView)array[6], (TextView)array[9], (TextView)array[2], (TextView)array[33], (TextView)array[32], (TextView)array[45], (TextView)array[46], (TextView)array[40], (TextView)array[26], (TextView)array[47], (TextView)array[48], (TextView)array[22], (TextView)array[43], (TextView)array[44], (TextView)array[23], (TextView)array[36], (TextView)array[37], (TextView)array[12], (TextView)array[3], (TextView)array[1], (TextView)array[30], (TextView)array[34], (TextView)array[35], (TextView)array[28], (TextView)array[29], (TextView)array[14], (TextView)array[15], (TextView)array[18], (TextView)array[19], (TextView)array[4], (View)array[8], (View)array[11]);
        // invalidateAll overwrites -1 at once, leaving only bit 1 set.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        // After mapping, the tags of the root and of the four bound text views are cleared, and
        // then setRootTag stores this binding on the root.
        this.countText.setTag((Object)null);
        this.pauseText.setTag((Object)null);
        this.runText.setTag((Object)null);
        this.stopText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setViewModel that lands during
            // this pass sets bit 0 again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GMTimelapseViewModel viewModel = this.viewModel;
        // Masks both bits, so a full rebind (2) refreshes the commands as well as a view-model
        // change (1) does.
        final long viewModelDirty = 3L & dirtyFlags;
        BindingCommand<Void> onPause = null;
        BindingCommand<Void> onStop;
        BindingCommand<Void> onRunning;
        // With a null model or no relevant change, the commands stay null; if viewModelDirty is
        // set but the model is null, the click adapters below receive null commands.
        if (viewModelDirty == 0L || viewModel == null) {
            onRunning = null;
            onStop = null;
        }
        else {
            onPause = viewModel.getOnPause();
            onStop = viewModel.getOnStop();
            onRunning = viewModel.getOnRunning();
        }
        // Only on a full rebind is the count text formatted from a string resource with argument
        // 0, so a model change alone (flags 1) leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            final TextView countText = this.countText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, countText.getResources().getString(2131755393, (Object[])new Object[] { 0 }));
        }
        // Example: after setViewModel on a clean binding, flags is 1 and so is viewModelDirty, so
        // these three calls rebind the pause, run and stop commands while the count text stays as
        // it was.
        if (viewModelDirty != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.pauseText, onPause, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.runText, onRunning, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stopText, onStop, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, for example right after construction or after
            // setViewModel.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so a pending bit 0 is dropped; executeBindings
            // still refreshes the commands because its mask includes bit 1.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Variable id 22 is the view model; any other id is reported as unhandled and ignored.
        if (22 == variableId) {
            this.setViewModel((GMTimelapseViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable final GMTimelapseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 0 under the same lock executeBindings uses, then notifies listeners of
            // property 22 before scheduling the rebind.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
}
