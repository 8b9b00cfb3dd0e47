/*
 * A data-binding base for fragment_pixel_effect_favorites. It exposes the image view, the root
 * RelativeLayout and the RecyclerView. It declares no bindable variable, so no setter needs to be
 * called after inflating. All bind and inflate overloads resolve to ViewDataBinding calls with
 * that layout id. The short forms fill in DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are stored by position. The caller must pass the image view, root layout and recycler
     * view in that order.
     */
    protected RecyclerLayoutBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.rootLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    public static RecyclerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the root is attached to viewGroup. When false, viewGroup only supplies
        // layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast expects the view to have been inflated from fragment_pixel_effect_favorites.
        return (RecyclerLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_pixel_effect_favorites);
    }

    @Deprecated
    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pixel_effect_favorites, viewGroup, z, obj);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (RecyclerLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pixel_effect_favorites, null, false, obj);
    }
}
