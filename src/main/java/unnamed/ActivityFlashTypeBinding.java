/*
 * Drives the visibility of the flash-type screen's three option images from the view model's
 * optionIndex. A new view model or a change in the observed field sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and clears them under the object lock.
 * It then re-registers the listener on the current field and shows only the image whose position
 * equals the index. Views are found once in the constructor through mapBindings; the root and the
 * third image stay here, and the rest go to the superclass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashTypeViewModel;

public class ActivityFlashTypeBinding extends FragmentFlashTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.img_strobe0, 6);
        sViewsWithIds.put(R.id.rl_strobe0, 7);
        sViewsWithIds.put(R.id.tv_light, 8);
        sViewsWithIds.put(R.id.rl_special_effects, 9);
        sViewsWithIds.put(R.id.rl_strobe, 10);
        sViewsWithIds.put(R.id.tv_strobe, 11);
        sViewsWithIds.put(R.id.tv_special_effects, 12);
    sViewsWithIds.put(R.id.rlTitle, 13);
    sViewsWithIds.put(R.id.backButton, 14);
    sViewsWithIds.put(R.id.optionOne, 15);
    sViewsWithIds.put(R.id.optionTwo, 16);
    sViewsWithIds.put(R.id.optionThree, 17);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView thirdOptionImage;

    /**
     * Bit 0x1 marks a new optionIndex value, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityFlashTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers slots 0 through 17, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityFlashTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable registration slot, slot 0. executeBindings registers
        // optionIndex in that slot, and onFieldChange routes it back by the same id.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
        
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[17]);
        // These views were found through their binding tags, which are cleared once the views are
        // held.
        this.firstOptionImage.setTag(null);
        this.secondOptionImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdOptionImage = (ImageView) bindings[3];
        this.thirdOptionImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * ObservableField reports a new value with field id 0. Any other id returns false, so no
     * rebind is scheduled.
     */
    private boolean onChangeViewModelOptionIndex(ObservableField<Integer> ViewModelOptionIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOptionIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FlashTypeViewModel ViewModel) {
        // Marks bit 0x2 and rebinds so the listener moves to the new view model's field. Null is
        // accepted, and it shows the first image because a missing index unboxes to 0.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the id setViewModel notifies, is taken. Any other id returns false.
        if (22 == variableId) {
            setViewModel((FlashTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 0x4 alone falls inside the 0x7
            // mask that triggers every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOptionIndexViewVISIBLEViewGONE = 0;
        boolean viewModelOptionIndexInt0 = false;
        int viewModelOptionIndexViewVISIBLEViewGONE1 = 0;
        boolean viewModelOptionIndexInt1 = false;
        int viewModelOptionIndexViewVISIBLEViewGONE2 = 0;
        FlashTypeViewModel viewModel = this.viewModel;
        boolean viewModelOptionIndexInt2 = false;
        Integer viewModelOptionIndexInt = null;
        ObservableField<Integer> viewModelOptionIndex = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.optionIndex
                viewModelOptionIndex = viewModel.getOptionIndex();
            }
            // Runs on every pass, even with null. A replaced view model's old field loses the
            // listener, and null removes the registration.
            updateRegistration(0, viewModelOptionIndex);


            if (viewModelOptionIndex != null) {
                // read viewModel.optionIndex.get()
                viewModelOptionIndexInt = viewModelOptionIndex.get();
            }


            // read ViewModelOptionIndex.get() == 0
            viewModelOptionIndexInt0 = (ViewDataBinding.safeUnbox(viewModelOptionIndexInt)) == (0);
            // read ViewModelOptionIndex.get() == 1
            viewModelOptionIndexInt1 = (ViewDataBinding.safeUnbox(viewModelOptionIndexInt)) == (1);
            // read ViewModelOptionIndex.get() == 2
            viewModelOptionIndexInt2 = (ViewDataBinding.safeUnbox(viewModelOptionIndexInt)) == (2);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptionIndexInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptionIndexInt1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelOptionIndexInt2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Each image is VISIBLE only when the unboxed index equals its position. Index 1 gives
            // GONE, VISIBLE, GONE, and index 5 hides all three.
            viewModelOptionIndexViewVISIBLEViewGONE = ((viewModelOptionIndexInt0) ? (View.VISIBLE) : (View.GONE));

            viewModelOptionIndexViewVISIBLEViewGONE1 = ((viewModelOptionIndexInt1) ? (View.VISIBLE) : (View.GONE));
            viewModelOptionIndexViewVISIBLEViewGONE2 = ((viewModelOptionIndexInt2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three dirty bits refreshes all three images together.
            this.firstOptionImage.setVisibility(viewModelOptionIndexViewVISIBLEViewGONE);
            this.secondOptionImage.setVisibility(viewModelOptionIndexViewVISIBLEViewGONE1);
            this.thirdOptionImage.setVisibility(viewModelOptionIndexViewVISIBLEViewGONE2);
        }
    }
}
