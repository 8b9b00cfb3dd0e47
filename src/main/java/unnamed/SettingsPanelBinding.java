/*
 * Declares the typed view holder for a settings panel layout: twenty-nine final view references
 * and no bindable variables. With no view model field, getter or setter, it only gives typed
 * access to views. The static bind and inflate factories pass a fixed integer constant to
 * ViewDataBinding and cast the result. The non-deprecated factories supply DataBindingUtil's
 * default component and delegate to the deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the other abstract bindings here it declares no abstract methods, so a subclass only has
 * to implement what ViewDataBinding itself requires.
 */
public abstract class SettingsPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton buttonAction;
    @NonNull
    public final ConstraintLayout containerTop;
    @NonNull
    public final ConstraintLayout containerMiddle;
    @NonNull
    public final ConstraintLayout containerBottom;
    /**
     * The four Guideline fields are exposed like visible views, so code can read or change
     * guideline positions through them.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final TextView detailText3;
    @NonNull
    public final TextView detailText4;
    @NonNull
    public final TextView detailText5;
    @NonNull
    public final TextView detailText6;
    @NonNull
    public final TextView detailText7;
    @NonNull
    public final TextView detailText8;
    @NonNull
    public final TextView detailText9;
    @NonNull
    public final TextView detailText10;

    /**
     * All twenty-nine views are matched by position. Swapping two same-typed arguments, such as
     * the detail TextViews, compiles but binds fields to the wrong views.
     */
    protected SettingsPanelBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton buttonAction
            , ConstraintLayout containerTop
            , ConstraintLayout containerMiddle
            , ConstraintLayout containerBottom
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , Guideline guidelineTop
            , Guideline guidelineBottom
            , ImageView iconFirst
            , ImageView iconSecond
            , ImageView iconThird
            , LinearLayout panelLayout
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView unitText
            , TextView hintText
            , TextView captionText
            , TextView noteText
            , TextView detailText1
            , TextView detailText2
            , TextView detailText3
            , TextView detailText4
            , TextView detailText5
            , TextView detailText6
            , TextView detailText7
            , TextView detailText8
            , TextView detailText9
            , TextView detailText10) {
        // Must come first; the superclass is given the local field count before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.containerTop = containerTop;
        this.containerMiddle = containerMiddle;
        this.containerBottom = containerBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
    }

    /**
     * Supplies the default component and delegates to the deprecated two-argument bind.
     */
    public static SettingsPanelBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null. Both root and attachToParent go unchanged to the four-argument inflate.
     */
    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument deprecated overload.
     */
    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsPanelBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // This integer constant must be identical in bind and both inflate overloads. A binding of
        // a different class would make the cast throw.
        return (SettingsPanelBinding) ViewDataBinding.bind(bindingComponent, root, 2131493024);
    }

    @Deprecated
    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // Forwards the parent, the attach flag and the component to the library's inflation
        // routine along with the fixed constant.
        return (SettingsPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493024, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with a null parent and attachToParent false.
        return (SettingsPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493024, null, false, bindingComponent);
    }
}
