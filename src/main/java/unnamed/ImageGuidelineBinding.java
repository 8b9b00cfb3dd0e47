/*
 * Holds thirteen views of one data-binding layout as public final fields: four guidelines, three
 * images, three text views and three plain views, with no bindable variables. Static factories
 * either wrap an existing view or inflate the layout, each ending in ViewDataBinding.bind or
 * inflateInternal with the same layout resource id; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The returned object is a library-supplied subclass cast
 * to this abstract type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGuidelineBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View bottomBorder;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView iconLogo;

    @NonNull
    public final ImageView iconPrimary;

    @NonNull
    public final ImageView iconSecondary;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topBorder;

    @NonNull
    public final TextView valueText;

    /**
     * Four Guideline, three ImageView, three TextView and three View parameters share types, so a
     * reordered call would compile yet bind views to the wrong fields; bottomBorder comes last
     * here though it is declared second.
     */
    protected ImageGuidelineBinding(Object bindingComponent, View view, int localFieldCount, View divider, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop, ImageView iconLogo, ImageView iconPrimary, ImageView iconSecondary, TextView subtitleText, TextView titleText, TextView valueText, View topBorder, View bottomBorder) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.iconLogo = iconLogo;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.topBorder = topBorder;
        this.bottomBorder = bottomBorder;
    }

    /**
     * Wraps an already-inflated view tree instead of inflating a new one.
     */
    public static ImageGuidelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageGuidelineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageGuidelineBinding) ViewDataBinding.bind(component, view, 2131493042);
    }

    @Deprecated
    @NonNull
    public static ImageGuidelineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ImageGuidelineBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493042, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ImageGuidelineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageGuidelineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ImageGuidelineBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493042, null, false, component);
    }
}
