/*
 * Abstract data-binding class for a checkable list row: a check box, four text views, five
 * guidelines, a container and a divider, all handed in by a generated subclass through the
 * protected constructor. Every static factory ends in ViewDataBinding with the same fixed layout
 * id, and the overloads without a component argument fill in DataBindingUtil's default component
 * before delegating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final View divider;

    /**
     * Called by the generated subclass once it has located each view; super receives the binding
     * component, the root view and how many observable fields the subclass watches, and the view
     * references are then fixed for the binding's lifetime.
     */
    protected CheckItemBinding(Object o, View view, int localFieldCount, CheckBox checkBox,
                               ConstraintLayout container, Guideline guidelineStart, Guideline guidelineEnd,
                               Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineCenter,
                               TextView titleText, TextView subtitleText, TextView valueText, TextView extraText,
                               View divider) {
        super(o, view, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.divider = divider;
    }

    /**
     * When attachToParent is true the new root is added to parent; when false, parent only
     * supplies layout params for the root.
     */
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation for the parent-taking overloads; the layout id here is the same one
     * used by the other inflate and bind methods, so all of them must change together.
     */
    @Deprecated
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131493049, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root gets no container layout params until it is attached
     * elsewhere.
     */
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131493049, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new hierarchy.
     */
    public static CheckItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only holds when the view came from the same layout id, because ViewDataBinding.bind
     * picks the binding class registered for that id.
     */
    @Deprecated
    public static CheckItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckItemBinding) ViewDataBinding.bind(component, view, 2131493049);
    }
}
