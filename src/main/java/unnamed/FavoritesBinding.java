/*
 * Abstract data-binding class for a screen with a tab layout holding two tab items, a ViewPager2,
 * an image, a text view and a root constraint layout, plus a bindable favorites view model. The
 * static bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with one
 * fixed layout resource id, fill in the default binding component when none is given, and cast the
 * result to this type. A concrete subclass supplies setViewModel and the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.ERFavoritesViewModel;

public abstract class FavoritesBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabItem tabItemFirst;

    @NonNull
    public final TabItem tabItemSecond;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Holds the view model the subclass stores in setViewModel; getViewModel returns it, so it is
     * null until a model has been set.
     */
    @Bindable
    protected ERFavoritesViewModel mViewModel;

    /**
     * The Object and int arguments go to ViewDataBinding unchanged, and each view is stored
     * exactly as passed, so callers must keep this parameter order, with the first TabItem
     * becoming tabItemFirst and the second tabItemSecond.
     */
    protected FavoritesBinding(Object obj, View view, int i, ImageView imageView, TabItem tabItem, TabItem tabItem2, TabLayout tabLayout, ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.tabItemFirst = tabItem;
        this.tabItemSecond = tabItem2;
        this.tabLayout = tabLayout;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.viewPager = viewPager2;
    }

    public static FavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ERFavoritesViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable ERFavoritesViewModel eRFavoritesViewModel);

    @Deprecated
    public static FavoritesBinding bind(@NonNull View view, @Nullable Object obj) {
        // The Object argument is the binding component, handed through unchanged together with the
        // fixed layout id.
        return (FavoritesBinding) ViewDataBinding.bind(obj, view, 2131492922);
    }

    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToParent false, the inflated layout root is returned
        // detached.
        return (FavoritesBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492922, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FavoritesBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492922, viewGroup, attachToParent, obj);
    }
}
