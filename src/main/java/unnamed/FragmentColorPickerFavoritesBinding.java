/*
 * Data-binding class for a favorites layout that holds an image, a root RelativeLayout, a
 * RecyclerView and a bindable color-picker favorites view model. Every bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with the same layout id, and the overloads
 * without a component pass DataBindingUtil's default component. setViewModel is left to a
 * subclass, while getViewModel just reads mViewModel.
 */
package unnamed;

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

import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

public abstract class FragmentColorPickerFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView favoritesList;

    /**
     * Null until a view model is set; getViewModel returns whatever it holds.
     */
    @Bindable
    protected ColorPickerFavoritesViewModel mViewModel;

    /**
     * Takes the views already found in the layout, so the public view fields are final and
     * non-null.
     */
    protected FragmentColorPickerFavoritesBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, ImageView frameImage,
                                                  RelativeLayout rootLayout, RecyclerView favoritesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameImage = frameImage;
        this.rootLayout = rootLayout;
        this.favoritesList = favoritesList;
    }

    public abstract void setViewModel(@Nullable ColorPickerFavoritesViewModel viewModel);

    @Nullable
    public ColorPickerFavoritesViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentColorPickerFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentColorPickerFavoritesBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        return (FragmentColorPickerFavoritesBinding) ViewDataBinding.bind(component, view, 2131493126);
    }

    /**
     * Uses the same layout id as bind, so both paths produce this binding type.
     */
    @Deprecated
    @NonNull
    public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentColorPickerFavoritesBinding)inflateInternal(inflater, 2131493126, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @Deprecated
    @NonNull
    public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (FragmentColorPickerFavoritesBinding)inflateInternal(inflater, 2131493126, null, false, component);
    }
}
