/*
 * Abstract data-binding class for a simple list row: root and content constraint layouts, a
 * divider, four guidelines and title, subtitle and value text views. A generated subclass passes
 * in the views, and each static inflate or bind overload ends in ViewDataBinding with the same
 * layout id, adding DataBindingUtil's default component when the caller gives none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The public view fields are the whole interface; the row's content is set by writing to them
 * directly.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * Called by the generated subclass; several parameters share a type, so their order must match
     * that call or views end up in the wrong fields.
     */
    protected ListItemBinding(Object o, View view, int localFieldCount, ConstraintLayout rootLayout,
                              ConstraintLayout contentLayout, View divider, Guideline guidelineStart,
                              Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom,
                              TextView titleText, TextView subtitleText, TextView valueText) {
        super(o, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Uses the default component; attachToParent controls whether the root is added to parent or
     * only takes layout params from it.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout params until attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent, @Nullable Object component) {
        // Performs the inflation for the parent-taking overloads; the layout id must match the
        // other inflate and bind calls in this class.
        return ViewDataBinding.inflateInternal(inflater, 2131493025, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131493025, null, false, component);
    }

    /**
     * Wraps an already inflated view rather than creating a new one.
     */
    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id, since ViewDataBinding.bind
        // looks up the binding class by id.
        return (ListItemBinding) ViewDataBinding.bind(component, view, 2131493025);
    }
}
