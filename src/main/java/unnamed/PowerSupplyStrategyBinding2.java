/*
 * Abstract data-binding base for one layout whose text views, image view, linear and relative
 * layouts and RecyclerView are exposed as final fields set once in the constructor. The static
 * inflate and bind factories hand the work to ViewDataBinding with one shared layout constant and
 * cast the result to this type. setViewModel is left to a subclass, and getViewModel returns
 * whatever is in the protected viewModel field.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel;

public abstract class PowerSupplyStrategyBinding2 extends ViewDataBinding {

    /**
     * Marked Bindable so property-change notifications can name it; it starts as null.
     */
    @androidx.databinding.Bindable
    protected PowerSupplyStrategyViewModel viewModel;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;

    @androidx.annotation.NonNull
    public final RelativeLayout layout;

    @androidx.annotation.NonNull
    public final RecyclerView list;

    @androidx.annotation.NonNull
    public final android.widget.TextView thirdText;

    @androidx.annotation.NonNull
    public final android.widget.TextView fourthText;

    @androidx.annotation.NonNull
    public final android.widget.TextView fifthText;

    @androidx.annotation.NonNull
    public final android.widget.TextView sixthText;

    /**
     * The first three arguments go to ViewDataBinding unchanged; _localFieldCount is the number of
     * observable slots a subclass tracks, and the views arrive already located.
     */
    protected PowerSupplyStrategyBinding2(Object _bindingComponent, @NonNull View _root, int _localFieldCount
, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.ImageView iconView, android.widget.LinearLayout container, RelativeLayout layout, RecyclerView list, android.widget.TextView thirdText, android.widget.TextView fourthText, android.widget.TextView fifthText, android.widget.TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconView = iconView;
        this.container = container;
        this.layout = layout;
        this.list = list;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * The parameter is nullable, so implementations must accept clearing the model.
     */
    public abstract void setViewModel(@Nullable PowerSupplyStrategyViewModel viewModel);

    @Nullable
    public PowerSupplyStrategyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the component registered with DataBindingUtil as the default, which is null if none was
     * set.
     */
    @androidx.annotation.NonNull
    public static PowerSupplyStrategyBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PowerSupplyStrategyBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PowerSupplyStrategyBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal returns the binding for the inflated layout, and the cast throws
        // ClassCastException if that binding is of another type. Every factory here passes the
        // same constant, so it must change everywhere at once.
        return (PowerSupplyStrategyBinding2) ViewDataBinding.inflateInternal(inflater, 2131492943, null, false, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PowerSupplyStrategyBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (PowerSupplyStrategyBinding2) ViewDataBinding.inflateInternal(inflater, 2131492943, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static PowerSupplyStrategyBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PowerSupplyStrategyBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (PowerSupplyStrategyBinding2) ViewDataBinding.bind(bindingComponent, view, 2131492943);
    }
}
