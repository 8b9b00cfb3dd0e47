/*
 * Binds a layout rooted in a RelativeLayout to the HsiControlBinding parent. The public
 * constructor maps the view tree into a 42-slot array. The private one hands slots 1 to 41 to the
 * parent, cast to buttons, images, layouts, text views, seek bars, edit fields and a color picker,
 * and keeps slot 0 as the root. A PSHsiControlViewModel is accepted as variable 22, but no fields
 * are observed and executeBindings writes nothing to the views; it only resets the dirty flags
 * that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.PSHsiControlViewModel;

import top.defaults.colorpicker.ColorPickerView;

public class FragmentPsHsiControlBinding extends HsiControlBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRoot;
    /**
     * Starts at -1, with every bit set, so a pass is pending before the first
     * executePendingBindings.
     */
    private long mDirtyFlags = -1L;


    public FragmentPsHsiControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots: the root at index 0 plus the 41 ids registered in the static block at indices
        // 1 to 41.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }



    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets, and any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // 22 is the id this binding accepts for its view model. Any other id returns false,
        // telling the caller the variable was not consumed.
        if (22 == variableId) {
            setViewModel((PSHsiControlViewModel) viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PSHsiControlViewModel viewModel) {
        // Stores the model without setting dirty bits or requesting a rebind, unlike
        // FragmentRgbsenceBinding.setViewModel.
        this.viewModel = viewModel;
    }

    private FragmentPsHsiControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast must match the view type at its slot, or construction
        // throws ClassCastException. The argument order follows the parent constructor's
        // parameters, not slot numbers.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[21]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[29]
                , (ImageButton) bindings[27]
                , (ImageView) bindings[40]
                , (ImageView) bindings[41]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (RoundTextView) bindings[12]
                , (RoundTextView) bindings[13]
                , (RoundTextView) bindings[14]
                , (RoundTextView) bindings[15]
                , (RoundTextView) bindings[16]
                , (RoundTextView) bindings[17]
                , (RoundTextView) bindings[18]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[31]
                , (ColorPickerView) bindings[32]
                , (RelativeLayout) bindings[30]
                , (TextView) bindings[6]
                , (RoundTextView) bindings[39]
                , (SeekBar) bindings[22]
                , (SeekBar) bindings[4]
                , (SeekBar) bindings[28]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (EditText) bindings[38]
                , (EditText) bindings[36]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (EditText) bindings[34]
                , (TextView) bindings[25]
                , (TextView) bindings[10]);

        mRoot = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag attaches this binding to the root
        // before invalidateAll schedules the first pass.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Values are slot positions in the bindings array; changing one means changing the
        // matching cast in the private constructor.
        sViewsWithIds.put(R.id.tv_name,1);
        sViewsWithIds.put(R.id.pv_color,2);
        sViewsWithIds.put(R.id.ib_g_plus,3);
        sViewsWithIds.put(R.id.sb_g,4);
        sViewsWithIds.put(R.id.ib_g_reduce,5);
        sViewsWithIds.put(R.id.tv_g,6);
        sViewsWithIds.put(R.id.ll_h,7);
        sViewsWithIds.put(R.id.tv_h_100,8);
        sViewsWithIds.put(R.id.tv_h_80,9);
        sViewsWithIds.put(R.id.tv_h_60,10);
        sViewsWithIds.put(R.id.tv_h_40,11);
        sViewsWithIds.put(R.id.tv_h_20,12);
        sViewsWithIds.put(R.id.tv_h_0,13);
        sViewsWithIds.put(R.id.tv_h_20_,14);
        sViewsWithIds.put(R.id.tv_h_40_,15);
        sViewsWithIds.put(R.id.tv_h_60_,16);
        sViewsWithIds.put(R.id.tv_h_80_,17);
        sViewsWithIds.put(R.id.tv_h_100_,18);
        sViewsWithIds.put(R.id.ll_reduce,19);
        sViewsWithIds.put(R.id.ll_i_plus,20);
        sViewsWithIds.put(R.id.ib_i_plus,21);
        sViewsWithIds.put(R.id.sb_i,22);
        sViewsWithIds.put(R.id.ll_plus,23);
        sViewsWithIds.put(R.id.ib_i_reduce,24);
        sViewsWithIds.put(R.id.tv_i,25);
        sViewsWithIds.put(R.id.ll_i,26);
        sViewsWithIds.put(R.id.ib_h_reduce,27);
        sViewsWithIds.put(R.id.sb_h,28);
        sViewsWithIds.put(R.id.ib_h_plus,29);
        sViewsWithIds.put(R.id.rl_bottom,30);
        sViewsWithIds.put(R.id.ll_reset,31);
        sViewsWithIds.put(R.id.colorView,32);
        sViewsWithIds.put(R.id.contrastLinearLayout,33);
        sViewsWithIds.put(R.id.et_i,34);
        sViewsWithIds.put(R.id.saturationLinearLayout,35);
        sViewsWithIds.put(R.id.et_h,36);
        sViewsWithIds.put(R.id.brightnessLinearLayout,37);
        sViewsWithIds.put(R.id.et_g,38);
        sViewsWithIds.put(R.id.cctLinearLayout,39);
        sViewsWithIds.put(R.id.lp_cct,40);
        sViewsWithIds.put(R.id.lp_gm,41);
    }

}
