/*
 * Holds the eight views of one data-bound product layout in public final fields, plus a bindable
 * ProductViewModel slot that subclasses fill through setViewModel. Instances come from the static
 * bind and inflate methods. Their component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call ViewDataBinding and
 * cast the result.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.ProductViewModel;

public abstract class ProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected ProductViewModel viewModel;

    /**
     * Three ImageViews and four TextViews share types and are matched by position, so reordering
     * arguments compiles but swaps views.
     */
    protected ProductBinding(Object component, View view, int localFieldCount, ImageView leftImage, ImageView centerImage, ImageView rightImage, ConstraintLayout titleBar, TextView titleText, TextView subtitleText, TextView priceText, TextView descriptionText) {
        super(component, view, localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    public static ProductBinding bind(@NonNull View view) {
        return ProductBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return ProductBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductBinding bind(@NonNull View view, @Nullable Object component) {
        // bind and both inflateInternal calls share one integer, so change all three together. The
        // cast fails with ClassCastException on any other binding class.
        return ((ProductBinding)ViewDataBinding.bind(component, view, 2131493203));
    }

    @Deprecated
    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ((ProductBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493203, viewGroup, attachToParent, component));
    }

    /**
     * Inflates without a parent and unattached, so the root carries no parent layout params until
     * it is added.
     */
    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ProductBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ((ProductBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493203, null, false, component));
    }

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    @Nullable
    public ProductViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations must store the model in viewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable ProductViewModel viewModel);
}
