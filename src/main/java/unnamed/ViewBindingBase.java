/*
 * Holds the views of one data-bound screen as public final fields set by the constructor. These
 * are four panels, fourteen image buttons, a MaskLayer, seven SeekBars, eight text views and a
 * divider. A bindable RGBCWViewModel slot is filled by subclasses through setViewModel. Callers
 * get instances from the static bind and inflate methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding and
 * cast the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RGBCWViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final ConstraintLayout colorPanel;
    @NonNull
    public final ConstraintLayout effectPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ImageButton powerButton;
    @NonNull
    public final ImageButton modeButton;
    @NonNull
    public final ImageButton presetButton;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final ImageButton plusButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageButton menuButton;
    /**
     * MaskLayer comes from the app's own view package rather than the framework.
     */
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final SeekBar blueSeekBar;
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final SeekBar coldSeekBar;
    /**
     * Declared after coldSeekBar but received before it in the constructor; field order here has
     * no effect on wiring.
     */
    @NonNull
    public final SeekBar decimalBrightnessSeekBar;
    @NonNull
    public final SeekBar greenSeekBar;
    @NonNull
    public final SeekBar redSeekBar;
    @NonNull
    public final SeekBar warmSeekBar;
    @NonNull
    public final AppCompatTextView blueTextView;
    @NonNull
    public final AppCompatTextView brightnessLabelView;
    @NonNull
    public final AppCompatTextView brightnessTextView;
    @NonNull
    public final AppCompatTextView coldTextView;
    @NonNull
    public final AppCompatTextView greenTextView;
    @NonNull
    public final AppCompatTextView textView15;
    @NonNull
    public final TextView temperatureTextView;
    @NonNull
    public final AppCompatTextView warmTextView;
    /**
     * The only field typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View divider;
    @Bindable
    protected RGBCWViewModel viewModel;

    /**
     * There are 35 view arguments, all assigned by position. Fourteen ImageButtons, seven
     * SeekBars, seven AppCompatTextViews and four ConstraintLayouts share types. Swapping two of
     * the same type still compiles but wires the wrong control, for example the red SeekBar
     * driving blue. In the layout each label comes just before its bar (binding_2/3 brightness,
     * 4/5 decimal brightness, 6/7 red ... 12/13 cold) and binding_1 is the temperature on top: the
     * third and fourth bars are the decimal brightness and cold bars, the text before the last is
     * the red label (textView15) and the plain TextView the temperature.
     */
    protected ViewBindingBase(Object component, View root, int localFieldCount, ConstraintLayout topPanel, ConstraintLayout colorPanel, ConstraintLayout effectPanel, ConstraintLayout bottomPanel, ImageButton powerButton, ImageButton modeButton, ImageButton presetButton, ImageButton saveButton, ImageButton resetButton, ImageButton plusButton, ImageButton playButton, ImageButton pauseButton, ImageButton nextButton, ImageButton prevButton, ImageButton addButton, ImageButton deleteButton, ImageButton moreButton, ImageButton menuButton, MaskLayer maskLayer, SeekBar blueSeekBar, SeekBar brightnessSeekBar, SeekBar decimalBrightnessSeekBar, SeekBar coldSeekBar, SeekBar greenSeekBar, SeekBar redSeekBar, SeekBar warmSeekBar, AppCompatTextView blueTextView, AppCompatTextView brightnessLabelView, AppCompatTextView brightnessTextView, AppCompatTextView coldTextView, AppCompatTextView greenTextView, AppCompatTextView textView15, TextView temperatureTextView, AppCompatTextView warmTextView, View divider) {
        // The component and localFieldCount go to ViewDataBinding unchanged. No argument is
        // checked, so a null view would be stored as is despite the @NonNull field.
        super(component, root, localFieldCount);
        this.topPanel = topPanel;
        this.colorPanel = colorPanel;
        this.effectPanel = effectPanel;
        this.bottomPanel = bottomPanel;
        this.powerButton = powerButton;
        this.modeButton = modeButton;
        this.presetButton = presetButton;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.plusButton = plusButton;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.menuButton = menuButton;
        this.maskLayer = maskLayer;
        this.blueSeekBar = blueSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        // Assignments go by name, so their order may differ from the parameters without effect.
        // For example, coldSeekBar is set before decimalBrightnessSeekBar although it arrives
        // after it.
        this.coldSeekBar = coldSeekBar;
        this.decimalBrightnessSeekBar = decimalBrightnessSeekBar;
        this.greenSeekBar = greenSeekBar;
        this.redSeekBar = redSeekBar;
        this.warmSeekBar = warmSeekBar;
        this.blueTextView = blueTextView;
        this.brightnessLabelView = brightnessLabelView;
        this.brightnessTextView = brightnessTextView;
        this.coldTextView = coldTextView;
        this.greenTextView = greenTextView;
        // Likewise temperatureTextView is set before textView15, which precedes it in the
        // parameter list.
        this.temperatureTextView = temperatureTextView;
        this.textView15 = textView15;
        this.warmTextView = warmTextView;
        this.divider = divider;
    }

    /**
     * Binds an existing view with the default component through the deprecated overload.
     */
    public static ViewBindingBase bind(@NonNull View view) {
        return ViewBindingBase.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing true with a non-null parent adds the inflated root to that parent; with a null
     * parent the flag has no effect.
     */
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return ViewBindingBase.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This integer is repeated in both inflateInternal calls below, and all three must match. The
     * cast throws ClassCastException if the library returns a binding of another class.
     */
    @Deprecated
    public static ViewBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ViewBindingBase) ViewDataBinding.bind(component, view, 2131493215);
    }

    @Deprecated
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ViewBindingBase)ViewDataBinding.inflateInternal(layoutInflater, 2131493215, viewGroup, attachToParent, component);
    }

    /**
     * Detached inflate with the default component, the same as passing a null parent and false.
     */
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater layoutInflater) {
        return ViewBindingBase.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the inflater drops the root element's layout params, so whoever attaches
     * the root later must supply them.
     */
    @Deprecated
    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ViewBindingBase)ViewDataBinding.inflateInternal(layoutInflater, 2131493215, null, false, component);
    }

    /**
     * Returns the model last stored by a subclass's setViewModel, or null before any call.
     */
    @Nullable
    public RGBCWViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations are expected to store the model in viewModel so getViewModel sees it.
     */
    public abstract void setViewModel(@Nullable RGBCWViewModel viewModel);
}
