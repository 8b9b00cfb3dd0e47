/*
 * Keeps the views of a settings screen in step with a SettingViewModel through Android data
 * binding. The constructor resolves the inflated layout into an array of 67 views, passes most of
 * them to the ActivitySettingBinding superclass, and calls invalidateAll so that the first pass
 * writes every view. One long, mDirtyFlags, is the shared state. setViewModel, invalidateAll and
 * twenty field-change handlers set bits in it under the object's lock, and executeBindings takes
 * and clears those bits, then re-reads only the view-model fields whose bits are set. Each boolean
 * field drives a view's visibility or a switch's checked state, and each string field drives a
 * text view.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

/**
 * Binding for one layout. Each slot resolved in the constructor becomes a view field. Twenty
 * ObservableField objects are watched under local ids 0 to 19, and each id is paired with the
 * dirty bit at the same position: id 0 is 0x1 and id 19 is 0x80000.
 */
public class SettingBinding extends ActivitySettingBinding  { 

    /**
     * No other layouts are included into this one, so mapBindings receives null here and has no
     * include slots to fill.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null ; 
    /**
     * Maps a layout view id to its slot in the bindings array. Slots 23 to 66 are assigned here.
     * Slots 0 to 22 have no entry, and mapBindings finds them by the binding tags on those views,
     * which the constructor later clears.
     */
    private static final  SparseIntArray sViewsWithIds  ; 
    static { 
        // Filled once when the class loads and only read afterwards, by mapBindings in the public
        // constructor.
        sViewsWithIds = new SparseIntArray(); 
        // Each value must stay below 67, the array length passed to mapBindings, and must match
        // the index the private constructor casts. For example, the id stored at 25 here reaches
        // the superclass as an ImageView through bindings[25].
        sViewsWithIds.put(R.id.bankAtoB_top, 23); 
        sViewsWithIds.put(R.id.bankAtoB_value, 24); 
        sViewsWithIds.put(R.id.bankAtoB_image, 25); 
        sViewsWithIds.put(R.id.bankAtoB_title, 26); 
        sViewsWithIds.put(R.id.bank_select, 27); 
        sViewsWithIds.put(R.id.bank_title, 28); 
        sViewsWithIds.put(R.id.channel_image, 29); 
        sViewsWithIds.put(R.id.channel_select, 30); 
        sViewsWithIds.put(R.id.channel_title, 31); 
        sViewsWithIds.put(R.id.channel_value, 32); 
        sViewsWithIds.put(R.id.circulate_image, 33); 
        sViewsWithIds.put(R.id.circulate_top, 34); 
        sViewsWithIds.put(R.id.circulate_value, 35); 
        sViewsWithIds.put(R.id.circulate_select, 36); 
        sViewsWithIds.put(R.id.circulate_title, 37); 
        sViewsWithIds.put(R.id.cycle_image, 38); 
        sViewsWithIds.put(R.id.cycle_select, 39); 
        sViewsWithIds.put(R.id.cycle_title, 40); 
        sViewsWithIds.put(R.id.cycle_top, 41); 
        sViewsWithIds.put(R.id.direction_hint, 42); 
        sViewsWithIds.put(R.id.dmx, 43); 
        sViewsWithIds.put(R.id.dmx_hint, 44); 
        sViewsWithIds.put(R.id.dmx_image, 45); 
        sViewsWithIds.put(R.id.dmx_select, 46); 
        sViewsWithIds.put(R.id.dmx_title, 47); 
        sViewsWithIds.put(R.id.fan_mode_image, 48); 
        sViewsWithIds.put(R.id.fan_mode_select, 49); 
        sViewsWithIds.put(R.id.fan_mode_title, 50); 
        sViewsWithIds.put(R.id.group_image, 51); 
        sViewsWithIds.put(R.id.group_select, 52); 
        sViewsWithIds.put(R.id.group_title, 53); 
        sViewsWithIds.put(R.id.led_image, 54); 
        sViewsWithIds.put(R.id.led_select, 55); 
        sViewsWithIds.put(R.id.led_title, 56); 
        sViewsWithIds.put(R.id.manage_image, 57); 
        sViewsWithIds.put(R.id.manage_select, 58); 
        sViewsWithIds.put(R.id.manage_title, 59); 
        sViewsWithIds.put(R.id.modelImage, 60); 
        sViewsWithIds.put(R.id.motor_info, 61); 
        sViewsWithIds.put(R.id.name_image, 62); 
        sViewsWithIds.put(R.id.name_top, 63); 
        sViewsWithIds.put(R.id.notify_image, 64); 
        sViewsWithIds.put(R.id.notify_select, 65); 
        // Slot 66 is the highest index used, so the 67-slot array has room for it. The private
        // constructor casts this slot to LoadingView, so the layout view must be of that type.
        sViewsWithIds.put(R.id.refreshLayout, 66); 
    }
    // views 
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The view at slot 19 is held by this class rather than passed to the superclass. It only ever
     * receives the batch-control click command in executeBindings, never a visibility.
     */
    @NonNull
    private final RelativeLayout mboundView19;

    // variables 
    private long mDirtyFlags  = -1L ; 

    /**
     * Public entry point for an inflated root view. It delegates so that mapBindings can build the
     * bindings array before the superclass constructor runs, since Java requires that call to come
     * first.
     */
    public SettingBinding (@Nullable DataBindingComponent bindingComponent, @NonNull View root) { 
       // 67 is the array length and must exceed the largest slot used anywhere, which is 66 in
       // sViewsWithIds.
       this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent , root ,  67, sIncludes , sViewsWithIds)); 

    }
    /**
     * Splits the resolved bindings array into two parts: the superclass fields, which arrive as
     * positional constructor arguments, and the two views this class keeps itself, slots 0 and 19.
     */
    private SettingBinding (DataBindingComponent bindingComponent , View root , Object [] bindings) { 
         // 20 tells the base binding how many observable local fields to track, matching ids 0 to
         // 19 in onFieldChange and updateRegistration. The casts that follow must match the
         // superclass constructor's parameter order exactly. A wrong index throws
         // ClassCastException here or silently binds the wrong view.
         super(bindingComponent , root ,  20  
         , (ImageView) bindings[62] 
         , (ImageView) bindings[45] 
         , (ImageView) bindings[47] 
         , (ImageView) bindings[49] 
         , (ImageView) bindings[60] 
         , (ImageView) bindings[25] 
         , (ImageView) bindings[29] 
         , (ImageView) bindings[56] 
         , (ImageView) bindings[51] 
         , (ImageView) bindings[41] 
         , (ImageView) bindings[33] 
         , (ImageView) bindings[38] 
         , (ImageView) bindings[54] 
         , (ImageView) bindings[58] 
         , (ImageView) bindings[2] 
         , (LinearLayout) bindings[18] 
         , (LinearLayout) bindings[64] 
         , (LinearLayout) bindings[4] 
         , (LinearLayout) bindings[21] 
         , (Switch) bindings[6] 
         , (LoadingView) bindings[66] 
         , (RelativeLayout) bindings[16] 
         , (RelativeLayout) bindings[44] 
         , (RelativeLayout) bindings[46] 
         , (RelativeLayout) bindings[48] 
         , (RelativeLayout) bindings[17] 
         , (RelativeLayout) bindings[13] 
         , (RelativeLayout) bindings[8] 
         , (RelativeLayout) bindings[27] 
         , (RelativeLayout) bindings[10] 
         , (RelativeLayout) bindings[30] 
         , (RelativeLayout) bindings[39] 
         , (RelativeLayout) bindings[3] 
         , (RelativeLayout) bindings[36] 
         , (RelativeLayout) bindings[52] 
         , (RelativeLayout) bindings[15] 
         , (RelativeLayout) bindings[12] 
         , (RelativeLayout) bindings[23] 
         , (RelativeLayout) bindings[7] 
         , (Switch) bindings[5] 
         , (Switch) bindings[22] 
         , (TextView) bindings[61] 
         , (TextView) bindings[20] 
         , (TextView) bindings[63] 
         , (TextView) bindings[59] 
         , (TextView) bindings[14] 
         , (TextView) bindings[42] 
         , (TextView) bindings[26] 
         , (TextView) bindings[28] 
         , (TextView) bindings[65] 
         , (TextView) bindings[43] 
         , (TextView) bindings[1] 
         , (TextView) bindings[55] 
         , (TextView) bindings[11] 
         , (TextView) bindings[24] 
         , (TextView) bindings[50] 
         , (TextView) bindings[31] 
         , (TextView) bindings[40] 
         , (TextView) bindings[34] 
         , (ImageView) bindings[35] 
         , (TextView) bindings[32] 
         , (TextView) bindings[37] 
         , (TextView) bindings[9] 
         , (TextView) bindings[53] 
         , (TextView) bindings[57] 
        );
        // Clears the tag on each view that an expression drives, removing the binding tag
        // mapBindings used to find it.
        this.updateImage.setTag(null); 
        this.batchControlLayout.setTag(null); 
        this.cb200bLayout.setTag(null); 
        this.dmxLayout.setTag(null); 
        this.doubleLightLayout.setTag(null); 
        // Slot 0 is the layout root. It is kept here because the superclass constructor does not
        // receive it.
        this.rootLayout = (RelativeLayout) bindings[0]; 
        this.rootLayout.setTag(null); 
        // Slot 19 is resolved here for the same reason as the root, then its tag is cleared like
        // the others.
        this.mboundView19 = (RelativeLayout) bindings[19]; 
        this.mboundView19.setTag(null); 
        this.smartBatteryLayout.setTag(null); 
        this.smartBatteryInfoLayout.setTag(null); 
        this.directionLayout.setTag(null); 
        this.llScheduledTasks.setTag(null); 
        this.rgb1DeviceLayout.setTag(null); 
        this.instructionsLayout.setTag(null); 
        this.shootHistoryLayout.setTag(null); 
        this.er1DeviceLayout.setTag(null); 
        this.fanModeLayout.setTag(null); 
        this.switchBooster.setTag(null); 
        this.switchSettingDmx.setTag(null); 
        this.batchControlText.setTag(null); 
        this.directionText.setTag(null); 
        this.deviceNameText.setTag(null); 
        this.nodeStatusText.setTag(null); 
        this.connectedText.setTag(null); 
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Sets 0x200000 and requests a rebind, so the first executeBindings pass reads every field
        // and writes every view even before a view model is set. With no view model, every boolean
        // unboxes to false and every text is null.
        invalidateAll();
    }
    /**
     * Marks everything stale. 0x200000 appears in every mask that executeBindings tests, so the
     * next pass re-reads all twenty fields and rewrites every view, including the click handlers.
     */
    @Override 
    public void invalidateAll () { 
        synchronized(this) { 
                // This is an assignment, not an OR, so any bits already pending are replaced;
                // 0x200000 alone selects every read and write, so nothing is skipped.
                mDirtyFlags = 2097152L ; 
        } 
        // Called after the lock is released, so the rebind request is not made while this object
        // is locked.
        requestRebind(); 
    } 

    /**
     * Returns true while any dirty bit is waiting for executeBindings. Zero means the views match
     * the last snapshot taken.
     */
    @Override 
    public boolean hasPendingBindings () { 
        synchronized(this) { 
            // Reads under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if ( mDirtyFlags  != 0 )
                return true ; 

        } 
        return false ; 
    } 

    /**
     * Generic setter for when the variable is set by id. Only id 22 is accepted, and it is routed
     * to setViewModel. Any other id returns false and changes nothing. A value of the wrong type
     * for id 22 throws ClassCastException at the cast.
     */
    @Override 
    public boolean setVariable (int variableId , @Nullable Object variable )  { 
        boolean variableSet = true;
        if (22 == variableId) { 
            setViewModel(( SettingViewModel) variable );  
        }
        else  { 
            variableSet = false; 
        } 
        return variableSet;
    } 

    /**
     * Replaces the view model and schedules a re-read of all its fields. A null model is allowed:
     * every boolean then reads as false (rows become GONE, switches unchecked), and every text
     * reads as null.
     */
    @Override 
    public void setViewModel (@Nullable SettingViewModel ViewModel) {
        // Stored before the dirty bit is set, so a pass that sees 0x100000 also sees the new
        // reference.
        this.mViewModel = ViewModel ;  
        synchronized(this) { 
                // 0x100000 is part of every mask that reads a view-model field, including the
                // click-command block. It is not part of 0x220000, so the static title text is not
                // re-read on a swap.
                mDirtyFlags |= 0x100000L;
        } 
        // Reports to observers of this binding that variable 22 changed, which is the same id
        // setVariable accepts.
        notifyPropertyChanged( 22 );
         // Requests the pass that will run executeBindings with the new bit set.
         super.requestRebind();
    }


    /**
     * The base binding calls this when a field registered under localFieldId fires. It returns
     * true only when a dirty bit was set, and that return value is what makes the base class
     * request a rebind. Ids outside 0 to 19 fall through and return false.
     */
    @Override 
    protected boolean onFieldChange ( int localFieldId , Object object ,  int fieldId ){ 
        // The cast in each case matches the object updateRegistration stored under that id. Ids
        // 13, 14 and 17 hold ObservableField<String>, and the other seventeen hold
        // ObservableField<Boolean>.
        switch (localFieldId) { 
            case 0 :
                return onChangeViewModelSupportBatchControl((ObservableField<Boolean>) object , fieldId);
            case 1 :
                return onChangeViewModelIsDoubleLight((ObservableField<Boolean>) object , fieldId);
            case 2 :
                return onChangeViewModelIsBooster((ObservableField<Boolean>) object , fieldId);
            case 3 :
                return onChangeViewModelIsRGB1Device((ObservableField<Boolean>) object , fieldId);
            case 4 :
                return onChangeViewModelCanUpdate((ObservableField<Boolean>) object , fieldId);
            case 5 :
                return onChangeViewModelSupportDirection((ObservableField<Boolean>) object , fieldId);
            case 6 :
                return onChangeViewModelIsSmartBattery((ObservableField<Boolean>) object , fieldId);
            case 7 :
                return onChangeViewModelIsSupportFanMode((ObservableField<Boolean>) object , fieldId);
            case 8 :
                return onChangeViewModelIsSupportScheduledTask((ObservableField<Boolean>) object , fieldId);
            case 9 :
                return onChangeViewModelSupportShootHistory((ObservableField<Boolean>) object , fieldId);
            case 10 :
                return onChangeViewModelIsHaveDmx((ObservableField<Boolean>) object , fieldId);
            case 11 :
                return onChangeViewModelIsER1Device((ObservableField<Boolean>) object , fieldId);
            case 12 :
                return onChangeViewModelOpenBatchControl((ObservableField<Boolean>) object , fieldId);
            case 13 :
                return onChangeViewModelDeviceName((ObservableField<String>) object , fieldId);
            case 14 :
                return onChangeViewModelNodeStatus((ObservableField<String>) object , fieldId);
            case 15 :
                return onChangeViewModelIsCB200B((ObservableField<Boolean>) object , fieldId);
            case 16 :
                return onChangeViewModelIsDmx((ObservableField<Boolean>) object , fieldId);
            case 17 :
                return onChangeViewModelIsConnectedString((ObservableField<String>) object , fieldId);
            case 18 :
                return onChangeViewModelForwardDirection((ObservableField<Boolean>) object , fieldId);
            case 19 :
                return onChangeViewModelShowInstructions((ObservableField<Boolean>) object , fieldId);
        }
        // An unknown id marks nothing, so no rebind follows.
        return false; 
    }
    /**
     * Id 0, viewModel.supportBatchControl. A change to the whole value (BR._all) sets bit 0x1,
     * which selects mask 0x300001 in executeBindings and refreshes batchControlLayout's
     * visibility. Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelSupportBatchControl (ObservableField<Boolean> ViewModelSupportBatchControl  , int fieldId )  { 
        // ObservableField reports a change of its single value as BR._all, so only that id marks
        // the bit.
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    // The OR happens under the lock, so a concurrent snapshot in executeBindings
                    // either takes this bit or leaves it in place for the next pass. It is never
                    // lost.
                    mDirtyFlags |= 0x1L;
            } 
            // True tells the base binding that a rebind is needed.
            return true; 
        }
        return false; 
    }
    /**
     * Id 1, viewModel.supportDoubleLight. Sets 0x2, which selects mask 0x300002 and refreshes
     * doubleLightLayout's visibility. Other property ids return false.
     */
    private boolean onChangeViewModelIsDoubleLight (ObservableField<Boolean> ViewModelIsDoubleLight  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x2L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 2, viewModel.boosterEnabled. Sets 0x4, which selects mask 0x300004 and updates only the
     * checked state of switchBooster. No visibility depends on this bit.
     */
    private boolean onChangeViewModelIsBooster (ObservableField<Boolean> ViewModelIsBooster  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x4L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 3, viewModel.isInfinityDevice. Sets 0x8, which selects mask 0x300008 and refreshes
     * rgb1DeviceLayout's visibility.
     */
    private boolean onChangeViewModelIsRGB1Device (ObservableField<Boolean> ViewModelIsRGB1Device  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x8L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 4, viewModel.hasUpdate. Sets 0x10, which selects mask 0x300010 and shows or hides
     * updateImage.
     */
    private boolean onChangeViewModelCanUpdate (ObservableField<Boolean> ViewModelCanUpdate  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x10L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 5, viewModel.supportDirection. Sets 0x20, which selects mask 0x300020 and refreshes
     * directionLayout's visibility. The text inside that row depends on id 18 instead.
     */
    private boolean onChangeViewModelSupportDirection (ObservableField<Boolean> ViewModelSupportDirection  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x20L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 6, viewModel.showExtraSettings. Sets 0x40, which selects mask 0x300040 and refreshes both
     * smartBatteryLayout and smartBatteryInfoLayout from one value.
     */
    private boolean onChangeViewModelIsSmartBattery (ObservableField<Boolean> ViewModelIsSmartBattery  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x40L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 7, viewModel.supportFanMode. Sets 0x80, which selects mask 0x300080 and refreshes
     * fanModeLayout's visibility.
     */
    private boolean onChangeViewModelIsSupportFanMode (ObservableField<Boolean> ViewModelIsSupportFanMode  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x80L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 8 is registered to the same showExtraSettings object as id 6. Its bit, 0x100, selects
     * mask 0x300100 and refreshes only llScheduledTasks.
     */
    private boolean onChangeViewModelIsSupportScheduledTask (ObservableField<Boolean> ViewModelIsSupportScheduledTask  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x100L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 9, viewModel.supportShootHistory. Sets 0x200, which selects mask 0x300200 and refreshes
     * shootHistoryLayout's visibility.
     */
    private boolean onChangeViewModelSupportShootHistory (ObservableField<Boolean> ViewModelSupportShootHistory  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x200L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 10, viewModel.supportDmx. Sets 0x400, which selects mask 0x300400 and refreshes
     * dmxLayout's visibility. The DMX switch depends on id 16 instead.
     */
    private boolean onChangeViewModelIsHaveDmx (ObservableField<Boolean> ViewModelIsHaveDmx  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x400L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 11, viewModel.isTrackDevice. Sets 0x800, which selects mask 0x300800 and refreshes
     * er1DeviceLayout's visibility.
     */
    private boolean onChangeViewModelIsER1Device (ObservableField<Boolean> ViewModelIsER1Device  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x800L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 12, viewModel.batchControlOpen. Sets 0x1000, which selects mask 0x301000 and rewrites
     * batchControlText with one of two string resources.
     */
    private boolean onChangeViewModelOpenBatchControl (ObservableField<Boolean> ViewModelOpenBatchControl  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x1000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 13, viewModel.versionText, a string field. Sets 0x2000, which selects mask 0x302000 and
     * copies the value into deviceNameText.
     */
    private boolean onChangeViewModelDeviceName (ObservableField<String> ViewModelDeviceName  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x2000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 14, viewModel.titleLabel, a string field. Sets 0x4000, which selects mask 0x304000 and
     * copies the value into nodeStatusText.
     */
    private boolean onChangeViewModelNodeStatus (ObservableField<String> ViewModelNodeStatus  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x4000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 15, viewModel.supportBooster. Sets 0x8000, which selects mask 0x308000 and refreshes
     * cb200bLayout's visibility. It is separate from boosterEnabled under id 2.
     */
    private boolean onChangeViewModelIsCB200B (ObservableField<Boolean> ViewModelIsCB200B  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x8000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 16, viewModel.dmxEnabled. Sets 0x10000, which selects mask 0x310000 and updates the
     * checked state of switchSettingDmx.
     */
    private boolean onChangeViewModelIsDmx (ObservableField<Boolean> ViewModelIsDmx  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x10000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 17, the static SettingViewModel.titleText. Sets 0x20000, which selects mask 0x220000 and
     * rewrites connectedText. It is the only bit read outside the main read block.
     */
    private boolean onChangeViewModelIsConnectedString (ObservableField<String> ViewModelIsConnectedString  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x20000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 18, viewModel.reverseDirection. Sets 0x40000, which selects mask 0x340000 and rewrites
     * directionText with one of two string resources.
     */
    private boolean onChangeViewModelForwardDirection (ObservableField<Boolean> ViewModelForwardDirection  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x40000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Id 19, viewModel.showInstructions. Sets 0x80000, which selects mask 0x380000 and refreshes
     * instructionsLayout's visibility.
     */
    private boolean onChangeViewModelShowInstructions (ObservableField<Boolean> ViewModelShowInstructions  , int fieldId )  { 
        if (fieldId == BR._all) { 
            synchronized(this) { 
                    mDirtyFlags |= 0x80000L;
            } 
            return true; 
        }
        return false; 
    }
    /**
     * Applies the pending work. It takes and clears the dirty bits, re-reads each field whose bit
     * is set, re-registers that field so future changes are heard, converts the value, and then
     * writes only the views whose masks match. Example: after a change to supportDirection alone,
     * dirtyFlags is 0x20. Of the read masks, only 0x300020 matches, so only directionLayout's
     * visibility is written, and the click-command block (0x300000) is skipped.
     */
    @Override 
    protected void executeBindings(){
        // Working copy of the bits. The branch markers added below go into this copy only.
        long dirtyFlags = 0 ; 
        // Taking and clearing the bits in one locked step means a change that arrives while this
        // method runs sets a fresh bit in mDirtyFlags. That bit triggers another pass instead of
        // being wiped by this one.
        synchronized(this) { 
            dirtyFlags = mDirtyFlags ; 
            mDirtyFlags = 0 ; 
        } 
        // Local copy, so the whole pass uses one view model even if setViewModel replaces it
        // meanwhile. A replacement still leaves 0x100000 set for the next pass.
        SettingViewModel viewModel = mViewModel ; 

        // Each watched field gets up to four locals: the ObservableField, its raw value, the
        // unboxed boolean, and the derived visibility or text. They start as null, false or 0. A
        // field whose bit is clear keeps its default, but that default never reaches a view,
        // because each write mask equals the read mask of its field.
        ObservableField<Boolean> ViewModelSupportBatchControl = null ; 
        Boolean ViewModelSupportBatchControlGet = null ; 
        boolean ViewModelSupportBatchControlJavaLangBooleanFalse = false ; 
        int ViewModelSupportBatchControlViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsDoubleLight = null ; 
        Boolean ViewModelIsDoubleLightGet = null ; 
        boolean ViewModelIsDoubleLightJavaLangBooleanFalse = false ; 
        int ViewModelIsDoubleLightViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsBooster = null ; 
        Boolean ViewModelIsBoosterGet = null ; 
        boolean ViewModelIsBoosterJavaLangBooleanFalse = false ; 

        ObservableField<Boolean> ViewModelIsRGB1Device = null ; 
        Boolean ViewModelIsRGB1DeviceGet = null ; 
        boolean ViewModelIsRGB1DeviceJavaLangBooleanFalse = false ; 
        int ViewModelIsRGB1DeviceViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelCanUpdate = null ; 
        Boolean ViewModelCanUpdateGet = null ; 
        boolean ViewModelCanUpdateJavaLangBooleanFalse = false ; 
        int ViewModelCanUpdateViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelSupportDirection = null ; 
        Boolean ViewModelSupportDirectionGet = null ; 
        boolean ViewModelSupportDirectionJavaLangBooleanFalse = false ; 
        int ViewModelSupportDirectionViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsSmartBattery = null ; 
        Boolean ViewModelIsSmartBatteryGet = null ; 
        boolean ViewModelIsSmartBatteryJavaLangBooleanFalse = false ; 
        int ViewModelIsSmartBatteryViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsSupportFanMode = null ; 
        Boolean ViewModelIsSupportFanModeGet = null ; 
        boolean ViewModelIsSupportFanModeJavaLangBooleanFalse = false ; 
        int ViewModelIsSupportFanModeViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsSupportScheduledTask = null ; 
        Boolean ViewModelIsSupportScheduledTaskGet = null ; 
        boolean ViewModelIsSupportScheduledTaskJavaLangBooleanFalse = false ; 
        int ViewModelIsSupportScheduledTaskViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelSupportShootHistory = null ; 
        Boolean ViewModelSupportShootHistoryGet = null ; 
        boolean ViewModelSupportShootHistoryJavaLangBooleanFalse = false ; 
        int ViewModelSupportShootHistoryViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsHaveDmx = null ; 
        Boolean ViewModelIsHaveDmxGet = null ; 
        boolean ViewModelIsHaveDmxJavaLangBooleanFalse = false ; 
        int ViewModelIsHaveDmxViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsER1Device = null ; 
        Boolean ViewModelIsER1DeviceGet = null ; 
        boolean ViewModelIsER1DeviceJavaLangBooleanFalse = false ; 
        int ViewModelIsER1DeviceViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelOpenBatchControl = null ; 
        Boolean ViewModelOpenBatchControlGet = null ; 
        boolean ViewModelOpenBatchControlJavaLangBooleanFalse = false ; 
        String ViewModelOpenBatchControlTitleText = null ; 

        ObservableField<String> ViewModelDeviceName = null ; 
        String ViewModelDeviceNameGet = null ; 

        ObservableField<String> ViewModelNodeStatus = null ; 
        String ViewModelNodeStatusGet = null ; 

        ObservableField<Boolean> ViewModelIsCB200B = null ; 
        Boolean ViewModelIsCB200BGet = null ; 
        boolean ViewModelIsCB200BJavaLangBooleanFalse = false ; 
        int ViewModelIsCB200BViewVISIBLEViewGONE = 0;

        ObservableField<Boolean> ViewModelIsDmx = null ; 
        Boolean ViewModelIsDmxGet = null ; 
        boolean ViewModelIsDmxJavaLangBooleanFalse = false ; 

        ObservableField<String> ViewModelIsConnectedString = null ; 
        String ViewModelIsConnectedStringGet = null ; 

        ObservableField<Boolean> ViewModelForwardDirection = null ; 
        Boolean ViewModelForwardDirectionGet = null ; 
        boolean ViewModelForwardDirectionJavaLangBooleanFalse = false ; 
        String ViewModelForwardDirectionText = null ; 

        ObservableField<Boolean> ViewModelShowInstructions = null ; 
        Boolean ViewModelShowInstructionsGet = null ; 
        boolean ViewModelShowInstructionsJavaLangBooleanFalse = false ; 
        int ViewModelShowInstructionsViewVISIBLEViewGONE = 0;

        // Click commands are plain view-model fields, not observables. They have no local id and
        // are re-read only when the view model is replaced or everything is invalidated.
        BindingCommand<Void> ViewModelBatchControlCommand = null ; 
        BindingCommand ViewModelBatteryCommand = null ; 
        BindingCommand ViewModelBatteryInfoCommand = null ; 
        BindingCommand<Void> ViewModelForwardDirectionCommand = null ; 
        BindingCommand ViewModelRgb1DeviceCommand = null ; 
        BindingCommand<Void> ViewModelInstructionsCommand = null ; 
        BindingCommand ViewModelShootingHistoryCommand = null ; 
        BindingCommand ViewModelEr1DeviceCommand = null ; 
        BindingCommand ViewModelFanModeCommand = null ; 

        // read SettingViewModel.titleText (a static field, so it does not depend on viewModel)
        boolean batchRead17 = (dirtyFlags & 0x220000L) != 0;
        // Mask 0x220000 is bit 17 plus the invalidate-all bit, without 0x100000. titleText is read
        // from the class rather than from viewModel, so it is read even when viewModel is null,
        // and replacing the view model does not re-read it.
        if(batchRead17) { 
            // A static field, so every binding instance reads the same ObservableField.
            ViewModelIsConnectedString = SettingViewModel.titleText ; 
            // Registering under id 17 routes later changes of this object to onFieldChange with id
            // 17. Passing a different object moves the listener, and passing null removes it.
            updateRegistration(17, ViewModelIsConnectedString);
            // titleText may be null. The text then stays null, and connectedText is given null.
            if(ViewModelIsConnectedString != null) { 
                ViewModelIsConnectedStringGet = ViewModelIsConnectedString.get();
            }
        }

        // 0x3dffff covers bits 0 to 16, 18 and 19, plus 0x100000 and 0x200000, which is every bit
        // except id 17's. The block runs when any field backed by the view model, or the view
        // model itself, is dirty. For example, dirtyFlags of exactly 0x20000 skips it.
        if ((dirtyFlags & 0x3dffffL) != 0) { 
            //Batch Read 

            // read viewModel.supportBatchControl 
            boolean batchRead0 = (dirtyFlags & 0x300001L) != 0;
            // 0x300001 is bit 0, the view-model swap bit, or invalidate-all. The same steps repeat
            // for each field below: fetch the field only if viewModel exists, register it under
            // its id, read it if it is non-null, unbox it with null as false, and map true to
            // View.VISIBLE (0) and false to View.GONE (8).
            if(batchRead0) { 
                // With a null viewModel the local stays null, so the next call drops any listener
                // left over from the previous view model.
                if(viewModel != null)
                    ViewModelSupportBatchControl = viewModel.supportBatchControl ; 
                // Must run on every read, even when the object is unchanged, so the listener under
                // id 0 follows the current field.
                updateRegistration(0, ViewModelSupportBatchControl);
                if(ViewModelSupportBatchControl != null) { 
                    // Read only when the field exists. Otherwise the raw value stays null.
                    ViewModelSupportBatchControlGet = ViewModelSupportBatchControl.get();
                }
                // safeUnbox turns a null Boolean into false instead of throwing, so an unset field
                // hides its row.
                ViewModelSupportBatchControlJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelSupportBatchControlGet);
                // Records which branch was taken as a high bit in the local copy only. mDirtyFlags
                // is untouched, and the view writes below test bits up to 0x200000.
                if(batchRead0) {
                    if(ViewModelSupportBatchControlJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // 0 and 8 are the values of View.VISIBLE and View.GONE. GONE also removes the row
                // from the layout, not just from sight, so the rows below it move up.
                if(ViewModelSupportBatchControlJavaLangBooleanFalse) {
                        ViewModelSupportBatchControlViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelSupportBatchControlViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel's click commands 
            if ((dirtyFlags & 0x300000L) != 0 && viewModel != null) { 
                // This block runs only when the view model is replaced or everything is
                // invalidated, and only if a view model exists. Otherwise all nine commands stay
                // null and the views are bound with null. The field names differ from the target
                // views: autoAbCommand goes to er1DeviceLayout, reverseCommand to directionLayout,
                // toggleCommand to fanModeLayout, powerStrategyCommand to smartBatteryInfoLayout,
                // history to instructionsLayout, nodeListCommand to rgb1DeviceLayout, and
                // batchControlCommand to mboundView19.
                ViewModelEr1DeviceCommand = viewModel.autoAbCommand ; 
                ViewModelForwardDirectionCommand = viewModel.reverseCommand ; 
                ViewModelFanModeCommand = viewModel.toggleCommand ; 
                ViewModelBatteryInfoCommand = viewModel.powerStrategyCommand ; 
                ViewModelBatteryCommand = viewModel.batteryManageCommand ; 
                ViewModelInstructionsCommand = viewModel.history ; 
                ViewModelBatchControlCommand = viewModel.batchControlCommand ; 
                ViewModelShootingHistoryCommand = viewModel.shootingHistoryCommand ; 
                ViewModelRgb1DeviceCommand = viewModel.nodeListCommand ; 
            }

            // read viewModel.supportDoubleLight 
            boolean batchRead1 = (dirtyFlags & 0x300002L) != 0;
            // 0x300002 controls supportDoubleLight, whose result goes to doubleLightLayout's
            // visibility.
            if(batchRead1) { 
                if(viewModel != null)
                    ViewModelIsDoubleLight = viewModel.supportDoubleLight ; 
                updateRegistration(1, ViewModelIsDoubleLight);
                if(ViewModelIsDoubleLight != null) { 
                    ViewModelIsDoubleLightGet = ViewModelIsDoubleLight.get();
                }
                ViewModelIsDoubleLightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsDoubleLightGet);
                if(batchRead1) {
                    if(ViewModelIsDoubleLightJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if(ViewModelIsDoubleLightJavaLangBooleanFalse) {
                        ViewModelIsDoubleLightViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsDoubleLightViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.boosterEnabled 
            boolean batchRead2 = (dirtyFlags & 0x300004L) != 0;
            // 0x300004 controls boosterEnabled. Only the unboxed boolean is used, as the checked
            // state of switchBooster, so no visibility is derived.
            if(batchRead2) { 
                if(viewModel != null)
                    ViewModelIsBooster = viewModel.boosterEnabled ; 
                updateRegistration(2, ViewModelIsBooster);
                if(ViewModelIsBooster != null) { 
                    ViewModelIsBoosterGet = ViewModelIsBooster.get();
                }
                ViewModelIsBoosterJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsBoosterGet);
                if(batchRead2) {
                    if(ViewModelIsBoosterJavaLangBooleanFalse) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }

            // read viewModel.isInfinityDevice 
            boolean batchRead3 = (dirtyFlags & 0x300008L) != 0;
            // 0x300008 controls isInfinityDevice, which decides whether rgb1DeviceLayout is shown.
            if(batchRead3) { 
                if(viewModel != null)
                    ViewModelIsRGB1Device = viewModel.isInfinityDevice ; 
                updateRegistration(3, ViewModelIsRGB1Device);
                if(ViewModelIsRGB1Device != null) { 
                    ViewModelIsRGB1DeviceGet = ViewModelIsRGB1Device.get();
                }
                ViewModelIsRGB1DeviceJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsRGB1DeviceGet);
                if(batchRead3) {
                    if(ViewModelIsRGB1DeviceJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if(ViewModelIsRGB1DeviceJavaLangBooleanFalse) {
                        ViewModelIsRGB1DeviceViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsRGB1DeviceViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.hasUpdate 
            boolean batchRead4 = (dirtyFlags & 0x300010L) != 0;
            // 0x300010 controls hasUpdate, which shows or hides updateImage. A null or false value
            // hides it.
            if(batchRead4) { 
                if(viewModel != null)
                    ViewModelCanUpdate = viewModel.hasUpdate ; 
                updateRegistration(4, ViewModelCanUpdate);
                if(ViewModelCanUpdate != null) { 
                    ViewModelCanUpdateGet = ViewModelCanUpdate.get();
                }
                ViewModelCanUpdateJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelCanUpdateGet);
                if(batchRead4) {
                    if(ViewModelCanUpdateJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if(ViewModelCanUpdateJavaLangBooleanFalse) {
                        ViewModelCanUpdateViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelCanUpdateViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.supportDirection 
            boolean batchRead5 = (dirtyFlags & 0x300020L) != 0;
            // 0x300020 controls supportDirection, which gives directionLayout its visibility. Its
            // label text comes from reverseDirection further down.
            if(batchRead5) { 
                if(viewModel != null)
                    ViewModelSupportDirection = viewModel.supportDirection ; 
                updateRegistration(5, ViewModelSupportDirection);
                if(ViewModelSupportDirection != null) { 
                    ViewModelSupportDirectionGet = ViewModelSupportDirection.get();
                }
                ViewModelSupportDirectionJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelSupportDirectionGet);
                if(batchRead5) {
                    if(ViewModelSupportDirectionJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if(ViewModelSupportDirectionJavaLangBooleanFalse) {
                        ViewModelSupportDirectionViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelSupportDirectionViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.showExtraSettings (set for the smart batteries) 
            boolean batchRead6 = (dirtyFlags & 0x300040L) != 0;
            // 0x300040 controls showExtraSettings. The one visibility value derived here is
            // applied to both battery rows.
            if(batchRead6) { 
                if(viewModel != null)
                    ViewModelIsSmartBattery = viewModel.showExtraSettings ; 
                updateRegistration(6, ViewModelIsSmartBattery);
                if(ViewModelIsSmartBattery != null) { 
                    ViewModelIsSmartBatteryGet = ViewModelIsSmartBattery.get();
                }
                ViewModelIsSmartBatteryJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsSmartBatteryGet);
                if(batchRead6) {
                    if(ViewModelIsSmartBatteryJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if(ViewModelIsSmartBatteryJavaLangBooleanFalse) {
                        ViewModelIsSmartBatteryViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsSmartBatteryViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.supportFanMode 
            boolean batchRead7 = (dirtyFlags & 0x300080L) != 0;
            if(batchRead7) { 
                if(viewModel != null)
                    ViewModelIsSupportFanMode = viewModel.supportFanMode ; 
                updateRegistration(7, ViewModelIsSupportFanMode);
                if(ViewModelIsSupportFanMode != null) { 
                    ViewModelIsSupportFanModeGet = ViewModelIsSupportFanMode.get();
                }
                ViewModelIsSupportFanModeJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsSupportFanModeGet);
                if(batchRead7) {
                    if(ViewModelIsSupportFanModeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if(ViewModelIsSupportFanModeJavaLangBooleanFalse) {
                        ViewModelIsSupportFanModeViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsSupportFanModeViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.showExtraSettings 
            boolean batchRead8 = (dirtyFlags & 0x300100L) != 0;
            // Reads the same showExtraSettings field again under id 8, for llScheduledTasks. The
            // object ends up registered under both ids 6 and 8, and each bit refreshes only the
            // views tied to its own mask.
            if(batchRead8) { 
                if(viewModel != null)
                    ViewModelIsSupportScheduledTask = viewModel.showExtraSettings ; 
                updateRegistration(8, ViewModelIsSupportScheduledTask);
                if(ViewModelIsSupportScheduledTask != null) { 
                    ViewModelIsSupportScheduledTaskGet = ViewModelIsSupportScheduledTask.get();
                }
                ViewModelIsSupportScheduledTaskJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsSupportScheduledTaskGet);
                if(batchRead8) {
                    if(ViewModelIsSupportScheduledTaskJavaLangBooleanFalse) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if(ViewModelIsSupportScheduledTaskJavaLangBooleanFalse) {
                        ViewModelIsSupportScheduledTaskViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsSupportScheduledTaskViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.supportShootHistory 
            boolean batchRead9 = (dirtyFlags & 0x300200L) != 0;
            // 0x300200 controls supportShootHistory, which gives shootHistoryLayout its
            // visibility.
            if(batchRead9) { 
                if(viewModel != null)
                    ViewModelSupportShootHistory = viewModel.supportShootHistory ; 
                updateRegistration(9, ViewModelSupportShootHistory);
                if(ViewModelSupportShootHistory != null) { 
                    ViewModelSupportShootHistoryGet = ViewModelSupportShootHistory.get();
                }
                ViewModelSupportShootHistoryJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelSupportShootHistoryGet);
                if(batchRead9) {
                    if(ViewModelSupportShootHistoryJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if(ViewModelSupportShootHistoryJavaLangBooleanFalse) {
                        ViewModelSupportShootHistoryViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelSupportShootHistoryViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.supportDmx 
            boolean batchRead10 = (dirtyFlags & 0x300400L) != 0;
            // 0x300400 controls supportDmx, which gives dmxLayout its visibility. It is separate
            // from dmxEnabled, which checks the switch.
            if(batchRead10) { 
                if(viewModel != null)
                    ViewModelIsHaveDmx = viewModel.supportDmx ; 
                updateRegistration(10, ViewModelIsHaveDmx);
                if(ViewModelIsHaveDmx != null) { 
                    ViewModelIsHaveDmxGet = ViewModelIsHaveDmx.get();
                }
                ViewModelIsHaveDmxJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsHaveDmxGet);
                if(batchRead10) {
                    if(ViewModelIsHaveDmxJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if(ViewModelIsHaveDmxJavaLangBooleanFalse) {
                        ViewModelIsHaveDmxViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsHaveDmxViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.isTrackDevice 
            boolean batchRead11 = (dirtyFlags & 0x300800L) != 0;
            // 0x300800 controls isTrackDevice, which gives er1DeviceLayout its visibility.
            if(batchRead11) { 
                if(viewModel != null)
                    ViewModelIsER1Device = viewModel.isTrackDevice ; 
                updateRegistration(11, ViewModelIsER1Device);
                if(ViewModelIsER1Device != null) { 
                    ViewModelIsER1DeviceGet = ViewModelIsER1Device.get();
                }
                ViewModelIsER1DeviceJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsER1DeviceGet);
                if(batchRead11) {
                    if(ViewModelIsER1DeviceJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if(ViewModelIsER1DeviceJavaLangBooleanFalse) {
                        ViewModelIsER1DeviceViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsER1DeviceViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.batchControlOpen 
            boolean batchRead12 = (dirtyFlags & 0x301000L) != 0;
            // 0x301000 controls batchControlOpen. The result is a label string rather than a
            // visibility.
            if(batchRead12) { 
                if(viewModel != null)
                    ViewModelOpenBatchControl = viewModel.batchControlOpen ; 
                updateRegistration(12, ViewModelOpenBatchControl);
                if(ViewModelOpenBatchControl != null) { 
                    ViewModelOpenBatchControlGet = ViewModelOpenBatchControl.get();
                }
                ViewModelOpenBatchControlJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelOpenBatchControlGet);
                if(batchRead12) {
                    if(ViewModelOpenBatchControlJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Chooses between two string resources by id. The first is used when
                // batchControlOpen is true, and the second when it is false or null. The lookup
                // goes through the text view's own resources, so it follows the current
                // configuration.
                if(ViewModelOpenBatchControlJavaLangBooleanFalse) {
                        ViewModelOpenBatchControlTitleText = this.batchControlText.getResources().getString(2131755582);
                }
                else {
                        ViewModelOpenBatchControlTitleText = this.batchControlText.getResources().getString(2131755486);
                }
            }

            // read viewModel.versionText 
            boolean batchRead13 = (dirtyFlags & 0x302000L) != 0;
            // 0x302000 controls versionText. The string is passed through unchanged, so null stays
            // null.
            if(batchRead13) { 
                if(viewModel != null)
                    ViewModelDeviceName = viewModel.versionText ; 
                updateRegistration(13, ViewModelDeviceName);
                if(ViewModelDeviceName != null) { 
                    ViewModelDeviceNameGet = ViewModelDeviceName.get();
                }
            }

            // read viewModel.titleLabel 
            boolean batchRead14 = (dirtyFlags & 0x304000L) != 0;
            // 0x304000 controls titleLabel. The string is passed through unchanged and later shown
            // in nodeStatusText.
            if(batchRead14) { 
                if(viewModel != null)
                    ViewModelNodeStatus = viewModel.titleLabel ; 
                updateRegistration(14, ViewModelNodeStatus);
                if(ViewModelNodeStatus != null) { 
                    ViewModelNodeStatusGet = ViewModelNodeStatus.get();
                }
            }

            // read viewModel.supportBooster 
            boolean batchRead15 = (dirtyFlags & 0x308000L) != 0;
            // 0x308000 controls supportBooster, which gives cb200bLayout its visibility. The
            // booster switch's checked state comes from boosterEnabled instead.
            if(batchRead15) { 
                if(viewModel != null)
                    ViewModelIsCB200B = viewModel.supportBooster ; 
                updateRegistration(15, ViewModelIsCB200B);
                if(ViewModelIsCB200B != null) { 
                    ViewModelIsCB200BGet = ViewModelIsCB200B.get();
                }
                ViewModelIsCB200BJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsCB200BGet);
                if(batchRead15) {
                    if(ViewModelIsCB200BJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if(ViewModelIsCB200BJavaLangBooleanFalse) {
                        ViewModelIsCB200BViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelIsCB200BViewVISIBLEViewGONE = 8;
                }
            }

            // read viewModel.dmxEnabled 
            boolean batchRead16 = (dirtyFlags & 0x310000L) != 0;
            // 0x310000 controls dmxEnabled. Only the unboxed boolean is kept, for the checked
            // state of switchSettingDmx.
            if(batchRead16) { 
                if(viewModel != null)
                    ViewModelIsDmx = viewModel.dmxEnabled ; 
                updateRegistration(16, ViewModelIsDmx);
                if(ViewModelIsDmx != null) { 
                    ViewModelIsDmxGet = ViewModelIsDmx.get();
                }
                ViewModelIsDmxJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelIsDmxGet);
                if(batchRead16) {
                    if(ViewModelIsDmxJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
            }

            // read viewModel.reverseDirection 
            boolean batchRead18 = (dirtyFlags & 0x340000L) != 0;
            // 0x340000 controls reverseDirection. Like batchControlOpen, it is turned into one of
            // two label strings.
            if(batchRead18) { 
                if(viewModel != null)
                    ViewModelForwardDirection = viewModel.reverseDirection ; 
                updateRegistration(18, ViewModelForwardDirection);
                if(ViewModelForwardDirection != null) { 
                    ViewModelForwardDirectionGet = ViewModelForwardDirection.get();
                }
                ViewModelForwardDirectionJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelForwardDirectionGet);
                if(batchRead18) {
                    if(ViewModelForwardDirectionJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // The first resource is used when reverseDirection is true, and the second when it
                // is false or null.
                if(ViewModelForwardDirectionJavaLangBooleanFalse) {
                        ViewModelForwardDirectionText = this.directionText.getResources().getString(2131755884);
                }
                else {
                        ViewModelForwardDirectionText = this.directionText.getResources().getString(2131756609);
                }
            }

            // read viewModel.showInstructions 
            boolean batchRead19 = (dirtyFlags & 0x380000L) != 0;
            // 0x380000 controls showInstructions, which gives instructionsLayout its visibility.
            if(batchRead19) { 
                if(viewModel != null)
                    ViewModelShowInstructions = viewModel.showInstructions ; 
                updateRegistration(19, ViewModelShowInstructions);
                if(ViewModelShowInstructions != null) { 
                    ViewModelShowInstructionsGet = ViewModelShowInstructions.get();
                }
                ViewModelShowInstructionsJavaLangBooleanFalse = ViewDataBinding.safeUnbox(ViewModelShowInstructionsGet);
                if(batchRead19) {
                    if(ViewModelShowInstructionsJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if(ViewModelShowInstructionsJavaLangBooleanFalse) {
                        ViewModelShowInstructionsViewVISIBLEViewGONE = 0;
                }
                else {
                        ViewModelShowInstructionsViewVISIBLEViewGONE = 8;
                }
            }
        }
        // batch finished 
        if ((dirtyFlags & 0x300010L) != 0) { 
            // Write phase. Each view is touched only when its mask matches, and that mask is the
            // same one used to read its value.
            this.updateImage.setVisibility(ViewModelCanUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300001L) != 0) { 
            // Hidden when supportBatchControl is false or missing.
            this.batchControlLayout.setVisibility(ViewModelSupportBatchControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308000L) != 0) { 
            // cb200bLayout follows supportBooster, while switchBooster follows boosterEnabled.
            // These are separate fields with separate bits.
            this.cb200bLayout.setVisibility(ViewModelIsCB200BViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300400L) != 0) { 
            // dmxLayout's visibility is independent of the DMX switch's checked state.
            this.dmxLayout.setVisibility(ViewModelIsHaveDmxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300002L) != 0) { 
            // Uses the value computed under mask 0x300002.
            this.doubleLightLayout.setVisibility(ViewModelIsDoubleLightViewVISIBLEViewGONE);
        }
        // Click handlers are bound again only when the commands were re-read. Each of the nine
        // calls passes false as its last argument.
        if ((dirtyFlags & 0x300000L) != 0) { 
            // mboundView19, held by this class, responds to clicks through batchControlCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, ViewModelBatchControlCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.smartBatteryLayout, ViewModelBatteryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.smartBatteryInfoLayout, ViewModelBatteryInfoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.directionLayout, ViewModelForwardDirectionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rgb1DeviceLayout, ViewModelRgb1DeviceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.instructionsLayout, ViewModelInstructionsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shootHistoryLayout, ViewModelShootingHistoryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.er1DeviceLayout, ViewModelEr1DeviceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.fanModeLayout, ViewModelFanModeCommand, false);
        }
        if ((dirtyFlags & 0x300040L) != 0) { 
            // Both battery rows share one value, so they always appear or disappear together.
            this.smartBatteryLayout.setVisibility(ViewModelIsSmartBatteryViewVISIBLEViewGONE);
            this.smartBatteryInfoLayout.setVisibility(ViewModelIsSmartBatteryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300020L) != 0) { 
            // Hides the whole direction row when supportDirection is false. The text inside it is
            // updated separately.
            this.directionLayout.setVisibility(ViewModelSupportDirectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300100L) != 0) { 
            // Uses the second reading of showExtraSettings, taken under id 8.
            this.llScheduledTasks.setVisibility(ViewModelIsSupportScheduledTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300008L) != 0) { 
            // Driven by isInfinityDevice.
            this.rgb1DeviceLayout.setVisibility(ViewModelIsRGB1DeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380000L) != 0) { 
            // Driven by showInstructions under mask 0x380000.
            this.instructionsLayout.setVisibility(ViewModelShowInstructionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300200L) != 0) { 
            // Driven by supportShootHistory.
            this.shootHistoryLayout.setVisibility(ViewModelSupportShootHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300800L) != 0) { 
            // Driven by isTrackDevice.
            this.er1DeviceLayout.setVisibility(ViewModelIsER1DeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300080L) != 0) { 
            // Driven by supportFanMode.
            this.fanModeLayout.setVisibility(ViewModelIsSupportFanModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300004L) != 0) { 
            // The adapter changes the switch only when its state differs, so an unchanged value
            // does not fire the switch's change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBooster, ViewModelIsBoosterJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x310000L) != 0) { 
            // The checked state follows dmxEnabled. A null value unchecks the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDmx, ViewModelIsDmxJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x301000L) != 0) { 
            // The adapter skips the call when the new text equals the current text, avoiding a
            // needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchControlText, ViewModelOpenBatchControlTitleText);
        }
        if ((dirtyFlags & 0x340000L) != 0) { 
            // Writes the label chosen from reverseDirection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionText, ViewModelForwardDirectionText);
        }
        if ((dirtyFlags & 0x302000L) != 0) { 
            // deviceNameText shows versionText, and a null value is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, ViewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) { 
            // nodeStatusText shows titleLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nodeStatusText, ViewModelNodeStatusGet);
        }
        if ((dirtyFlags & 0x220000L) != 0) { 
            // connectedText shows the static titleText. It is the only write not tied to the view
            // model, which matches the read mask 0x220000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectedText, ViewModelIsConnectedStringGet);
        }
    }

}
