/*
 * Holds final references to the views of one data-binding layout, which has three seek bars,
 * several buttons and three text views, plus a GLTestViewModel slot. The static inflate and bind
 * factories either inflate that layout or attach to an existing view of it. The concrete subclass
 * fills the fields and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.GLTestViewModel;

public abstract class GLTestBinding extends ViewDataBinding {
    /**
     * Field names do not follow view types: labelOne to labelThree are Buttons, while buttonSix,
     * buttonThree and buttonTwo are TextViews, so rely on the declared types.
     */
    @NonNull
    public final SeekBar seekBarOne;
    @NonNull
    public final SeekBar seekBarTwo;
    @NonNull
    public final SeekBar seekBarThree;
    @NonNull
    public final Button labelOne;
    @NonNull
    public final Button labelThree;
    @NonNull
    public final Button labelTwo;
    @NonNull
    public final Button buttonFive;
    @NonNull
    public final Button buttonFour;
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonSeven;
    @NonNull
    public final TextView buttonSix;
    @NonNull
    public final TextView buttonThree;
    @NonNull
    public final TextView buttonTwo;
    /**
     * Null until a model is set; getViewModel returns it unchanged.
     */
    @Bindable
    protected GLTestViewModel mViewModel;

    /**
     * Stores each view once, in argument order; two arguments of the same type can be swapped
     * without a compile error.
     */
    protected GLTestBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBarOne, SeekBar seekBarTwo, SeekBar seekBarThree, Button labelOne, Button labelThree, Button labelTwo, Button buttonFive, Button buttonFour, Button buttonOne, Button buttonSeven, TextView buttonSix, TextView buttonThree, TextView buttonTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.buttonFive = buttonFive;
        this.buttonFour = buttonFour;
        this.buttonOne = buttonOne;
        this.buttonSeven = buttonSeven;
        this.buttonSix = buttonSix;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
    }

    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This layout id must match the one in bind and in the other inflate overload, since all
        // three name the same layout.
        return ViewDataBinding.inflateInternal(inflater, 2131493166, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493166, null, false, bindingComponent);
    }

    public static GLTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GLTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Relies on the view having been inflated from the same layout id; the library picks the
        // binding class by that id.
        return (GLTestBinding) ViewDataBinding.bind(bindingComponent, view, 2131493166);
    }

    @Nullable
    public GLTestViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable GLTestViewModel viewModel);
}
