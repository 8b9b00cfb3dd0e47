/*
 * Typed holder for the views of the recycler_item_select_device layout: a root ConstraintLayout,
 * an ImageCompoundButton, an icon and two text views, exposed as final fields. The bind and
 * inflate overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding to bind or inflate that one
 * layout and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class ImageToggleItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageCompoundButton toggleButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Called by a concrete subclass with views already found in the layout; obj and i go unchanged
     * to ViewDataBinding, and the five views are stored in the same order as the fields above.
     */
    protected ImageToggleItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageCompoundButton imageCompoundButton, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.toggleButton = imageCompoundButton;
        this.icon = imageView;
        this.titleText = textView;
        this.descriptionText = textView2;
    }

    /**
     * The view must be the root of a recycler_item_select_device layout, since every overload here
     * binds against that single layout id.
     */
    public static ImageToggleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageToggleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageToggleItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ImageToggleItemBinding) ViewDataBinding.bind(obj, view, R.layout.recycler_item_select_device);
    }

    @Deprecated
    @NonNull
    public static ImageToggleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ImageToggleItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_select_device, viewGroup, z, obj);
    }

    @NonNull
    public static ImageToggleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageToggleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and false for attaching, so the root gets no parent layout params and
        // the caller must add it to a view hierarchy itself.
        return (ImageToggleItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_select_device, (ViewGroup)null, false, obj);
    }
}
