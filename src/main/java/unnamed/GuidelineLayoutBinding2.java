/*
 * Holds typed references to the seven views of one data-binding layout and provides the static
 * entry points that create or attach such a binding. The three-argument and one-argument inflate
 * overloads, and the one-argument bind, fill in the library's default binding component and pass
 * the work to deprecated overloads. Those overloads call the ViewDataBinding helpers with the
 * layout resource and cast the result to this abstract type. A concrete subclass must supply the
 * constructor arguments.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the guideline layout.
 */
public abstract class GuidelineLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each view once in a final field, while the superclass keeps the binding component,
     * root view and local field count. Arguments are matched by position, and rootLayout comes
     * before the guidelines here even though it is declared after them, so a caller must follow
     * this parameter order.
     */
    protected GuidelineLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Guideline guidelineBottom, Guideline guidelineEnd
        , Guideline guidelineStart, Guideline guidelineTop, ImageView iconView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() so callers need not pass a component. With
     * attachToRoot true the inflated view is added to root.
     */
    @NonNull
    public static GuidelineLayoutBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuidelineLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuidelineLayoutBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The cast holds only while R.layout.dialog_er1_setting_fail generates a GuidelineLayoutBinding2.
        return (GuidelineLayoutBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_setting_fail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GuidelineLayoutBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return (GuidelineLayoutBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_setting_fail, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the layout instead of inflating a new one.
     */
    public static GuidelineLayoutBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuidelineLayoutBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (GuidelineLayoutBinding2) ViewDataBinding.bind(component, view, R.layout.dialog_er1_setting_fail);
    }
}
