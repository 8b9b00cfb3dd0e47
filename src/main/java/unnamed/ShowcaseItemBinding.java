/*
 * Abstract data-binding base for one item layout that holds thirteen views as public final fields,
 * each set once by the constructor. The static bind and inflate helpers all use the same layout id
 * and cast the resulting binding to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, and the overloads that take a component are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ShowcaseItemBinding extends ViewDataBinding {

    @NonNull
    public final View background;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * _localFieldCount goes to ViewDataBinding along with the component and root; each view
     * argument is stored as is, so callers must pass the matching non-null views.
     */
    protected ShowcaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, Guideline guidelineStart, Guideline guidelineEnd,
            Guideline guidelineTop, Guideline guidelineBottom, ImageView iconLeft,
            ImageView iconCenter, ImageView iconRight, TextView titleText, TextView subtitleText,
            TextView detailText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent, which is null if none was set.
     */
    public static ShowcaseItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShowcaseItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (ShowcaseItemBinding) ViewDataBinding.bind(bindingComponent, view, 2131493072);
    }

    /**
     * Parent and attach flag go straight to the four-argument form with the default component.
     */
    @NonNull
    public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout id with the given parent and attach flag, then
        // creates the binding for the inflated root.
        return (ShowcaseItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493072, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false creates the view detached, so it gets no layout params from a
        // parent.
        return (ShowcaseItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493072, null, false, bindingComponent);
    }
}
