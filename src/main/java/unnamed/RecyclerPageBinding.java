/*
 * Abstract data binding for a layout containing a FrameLayout, an ImageView, a RecyclerView and a
 * TextView, exposed as public final fields. It declares no binding variables, so a subclass only
 * resolves the views and passes them to the constructor. The static bind and inflate overloads
 * reach ViewDataBinding with this layout's fixed id, using DataBindingUtil's default component
 * when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    /**
     * Stores each view once; the base constructor takes the root and the count of observable local
     * fields.
     */
    protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView image, RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.recyclerView = recyclerView;
        this.title = title;
    }
    public static RecyclerPageBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the inflated view to root; false only uses root for layout
      // parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerPageBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerPageBinding) ViewDataBinding.bind(component, view, 2131493092);
    }

    @Deprecated
    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (RecyclerPageBinding)inflateInternal(inflater, 2131493092, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates without a parent, leaving the caller to attach the returned root.
      return (RecyclerPageBinding)inflateInternal(inflater, 2131493092, null, false, component);
    }
}
