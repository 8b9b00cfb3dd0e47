/*
 * Abstract binding for a photography suite layout that holds one RecyclerView and a bindable view
 * model. The static bind and inflate overloads route through ViewDataBinding with a fixed layout
 * id and cast the result. The concrete subclass supplies setViewModel, while getViewModel reads
 * the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;

public abstract class PhotographySuiteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected PhotographySuiteViewModel viewModel;

    protected PhotographySuiteBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static PhotographySuiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotographySuiteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is of another class.
        return (PhotographySuiteBinding) ViewDataBinding.bind(component, view, 2131493198);
    }

    @NonNull
    public static PhotographySuiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotographySuiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return (PhotographySuiteBinding)inflateInternal(inflater, 2131493198, (ViewGroup)null, false, component);
    }

    @NonNull
    public static PhotographySuiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotographySuiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and becomes the parent when attachToRoot is true.
        return (PhotographySuiteBinding)inflateInternal(inflater, 2131493198, root, attachToRoot, component);
    }

    @Nullable
    public PhotographySuiteViewModel getViewModel() {
        // Returns the stored field as it is, null included.
        return this.viewModel;
    }

    /**
     * Implementations decide how the change reaches the views; this base class only declares the
     * method.
     */
    public abstract void setViewModel(@Nullable PhotographySuiteViewModel viewModel);
}
