/*
 * Binds the language setting layout to a SettingLanguageViewModel. Its one binding expression
 * makes the view model's finishCommand the click handler of the image view. The constructor maps a
 * 6-slot view array: slots 0 and 1 (the root layout and the image view) are found by tag, and
 * slots 2 to 5 by id. No observable fields are watched, so only setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2) mark the binding dirty.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

/**
 * Binding implementation for the language setting layout.
 */
public class ActivitySetLanguageBinding extends SetLanguageActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the views reached by id are listed here, and the slot numbers must match the casts
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toptitleLayout, 2);
        sViewsWithIds.put(R.id.toptitle, 3);
        sViewsWithIds.put(R.id.languages, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    private long mDirtyFlags = -1L;

    public ActivitySetLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ListView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 leaves a value inside the 0x3 mask, so the first executeBindings
                // rebinds the click command.
                mDirtyFlags = 0x2L;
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
            // 22 is the viewModel variable id, and any other id returns false.
            if (22 == variableId) {
                setViewModel((SettingLanguageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingLanguageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered through updateRegistration, so no field change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setViewModel call made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelFinishCommand = null;
        SettingLanguageViewModel viewModel = this.viewModel;

        // Either a new view model or a full invalidation rebinds the click command.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finishCommand
                    viewModelFinishCommand = viewModel.finishCommand;
                }

                // Runs even when no view model is set, in which case the command passed is null.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, viewModelFinishCommand, false);
        }
    }
}
