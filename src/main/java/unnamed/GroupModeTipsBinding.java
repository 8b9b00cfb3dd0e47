package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public class GroupModeTipsBinding extends GroupModeTipsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids that have no binding expression to their slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_layout, 7);
        sViewsWithIds.put(R.id.btn_see, 8);
        sViewsWithIds.put(R.id.tv_mode_tips, 9);
        sViewsWithIds.put(R.id.item_right_layout, 10);
        sViewsWithIds.put(R.id.top_tab, 11);
    }

    /**
     * All bits start set so the first executeBindings runs fully; bit 1 marks the tips bean, bit 2
     * marks invalidate all.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;

    public GroupModeTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 6 carry expressions, 7 to 11 come from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a change arriving during binding marks a
        // new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupModeTipsBean tipsBean = this.groupModeTipsBean;
        boolean currentMode = false;
        int currentModeVisibility = 0;
        int modeButtonVisibility = 0;
        int topIcon = 0;
        int modelName1 = 0;
        int tips = 0;
        int modeTipsIcon = 0;

        // Mask 0x3 covers both the bean changing and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every value stays 0 or false, so the mode button shows and the
            // current mode text hides.
            if (tipsBean != null) {
                currentMode = tipsBean.isCurrentMode();
                topIcon = tipsBean.getTopIcon();
                modelName1 = tipsBean.getModelName_1();
                tips = tipsBean.getTips();
                modeTipsIcon = tipsBean.getModeTipsIcon();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (currentMode) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two views is shown.
            modeButtonVisibility = currentMode?8:0;
            currentModeVisibility = currentMode?0:8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            currentModeText.setVisibility(currentModeVisibility);
            GroupModeViewModel.setSrc(topIconImage,topIcon);
            modeButton.setVisibility(modeButtonVisibility);
            GroupModeViewModel.setSrc(modeTipsImage,modeTipsIcon);
            // Tips and model name are resource ids, so a zero id reaching setText would fail to
            // resolve.
            tipsText.setText(tips);
            modelNameText.setText(modelName1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which the 0x3 mask still treats as a full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setMGroupModeTipsBean(@Nullable GroupModeTipsBean MGroupModeTipsBean) {
        groupModeTipsBean = MGroupModeTipsBean;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // 13 is the binding id of this variable, matched in setVariable.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        boolean variabledSet = true;
        // Returns false for any other id so callers know the variable does not belong to this
        // layout.
        if (13 == variableId) {
            setMGroupModeTipsBean((GroupModeTipsBean) variable);
            variabledSet = variableSet;
        }
        else {
            variabledSet = false;
        }
        return variabledSet;
    }
    private GroupModeTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match those of the layout and the id table; a wrong index gives a cast
        // failure or the wrong view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[6]
            , (CustomTabLayout) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            );
        // Tags used during mapping are cleared so they cannot be mistaken for binding tags later.
        this.currentModeText.setTag(null);
        this.topIconImage.setTag(null);
        this.modeButton.setTag(null);
        this.modeTipsImage.setTag(null);
        this.tipsText.setTag(null);
        this.modelNameText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show the initial null bean state.
        invalidateAll();
    }

}
