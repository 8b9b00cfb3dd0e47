/*
 * A data-binding base for fragment_rgb_favorites. It holds an image view, the root RelativeLayout
 * and a RecyclerView, plus a bindable RgbFavoritesViewModel. The static bind and inflate overloads
 * create the binding through ViewDataBinding with that layout id and cast it. The forms without a
 * component object use DataBindingUtil's default component. The model is set only through the
 * abstract setViewModel.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.RgbFavoritesViewModel;

public abstract class RgbFavoritesListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until the subclass's setViewModel stores a model. It is protected so that the setter
     * can write it.
     */
    @Bindable
    protected RgbFavoritesViewModel viewModel;

    /**
     * Views are assigned by position: image view, root layout, recycler view.
     */
    protected RgbFavoritesListBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.rootLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    public static RgbFavoritesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RgbFavoritesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup or only takes layout
        // parameters from it.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RgbFavoritesListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast expects a binding made for fragment_rgb_favorites.
        return (RgbFavoritesListBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_rgb_favorites);
    }

    @Deprecated
    @NonNull
    public static RgbFavoritesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RgbFavoritesListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rgb_favorites, viewGroup, z, obj);
    }

    @NonNull
    public static RgbFavoritesListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RgbFavoritesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching.
        return (RgbFavoritesListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_rgb_favorites, null, false, obj);
    }

    /**
     * Implemented by the concrete binding, which decides when the views are refreshed from the
     * model.
     */
    public abstract void setViewModel(@Nullable RgbFavoritesViewModel rgbFavoritesViewModel);

    @Nullable
    public RgbFavoritesViewModel getViewModel() {
        return this.viewModel;
    }
}
