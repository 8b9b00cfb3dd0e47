/*
 * Switches between a list and an empty-state text using an observable boolean read from the view
 * model's isCloudOpen field. Bit 1 is set when that field changes, bit 2 when the model is
 * replaced, and bit 4 on invalidateAll. executeBindings clears the bits, reads the boolean again
 * and sets both visibilities together.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;

public class FragmentDmxSharedEffectsBinding extends DmxEffectsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentDmxSharedEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the list and 2 the text (the views whose tags the
        // constructor clears), and 3 and 4 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private boolean onChangeViewModelHaveData(ObservableField<Boolean> haveData, int fieldId) {
        // Field id 0 is the whole-object change sent by ObservableField.set; only that id marks
        // bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // flag bits: 1 = haveData changed, 2 = view model set, 4 = full rebind
        NWDMXSharedEffectsViewModel viewModel = this.viewModel;
        long haveDataDirty = dirty & 7L;
        int listVisibility = 0;
        int emptyVisibility;
        if (haveDataDirty != 0L) {
            ObservableField<Boolean> haveDataField;
            if (viewModel != null) {
                haveDataField = viewModel.isCloudOpen;
            } else {
                haveDataField = null;
            }

            // Moves the observer in slot 0 onto the current model's field, or removes it when the
            // model is null.
            this.updateRegistration(0, haveDataField);
            // With no model or no value this unboxes to false, so the empty text shows and the
            // list hides.
            boolean haveData = ViewDataBinding.safeUnbox(haveDataField != null ? haveDataField.get() : null);
            if (haveDataDirty != 0L) {
                long withHaveData;
                long withBranch;
                if (haveData) {
                    withHaveData = dirty | 16L;
                    withBranch = 64L;
                } else {
                    withHaveData = dirty | 8L;
                    withBranch = 32L;
                }

                dirty = withHaveData | withBranch;
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one view shows: true gives list 0
            // and text 8, false gives list 8 and text 0.
            emptyVisibility = haveData ? 8 : 0;
            if (!haveData) {
                listVisibility = 8;
            }
        } else {
            emptyVisibility = 0;
        }

        // Both visibilities are written in the same pass, which keeps the list and the empty text
        // from showing at once.
        if ((dirty & 7L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the boolean field, is observed.
        return localFieldId != 0 ? false : this.onChangeViewModelHaveData((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Accepts only variable id 22, matching the id notified in setViewModel.
        if (22 == variableId) {
            this.setViewModel((NWDMXSharedEffectsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXSharedEffectsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 forces the next pass to read the new model's field and register it.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298479, 3);
        viewsWithIds.put(2131298391, 4);
    }

    private FragmentDmxSharedEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[2]);
        // -1 marks everything dirty before invalidateAll narrows it to 4, which still triggers the
        // first visibility pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
