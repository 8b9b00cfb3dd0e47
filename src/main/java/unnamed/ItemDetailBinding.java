/*
 * Binds a layout with one ImageView and one TextView to a bindable NodeItemViewModel. The inflate
 * and bind factories delegate to ViewDataBinding with one fixed id, and they fill in
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. setViewModel is left
 * to the concrete subclass.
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

import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;

/**
* <p>DataBinding for a layout bound to a {@link NodeItemViewModel}.</p>
*/
public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Null until a subclass's setViewModel stores a model, so getViewModel may return null.
     */
    @Bindable
    protected NodeItemViewModel mViewModel;

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable NodeItemViewModel viewModel);

    @Nullable
    public NodeItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same fixed id as the other factories in this class, so keep them in step.
        return ViewDataBinding.inflateInternal(inflater, 2131493280, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.inflateInternal(inflater, 2131493280, null, false, component);
    }

    public static ItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this id being an ItemDetailBinding.
        return (ItemDetailBinding) ViewDataBinding.bind(component, view, 2131493280);
    }
}
