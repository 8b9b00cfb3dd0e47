package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

/**
 * Data-binding class for one layout; each final view field is filled once in the constructor and
 * never reassigned, so callers may hold references for the binding's lifetime.
 */
public abstract class ERTimelapseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayoutOne;
    @NonNull
    public final ConstraintLayout constraintLayoutTwo;
    @NonNull
    public final ConstraintLayout constraintLayoutThree;
    @NonNull
    public final ConstraintLayout constraintLayoutFour;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Group groupOne;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final Group groupThree;
    @NonNull
    public final Group groupFour;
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
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioFive;
    @NonNull
    public final RadioButton radioSix;
    @NonNull
    public final RadioButton radioSeven;
    @NonNull
    public final RadioGroup radioGroupOne;
    @NonNull
    public final RadioGroup radioGroupTwo;
    @NonNull
    public final RadioGroup radioGroupThree;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView countDownDayText;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView numberOfPhotoText;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final TextView textFourteen;
    @NonNull
    public final TextView textFifteen;
    @NonNull
    public final TextView textSixteen;
    @NonNull
    public final TextView textSeventeen;
    @NonNull
    public final TextView textEighteen;
    @NonNull
    public final View bottomDivider;
    /**
     * Backing field for the bindable view model; written by the concrete setViewModel and read
     * back by getViewModel, null until one is set.
     */
    @Bindable
    protected ERTimelapseViewModel mViewModel;

    /**
     * Argument order must match the view array the concrete subclass pulls from the layout;
     * swapping two views of the same type compiles but wires the wrong widget.
     */
    protected ERTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo, ConstraintLayout constraintLayoutThree, ConstraintLayout constraintLayoutFour, View dividerView, Group groupOne, Group groupTwo, Group groupThree, Group groupFour, Guideline guideline, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioButton radioFive, RadioButton radioSix, RadioButton radioSeven, RadioGroup radioGroupOne, RadioGroup radioGroupTwo, RadioGroup radioGroupThree, TextView textOne, TextView textTwo, TextView textThree, TextView countDownDayText, TextView textFive, TextView countDownText, TextView textSeven, TextView numberOfPhotoText, TextView textNine, TextView progressText, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen, View bottomDivider) {
        // The base class needs the root and local field count before any view field is stored, so
        // this call has to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.constraintLayoutThree = constraintLayoutThree;
        this.constraintLayoutFour = constraintLayoutFour;
        this.dividerView = dividerView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
        this.radioSeven = radioSeven;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.radioGroupThree = radioGroupThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.countDownDayText = countDownDayText;
        this.textFive = textFive;
        this.countDownText = countDownText;
        this.textSeven = textSeven;
        this.numberOfPhotoText = numberOfPhotoText;
        this.textNine = textNine;
        this.progressText = progressText;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Uses the process-wide default binding component; with attachToRoot true the inflated view is
     * added to root at once.
     */
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Inflates without a parent, so layout params from the root tag are not applied until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * All inflate overloads end here; the layout id must match the one used in bind, or binding an
     * inflated view fails.
     */
    @Deprecated
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493153, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493153, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one; the view must come
     * from the same layout.
     */
    public static ERTimelapseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ERTimelapseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ERTimelapseBinding) ViewDataBinding.bind(bindingComponent, view, 2131493153);
    }

    @Nullable
    public ERTimelapseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind; passing null clears it.
     */
    public abstract void setViewModel(@Nullable ERTimelapseViewModel viewModel);
}
