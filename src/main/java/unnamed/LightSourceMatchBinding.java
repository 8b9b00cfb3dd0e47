/*
 * Data-binding holder for a screen layout with a set of image buttons, four seek bars, several
 * LinearLayout rows inside a nested scroll view, text labels and a
 * FragmentLightSourceMatchViewModel variable. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with one shared layout id, and the overloads without a component pass
 * DataBindingUtil's default component. The subclass wires each final widget field through the
 * protected constructor and implements setViewModel, and getViewModel reads the protected field
 * back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;

public abstract class LightSourceMatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final ImageButton modeButton;

    @NonNull
    public final ImageButton resetButton;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton saveButton;

    /**
     * Typed TextView although it sits among the ImageButton fields, so code that handles the
     * buttons uniformly as ImageButton must treat this one separately.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageButton fineMinusButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout brightnessRow;

    @NonNull
    public final LinearLayout colorRow;

    @NonNull
    public final LinearLayout temperatureRow;

    @NonNull
    public final LinearLayout effectRow;

    @NonNull
    public final LinearLayout timerRow;

    @NonNull
    public final LinearLayout presetRow;

    @NonNull
    public final LinearLayout extraRow;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The only AppCompatSeekBar; the other three seek bars are plain SeekBar fields.
     */
    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final SeekBar hueSeekBar;

    @NonNull
    public final SeekBar saturationSeekBar;

    @NonNull
    public final SeekBar temperatureSeekBar;

    /**
     * confirmText and cancelText are RoundTextView, unlike the surrounding TextView fields, and
     * the constructor alternates them with titleText.
     */
    @NonNull
    public final RoundTextView confirmText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundTextView cancelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Starts null; only a setViewModel call on the concrete subclass stores a model here.
     */
    @Bindable
    protected FragmentLightSourceMatchViewModel viewModel;

    /**
     * The arguments must keep this order: seven ImageButtons, a TextView, an ImageButton, a FrameLayout, a ConstraintLayout,
     * seven LinearLayouts, a NestedScrollView, one AppCompatSeekBar, three SeekBars, then
     * RoundTextView, TextView, RoundTextView, three TextViews and a View. Most neighbours share a
     * type, so a reorder compiles and binds the wrong widgets.
     */
    protected LightSourceMatchBinding(Object obj, View view, int i2, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, TextView imageButton8, ImageButton fineMinusButton, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, NestedScrollView nestedScrollView, AppCompatSeekBar appCompatSeekBar, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, RoundTextView roundTextView, TextView textView, RoundTextView roundTextView2, TextView textView2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, i2);
        // Each assignment takes the next parameter in sequence, so the field order here is the
        // contract with the subclass's constructor call.
        this.playButton = imageButton;
        this.stopButton = imageButton2;
        this.modeButton = imageButton3;
        this.resetButton = imageButton4;
        this.prevButton = imageButton5;
        this.nextButton = imageButton6;
        this.saveButton = imageButton7;
        // The TextView parameter named imageButton8 goes into closeButton; its type, not its name,
        // is what matches the field.
        this.closeButton = imageButton8;
        this.fineMinusButton = fineMinusButton;
        this.contentFrame = frameLayout;
        this.rootLayout = constraintLayout;
        this.brightnessRow = linearLayout;
        this.colorRow = linearLayout2;
        this.temperatureRow = linearLayout3;
        this.effectRow = linearLayout4;
        this.timerRow = linearLayout5;
        this.presetRow = linearLayout6;
        this.extraRow = linearLayout7;
        this.scrollView = nestedScrollView;
        // The AppCompatSeekBar parameter stands apart by type, but the three SeekBar parameters
        // after it can be swapped without any compile error.
        this.brightnessSeekBar = appCompatSeekBar;
        this.hueSeekBar = seekBar;
        this.saturationSeekBar = seekBar2;
        this.temperatureSeekBar = seekBar3;
        this.confirmText = roundTextView;
        this.titleText = textView;
        this.cancelText = roundTextView2;
        this.valueText = textView2;
        this.unitText = textView3;
        this.hintText = textView4;
        // divider is the last constructor argument, so any new widget field needs its parameter
        // placed where the subclass passes it.
        this.divider = view2;
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LightSourceMatchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LightSourceMatchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LightSourceMatchBinding bind(@NonNull View view, @Nullable Object obj) {
        // Must use the same layout id as both inflateInternal calls in this class.
        return (LightSourceMatchBinding) ViewDataBinding.bind(obj, view, 2131493181);
    }

    @Deprecated
    @NonNull
    public static LightSourceMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach: the root comes back detached and without parent layout params.
        return (LightSourceMatchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493181, null, false, obj);
    }

    @NonNull
    public static LightSourceMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FragmentLightSourceMatchViewModel getViewModel() {
        // Null until a model has been set through setViewModel.
        return this.viewModel;
    }

    /**
     * Declared abstract here; the concrete binding decides how a model, or null, is stored and
     * applied.
     */
    public abstract void setViewModel(@Nullable FragmentLightSourceMatchViewModel fragmentLightSourceMatchViewModel);

    @Deprecated
    @NonNull
    public static LightSourceMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A non-null viewGroup gives the root its layout params, and z then controls whether it is
        // added to that parent.
        return (LightSourceMatchBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493181, viewGroup, z, obj);
    }
}
