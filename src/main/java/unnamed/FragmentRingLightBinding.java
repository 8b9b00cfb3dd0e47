/*
 * Binds the ring light screen layout to a RingLightViewModel. The view model's temperatureText and
 * brightnessText observables feed two text views, and six clickable views get the view model's
 * commands. setViewModel, invalidateAll and the observable callbacks each mark bits in mDirtyFlags
 * under the object lock and then ask for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the parts they cover: 0x1 is temperatureText, 0x2 is brightnessText, 0x4
 * is the view model and 0x8 is a full invalidate.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class FragmentRingLightBinding extends BaseRingLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 30 of the bindings array; slot 0 is the root, and slots 1 to
        // 8 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_temp, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.ll_cct, 11);
        sViewsWithIds.put(R.id.ll_rgb, 12);
        sViewsWithIds.put(R.id.hsv, 13);
        sViewsWithIds.put(R.id.editLuminance, 14);
        sViewsWithIds.put(R.id.tvBackFront, 15);
        sViewsWithIds.put(R.id.editHue, 16);
        sViewsWithIds.put(R.id.tv_separator, 17);
        sViewsWithIds.put(R.id.ll_hsi, 18);
        sViewsWithIds.put(R.id.editSaturation, 19);
        sViewsWithIds.put(R.id.rl_cart, 20);
        sViewsWithIds.put(R.id.rb_one, 21);
        sViewsWithIds.put(R.id.rb_two, 22);
        sViewsWithIds.put(R.id.rb_three, 23);
        sViewsWithIds.put(R.id.rg_cart, 24);
        sViewsWithIds.put(R.id.fun_0, 25);
        sViewsWithIds.put(R.id.fun_1, 26);
        sViewsWithIds.put(R.id.progress2, 27);
        sViewsWithIds.put(R.id.linearLayout3, 28);
        sViewsWithIds.put(R.id.tv_color_temperature, 29);
        sViewsWithIds.put(R.id.iv_on_off_overlay, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentRingLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indexes 0 through 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRingLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching registration slots 0 (temperatureText) and 1 (brightnessText).
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (soldafen.nginx.annularlight.ui.view.MaskLayer) bindings[30]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        // After the super call has assigned the views, tags are cleared on the root and on the
        // eight views that executeBindings writes to.
        this.btnDemoTurn.setTag(null);
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivHsi.setTag(null);
        // The root comes from slot 0, which the base constructor does not receive.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCct.setTag(null);
        this.tvBrr.setTag(null);
        this.tvCctTab.setTag(null);
        this.tvRgbTab.setTag(null);

        setRootTag(root);
        // Sets 0x8, so the first pass refreshes every text and click binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving while this pass
            // runs sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null, so with no view model every click view gets a null command and
        // both text views get null text.
        String viewModelMCCTGet = null;
        String viewModelMBRRGet = null;
        BindingCommand viewModelRgbcommand = null;
        BindingCommand viewModelBack_front_ToHomecommand = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelDemo_turnCommand = null;
        BindingCommand viewModelCctcommand = null;
        soldafen.nginx.annularlight.viewmodel.RingLightViewModel viewModel = this.viewModel;
        BindingCommand viewModelHsicommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCCT = null;
        java.lang.String viewModelMCCTViewModelMCCTGet = null;
        java.lang.String viewModelMBRRViewModelMBRRGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMBRR = null;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {



                // Commands are read whenever this block runs, but they are applied only under the
                // 0xc check below.
                if (viewModel != null) {
                    // read viewModel.colorCommand
                    viewModelRgbcommand = viewModel.colorCommand;
                    // read viewModel.backCommand
                    viewModelBack_front_ToHomecommand = viewModel.backCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.powerCommand
                    viewModelDemo_turnCommand = viewModel.powerCommand;
                    // read viewModel.channelCommand
                    viewModelCctcommand = viewModel.channelCommand;
                    // read viewModel.showDevicesCommand
                    viewModelHsicommand = viewModel.showDevicesCommand;
                }
            // 0xd is 0x1 (temperatureText) plus 0x4 (view model) plus 0x8 (invalidateAll). For example, a
            // brightnessText change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {













                    // The observable is read fresh from the view model on each pass, so a replaced
                    // view model's temperatureText replaces the one registered in slot 0.
                    if (viewModel != null) {
                        // read viewModel.temperatureText
                        viewModelMCCT = viewModel.temperatureText;
                    }
                    // Ties slot 0 to the current temperatureText so its changes reach onFieldChange as
                    // localFieldId 0.
                    updateRegistration(0, viewModelMCCT);


                    // A null observable leaves the text null.
                    if (viewModelMCCT != null) {
                        // read viewModel.temperatureText.get()
                        viewModelMCCTViewModelMCCTGet = viewModelMCCT.get();
                    }
                    viewModelMCCTGet = viewModelMCCTViewModelMCCTGet;
            }
            // 0xe is 0x2 (brightnessText) plus 0x4 plus 0x8, so a temperatureText change alone skips this block.
            if ((dirtyFlags & 0xeL) != 0) {






                if (viewModel != null) {
                    // read viewModel.brightnessText
                    viewModelMBRR = viewModel.brightnessText;
                }
                // Ties slot 1 to the current brightnessText so its changes reach onFieldChange as
                // localFieldId 1.
                updateRegistration(1, viewModelMBRR);


                if (viewModelMBRR != null) {
                    // read viewModel.brightnessText.get()
                    viewModelMBRRViewModelMBRRGet = viewModelMBRR.get();
                }
                viewModelMBRRGet = viewModelMBRRViewModelMBRRGet;
            }
        }
        // 0xc is view model plus invalidateAll. Click commands rebind only when the view model is
        // replaced or everything is invalidated, not on temperatureText or brightnessText changes.
        if ((dirtyFlags & 0xcL) != 0) {

            // Six click bindings, each given the command read above, or null when the view model
            // is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDemoTurn, viewModelDemo_turnCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBack_front_ToHomecommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRefresh, viewModelRefreshCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivHsi, viewModelHsicommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCctTab, viewModelCctcommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRgbTab, viewModelRgbcommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model, temperatureText or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCct, viewModelMCCTGet);
        }
        // Runs for 0x2, 0x4 or 0x8 and sends the brightnessText value, or null, to tvBrr.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrr, viewModelMBRRGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.temperatureText
        flag 1 (0x2L): viewModel.brightnessText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone is inside every mask used in
                // executeBindings. For example, 0x8 & 0xd is 0x8, so the temperature text block
                // runs.
                mDirtyFlags = 0x8L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // The ids here are the slots given to updateRegistration: 0 is temperatureText and 1 is brightnessText. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                // The cast matches what executeBindings registered in slot 0.
                return onChangeViewModelMCCT((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBRR((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Returning false for unknown slots means no rebind is requested.
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelMCCT(androidx.databinding.ObservableField<java.lang.String> ViewModelMCCT, int fieldId) {
        // Other field ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // With 0x1 only, the 0xf and 0xd checks pass, so only tvCct is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            // A true result tells the base class that the binding must run again.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBRR(androidx.databinding.ObservableField<java.lang.String> ViewModelMBRR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes the 0xf and 0xe checks but not 0xd or 0xc, so only tvBrr is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false and nothing is stored.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.RingLightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.RingLightViewModel ViewModel) {
        // The field is written before the flag, so the pass triggered below reads the new view
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model refreshes both texts, re-registers both
            // observables and rebinds all six click commands.
            mDirtyFlags |= 0x4L;
        }
        // Lets listeners on property 22 know that the view model changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
