/*
 * Gives typed access to one data-binding layout by exposing five of its views as public final
 * fields, with static factories that either wrap an existing view or inflate the layout. Every
 * factory ends in ViewDataBinding.bind or inflateInternal with the same layout resource id, and
 * the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Each
 * result is cast to this abstract type, so the object returned is a concrete subclass supplied by
 * the data binding library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * subtitleText, titleText and valueText share a type, so arguments in the wrong order would
     * compile yet attach those fields to the wrong views.
     */
    protected ConstraintTextBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView subtitleText, TextView titleText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Wraps an already-inflated view tree instead of inflating a new one.
     */
    public static ConstraintTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to viewGroup; with false, viewGroup only
     * provides layout params for the root.
     */
    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConstraintTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConstraintTextBinding) ViewDataBinding.bind(component, view, 2131493055);
    }

    @Deprecated
    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ConstraintTextBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493055, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the root's layout params from the XML have no parent to be resolved
     * against.
     */
    @Deprecated
    @NonNull
    public static ConstraintTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ConstraintTextBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493055, null, false, component);
    }
}
