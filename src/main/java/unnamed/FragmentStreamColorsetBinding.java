/*
 * Binds a StreamColorSetViewModel's three ObservableField<Integer> values and two commands to the
 * stream colour-set layout. The constructor takes the 49 views that mapBindings collects into
 * objArr and passes most of them to the base class. mDirtyFlags holds one bit per source: 1 hue, 2
 * progress level, 4 colour mode, 8 view model and 16 full refresh. Field listeners and
 * setViewModel set these bits. executeBindings takes and clears them under the lock, then updates
 * only the views whose mask meets a set bit. colorMode decides which of layoutTop, leftBlock,
 * rightBlock and labelView are shown.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

public class FragmentStreamColorsetBinding extends BindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The layout includes no other layouts.
        INCLUDES = null;
        // Maps each view known only by resource id to its slot in objArr. The slots run from 9 to
        // 48, so slots 0 to 8 do not appear here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.button_left, 9);
        VIEWS_WITH_IDS.put(R.id.title, 10);
        VIEWS_WITH_IDS.put(R.id.token, 11);
        VIEWS_WITH_IDS.put(R.id.backButton, 12);
        VIEWS_WITH_IDS.put(R.id.addCustomButton, 13);
        VIEWS_WITH_IDS.put(R.id.saveButton, 14);
        VIEWS_WITH_IDS.put(R.id.iv_color_panel, 15);
        VIEWS_WITH_IDS.put(R.id.iv_circle, 16);
        VIEWS_WITH_IDS.put(R.id.layout_scroll, 17);
        VIEWS_WITH_IDS.put(R.id.layout_contents, 18);
        VIEWS_WITH_IDS.put(R.id.backButton2, 19);
        VIEWS_WITH_IDS.put(R.id.addCustomButton2, 20);
        VIEWS_WITH_IDS.put(R.id.saveButton2, 21);
        VIEWS_WITH_IDS.put(R.id.token2, 22);
        VIEWS_WITH_IDS.put(R.id.layout_custom_left, 23);
        VIEWS_WITH_IDS.put(R.id.del, 24);
        VIEWS_WITH_IDS.put(R.id.layout_buttom, 25);
        VIEWS_WITH_IDS.put(R.id.del2, 26);
        VIEWS_WITH_IDS.put(R.id.layout_custom_right, 27);
        VIEWS_WITH_IDS.put(R.id.rl_custom_hsv, 28);
        VIEWS_WITH_IDS.put(R.id.custom_tv_1, 29);
        VIEWS_WITH_IDS.put(R.id.delete1, 30);
        VIEWS_WITH_IDS.put(R.id.delete2, 31);
        VIEWS_WITH_IDS.put(R.id.rl_custom_gm, 32);
        VIEWS_WITH_IDS.put(R.id.custom_tv_gm1, 33);
        VIEWS_WITH_IDS.put(R.id.delete_gm1, 34);
        VIEWS_WITH_IDS.put(R.id.delete_gm2, 35);
        VIEWS_WITH_IDS.put(R.id.rl_custom_l_cct, 36);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct1, 37);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct1, 38);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct2, 39);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct2, 40);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct3, 41);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct3, 42);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct4, 43);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct4, 44);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct5, 45);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct5, 46);
        VIEWS_WITH_IDS.put(R.id.custom_tv_l_cct6, 47);
        VIEWS_WITH_IDS.put(R.id.custom_color_l_cct6, 48);
    }

    /**
     * Guarded by this; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout leftBlock;
    @NonNull
    private final LinearLayout rightBlock;
    @NonNull
    private final TextView labelView;

    public FragmentStreamColorsetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 49 is the size of objArr, one more than the highest slot, 48, used in VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 49, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentStreamColorsetBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 3 is the number of observable fields this binding registers, matching the local ids 0 to
        // 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, view, 3, (ImageButton) objArr[26], (ImageButton) objArr[24], (ImageButton) objArr[13], (ImageButton) objArr[12], (ImageButton) objArr[21], (ImageButton) objArr[19], (ImageButton) objArr[30], (ImageButton) objArr[29], (ImageButton) objArr[36], (ImageButton) objArr[34], (TextView) objArr[1], (ConstraintLayout) objArr[9], (ColorBlockView) objArr[15], (ImageView) objArr[16], (ScrollView) objArr[14], (FrameLayout) objArr[8], (RoundTextView) objArr[38], (RoundTextView) objArr[40], (RoundTextView) objArr[42], (RoundTextView) objArr[44], (RoundTextView) objArr[46], (RoundTextView) objArr[48], (LinearLayout) objArr[23], (LinearLayout) objArr[33], (LinearLayout) objArr[27], (LinearLayout) objArr[31], (RelativeLayout) objArr[37], (RelativeLayout) objArr[39], (RelativeLayout) objArr[41], (RelativeLayout) objArr[43], (RelativeLayout) objArr[45], (RelativeLayout) objArr[47], (TextView) objArr[2], (AppCompatSeekBar) objArr[20], (AppCompatSeekBar) objArr[25], (AppCompatSeekBar) objArr[3], (AppCompatSeekBar) objArr[6], (AppCompatSeekBar) objArr[35], (LinearLayout) objArr[0], (CustomTabLayout) objArr[17], (TextView) objArr[10], (TextView) objArr[22], (TextView) objArr[11], (TextView) objArr[18], (TextView) objArr[28], (TextView) objArr[32]);
        // Marks everything dirty until invalidateAll below narrows it to bit 16. Every mask in
        // executeBindings includes that bit, so the first pass sets every bound view.
        mDirtyFlags = -1;
        // Clears the tag each bound view carried in the layout, now that the view has been picked
        // out of objArr.
        this.buttonSave.setTag(null);
        this.layoutTop.setTag(null);
        this.leftBlock = (LinearLayout) objArr[4];
        this.leftBlock.setTag(null);
        this.rightBlock = (LinearLayout) objArr[5];
        this.rightBlock.setTag(null);
        this.labelView = (TextView) objArr[7];
        this.labelView.setTag(null);
        this.buttonBack.setTag(null);
        this.seekBarLevel.setTag(null);
        this.seekBarHue.setTag(null);
        this.buttonExtra.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, since bit 16 alone already
            // selects every branch of executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a change that arrives while views are
        // being updated sets a fresh bit and causes another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int value = 0;
        int progressLevelGet = 0;
        int colorModeGet = 0;
        int layoutTopVisibility = 0;
        int leftBlockVisibility = 0;
        int rightBlockVisibility = 0;
        int labelViewVisibility = 0;
        BindingCommand colorMode = null;
        BindingCommand progressLevel = null;
        StreamColorSetViewModel viewModel = this.viewModel;
        ObservableField<Integer> hueNum;
        // 31 covers all five source bits; when none is set there is nothing to read from the view
        // model.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    hueNum = viewModel.hueValue;
                } else {
                    hueNum = null;
                }
                // Registers local field 0 on the current view model's hueValue so that its later
                // changes reach onFieldChange; with a null view model the registration is dropped.
                updateRegistration(0, hueNum);

                // safeUnbox turns a null field or a null value into 0, so without a view model the
                // hue seek bar is set to 0.
                int intHueNumGet = safeUnbox(hueNum != null ? hueNum.get() : null);
                value = intHueNumGet;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField<Integer> seekBarProgress;
                if (viewModel != null) {
                    seekBarProgress = viewModel.progressLevel;
                } else {
                    seekBarProgress = null;
                }
                updateRegistration(1, seekBarProgress);

                progressLevelGet = safeUnbox(seekBarProgress != null ? seekBarProgress.get() : null);
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<Integer> streamState;
                if (viewModel != null) {
                    streamState = viewModel.colorMode;
                } else {
                    streamState = null;
                }
                updateRegistration(2, streamState);

                colorModeGet = safeUnbox(streamState != null ? streamState.get() : null);

                // Example: colorMode 1 leaves layoutTop and rightBlock visible and hides leftBlock
                // and labelView. A value of 2 shows labelView and hides the other three. A value
                // outside 0 to 2 hides leftBlock, rightBlock and labelView and shows layoutTop.
                boolean streamState2 = colorModeGet != 2;
                boolean streamState3 = colorModeGet == 2;
                boolean streamState4 = colorModeGet == 0;
                boolean streamState5 = colorModeGet == 1;

                if ((dirtyFlags & 28) != 0) {
                    if (streamState2) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 28) != 0) {
                    if (streamState3) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((dirtyFlags & 28) != 0) {
                    if (streamState4) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((dirtyFlags & 28) != 0) {
                    if (streamState5) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }


                // 0 and 8 are View.VISIBLE and View.GONE.
                layoutTopVisibility = streamState2 ? 0 : 8;
                leftBlockVisibility = streamState4 ? View.VISIBLE : View.GONE;
                rightBlockVisibility = streamState5 ? View.VISIBLE : View.GONE;
                labelViewVisibility = streamState3 ? View.VISIBLE : View.GONE;
            }

            // The commands are read again only after a view model change or a full refresh. The
            // locals named progressLevel and colorMode carry onSaveCommand and onBackCommand, and
            // stay null when there is no view model.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                progressLevel = viewModel.onSaveCommand;
                colorMode = viewModel.onBackCommand;
            }
        }
        // Mask 24 is the view-model and full-refresh bits, so a change to one of the observable
        // fields never rebinds the click handlers.
        if ((24 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonSave, progressLevel, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.buttonBack, colorMode, false);
        }
        if ((28 & dirtyFlags) != 0) {
            this.layoutTop.setVisibility(layoutTopVisibility);
            this.leftBlock.setVisibility(leftBlockVisibility);
            this.rightBlock.setVisibility(rightBlockVisibility);
            this.labelView.setVisibility(labelViewVisibility);
        }
        if ((26 & dirtyFlags) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarLevel, progressLevelGet);
        }
        if ((25 & dirtyFlags) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarHue, value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 hue, 1 progress level, 2 colour
        // mode; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHUENUM((ObservableField<Integer>)object, fieldId);
            case 1:
                return onChangeViewModelSeekBarProgress((ObservableField<Integer>)object, fieldId);
            case 2:
                return onChangeViewModelColorMode((ObservableField<Integer>)object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHUENUM(ObservableField<Integer> ViewModelhueNum, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 1;
        // returning true asks the framework to rebind.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarProgress(ObservableField<Integer> ViewModelseekBarProgress, int fieldId) {
        // Bit 2 selects only the progress-level seek bar update in executeBindings.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorMode(ObservableField<Integer> ViewModelCM1,int fieldId) {
        // Bit 4 selects the four visibility updates.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable StreamColorSetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new view model refreshes all views and registers all
            // three fields again.
            mDirtyFlags |= 0x8l;
        }
        // 22 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((StreamColorSetViewModel) variable);
            return true;
        }
        return false;

    }

}
