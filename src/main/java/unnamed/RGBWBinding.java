/*
 * Abstract data-binding base for a layout bound to an RGBWViewModel. It keeps typed final
 * references to the layout's containers, buttons, seek bars, text views, a MaskLayer and four
 * plain Views. inflate creates the tree and bind wraps an existing one, both keyed by the same raw
 * layout id. The overloads without a component argument supply DataBindingUtil's default
 * component. The model lives in viewModel, which setViewModel is left to assign and getViewModel
 * reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RGBWViewModel;

public abstract class RGBWBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerA;

    @NonNull
    public final ConstraintLayout containerB;

    @NonNull
    public final ImageButton button1;

    @NonNull
    public final ImageButton button2;

    @NonNull
    public final ImageButton button3;

    @NonNull
    public final ImageButton button4;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final MaskLayer maskLayer;

    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Null until assigned; protected so the implementation of setViewModel can store the model
     * that getViewModel returns.
     */
    @Bindable
    protected RGBWViewModel viewModel;

    /**
     * Each view arrives as an argument in field order. Swapping two arguments of the same type,
     * such as two of the four ImageButtons, still compiles but binds the wrong views.
     */
    protected RGBWBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerA, ConstraintLayout containerB, ImageButton button1,
            ImageButton button2, ImageButton button3, ImageButton button4,
            LinearLayout linearLayout1, LinearLayout linearLayout2, MaskLayer maskLayer,
            SeekBar seekBar1, SeekBar seekBar2, AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3, View view1, View view2,
            View view3, View view4) {
        // The root view and the observable-field count go to the base class before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerA = containerA;
        this.containerB = containerB;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.maskLayer = maskLayer;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static RGBWBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RGBWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RGBWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // This raw id must match the one used by the other inflate overload and by bind; the cast
        // assumes the binding for it is an RGBWBinding.
        return (RGBWBinding)ViewDataBinding.inflateInternal(inflater, 2131493220, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RGBWBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view without parent layout params.
        return (RGBWBinding)ViewDataBinding.inflateInternal(inflater, 2131493220, null, false, component);
    }

    public static RGBWBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RGBWBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, which must come from the layout with this same id.
        return (RGBWBinding) ViewDataBinding.bind(component, view, 2131493220);
    }

    @Nullable
    public RGBWViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the subclass decides how storing a model refreshes the bound views; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable RGBWViewModel viewModel);
}
