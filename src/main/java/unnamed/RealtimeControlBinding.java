/*
 * Exposes forty-two views of a data-binding control layout as public final fields, among them a
 * gradient progress ring, two image compound buttons and three wheel pickers, plus one bindable
 * GMRealtimeViewModel variable. Static factories wrap an existing view or inflate the layout, each
 * passing the same layout resource id to ViewDataBinding.bind or inflateInternal and using
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is abstract, so
 * the concrete binding those factories return decides how a new view model reaches the views;
 * getViewModel only reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class RealtimeControlBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar batteryProgress;

    @NonNull
    public final LinearLayout sectionLeft;

    @NonNull
    public final LinearLayout sectionRight;

    @NonNull
    public final ConstraintLayout brightnessPanel;

    @NonNull
    public final ConstraintLayout colorPanel;

    @NonNull
    public final ConstraintLayout modePanel;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView labelBlue;

    @NonNull
    public final TextView labelBrightness;

    @NonNull
    public final TextView labelGreen;

    @NonNull
    public final TextView labelHue;

    @NonNull
    public final TextView labelRed;

    @NonNull
    public final TextView labelSaturation;

    @NonNull
    public final TextView labelTemperature;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final ImageView iconBrightness;

    @NonNull
    public final ImageView iconColor;

    @NonNull
    public final ImageView iconLock;

    @NonNull
    public final ImageView iconMode;

    @NonNull
    public final ImageView loopTimesButton;

    @NonNull
    public final ImageView iconPause;

    @NonNull
    public final ImageView iconPlay;

    @NonNull
    public final ImageView iconPrevious;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageCompoundButton modeButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    /**
     * The seven value fields pair by suffix with the seven label fields (Red, Green, Blue, Hue,
     * Saturation, Brightness, Temperature); the constructor takes all values first, then all
     * labels, in that same suffix order.
     */
    @NonNull
    public final TextView valueBlue;

    @NonNull
    public final TextView valueBrightness;

    @NonNull
    public final TextView valueGreen;

    @NonNull
    public final TextView valueHue;

    @NonNull
    public final TextView valueRed;

    @NonNull
    public final TextView valueSaturation;

    @NonNull
    public final TextView valueTemperature;

    @NonNull
    public final CirCleGradientProgressView progressRing;

    @NonNull
    public final ImageCompoundButton powerButton;

    @NonNull
    public final Guideline midGuideline;

    /**
     * The three pickers are declared minute, second, hour, but the constructor takes them hour,
     * minute, second.
     */
    @NonNull
    public final WheelPicker minutePicker;

    @NonNull
    public final WheelPicker secondPicker;

    @NonNull
    public final WheelPicker hourPicker;

    @NonNull
    public final ProgressBar signalProgress;

    @Bindable
    protected GMRealtimeViewModel viewModel;

    /**
     * Seventeen TextView, eight ImageView, four ConstraintLayout, three WheelPicker and two each
     * of ProgressBar, LinearLayout, View and ImageCompoundButton parameters share types, so a
     * reordered argument list would still compile while wiring views into the wrong fields; the
     * arguments are grouped by widget type rather than following field declaration order.
     */
    protected RealtimeControlBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout brightnessPanel, ConstraintLayout colorPanel, ConstraintLayout modePanel, CirCleGradientProgressView progressRing, Guideline midGuideline, ImageCompoundButton powerButton, ImageCompoundButton modeButton, ImageView iconBrightness, ImageView iconColor, ImageView iconMode, ImageView iconPlay, ImageView iconPause, ImageView loopTimesButton, ImageView iconPrevious, ImageView iconLock, LinearLayout sectionLeft, LinearLayout sectionRight, ProgressBar batteryProgress, ProgressBar signalProgress, TextView valueRed, TextView valueGreen, TextView valueBlue, TextView valueHue, TextView valueSaturation, TextView valueBrightness, TextView valueTemperature, TextView labelRed, TextView labelGreen, TextView labelBlue, TextView labelHue, TextView labelSaturation, TextView labelBrightness, TextView labelTemperature, TextView timeText, TextView countdownText, TextView statusText, View dividerTop, View dividerBottom, WheelPicker hourPicker, WheelPicker minutePicker, WheelPicker secondPicker) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.brightnessPanel = brightnessPanel;
        this.colorPanel = colorPanel;
        this.modePanel = modePanel;
        this.progressRing = progressRing;
        this.midGuideline = midGuideline;
        this.powerButton = powerButton;
        this.modeButton = modeButton;
        this.iconBrightness = iconBrightness;
        this.iconColor = iconColor;
        this.iconMode = iconMode;
        this.iconPlay = iconPlay;
        this.iconPause = iconPause;
        this.loopTimesButton = loopTimesButton;
        this.iconPrevious = iconPrevious;
        this.iconLock = iconLock;
        this.sectionLeft = sectionLeft;
        this.sectionRight = sectionRight;
        this.batteryProgress = batteryProgress;
        this.signalProgress = signalProgress;
        this.valueRed = valueRed;
        this.valueGreen = valueGreen;
        this.valueBlue = valueBlue;
        this.valueHue = valueHue;
        this.valueSaturation = valueSaturation;
        this.valueBrightness = valueBrightness;
        this.valueTemperature = valueTemperature;
        this.labelRed = labelRed;
        this.labelGreen = labelGreen;
        this.labelBlue = labelBlue;
        this.labelHue = labelHue;
        this.labelSaturation = labelSaturation;
        this.labelBrightness = labelBrightness;
        this.labelTemperature = labelTemperature;
        this.timeText = timeText;
        this.countdownText = countdownText;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    /**
     * Wraps an already-inflated view tree instead of inflating a new one.
     */
    public static RealtimeControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RealtimeControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RealtimeControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (RealtimeControlBinding) ViewDataBinding.bind(component, view, 2131493169);
    }

    @Deprecated
    @NonNull
    public static RealtimeControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (RealtimeControlBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493169, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static RealtimeControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealtimeControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (RealtimeControlBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493169, null, false, component);
    }

    /**
     * Abstract, so the concrete binding defines how a new or null view model is applied; nothing
     * in this class writes the viewModel field.
     */
    public abstract void setViewModel(@Nullable GMRealtimeViewModel gMRealtimeViewModel);

    /**
     * Reads the field directly, so it returns whatever viewModel currently holds, or null if it
     * was never assigned.
     */
    @Nullable
    public GMRealtimeViewModel getViewModel() {
        return this.viewModel;
    }
}
