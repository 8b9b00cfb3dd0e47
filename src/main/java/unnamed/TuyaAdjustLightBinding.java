/*
 * Data binding for the Tuya light screen. The static table maps each view id to a slot,
 * mapBindings fills an eight-slot array from the inflated layout, and the constructor casts each
 * slot into its public view field. Setting the viewModel variable marks the binding dirty and
 * requests a rebind. executeBindings then attaches the view model's commands to clicks on the
 * power button and the two mode buttons. Only clicks are bound: the name, dial, bar and value text
 * receive no bound values here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CCTRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.TuyaAdjustLightViewModel;

/**
 * Binding for a Tuya Wi-Fi light's screen (fragment_tuya_adjust_light): the light's name, its power
 * button, the colour-temperature dial, the brightness bar with its value, and the two modes. The power
 * button runs the view model's toggleCommand, the heart mode its offCommand and the default mode its
 * refreshCommand.
 */
public class TuyaAdjustLightBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. The numbers here must match the indexes the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviceName, 1);
        sViewsWithIds.put(R.id.ivPower, 2);
        sViewsWithIds.put(R.id.cctView, 3);
        sViewsWithIds.put(R.id.tvBrightValue, 4);
        sViewsWithIds.put(R.id.sbBright, 5);
        sViewsWithIds.put(R.id.btnHeart, 6);
        sViewsWithIds.put(R.id.btnDefault, 7);
    }

    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final ImageView ivPower;
    @NonNull
    public final CCTRoundSeekBar cctView;
    @NonNull
    public final TextView tvBrightValue;
    @NonNull
    public final SeekBar sbBright;
    @NonNull
    public final TextView btnHeart;
    @NonNull
    public final TextView btnDefault;

    @Nullable
    protected TuyaAdjustLightViewModel mViewModel;

    /**
     * This flag is written when variables are set and cleared by the rebind, and volatile makes
     * each write visible to the other side.
     */
    private volatile boolean mDirty;

    public TuyaAdjustLightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TuyaAdjustLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        tvDeviceName = (TextView) bindings[1];
        ivPower = (ImageView) bindings[2];
        cctView = (CCTRoundSeekBar) bindings[3];
        tvBrightValue = (TextView) bindings[4];
        sbBright = (SeekBar) bindings[5];
        btnHeart = (TextView) bindings[6];
        btnDefault = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This marks the binding dirty, so the first rebind runs executeBindings even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (soldafen.nginx.annularlight.BR.viewModel == variableId) {
            mViewModel = (TuyaAdjustLightViewModel) variable;
            mDirty = true;
            requestRebind();
            return true;
        }
        // Any other variable id is refused, which tells the caller this layout has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        TuyaAdjustLightViewModel vm = mViewModel;
        // With no view model every command is null, and the clicks are bound with no command.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(ivPower, vm == null ? null : vm.toggleCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(btnHeart, vm == null ? null : vm.offCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(btnDefault, vm == null ? null : vm.refreshCommand, false);
    }
}
