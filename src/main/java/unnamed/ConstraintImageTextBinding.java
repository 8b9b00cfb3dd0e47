/*
 * Abstract data-binding base for a layout with a ConstraintLayout container, two ImageViews and a
 * TextView. A generated subclass supplies these views. Every static bind and inflate overload ends
 * in ViewDataBinding with the same layout id, 2131493440. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ConstraintImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView textView;

    /**
     * Only stores the view references; localFieldCount goes to ViewDataBinding, which uses it to
     * size the observable-field slots.
     */
    protected ConstraintImageTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView firstImage, ImageView secondImage, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
    }

    public static ConstraintImageTextBinding bind(@NonNull View view) {
        // Uses the app-wide default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConstraintImageTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view by layout id and casts the result to this type.
        return (ConstraintImageTextBinding) ViewDataBinding.bind(bindingComponent, view, 2131493440);
    }

    @Deprecated
    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent.
        return (ConstraintImageTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493440, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root is inflated detached, so its
        // layout params from the XML root are not applied.
        return (ConstraintImageTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493440, null, false, bindingComponent);
    }
}
