/*
 * Holds typed, final references to the views of one data-binding layout, plus the
 * ERTimelapseViewModel bound to it. The views include the settings, shot-count, shooting-time and
 * progress sections, the frame-rate, direction and A/B mode radio groups, and their labels. Static
 * inflate and bind factories create an instance either by inflating the layout or by attaching to
 * a view already inflated from it. The concrete subclass that the data binding library returns
 * fills the fields and implements setViewModel. Callers read views through the fields and push
 * state by setting the view model.
 */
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

public abstract class ERTimelapseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutSettings;
    @NonNull
    public final ConstraintLayout layoutNumberOfShots;
    @NonNull
    public final ConstraintLayout layoutShootingTime;
    @NonNull
    public final ConstraintLayout layoutProgress;
    @NonNull
    public final View dividerView;
    /**
     * The four Group fields show or hide sets of views together; in ConstraintLayout a Group's
     * visibility overrides the visibility of the views it references.
     */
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
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivTimeLength;
    @NonNull
    public final ImageView ivShutterSpeed;
    @NonNull
    public final ImageView ivSingleFrameTime;
    @NonNull
    public final RadioButton rbFps120;
    @NonNull
    public final RadioButton rbFps30;
    @NonNull
    public final RadioButton rbFps60;
    @NonNull
    public final RadioButton rbAToB;
    @NonNull
    public final RadioButton rbAutoAb;
    @NonNull
    public final RadioButton rbBToA;
    @NonNull
    public final RadioButton rbCustomAb;
    /**
     * A RadioGroup lets only one of its RadioButton children be checked at a time, so the chosen
     * option is read from the group's checked id rather than from each button.
     */
    @NonNull
    public final RadioGroup rgDirection;
    @NonNull
    public final RadioGroup rgAbMode;
    @NonNull
    public final RadioGroup rgFps;
    @NonNull
    public final TextView tvTimeLength;
    @NonNull
    public final TextView tvShutterSpeed;
    @NonNull
    public final TextView tvSingleFrameTime;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvNumberOfShots;
    @NonNull
    public final TextView tvProgressTime;
    @NonNull
    public final TextView tvShootingTime;
    @NonNull
    public final TextView tvShotCount;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView tvProgress;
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
    @Bindable
    protected ERTimelapseViewModel mViewModel;

    /**
     * Takes the views in the fixed order the subclass supplies them and passes _localFieldCount to
     * ViewDataBinding, which sizes its table of observed fields. Swapping two arguments of the
     * same type still compiles but wires the wrong view to a field.
     */
    protected ERTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutSettings, ConstraintLayout layoutNumberOfShots, ConstraintLayout layoutShootingTime, ConstraintLayout layoutProgress, View dividerView, Group groupOne, Group groupTwo, Group groupThree, Group groupFour, Guideline guideline, ImageView ivStart, ImageView ivTimeLength, ImageView ivShutterSpeed, ImageView ivSingleFrameTime, RadioButton rbFps120, RadioButton rbFps30, RadioButton rbFps60, RadioButton rbAToB, RadioButton rbAutoAb, RadioButton rbBToA, RadioButton rbCustomAb, RadioGroup rgDirection, RadioGroup rgAbMode, RadioGroup rgFps, TextView tvTimeLength, TextView tvShutterSpeed, TextView tvSingleFrameTime, TextView tvDays, TextView tvNumberOfShots, TextView tvProgressTime, TextView tvShootingTime, TextView tvShotCount, TextView textNine, TextView tvProgress, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, TextView textSeventeen, TextView textEighteen, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSettings = layoutSettings;
        this.layoutNumberOfShots = layoutNumberOfShots;
        this.layoutShootingTime = layoutShootingTime;
        this.layoutProgress = layoutProgress;
        this.dividerView = dividerView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.guideline = guideline;
        this.ivStart = ivStart;
        this.ivTimeLength = ivTimeLength;
        this.ivShutterSpeed = ivShutterSpeed;
        this.ivSingleFrameTime = ivSingleFrameTime;
        this.rbFps120 = rbFps120;
        this.rbFps30 = rbFps30;
        this.rbFps60 = rbFps60;
        this.rbAToB = rbAToB;
        this.rbAutoAb = rbAutoAb;
        this.rbBToA = rbBToA;
        this.rbCustomAb = rbCustomAb;
        this.rgDirection = rgDirection;
        this.rgAbMode = rgAbMode;
        this.rgFps = rgFps;
        this.tvTimeLength = tvTimeLength;
        this.tvShutterSpeed = tvShutterSpeed;
        this.tvSingleFrameTime = tvSingleFrameTime;
        this.tvDays = tvDays;
        this.tvNumberOfShots = tvNumberOfShots;
        this.tvProgressTime = tvProgressTime;
        this.tvShootingTime = tvShootingTime;
        this.tvShotCount = tvShotCount;
        this.textNine = textNine;
        this.tvProgress = tvProgress;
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
     * Uses the default component from DataBindingUtil. As with any LayoutInflater call, pass
     * attachToRoot false when a fragment or adapter adds the view itself.
     */
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Goes through the two-argument overload, so the view is inflated with no parent and is not
     * attached, and no parent layout params are applied to its root.
     */
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same layout id is used by both inflate paths and by bind. inflateInternal inflates
        // that layout and returns the binding instance the library creates for it.
        return ViewDataBinding.inflateInternal(inflater, 2131493153, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ERTimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493153, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout, such as the one passed to
     * onViewCreated, using the default component.
     */
    public static ERTimelapseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ERTimelapseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from the same layout id that the
        // library uses to pick the binding class.
        return (ERTimelapseBinding) ViewDataBinding.bind(bindingComponent, view, 2131493153);
    }

    @Nullable
    public ERTimelapseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete subclass. getViewModel reads mViewModel, so it reflects the
     * argument only if that implementation stores it there.
     */
    public abstract void setViewModel(@Nullable ERTimelapseViewModel viewModel);
}
