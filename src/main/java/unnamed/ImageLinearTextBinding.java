/*
 * A data-binding class for a layout holding an icon, a container and a label, with static
 * factories that either bind an existing view or inflate the layout. The overloads without a
 * component pass the default component from DataBindingUtil to the deprecated overloads. Those
 * call ViewDataBinding with one fixed layout id, so every path ends on the same layout. The
 * returned object comes from ViewDataBinding and is only typed as this abstract class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    /**
     * Stores the three views the binding exposes. The other arguments go unchanged to
     * ViewDataBinding.
     */
    protected ImageLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    /**
     * Uses the default component; the view must be the root of this binding's layout.
     */
    public static ImageLinearTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageLinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageLinearTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view comes from the layout with this id.
        return (ImageLinearTextBinding) ViewDataBinding.bind(bindingComponent, view, 2131492932);
    }

    @Deprecated
    @NonNull
    public static ImageLinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching. The root's layout params from the layout
        // are therefore not resolved against any parent until the caller adds it somewhere.
        return ViewDataBinding.<ImageLinearTextBinding>inflateInternal(inflater, 2131492932, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageLinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With a parent and attachToParent false, the parent is used only to build layout params;
        // with true, the root is also added to it.
        return ViewDataBinding.<ImageLinearTextBinding>inflateInternal(inflater, 2131492932, parent, attachToParent, bindingComponent);
    }
}
