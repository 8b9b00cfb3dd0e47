/*
 * Abstract data-binding base for a layout with an icon ImageView and a label TextView, bound to a
 * PowerSupplyStrategyItem. A generated subclass implements setViewModel. Every static bind and
 * inflate overload reaches ViewDataBinding with layout id 2131493453, using DataBindingUtil's
 * default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    protected PowerSupplyStrategyItem viewModel;
    @NonNull
    public final TextView label;

    /**
     * The implementation is expected to store the item in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PowerSupplyStrategyItem powerSupplyStrategyItem);

    /**
     * Stores the two view references that the subclass resolves from the layout.
     */
    protected ViewModelImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public static ViewModelImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewModelImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewModelImageTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view by layout id and casts the result to this type.
        return (ViewModelImageTextBinding) ViewDataBinding.bind(bindingComponent, view, 2131493453);
    }

    @Deprecated
    @NonNull
    public static ViewModelImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewModelImageTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493453, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ViewModelImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewModelImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the root is returned detached.
        return (ViewModelImageTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493453, null, false, bindingComponent);
    }

    @Nullable
    public PowerSupplyStrategyItem getViewModel() {
        return this.viewModel;
    }
}
