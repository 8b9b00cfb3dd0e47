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

/**
 * Binding for the GL test screen with three seek bars, seven buttons and three labels, plus a
 * bindable view model.
 */
public abstract class GLTestBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBarOne;
    @NonNull
    public final SeekBar seekBarTwo;
    @NonNull
    public final SeekBar seekBarThree;
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final Button buttonThree;
    @NonNull
    public final Button buttonFour;
    @NonNull
    public final Button buttonFive;
    @NonNull
    public final Button buttonSix;
    @NonNull
    public final Button buttonSeven;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    /**
     * Set only through the concrete setViewModel; null until assigned.
     */
    @Bindable
    protected GLTestViewModel mViewModel;

    /**
     * Views are stored in the order received, so it must match the order the subclass builds them
     * in.
     */
    protected GLTestBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBarOne, SeekBar seekBarTwo, SeekBar seekBarThree, Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour, Button buttonFive, Button buttonSix, Button buttonSeven, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Delegates with the default component; attachToRoot true attaches to root at once.
     */
    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Every inflate path ends here; the layout id must agree with bind.
     */
    @Deprecated
    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493166, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GLTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493166, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this same layout.
     */
    public static GLTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GLTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GLTestBinding) ViewDataBinding.bind(bindingComponent, view, 2131493166);
    }

    @Nullable
    public GLTestViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind; null clears it.
     */
    public abstract void setViewModel(@Nullable GLTestViewModel viewModel);
}
