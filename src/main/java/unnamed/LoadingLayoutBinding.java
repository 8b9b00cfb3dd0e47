/*
 * Holds final references to one data-binding layout's views: a ConstraintLayout container, four
 * guidelines, a ProgressBar, and title and message TextViews. The layout has no bound variables.
 * The static inflate and bind factories either inflate that layout or attach to an existing view
 * of it, and callers update the progress and texts through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    /**
     * Guidelines only position other views; changing a guideline's percent or offset at run time
     * moves every view anchored to it.
     */
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Each view is stored once. The four guidelines share a type, so swapping their arguments
     * still compiles but misplaces the views laid out against them.
     */
    protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, ProgressBar progressBar, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493052, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493052, null, false, bindingComponent);
    }

    public static LoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaching uses the same layout id as inflating, and the two must stay equal.
        return (LoadingLayoutBinding) ViewDataBinding.bind(bindingComponent, view, 2131493052);
    }
}
