/*
 * Binds an RGBSenceViewModel, variable 22, to a layout rooted in a RelativeLayout. It observes
 * three of the model's ObservableFields (effect index, effect name text and value text) and puts
 * its three click actions on three name views. A field change or a model swap sets a bit in
 * mDirtyFlags. executeBindings snapshots and clears the flags under the lock, reads only the
 * values whose bits are set, registers those fields under local ids 0 to 2, and pushes the values
 * to the views through binding adapters. onFieldChange sends those same local ids to the three
 * change handlers; when one returns true, the base class schedules a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;

public class FragmentRgbsenceBinding extends RgbSceneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRoot;
    /**
     * -1 sets every bit, so the first pass treats every value as changed.
     */
    private long mDirtyFlags = -1L;


    public FragmentRgbsenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, the five ids registered in the static block at 10 to 14, and
        // the remaining views found through their binding tags.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Marks only fieldId 0, the change of the field's whole value, as dirty. Other property ids
     * return false and cause no rebind.
     */
    private boolean onChangeViewModelMEffectIndex(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule as the effect-index handler, setting bit 0x2 for the name field.
     */
    private boolean onChangeViewModelMName(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule again, setting bit 0x4 for the value-text field.
     */
    private boolean onChangeViewModelMLight(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 0x1 effect index, 0x2 effect name, 0x4 value text, 0x8 view model
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RGBSenceViewModel viewModel = this.viewModel;
        String lightText = null;
        BindingCommand uLightEffectPlayOnClickCommand;
        BindingCommand uSavePRgbEditCommand;
        BindingCommand uLightEffectPreOnClickCommand;
        BindingCommand uSceneOnClickCommand;
        BindingCommand uCIRCLEOnClickCommand;
        BindingCommand uFIREOnClickCommand;
        int effectIndexGet;
        String mNameGet;
        // 0x1f covers all five bits, and every later mask is a subset of it, so with no bit set
        // the pass touches no view.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x18 is the model bit plus invalidate-all, so changes to the observed fields never
            // rewire the click commands.
            // The three effect names run the view model's three effect group actions. Play,
            // previous and save stay null: RGBSenceViewModel has no such command.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                uLightEffectPlayOnClickCommand = null;
                uSavePRgbEditCommand = null;
                uLightEffectPreOnClickCommand = null;
                uSceneOnClickCommand = viewModel.clickActionOne;
                uCIRCLEOnClickCommand = viewModel.clickActionTwo;
                uFIREOnClickCommand = viewModel.clickActionThree;
            } else {
                uLightEffectPlayOnClickCommand = null;
                uFIREOnClickCommand = null;
                uSceneOnClickCommand = null;
                uCIRCLEOnClickCommand = null;
                uSavePRgbEditCommand = null;
                uLightEffectPreOnClickCommand = null;
            }
            // 0x19 is the index bit plus the model and invalidate-all bits. For example, after
            // setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the index is re-read.
            // After only a name change the flags are 0x2, and 0x2 & 0x19 is 0, so the index and
            // arrow are left alone.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<Integer> effectIndex;
                if (viewModel != null) {
                    effectIndex = viewModel.effectIndex;
                } else {
                    effectIndex = null;
                }
                // Moves the listener on local id 0 to the current field, or drops it when there is
                // none, so a replaced model's old field stops marking this binding dirty.
                updateRegistration(0, effectIndex);
                // safeUnbox turns a null Integer into 0, so a missing model or unset index passes
                // 0 to showEffectSrc.
                effectIndexGet = ViewDataBinding.safeUnbox(effectIndex != null ? effectIndex.get() : null);
            } else {
                effectIndexGet = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<String> name;
                if (viewModel != null) {
                    name = viewModel.effectNameText;
                } else {
                    name = null;
                }
                // Local id 1 must match the case for the name handler in onFieldChange.
                updateRegistration(1, name);
                if (name != null) {
                    mNameGet = name.get();
                } else {
                    mNameGet = null;
                }
            } else {
                mNameGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> light;
                if (viewModel != null) {
                    light = viewModel.valueText;
                } else {
                    light = null;
                }
                // Local id 2 must match the case for the value-text handler in onFieldChange.
                updateRegistration(2, light);
                if (light != null) {
                    lightText = light.get();
                }
                // Wraps the read value with the format string from tvValue's resources. This also
                // runs when no field was available, with null as the argument.
                lightText = String.format(this.tvValue.getResources().getString(2131755315), lightText);
            }
        } else {
            effectIndexGet = 0;
            lightText = null;
            uLightEffectPlayOnClickCommand = null;
            uFIREOnClickCommand = null;
            uSceneOnClickCommand = null;
            uCIRCLEOnClickCommand = null;
            mNameGet = null;
            uSavePRgbEditCommand = null;
            uLightEffectPreOnClickCommand = null;
        }
        // Commands are re-set only on the model or invalidate-all bits. The three commands with no
        // source are handed to onClickCommand as null.
        if ((0x18L & dirtyFlags) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivCover, uLightEffectPlayOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivIconOne, uLightEffectPreOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivIconTwo, uSavePRgbEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNameOne, uSceneOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNameTwo, uCIRCLEOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNameThree, uFIREOnClickCommand, false);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // Runs for index, model or invalidate-all bits, keeping the arrow image in step with
            // effectIndex.
            ImageBindingAdapters.showEffectSrc(this.ivArrow, effectIndexGet);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            // Updated only when the value text, model or invalidate-all bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, lightText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Updated only when the name, model or invalidate-all bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, mNameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // 22 is the only variable id taken here. Others return false so the caller knows the
        // variable was not consumed.
        if (22 == variableId) {
            setViewModel((RGBSenceViewModel) viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. Every mask in executeBindings includes it, so a full
            // pass refreshes all views and re-registers all fields.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the updateRegistration ids used in executeBindings: 0 for the
        // index, 1 for the name and 2 for the value text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEffectIndex((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMLight((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RGBSenceViewModel viewModel) {
        // Setting bit 0x8 makes the next pass re-read all three fields and rewire the commands
        // from the new model. notifyPropertyChanged(22) tells observers of this binding, and
        // requestRebind schedules the pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private FragmentRgbsenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: effect index, effect name and value text.
        super(bindingComponent, root, 3
                , (SeekBar) bindings[13]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[12]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[5]);

        // Tags on the bound views are cleared after mapping, and setRootTag stores the binding on
        // the root before invalidateAll schedules the first pass.
        this.ivCover.setTag(null);
        this.ivIconOne.setTag(null);
        this.ivIconTwo.setTag(null);
        this.tvNameOne.setTag(null);
        this.tvNameTwo.setTag(null);
        this.tvNameThree.setTag(null);
        this.ivArrow.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        this.tvValue.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Maps ids to slots 10 to 14; slot 14 is registered by a numeric resource id, not an R
        // constant.
        sViewsWithIds.put(R.id.seekBar,10);
        sViewsWithIds.put(R.id.ib_reduce,11);
        sViewsWithIds.put(R.id.ib_pulse,12);
        sViewsWithIds.put(R.id.ib_back,13);
        sViewsWithIds.put(2131296506,14);
    }

}
