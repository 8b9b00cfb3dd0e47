/*
 * Holds typed references to the views of one data-bound layout, plus a bindable
 * PSHsiControlViewModel, and offers static factories that build it. Each bind or inflate overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload calls ViewDataBinding.bind or inflateInternal
 * with a fixed integer and casts the result to this type. The class is abstract, so the instance
 * returned is a concrete subclass. That subclass runs the constructor, which fills every view
 * field, and it implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.PSHsiControlViewModel;

import top.defaults.colorpicker.ColorPickerView;

public abstract class HsiControlBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned exactly once in the constructor, so a binding keeps
     * pointing at the same views for its whole life.
     */
    @NonNull
    public final ImageButton btnPrev;
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final ImageButton btnAdd;
    @NonNull
    public final ImageButton btnRemove;
    @NonNull
    public final ImageButton btnUndo;
    @NonNull
    public final ImageButton btnRedo;
    @NonNull
    public final ImageView ivIconLeft;
    @NonNull
    public final ImageView ivIconRight;
    @NonNull
    public final LinearLayout layoutSectionOne;
    @NonNull
    public final LinearLayout layoutSectionTwo;
    @NonNull
    public final RoundTextView tvPresetOne;
    @NonNull
    public final RoundTextView tvPresetTwo;
    @NonNull
    public final RoundTextView tvPresetThree;
    @NonNull
    public final RoundTextView tvPresetFour;
    @NonNull
    public final RoundTextView tvPresetFive;
    @NonNull
    public final RoundTextView tvPresetSix;
    @NonNull
    public final RoundTextView tvPresetSeven;
    @NonNull
    public final LinearLayout layoutRowOne;
    @NonNull
    public final LinearLayout layoutRowTwo;
    @NonNull
    public final LinearLayout layoutRowThree;
    @NonNull
    public final LinearLayout layoutRowFour;
    @NonNull
    public final LinearLayout layoutRowFive;
    @NonNull
    public final LinearLayout layoutRowSix;
    @NonNull
    public final LinearLayout layoutRowSeven;
    @NonNull
    public final LinearLayout layoutRowEight;
    @NonNull
    public final ColorPickerView colorPicker;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RoundTextView tvConfirm;
    @NonNull
    public final SeekBar seekBarHue;
    @NonNull
    public final SeekBar seekBarSaturation;
    @NonNull
    public final SeekBar seekBarBrightness;
    @NonNull
    public final TextView tvHueValue;
    @NonNull
    public final TextView tvSaturationValue;
    @NonNull
    public final EditText etHueInput;
    @NonNull
    public final EditText etSaturationInput;
    @NonNull
    public final TextView tvBrightnessLabel;
    @NonNull
    public final TextView tvTemperatureLabel;
    @NonNull
    public final EditText etTemperatureInput;
    @NonNull
    public final TextView tvTemperatureValue;
    @NonNull
    public final TextView tvStatus;
    @Bindable
    protected PSHsiControlViewModel viewModel;

    /**
     * Arguments are stored strictly in the order received. Many share a type: six ImageButtons,
     * eight RoundTextViews, ten LinearLayouts, seven TextViews, three EditTexts, three SeekBars
     * and two ImageViews. Swapping two of the same type still compiles but puts the wrong view in
     * a field.
     */
    protected HsiControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnPrev,
            ImageButton btnNext,
            ImageButton btnAdd,
            ImageButton btnRemove,
            ImageButton btnUndo,
            ImageButton btnRedo,
            ImageView ivIconLeft,
            ImageView ivIconRight,
            LinearLayout layoutSectionOne,
            LinearLayout layoutSectionTwo,
            RoundTextView tvPresetOne,
            RoundTextView tvPresetTwo,
            RoundTextView tvPresetThree,
            RoundTextView tvPresetFour,
            RoundTextView tvPresetFive,
            RoundTextView tvPresetSix,
            RoundTextView tvPresetSeven,
            LinearLayout layoutRowOne,
            LinearLayout layoutRowTwo,
            LinearLayout layoutRowThree,
            LinearLayout layoutRowFour,
            LinearLayout layoutRowFive,
            LinearLayout layoutRowSix,
            LinearLayout layoutRowSeven,
            LinearLayout layoutRowEight,
            ColorPickerView colorPicker,
            RelativeLayout layoutRoot,
            TextView tvTitle,
            RoundTextView tvConfirm,
            SeekBar seekBarHue,
            SeekBar seekBarSaturation,
            SeekBar seekBarBrightness,
            TextView tvHueValue,
            TextView tvSaturationValue,
            EditText etHueInput,
            EditText etSaturationInput,
            TextView tvBrightnessLabel,
            TextView tvTemperatureLabel,
            EditText etTemperatureInput,
            TextView tvTemperatureValue,
            TextView tvStatus) {
        // The superclass keeps the component, root and local field count. The assignments below do
        // no checks, so a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrev = btnPrev;
        this.btnNext = btnNext;
        this.btnAdd = btnAdd;
        this.btnRemove = btnRemove;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.ivIconLeft = ivIconLeft;
        this.ivIconRight = ivIconRight;
        this.layoutSectionOne = layoutSectionOne;
        this.layoutSectionTwo = layoutSectionTwo;
        this.tvPresetOne = tvPresetOne;
        this.tvPresetTwo = tvPresetTwo;
        this.tvPresetThree = tvPresetThree;
        this.tvPresetFour = tvPresetFour;
        this.tvPresetFive = tvPresetFive;
        this.tvPresetSix = tvPresetSix;
        this.tvPresetSeven = tvPresetSeven;
        this.layoutRowOne = layoutRowOne;
        this.layoutRowTwo = layoutRowTwo;
        this.layoutRowThree = layoutRowThree;
        this.layoutRowFour = layoutRowFour;
        this.layoutRowFive = layoutRowFive;
        this.layoutRowSix = layoutRowSix;
        this.layoutRowSeven = layoutRowSeven;
        this.layoutRowEight = layoutRowEight;
        this.colorPicker = colorPicker;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
        this.tvConfirm = tvConfirm;
        this.seekBarHue = seekBarHue;
        this.seekBarSaturation = seekBarSaturation;
        this.seekBarBrightness = seekBarBrightness;
        this.tvHueValue = tvHueValue;
        this.tvSaturationValue = tvSaturationValue;
        this.etHueInput = etHueInput;
        this.etSaturationInput = etSaturationInput;
        this.tvBrightnessLabel = tvBrightnessLabel;
        this.tvTemperatureLabel = tvTemperatureLabel;
        this.etTemperatureInput = etTemperatureInput;
        this.tvTemperatureValue = tvTemperatureValue;
        this.tvStatus = tvStatus;
    }

    /**
     * The default component is read at call time, so this uses whatever
     * DataBindingUtil.setDefaultComponent last installed; that is null if none was set.
     */
    public static HsiControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static HsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HsiControlBinding bind(@NonNull View view, @Nullable Object component) {
        // All three underlying calls must pass the same integer: this one and both inflateInternal
        // calls. That integer identifies the layout to the library, and if the calls differ, bind
        // and inflate would no longer agree on the layout.
        return (HsiControlBinding) ViewDataBinding.bind(component, view, 2131493206);
    }

    @Deprecated
    @NonNull
    public static HsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (HsiControlBinding) ViewDataBinding.inflateInternal(inflater, 2131493206, root, attachToRoot,
                component);
    }

    /**
     * Shortcut with no parent and attachToRoot false, routed through the deprecated two-argument
     * overload.
     */
    @NonNull
    public static HsiControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view without parent layout
        // parameters; the caller must add getRoot() to a parent itself.
        return (HsiControlBinding) ViewDataBinding.inflateInternal(inflater, 2131493206, null, false, component);
    }

    /**
     * Returns the model stored by the subclass, or null if none has been stored yet.
     */
    @Nullable
    public PSHsiControlViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new model is stored and applied to the
     * views; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable PSHsiControlViewModel viewModel);
}
