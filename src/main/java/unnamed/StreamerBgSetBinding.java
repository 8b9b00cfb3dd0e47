/*
 * Base binding for a data-binding layout that holds image buttons, colour swatches, four seek bars
 * with number labels and several panels. Each bound view is exposed as a final field, alongside
 * the view model the layout binds to. Callers obtain an instance through the static bind or
 * inflate methods, which all go through ViewDataBinding with the same layout id and cast the
 * result to this type. A concrete subclass supplies setViewModel. The constructor receives the
 * views positionally and assigns each field once, so the view references never change after
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

public abstract class StreamerBgSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final FrameLayout controlsPanel;
    @NonNull
    public final ConstraintLayout bgColorDisplayBackground;
    @NonNull
    public final CustomTabLayout bgSelectLinearLayout;
    @NonNull
    public final AppCompatSeekBar cct1SeekBar;
    @NonNull
    public final LinearLayout controlPanel1;
    @NonNull
    public final LinearLayout controlPanel2;
    @NonNull
    public final LinearLayout controlPanel3;
    @NonNull
    public final LinearLayout controlPanel4;
    @NonNull
    public final LinearLayout titleText;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final RoundTextView collectColor0Background;
    @NonNull
    public final RoundTextView collectColor1Background;
    @NonNull
    public final RoundTextView collectColor2Background;
    @NonNull
    public final RoundTextView collectColor3Background;
    @NonNull
    public final RoundTextView collectColor4Background;
    @NonNull
    public final RoundTextView collectColor5Background;
    @NonNull
    public final View colorDragArea;
    @NonNull
    public final RelativeLayout collectColor0Relative;
    @NonNull
    public final RelativeLayout collectColor1Relative;
    @NonNull
    public final RelativeLayout collectColor2Relative;
    @NonNull
    public final RelativeLayout collectColor5Relative;
    @NonNull
    public final RelativeLayout collectColor3Relative;
    @NonNull
    public final RelativeLayout collectColor4Relative;
    @NonNull
    public final SeekBar gm1SeekBar;

    @NonNull
    public final SeekBar hue1SeekBar;

    @NonNull
    public final SeekBar sat1SeekBar;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final TextView sat1Num;

    @NonNull
    public final TextView cct1Num;

    @NonNull
    public final TextView hue1Num;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView gm1Num;

    @NonNull
    public final TextView customTopBar;

    @NonNull
    public final TextView contentPanel;

    /**
     * Marked Bindable so layout expressions can refer to it. Nothing in this class assigns it, so
     * it reads null until setViewModel in the concrete binding stores a model.
     */
    @Bindable
    protected StreamerBgSetViewModel viewModel;

    /**
     * Constructor parameters are positional and do not follow the field order. For example, the
     * first TextView goes to contentPanel and infoText goes to infoText. The fourth
     * RelativeLayout becomes collectColor3Relative and the sixth becomes collectColor5Relative. The fifth
     * LinearLayout parameter slot is titleText. Reordering the arguments silently mixes up
     * views of the same type.
     */
    protected StreamerBgSetBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, TextView contentPanel, ConstraintLayout constraintLayout, FrameLayout controlsPanel, RoundTextView roundTextView, RoundTextView collectColor1Background, RoundTextView collectColor2Background, RoundTextView collectColor3Background, RoundTextView collectColor4Background, RoundTextView collectColor5Background, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView infoText,
                                  AppCompatSeekBar appCompatSeekBar, SeekBar seekBar, SeekBar hue1SeekBar, SeekBar sat1SeekBar,
                                  LinearLayout titleText, View view2, CustomTabLayout customTabLayout,
                                  TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                  TextView textView7) {
        // The int is passed through as ViewDataBinding's local field count, the number of
        // observable fields the layout watches.
        super(obj, view, i);
        // The eight ImageButtons map in the order add, next, play, stop, delete, edit, more, prev,
        // which differs from the field declaration order. All eight share one type, so swapping
        // two arguments still compiles.
        this.addButton = imageButton;
        this.nextButton = imageButton2;
        this.playButton = imageButton3;
        this.stopButton = imageButton4;
        this.deleteButton = imageButton5;
        this.editButton = imageButton6;
        this.moreButton = imageButton7;
        this.prevButton = imageButton8;


        this.contentPanel = contentPanel;
        this.bgColorDisplayBackground = constraintLayout;
        this.controlsPanel = controlsPanel;
        // roundTextView is the only unnamed swatch parameter. It feeds the colour-0 background,
        // and the other five swatch parameters are named after their fields.
        this.collectColor0Background = roundTextView;
        this.collectColor1Background = collectColor1Background;
        this.collectColor2Background = collectColor2Background;
        this.collectColor3Background = collectColor3Background;
        this.collectColor4Background = collectColor4Background;
        this.collectColor5Background = collectColor5Background;
        this.controlPanel1 = linearLayout;
        this.controlPanel2 = linearLayout2;
        this.controlPanel3 = linearLayout3;
        this.controlPanel4 = linearLayout4;
        this.collectColor0Relative = relativeLayout;
        this.collectColor1Relative = relativeLayout2;
        this.collectColor2Relative = relativeLayout3;
        this.collectColor3Relative = relativeLayout4;
        this.collectColor4Relative = relativeLayout5;
        this.collectColor5Relative = relativeLayout6;
        this.infoText = infoText;
        // The seek bar slots run cct, gm, hue, sat. Only cct is an AppCompatSeekBar, so the three
        // plain SeekBar slots can be swapped without a compile error.
        this.cct1SeekBar = appCompatSeekBar;
        this.gm1SeekBar = seekBar;
        this.hue1SeekBar = hue1SeekBar;
        this.sat1SeekBar = sat1SeekBar;
        this.titleText = titleText;
        this.colorDragArea = view2;
        this.bgSelectLinearLayout = customTabLayout;
        // The trailing five TextViews fill customTopBar, gm1Num, cct1Num, hue1Num and sat1Num in
        // that order, unlike the sat-first field declaration order.
        this.customTopBar = textView3;
        this.gm1Num = textView4;
        this.cct1Num = textView5;
        this.hue1Num = textView6;
        this.sat1Num = textView7;
    }

    public static StreamerBgSetBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with DataBindingUtil's default component, so callers
        // need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When true, the inflated root is added to viewGroup as part of
        // inflation.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamerBgSetBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id passed here is the same one used by both inflateInternal calls, so bind
        // and inflate produce the same binding type and the cast holds for them alike.
        return (StreamerBgSetBinding) ViewDataBinding.bind(obj, view, 2131493232);
    }

    @Deprecated
    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // All inflate overloads end here or in the parentless variant below, with the component
        // chosen by the caller or defaulted by the overloads.
        return (StreamerBgSetBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493232, viewGroup, z, obj);
    }

    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload that supplies the default component and reaches the parentless
        // inflate below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching. LayoutInflater then ignores the root
        // view's XML layout params until the view is added to a parent.
        return (StreamerBgSetBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493232, null, false, obj);
    }

    @Nullable
    public StreamerBgSetViewModel getViewModel() {
        // Returns whatever the concrete binding last stored through setViewModel, or null before
        // any call.
        return this.viewModel;
    }

    /**
     * Implemented by the concrete binding, which decides how the model reaches the bound views.
     */
    public abstract void setViewModel(@Nullable StreamerBgSetViewModel viewModel);
}
