/*
 * Abstract data-binding class for a color picker panel, exposing two constraint layouts, a
 * guideline, six image views, two MaskLayer views, a seek bar, five labels and a divider. No
 * bindable variable is declared here; a generated subclass supplies the views, and the static
 * inflate and bind overloads all route through ViewDataBinding with one fixed layout id, using
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;

/**
 * Callers reach the views only through these final public fields once inflate or bind has
 * returned.
 */
public abstract class ColorPickerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final MaskLayer maskFirst;
    @NonNull
    public final MaskLayer maskSecond;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final View divider;

    /**
     * Argument order must match the generated subclass's call; many parameters share a type, so a
     * swap would still compile but wire the wrong view to a field.
     */
    protected ColorPickerBinding(Object o, View view, int localFieldCount, ConstraintLayout contentLayout,
                                 ConstraintLayout panelLayout, Guideline guideline, ImageView imageOne,
                                 ImageView imageTwo, ImageView imageThree, ImageView imageFour,
                                 ImageView imageFive, ImageView imageSix, MaskLayer maskFirst,
                                 MaskLayer maskSecond, AppCompatSeekBar seekBar, TextView labelOne,
                                 TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                 View divider) {
        super(o, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.maskFirst = maskFirst;
        this.maskSecond = maskSecond;
        this.seekBar = seekBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.divider = divider;
    }

    /**
     * Delegates with the default component; attachToParent decides whether the new root is added
     * to parent or parent only provides layout params.
     */
    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until it is attached
        // later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent, @Nullable Object component) {
        // Does the inflation for the parent-taking overloads; the layout id must stay in step with
        // the other inflate and bind methods of this class.
        return ViewDataBinding.inflateInternal(inflater, 2131493150, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation as above but with a null parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, 2131493150, null, false, component);
    }

    /**
     * Wraps an already inflated view rather than creating one.
     */
    public static ColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from this same layout id, since
        // ViewDataBinding.bind chooses the binding class by that id.
        return (ColorPickerBinding) ViewDataBinding.bind(component, view, 2131493150);
    }
}
