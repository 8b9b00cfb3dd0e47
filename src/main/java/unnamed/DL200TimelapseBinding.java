/*
 * Declares the typed view holder for a timelapse layout: 43 final view references plus a bindable
 * DL200TimelapseViewModel slot. Instances come from the static bind and inflate methods, which
 * hand a fixed integer constant to ViewDataBinding and cast the returned binding to this type. The
 * non-deprecated factories only supply DataBindingUtil's default component and then delegate to
 * their deprecated counterparts. setViewModel is abstract, so the concrete class decides how the
 * model is stored and rebound, while getViewModel just reads the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DL200TimelapseViewModel;

/**
 * Every view field is public, final and assigned once in the constructor, and each is marked
 * non-null. The arguments that feed the constructor are therefore meant to hold a view for every
 * field.
 */
public abstract class DL200TimelapseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final ProgressBar progressSaving;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutCenter;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutBody;
    @NonNull
    public final RelativeLayout layoutExtra;
    @NonNull
    public final Switch switchEnabled;
    @NonNull
    public final Switch switchLoop;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final TextView textUnit;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textCaption;
    @NonNull
    public final TextView textNote;
    /**
     * textShutterSpeed and textSingleFrameTime sit among the numbered detail fields and take the
     * places of numbers 1 and 3 in that sequence.
     */
    @NonNull
    public final TextView textShutterSpeed;
    @NonNull
    public final TextView textDetail2;
    @NonNull
    public final TextView textSingleFrameTime;
    @NonNull
    public final TextView textDetail4;
    @NonNull
    public final TextView textDetail5;
    @NonNull
    public final TextView textDetail6;
    @NonNull
    public final TextView textDetail7;
    @NonNull
    public final TextView textDetail8;
    @NonNull
    public final TextView textDetail9;
    @NonNull
    public final TextView textDetail10;
    @NonNull
    public final TextView textDetail11;
    @NonNull
    public final TextView textDetail12;
    @NonNull
    public final TextView textDetail13;
    @NonNull
    public final TextView textDetail14;
    @NonNull
    public final TextView textDetail15;
    /**
     * The only field typed as plain View, so a widget of any class can fill this position.
     */
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected DL200TimelapseViewModel mViewModel;

    /**
     * Parameters are positional. Swapping two arguments of the same type, such as two TextViews,
     * still compiles and runs but attaches each field to the wrong view.
     */
    protected DL200TimelapseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageLeft
            , ImageView imageRight
            , ImageView imageTop
            , ImageView imageBottom
            , ImageView imageClose
            , LinearLayout layoutLeft
            , LinearLayout layoutRight
            , LinearLayout layoutBottom
            , TextView textTitle
            , TextView textSubtitle
            , ProgressBar progressLoading
            , ProgressBar progressSaving
            , RelativeLayout layoutTop
            , RelativeLayout layoutCenter
            , LinearLayout layoutProgress
            , RelativeLayout layoutFooter
            , RelativeLayout layoutHeader
            , RelativeLayout layoutBody
            , RelativeLayout layoutExtra
            , Switch switchEnabled
            , Switch switchLoop
            , TextView textStatus
            , TextView textValue
            , TextView textUnit
            , TextView textHint
            , TextView textCaption
            , TextView textNote
            , TextView textShutterSpeed
            , TextView textDetail2
            , TextView textSingleFrameTime
            , TextView textDetail4
            , TextView textDetail5
            , TextView textDetail6
            , TextView textDetail7
            , TextView textDetail8
            , TextView textDetail9
            , TextView textDetail10
            , TextView textDetail11
            , TextView textDetail12
            , TextView textDetail13
            , TextView textDetail14
            , TextView textDetail15
            , View divider) {
        // Must run before the assignments. The superclass receives the local field count, which
        // sizes its tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.imageClose = imageClose;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutBottom = layoutBottom;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.progressLoading = progressLoading;
        this.progressSaving = progressSaving;
        this.layoutTop = layoutTop;
        this.layoutCenter = layoutCenter;
        this.layoutProgress = layoutProgress;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutExtra = layoutExtra;
        this.switchEnabled = switchEnabled;
        this.switchLoop = switchLoop;
        this.textStatus = textStatus;
        this.textValue = textValue;
        this.textUnit = textUnit;
        this.textHint = textHint;
        this.textCaption = textCaption;
        this.textNote = textNote;
        this.textShutterSpeed = textShutterSpeed;
        this.textDetail2 = textDetail2;
        this.textSingleFrameTime = textSingleFrameTime;
        this.textDetail4 = textDetail4;
        this.textDetail5 = textDetail5;
        this.textDetail6 = textDetail6;
        this.textDetail7 = textDetail7;
        this.textDetail8 = textDetail8;
        this.textDetail9 = textDetail9;
        this.textDetail10 = textDetail10;
        this.textDetail11 = textDetail11;
        this.textDetail12 = textDetail12;
        this.textDetail13 = textDetail13;
        this.textDetail14 = textDetail14;
        this.textDetail15 = textDetail15;
        this.divider = divider;
    }

    /**
     * Binds an already inflated view with the default component; the deprecated two-argument
     * overload does the work.
     */
    public static DL200TimelapseBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null. attachToParent and root are forwarded unchanged to the four-argument
     * overload.
     */
    @NonNull
    public static DL200TimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument deprecated overload.
     */
    @NonNull
    public static DL200TimelapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This integer constant must equal the one in both inflate overloads below. If the library
     * returns a binding of another class for it, the cast throws ClassCastException.
     */
    @Deprecated
    public static DL200TimelapseBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (DL200TimelapseBinding) ViewDataBinding.bind(bindingComponent, root, 2131493136);
    }

    /**
     * Passes the parent and the attach flag straight to the library's inflation routine together
     * with the fixed constant.
     */
    @Deprecated
    @NonNull
    public static DL200TimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DL200TimelapseBinding) ViewDataBinding.inflateInternal(inflater, 2131493136, root, attachToParent, bindingComponent);
    }

    /**
     * Behaves like the four-argument overload with a null parent and attachToParent set to false.
     */
    @Deprecated
    @NonNull
    public static DL200TimelapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DL200TimelapseBinding) ViewDataBinding.inflateInternal(inflater, 2131493136, null, false, bindingComponent);
    }

    /**
     * Returns whatever mViewModel holds, which is null until something assigns it.
     */
    @Nullable
    public DL200TimelapseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared abstract, so the concrete class decides how the model reaches mViewModel and when
     * views are rebound.
     */
    public abstract void setViewModel(@Nullable DL200TimelapseViewModel ViewModel);

}
