/*
 * Binds the flash channel sync layout to a FlashChannelSyncViewModel by watching the view model's
 * id field. The id is written into the name input as text, the input is hidden while the id is 0,
 * and the enable switch is checked when the id is non-zero. The constructor maps the view tree
 * into an 18-slot array, passes the views to the superclass by slot index, and calls invalidateAll
 * so the first rebind applies everything. mDirtyFlags uses three bits, 0x1 for a change in the id
 * field, 0x2 for a replaced view model and 0x4 for full invalidation, and executeBindings takes
 * and clears them under the object's lock before writing to the views.
 */
package unnamed;

import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel;

/**
 * Binding implementation for the flash channel sync layout.
 */
public class ActivityFlashChannelSyncBinding extends FlashChannelSyncBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slots 0 to 2 (the root
        // layout, the name input and the switch) are not listed here: mapBindings finds them by
        // their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.led3Header, 3);
        sViewsWithIds.put(R.id.textView34, 4);
        sViewsWithIds.put(R.id.brightSubtract, 5);
        sViewsWithIds.put(R.id.brightNum, 6);
        sViewsWithIds.put(R.id.brightAdd, 7);
        sViewsWithIds.put(R.id.temperatureLabel, 8);
        sViewsWithIds.put(R.id.tempratureSubtract, 9);
        sViewsWithIds.put(R.id.tempraturePosition, 10);
        sViewsWithIds.put(R.id.temppratureNum, 11);
        sViewsWithIds.put(R.id.speedSubtract, 12);
        sViewsWithIds.put(R.id.speedPositioin, 13);
        sViewsWithIds.put(R.id.speedNum, 14);
        sViewsWithIds.put(R.id.hslSubtract, 15);
        sViewsWithIds.put(R.id.hslPosition, 16);
        sViewsWithIds.put(R.id.hslNum, 17);
    }
    @NonNull
    private final LinearLayout linearLayout;

    /**
     * All bits start set, and the constructor's invalidateAll then narrows this to the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityFlashChannelSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count and must cover every index used below, 0 through 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFlashChannelSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local id 0, for the view model's id field. The
        // casts must follow the superclass constructor's parameter order, or views land in the
        // wrong fields or fail to cast.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[3]
            , (Spinner) bindings[12]
            , (Spinner) bindings[15]
            , (Switch) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.nameInput.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.enableSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier bits are dropped, but 0x4 lies inside the
                // 0x7 mask, so every expression is still recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the variable id for viewModel. Any other id returns false, telling the caller
            // this binding has no such variable.
            if (22 == variableId) {
                setViewModel((FlashChannelSyncViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlashChannelSyncViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced, and notifyPropertyChanged(22) then informs
            // listeners on this binding's viewModel property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the id ObservableField registered in executeBindings; no other
                // local field exists here.
                return onChangeViewModelId((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(ObservableField<Integer> ViewModelId, int fieldId) {
        // ObservableField.set reports its change as BR._all, so that is the only id acted on.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashChannelSyncViewModel viewModel = this.viewModel;
        String viewModelIdText = null;
        int chnnelNameVisibility = 0;
        boolean viewModelIdNotZero;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Integer> viewModelId = null;
            if (viewModel != null) {
                // read viewModel.id
                viewModelId = viewModel.getId();
            }
            // Moves the listener in slot 0 onto the current id field. A null field, for example
            // when there is no view model, leaves nothing observed.
            updateRegistration(0, viewModelId);

            // read viewModel.id.get()
            int viewModelIdValue = safeUnbox(viewModelId != null ? viewModelId.get() : null);
            // safeUnbox turns a null field or null value into 0. With no view model, the text
            // becomes "0", the input is hidden and the switch is unchecked.
            viewModelIdNotZero = viewModelIdValue != 0;
            viewModelIdText = String.valueOf(viewModelIdValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIdNotZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the channel name is hidden while the id is 0
            if (!viewModelIdNotZero) {
                // Example: for an id of 5, the text is "5", the visibility stays 0 (VISIBLE) and
                // the switch is checked. For an id of 0, the text is "0" with GONE and unchecked.
                chnnelNameVisibility = View.GONE;
            }
        } else {
            viewModelIdNotZero = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views are written together whenever any of the 0x7 bits was set, so text,
            // visibility and switch state never disagree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelIdText);
            this.nameInput.setVisibility(chnnelNameVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelIdNotZero);
        }
    }
}
