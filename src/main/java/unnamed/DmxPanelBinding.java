/*
 * Binds a DMX control screen to an NWDMXViewModel. setViewModel (also reached through setVariable)
 * stores the model, and changes to its observed fields mark dirty bits through onFieldChange.
 * executeBindings then turns those bits into visibility, image and click updates. Bits 0x1 to 0x10
 * stand for the five observed fields (playIconRes, playMode, clickMode, hasData, connected), 0x20
 * for a new model and 0x40 for invalidateAll. Each step of executeBindings reads the model and
 * writes views only when its mask overlaps the pending bits. The methods read and write
 * mDirtyFlags inside synchronized blocks on the binding itself.
 */
package unnamed;

import soldafen.nginx.annularlight.R;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.dmx.NWDMXViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

/**
 * Combines the views the parent binding holds with fourteen private layout and icon fields.
 * Together these are the targets that executeBindings shows, hides or makes clickable.
 */
public class DmxPanelBinding extends DmxFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Ids not listed here get indices 0 to 18 from their data-binding tags; these 22 ids fill
        // indices 19 to 40, so the array holds 41 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296615, 19);
        sViewsWithIds.put(2131296549, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(2131296810, 22);
        sViewsWithIds.put(2131296808, 23);
        sViewsWithIds.put(2131296817, 24);
        sViewsWithIds.put(2131298234, 25);
        sViewsWithIds.put(2131296779, 26);
        sViewsWithIds.put(2131296781, 27);
        sViewsWithIds.put(2131296789, 28);
        sViewsWithIds.put(2131296790, 29);
        sViewsWithIds.put(2131296816, 30);
        sViewsWithIds.put(2131296786, 31);
        sViewsWithIds.put(2131297605, 32);
        sViewsWithIds.put(2131296815, 33);
        sViewsWithIds.put(2131297521, 34);
        sViewsWithIds.put(2131296813, 35);
        sViewsWithIds.put(2131296814, 36);
        sViewsWithIds.put(2131296812, 37);
        sViewsWithIds.put(R.id.nav_connect_device, 38);
        sViewsWithIds.put(R.id.slow_speed_text, 39);
        sViewsWithIds.put(R.id.full_speed_text, 40);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll replaces this with 0x40, and
     * every mask in executeBindings contains 0x40. So the first pass reads the whole model and
     * writes every bound view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout headerLayout2;
    @NonNull
    private final LinearLayout deviceLayout;
    @NonNull
    private final LinearLayout showLayout;
    @NonNull
    private final LinearLayout playLayout;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final ImageView fourthIcon;
    @NonNull
    private final RelativeLayout topPanel;
    @NonNull
    private final LinearLayout leftPanel;
    @NonNull
    private final RelativeLayout bottomPanel;
    @NonNull
    private final LinearLayout sidePanel;
    @NonNull
    private final LinearLayout footerLayout2;
    @NonNull
    private final ImageView backIcon;

    public DmxPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 41 must match the highest index used in sViewsWithIds plus one, or
        // mapBindings will index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private DmxPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed-field slots, matching the local ids 0 to 4 used by
        // updateRegistration and onFieldChange. Slots are cast in the parent's argument order.
        // Several arguments share a type, such as the many ImageViews, so reordering them would
        // compile but attach the wrong views.
        super(bindingComponent, root,5,(ImageView) bindings[20],(ConstraintLayout) bindings[19],(DMXBlockView) bindings[26],(RecyclerView) bindings[27],(ImageView) bindings[18],(ImageView) bindings[31],(ImageView) bindings[28],(TextView) bindings[29],(TextView) bindings[23],(ImageView) bindings[16],(TextView) bindings[22],(LinearLayout) bindings[5],(ImageButton) bindings[37],(ImageButton) bindings[35],(AppCompatSeekBar) bindings[36],(TextView) bindings[33],(LinearLayout) bindings[30],(RelativeLayout) bindings[24],(ImageView) bindings[1],(LinearLayout) bindings[34],(LinearLayout) bindings[32],(RelativeLayout) bindings[4],(ScrollView) bindings[25],(TextView) bindings[21],(ImageView) bindings[38],(TextView) bindings[39],(TextView) bindings[40]);
        // Clears the data-binding tags that mapBindings used to find these parent-held views, so
        // the tags do not linger on the views.
        this.imageLeft.setTag(null);
        this.imageBottom.setTag(null);
        this.controlsLayout.setTag(null);
        this.imageIcon.setTag(null);
        // Slot 0 is the root layout. The private fields below take tag-derived slots that the
        // parent does not hold.
        this.headerLayout2 = (LinearLayout) bindings[0];
        this.headerLayout2.setTag(null);
        this.deviceLayout = (LinearLayout) bindings[10];
        this.deviceLayout.setTag(null);
        this.showLayout = (LinearLayout) bindings[11];
        this.showLayout.setTag(null);
        this.playLayout = (LinearLayout) bindings[12];
        this.playLayout.setTag(null);
        this.firstIcon = (ImageView) bindings[13];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[14];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[15];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[17];
        this.fourthIcon.setTag(null);
        this.topPanel = (RelativeLayout) bindings[2];
        this.topPanel.setTag(null);
        this.leftPanel = (LinearLayout) bindings[3];
        this.leftPanel.setTag(null);
        this.bottomPanel = (RelativeLayout) bindings[6];
        this.bottomPanel.setTag(null);
        this.sidePanel = (LinearLayout) bindings[7];
        this.sidePanel.setTag(null);
        this.footerLayout2 = (LinearLayout) bindings[8];
        this.footerLayout2.setTag(null);
        this.backIcon = (ImageView) bindings[9];
        this.backIcon.setTag(null);
        this.panelLayout.setTag(null);
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed. 0x40 alone is enough, because every group
            // mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including a field-change bit that executeBindings
            // has not yet copied and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the only variable id this binding accepts. Any other id returns false and
            // ignores the value, while a value of the wrong type fails the cast.
            if (22 == variableId) {
                setViewModel((NWDMXViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every group mask. The next pass therefore rereads all eleven
            // commands and re-registers all five observed fields from the new model, replacing
            // those of the old one.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 22 changed; this is the same id that
        // setVariable routes here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration in executeBindings: 0 is
        // playIconRes, 1 playMode, 2 clickMode, 3 hasData and 4 connected. Any other id returns
        // false, so the base class schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCycleImageSrc((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPlayModel((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelClickModel((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowView((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelHasDevice((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCycleImageSrc(ObservableField<Integer> viewModelCycleImageSrc, int fieldId) {
        // Only field id 0 marks bit 0x1; ObservableField uses that id when its value is set.
        // Returning true lets the base class schedule a pass, and in that pass only the 0x61 step,
        // the image on imageLeft, runs for this bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayModel(ObservableField<Integer> viewModelPlayModel, int fieldId) {
        // Bit 0x2 reaches the 0x62 step alone. A play mode change therefore recomputes and
        // rewrites just the four play icon visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClickModel(ObservableField<Integer> viewModelClickModel, int fieldId) {
        // Bit 0x4 reaches the 0x64 step, which covers bottomPanel and sidePanel visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowView(ObservableField<Boolean> viewModelIsShowView, int fieldId) {
        // Bit 0x8 reaches the 0x68 step, which covers topPanel, panelLayout and controlsLayout
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDevice(ObservableField<Boolean> viewModelHasDevice, int fieldId) {
        // Bit 0x10 reaches the 0x70 step, which covers showLayout and playLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a field change that arrives while views are
        // being written sets a fresh bit for the next pass. This pass does not wipe that bit out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass works from the same model reference.
        NWDMXViewModel viewModel = this.viewModel;
        ObservableField<Integer> cycleImageSrc = null;
        Integer cycleImageSrcGetValue = null;
        ObservableField<Integer> playModel = null;
        Integer playModelGetValue = null;
        ObservableField<Integer> clickModel = null;
        Integer clickModelGetValue = null;
        ObservableField<Boolean> isShowView = null;
        Boolean isShowViewGetValue = null;
        ObservableField<Boolean> hasDevice = null;
        Boolean hasDeviceGetValue = null;
        // These defaults stay in place when a step is skipped. 0 equals View.VISIBLE. A default
        // never reaches a view, because each write step below checks the same mask as the step
        // that computes its value.
        int cycleImageSrcValue = 0;
        int imageBottomVisibility = 0;
        int secondIconVisibility = 0;
        int thirdIconVisibility = 0;
        int fourthIconVisibility = 0;
        int bottomPanelVisibility = 0;
        int sidePanelVisibility = 0;
        int topPanelVisibility = 0;
        int panelLayoutVisibility = 0;
        int playLayoutVisibility = 0;
        int showLayoutVisibility = 0;
        BindingCommand detailCommand = null;
        BindingCommand createCommand = null;
        BindingCommand pauseCommand = null;
        BindingCommand playCommand = null;
        BindingCommand effectsCommand = null;
        BindingCommand refreshCommand = null;
        BindingCommand masterChoiceCommand = null;
        BindingCommand toggleStateCommand = null;
        BindingCommand powerOffCommand = null;
        BindingCommand editAnimeCommand = null;
        BindingCommand powerOnCommand = null;

        // 0x7f covers all seven bits, so every model read is skipped when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Commands are reread only for a new model or invalidateAll (0x60). After a field
                // change alone they stay null here, and the click step, which also needs 0x60,
                // does not run then.
                if ((dirtyFlags & 0x60L) != 0) {
                        // With a null model, all eleven commands stay null and the click step
                        // passes those nulls to onClickCommand.
                        if (viewModel != null) {
                            // read viewModel.pauseCommand
                            pauseCommand = viewModel.pauseCommand;
                            // read viewModel.refreshCommand
                            refreshCommand = viewModel.refreshCommand;
                            // read viewModel.createCommand
                            createCommand = viewModel.createCommand;
                            // read viewModel.editAnimeCommand
                            editAnimeCommand = viewModel.editAnimeCommand;
                            // read viewModel.effectsCommand
                            effectsCommand = viewModel.effectsCommand;
                            // read viewModel.toggleStateCommand
                            toggleStateCommand = viewModel.toggleStateCommand;
                            // read viewModel.powerOffCommand
                            powerOffCommand = viewModel.powerOffCommand;
                            // read viewModel.powerOnCommand
                            powerOnCommand = viewModel.powerOnCommand;
                            // read viewModel.playCommand
                            playCommand = viewModel.playCommand;
                            // read viewModel.masterChoiceCommand
                            masterChoiceCommand = viewModel.masterChoiceCommand;
                            // read viewModel.detailCommand
                            detailCommand = viewModel.detailCommand;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cycleImageSrc
                            cycleImageSrc = viewModel.playIconRes;
                        }
                        // Registers this field under local id 0, replacing whatever that slot
                        // watched before. Its later set calls then reach
                        // onChangeViewModelCycleImageSrc.
                        updateRegistration(0, cycleImageSrc);


                        if (cycleImageSrc != null) {
                            // read viewModel.cycleImageSrc.get()
                            cycleImageSrcGetValue = cycleImageSrc.get();
                        }
                    // read safeUnbox(viewModel.cycleImageSrc.get())
                    cycleImageSrcValue = ViewDataBinding.safeUnbox(cycleImageSrcGetValue);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playModel
                            playModel = viewModel.playMode;
                        }
                        updateRegistration(1, playModel);


                        if (playModel != null) {
                            // read viewModel.playModel.get()
                            playModelGetValue = playModel.get();
                        }
                    // read safeUnbox(viewModel.playModel.get())
                    int playModelValue = ViewDataBinding.safeUnbox(playModelGetValue);

                    boolean playModelIsTwo = playModelValue == 2;
                    boolean playModelIsOne = playModelValue == 1;
                    boolean playModelIsZero = playModelValue == 0;
                    boolean playModelIsNotZero = playModelValue != 0;
                if((dirtyFlags & 0x62L) != 0) {
                    if(playModelIsTwo) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(playModelIsOne) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(playModelIsZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(playModelIsNotZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // Worked example: playMode 2 shows thirdIcon and fourthIcon and hides
                    // secondIcon and imageBottom. With playMode 0, imageBottom is the only one of
                    // the four that is visible. A value such as 3 matches none of 0, 1 or 2, which
                    // leaves only fourthIcon visible.
                    thirdIconVisibility = playModelIsTwo ? View.VISIBLE : View.GONE;
                    secondIconVisibility = playModelIsOne ? View.VISIBLE : View.GONE;
                    imageBottomVisibility = playModelIsZero ? View.VISIBLE : View.GONE;
                    fourthIconVisibility = playModelIsNotZero ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickModel
                            clickModel = viewModel.clickMode;
                        }
                        updateRegistration(2, clickModel);


                        if (clickModel != null) {
                            // read viewModel.clickModel.get()
                            clickModelGetValue = clickModel.get();
                        }
                    // read safeUnbox(viewModel.clickModel.get()) == 0
                    boolean clickModelIsZero = ViewDataBinding.safeUnbox(clickModelGetValue) == 0;
                if((dirtyFlags & 0x64L) != 0) {
                    if(clickModelIsZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(clickModelIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // clickMode 0 shows bottomPanel and hides sidePanel, and any other value, for
                    // example 1, does the reverse. Exactly one of the two is visible after this
                    // step.
                    sidePanelVisibility = clickModelIsZero ? View.GONE : View.VISIBLE;
                    bottomPanelVisibility = clickModelIsZero ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowView
                            isShowView = viewModel.hasData;
                        }
                        updateRegistration(3, isShowView);


                        if (isShowView != null) {
                            // read viewModel.isShowView.get()
                            isShowViewGetValue = isShowView.get();
                        }
                    // read safeUnbox(viewModel.isShowView.get())
                    boolean isShowViewValue = ViewDataBinding.safeUnbox(isShowViewGetValue);

                if((dirtyFlags & 0x68L) != 0) {
                    if(isShowViewValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(isShowViewValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // hasData true hides topPanel and shows panelLayout. The write step also gives
                    // controlsLayout the panelLayout value. hasData false reverses all three.
                    topPanelVisibility = isShowViewValue ? View.GONE : View.VISIBLE;
                    panelLayoutVisibility = isShowViewValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasDevice
                            hasDevice = viewModel.connected;
                        }
                        updateRegistration(4, hasDevice);


                        if (hasDevice != null) {
                            // read viewModel.hasDevice.get()
                            hasDeviceGetValue = hasDevice.get();
                        }
                    // read safeUnbox(viewModel.hasDevice.get())
                    boolean hasDeviceValue = ViewDataBinding.safeUnbox(hasDeviceGetValue);

                if((dirtyFlags & 0x70L) != 0) {
                    if(hasDeviceValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(hasDeviceValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // connected true shows playLayout and hides showLayout. False or null shows
                    // showLayout and hides playLayout.
                    playLayoutVisibility = hasDeviceValue ? View.VISIBLE : View.GONE;
                    showLayoutVisibility = hasDeviceValue ? View.GONE : View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Runs for a new model, invalidateAll or a playIconRes change. The value is the
            // unboxed integer computed above, or 0 when the field is null.
            GroupModeViewModel.setSrc(this.imageLeft, cycleImageSrcValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Click wiring repeats only under 0x60, so field changes never rewire listeners. Each
            // view is paired with one command, for example firstIcon with refreshCommand and
            // backIcon with detailCommand. The trailing false is passed unchanged to the mvvmhabit
            // adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageLeft, toggleStateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBottom, powerOnCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageIcon, effectsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deviceLayout, masterChoiceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstIcon, refreshCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondIcon, pauseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdIcon, playCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fourthIcon, powerOffCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftPanel, createCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.footerLayout2, editAnimeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, detailCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Writes the four play icon visibilities computed under the same 0x62 mask.
            this.imageBottom.setVisibility(imageBottomVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
            this.thirdIcon.setVisibility(thirdIconVisibility);
            this.fourthIcon.setVisibility(fourthIconVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // controlsLayout and panelLayout receive the same value, so they always change
            // together.
            this.controlsLayout.setVisibility(panelLayoutVisibility);
            this.topPanel.setVisibility(topPanelVisibility);
            this.panelLayout.setVisibility(panelLayoutVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // showLayout and playLayout receive opposite values computed from connected.
            this.showLayout.setVisibility(showLayoutVisibility);
            this.playLayout.setVisibility(playLayoutVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // bottomPanel and sidePanel receive opposite values computed from clickMode.
            this.bottomPanel.setVisibility(bottomPanelVisibility);
            this.sidePanel.setVisibility(sidePanelVisibility);
        }
    }
}
