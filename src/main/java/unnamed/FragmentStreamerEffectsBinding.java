/*
 * Binds a streamer-effects layout to a StreamerEffectsViewModel through Android data binding. The
 * constructor pulls every view out of one mapped array and hands most of them to the superclass.
 * Observable-field callbacks and setViewModel set bits in a shared dirtyFlags mask under a lock.
 * executeBindings later takes and clears that mask, reads only the view-model parts whose bits are
 * set, and pushes a title string, a visibility value and seven click commands onto the views.
 */
package unnamed;


import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

public class FragmentStreamerEffectsBinding extends StreamerEffectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views that carry no binding expressions to their slots 10 to 33 in the
     * array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ConstraintLayout constraintContainer;
    @NonNull
    private final TextView titleText;
    /**
     * Pending-update bits, guarded by synchronized (this): 1 means directionField changed, 2 means
     * lastIndexField changed, 4 means a new view model was set, and 8 means a full rebind.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.addAudioButton, 10);
        viewsWithIds.put(R.id.effectToggleButton, 11);
        viewsWithIds.put(R.id.audioSettingmRelativeLayout, 12);
        viewsWithIds.put(R.id.autoTypeButton, 13);
        viewsWithIds.put(R.id.colorSeekbarRelativeLayout, 14);
        viewsWithIds.put(R.id.colorTempretatureSeekBar, 15);
        viewsWithIds.put(R.id.colorTempretatureTextView, 16);
        viewsWithIds.put(R.id.colorVoiceSeekBar, 17);
        viewsWithIds.put(R.id.colorVoiceTextView, 18);
        viewsWithIds.put(R.id.colorpickerButton, 19);
        viewsWithIds.put(R.id.ettVoiceColoer, 20);
        viewsWithIds.put(R.id.imgbtVoiceColorpick, 21);
        viewsWithIds.put(R.id.seekBarRoundReduction, 22);
        viewsWithIds.put(R.id.soundSensitivitySecondClass, 23);
        viewsWithIds.put(R.id.hsvtag, 24);
        viewsWithIds.put(R.id.soundSensitivitySeekBar, 25);
        viewsWithIds.put(R.id.menuTablayout, 26);
        viewsWithIds.put(R.id.soundSensitivityTextView, 27);
        viewsWithIds.put(R.id.vPageLeft, 28);
        viewsWithIds.put(R.id.streamPlayImageView, 29);
        viewsWithIds.put(R.id.streamPauseImageView, 30);
        viewsWithIds.put(R.id.streamEndImageView, 31);
        viewsWithIds.put(R.id.streamerMusicList, 32);
        viewsWithIds.put(R.id.streamerPreImageView, 33);
    }

    public FragmentStreamerEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 34-slot array, putting tagged views at
        // slots 0 to 9 and the id-listed views at the slots given in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }

    private FragmentStreamerEffectsBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching localFieldIds
        // 0 and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2,
                (ImageButton) bindings[11],
                (ImageButton) bindings[18],
                (ImageButton) bindings[16],
                (ImageButton) bindings[26],
                (ImageButton) bindings[24],
                (ConstraintLayout) bindings[10],
                (ImageButton) bindings[13],
                (RelativeLayout) bindings[29],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (CustomTabLayout) bindings[14],
                (ImageButton) bindings[21],
                (ImageButton) bindings[19],
                (LinearLayout) bindings[28],
                (TextView) bindings[12],
                (SeekBar) bindings[22],
                (SeekBar) bindings[17],
                (SeekBar) bindings[25],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (CustomTabLayout) bindings[27],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (RecyclerView) bindings[32],
                (ImageView) bindings[9],
                (TextView) bindings[20],
                (TextView) bindings[15],
                (TextView) bindings[33],
                (TextView) bindings[23]
        );

        // invalidateAll at the end of the constructor overwrites this with 8, so the first
        // executeBindings still takes every branch.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];

        // Clears the tag that the layout put on each bound view so mapBindings could locate it,
        // leaving the tag free for normal use.
        this.rootLayout.setTag(null);

        this.constraintContainer = (ConstraintLayout) bindings[4];

        this.constraintContainer.setTag(null);

        this.titleText = (TextView) bindings[5];

        this.titleText.setTag(null);

        this.secondTextView.setTag(null);

        this.firstTextView.setTag(null);

        this.thirdTextView.setTag(null);

        this.firstImageView.setTag(null);

        this.secondImageView.setTag(null);

        this.thirdImageView.setTag(null);

        this.fourthImageView.setTag(null);

        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Marks only bit 1, and only for a whole-field change (BR._all). Any other field id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeViewModelDirection(ObservableField<Integer> viewModelDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the direction handler but for lastIndexField, setting bit 2.
     */
    private boolean onChangeViewModelMStreamerMode(ObservableField<Integer> viewModelMStreamerMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags = (this.dirtyFlags | 2);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<Integer> direction;
        boolean VDirection;
        ObservableField<Integer> streamerMode;
        boolean title;
        int Mode2Vis = 0;
        String modeTitle = null;
        BindingCommand adjustCommand = null;
        BindingCommand effectCommand = null;
        BindingCommand mode2Command = null;
        BindingCommand mode3Command = null;
        BindingCommand effectCommand1 = null;
        BindingCommand endCommand = null;
        // The mask is copied and zeroed in one locked step, so a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StreamerEffectsViewModel viewModel = this.mViewModel;
        // 15 is the union of bits 1, 2, 4 and 8; if none are set, the view model is not read at
        // all.
        if ((dirtyFlags & 15) != 0) {
            // Commands are read only after a new view model or a full rebind (bits 4 or 8). With a
            // null view model they stay null and are bound as null below.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                adjustCommand = viewModel.editEffectCommand;
                effectCommand = viewModel.editBgCommand;
                effectCommand1 = viewModel.editColorCommand;
                endCommand = viewModel.closeCommand;
                mode2Command = viewModel.pauseCommand;
                mode3Command = viewModel.playCommand;
            }

            // 13 covers bits 1, 4 and 8, the cases where the direction field or its owner may have
            // changed.
            if ((dirtyFlags & 13) != 0) {
                direction = viewModel != null ? viewModel.directionField : null;
                // Re-registers slot 0 on the current directionField, so later changes to it reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, direction);
                // safeUnbox turns a null field or null value into 0, so a missing view model
                // counts as direction 0 and takes the first title.
                VDirection = safeUnbox(direction != null ? direction.get() : null) == 0;
                if ((dirtyFlags & 13) != 0) {
                    if (VDirection) {
                        dirtyFlags = dirtyFlags | 128;
                    } else {
                        dirtyFlags = dirtyFlags | 64;
                    }
                }
                // Direction 0 picks the first of two string resources and any other value picks
                // the second.
                if (VDirection) {
                    modeTitle = this.titleText.getResources().getString(2131756556);
                } else {
                    modeTitle = this.titleText.getResources().getString(2131756565);
                }
            }

            // 14 covers bits 2, 4 and 8 for lastIndexField.
            if ((dirtyFlags & 14) != 0) {
                streamerMode = viewModel != null ? viewModel.lastIndexField : null;
                updateRegistration(1, streamerMode);
                // For example, lastIndexField holding 3 gives true and a value of 0
                // (View.VISIBLE); holding 1, or null, gives false and 8 (View.GONE).
                title = safeUnbox(streamerMode != null ? streamerMode.get() : null) == 3;
                if ((dirtyFlags & 14) != 0) {
                    if (title) {
                        dirtyFlags = dirtyFlags | 32;
                    } else {
                        dirtyFlags = dirtyFlags | 16;
                    }
                }
                if (title) {
                    Mode2Vis = 0;
                } else {
                    Mode2Vis = 8;
                }
            }
        }
        // These setters run under the same masks as the reads above, so views are only touched
        // when their source value was recomputed.
        if ((dirtyFlags & 14) != 0) {
            this.constraintContainer.setVisibility(Mode2Vis);
            this.secondTextView.setVisibility(Mode2Vis);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modeTitle);
        }
        if ((dirtyFlags & 12) != 0) {
            // firstImageView and thirdImageView both receive playCommand, and firstTextView
            // receives pauseCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondTextView, effectCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstTextView, mode2Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdTextView, endCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstImageView, mode3Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondImageView, effectCommand1, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.thirdImageView, mode3Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fourthImageView, adjustCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including one that arrived after the last pass began, means a pass
            // is still due.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it, so any bits already pending are replaced by the
            // full-rebind bit, which by itself satisfies every mask in executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot indices passed to updateRegistration: 0 for directionField
        // and 1 for lastIndexField.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDirection((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelMStreamerMode((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable StreamerEffectsViewModel viewModel) {
        // The field is stored before bit 4 is set, so the next executeBindings sees the new
        // object.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 4);
        }
        // 22 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22 is handled; any other id returns false and nothing changes.
        if (22 == variableId) {
            setViewModel((StreamerEffectsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
