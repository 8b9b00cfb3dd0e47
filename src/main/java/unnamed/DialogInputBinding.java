/*
 * Abstract data-binding class for an input dialog layout, holding typed references to thirteen
 * views and declaring no bindable variables. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with one shared layout id. When the caller gives no
 * component, they use DataBindingUtil's default one. The views are only exposed as public final
 * fields, so callers read the EditText and set the title, message and action text on the views
 * directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editText;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;

    /**
     * The guidelines arrive in start, top, end, bottom order, unlike the field list, so callers
     * must match this signature positionally rather than the field declarations.
     */
    protected DialogInputBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ConstraintLayout content, View divider, EditText editText, Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd, Guideline guidelineBottom, ImageView icon, TextView titleText, TextView messageText, TextView actionText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.content = content;
        this.divider = divider;
        this.editText = editText;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.separator = separator;
    }

    /**
     * The default component from DataBindingUtil is null unless the app has installed one.
     */
    public static DialogInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to the abstract type to hold, the view must have been inflated from this
        // binding's layout.
        return (DialogInputBinding) ViewDataBinding.bind(component, view, 2131493096);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogInputBinding)ViewDataBinding.inflateInternal(inflater, 2131493096, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the binding's root view to a hierarchy
        // itself.
        return (DialogInputBinding)ViewDataBinding.inflateInternal(inflater, 2131493096, null, false, component);
    }
}
