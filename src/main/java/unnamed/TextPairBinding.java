/*
 * Abstract data-binding base for a layout with two TextViews and a bindable ProductItemViewModel.
 * inflate creates the tree, bind wraps an existing one, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Null until the subclass's setViewModel stores a model here; getViewModel reads it back.
     */
    @Bindable
    protected ProductItemViewModel viewModel;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same raw layout id as the other inflate overload and bind; all three must stay
        // in step for the cast to hold.
        return (TextPairBinding)ViewDataBinding.inflateInternal(inflater, 2131493425, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent layout params.
        return (TextPairBinding)ViewDataBinding.inflateInternal(inflater, 2131493425, null, false, component);
    }

    public static TextPairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view came from that same layout, so the result casts to TextPairBinding.
        return (TextPairBinding) ViewDataBinding.bind(component, view, 2131493425);
    }

    @Nullable
    public ProductItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to the subclass, which decides how a new model refreshes both text views; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);
}
