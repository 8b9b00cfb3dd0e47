/*
 * A ViewDataBinding for the 9-scene tab. The constructor maps the views by id. setVariable stores
 * the view model and rewires six click listeners. A change to any of the model's five observable
 * text fields sets pending and requests a rebind. executeBindings then clears pending and copies
 * the current texts into their views, registering each field so that its next change calls
 * onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;

/**
 * Binding for the 9-scene tab: the effect and mode buttons run the view model's click actions
 * one to six; the effect name, mode labels and value text follow its observable fields.
 */
public class Scene9ControlBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids use slots 1 to 11 and the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.effectNameText, 1);
        sViewsWithIds.put(R.id.effectButton1, 2);
        sViewsWithIds.put(R.id.effectButton2, 3);
        sViewsWithIds.put(R.id.effectButton3, 4);
        sViewsWithIds.put(R.id.modeButton1, 5);
        sViewsWithIds.put(R.id.modeButton2, 6);
        sViewsWithIds.put(R.id.modeButton3, 7);
        sViewsWithIds.put(R.id.valueText, 8);
        sViewsWithIds.put(R.id.decreaseButton, 9);
        sViewsWithIds.put(R.id.valueSeekBar, 10);
        sViewsWithIds.put(R.id.increaseButton, 11);
    }

    @NonNull
    public final TextView effectNameText;
    @NonNull
    public final ImageButton effectButton1;
    @NonNull
    public final ImageButton effectButton2;
    @NonNull
    public final ImageButton effectButton3;
    @NonNull
    public final TextView modeButton1;
    @NonNull
    public final TextView modeButton2;
    @NonNull
    public final TextView modeButton3;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageButton decreaseButton;
    @NonNull
    public final SeekBar valueSeekBar;
    @NonNull
    public final ImageButton increaseButton;

    @Nullable
    protected RGBSenceViewModel mViewModel;

    public Scene9ControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private Scene9ControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // five observed fields: the effect name, the three mode labels, the value text
        super(bindingComponent, root, 5);
        effectNameText = (TextView) bindings[1];
        effectButton1 = (ImageButton) bindings[2];
        effectButton2 = (ImageButton) bindings[3];
        effectButton3 = (ImageButton) bindings[4];
        modeButton1 = (TextView) bindings[5];
        modeButton2 = (TextView) bindings[6];
        modeButton3 = (TextView) bindings[7];
        valueText = (TextView) bindings[8];
        decreaseButton = (ImageButton) bindings[9];
        valueSeekBar = (SeekBar) bindings[10];
        increaseButton = (ImageButton) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts pending, so the texts are bound on the first pass.
        invalidateAll();
    }

    // set until executeBindings runs: the runtime runs executeBindings only while hasPendingBindings says so
    private boolean pending = true;

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (soldafen.nginx.annularlight.BR.viewModel == variableId) {
            // Reassigning the model replaces the six button listeners right away, not in
            // executeBindings.
            mViewModel = (RGBSenceViewModel) variable;
            RGBSenceViewModel vm = mViewModel;
            View[] buttons = {effectButton1, effectButton2, effectButton3, modeButton1, modeButton2, modeButton3};
            // Buttons and commands are paired by index, from effectButton1 with clickActionOne to
            // modeButton3 with clickActionSix. With a null model every listener is set to null and
            // the buttons stop responding.
            BindingCommand[] actions = vm == null ? null : new BindingCommand[]{vm.clickActionOne, vm.clickActionTwo,
                    vm.clickActionThree, vm.clickActionFour, vm.clickActionFive, vm.clickActionSix};
            for (int i = 0; i < buttons.length; i++) {
                BindingCommand action = actions == null ? null : actions[i];
                // A null command clears that button's listener rather than wrapping null.
                buttons[i].setOnClickListener(action == null ? null : v -> action.execute());
            }
            pending = true;
            requestRebind();
            return true;
        }
        // Other variable ids are not handled here; returning false tells the caller the variable
        // was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any of the five fields rebinds all five, since localFieldId is not checked.
        pending = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change that arrives while the texts are being set marks the binding
        // pending again.
        pending = false;
        RGBSenceViewModel vm = mViewModel;
        // Without a model, the views keep their last texts and the field registrations stay as
        // they were.
        if (vm == null) {
            return;
        }
        bindText(0, vm.effectNameText, effectNameText);
        bindText(1, vm.label1Text, modeButton1);
        bindText(2, vm.label2Text, modeButton2);
        bindText(3, vm.label3Text, modeButton3);
        bindText(4, vm.valueText, valueText);
    }

    private void bindText(int localFieldId, ObservableField<String> field, TextView view) {
        // Registers the field under localFieldId so its changes reach onFieldChange. A null field
        // drops that registration, and the view's text is set to null.
        updateRegistration(localFieldId, field);
        view.setText(field == null ? null : field.get());
    }
}
