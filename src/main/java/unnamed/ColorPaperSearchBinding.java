/*
 * Binds one view model to its layout. The constructor maps the layout's views into a ten-slot
 * array and hands them to the superclass, and executeBindings attaches the view model's clickBack
 * command to firstImage. mDirtyFlags, guarded by synchronized(this), records what must be rebound:
 * setViewModel sets bit 0, invalidateAll sets bit 1, and executeBindings takes both and clears
 * them together.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel;

public class ColorPaperSearchBinding extends ColorPaperSearchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // firstImage; those two are found by their tags rather than through this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(2131296865, 3);
        sViewsWithIds.put(2131297322, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.radioYellow, 7);
        sViewsWithIds.put(R.id.radioMagenta, 8);
        sViewsWithIds.put(2131297972, 9);
    }

    public ColorPaperSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ColorPaperSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioGroup) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.firstImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 2 and requests a rebind, so the first pass binds firstImage even when no view
        // model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ColorPaperSearchViewModel viewModel = this.viewModel;
        BindingCommand viewModelClickBackOnClickBa = null;

        // bit 0: view model changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelClickBackOnClickBa = viewModel.getClickBack();
            }
        }
        // Both bits lead here. After setViewModel alone, 1 & 3 is 1, so firstImage receives the
        // command; with no view model it receives null.
        if ((dirtyFlags & 3) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstImage, viewModelClickBackOnClickBa, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 0, which changes nothing because bit
            // 1 rebinds the same things.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts; any other id returns false and sets
        // nothing.
        if (22 == variableId) {
            setViewModel((ColorPaperSearchViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ColorPaperSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
