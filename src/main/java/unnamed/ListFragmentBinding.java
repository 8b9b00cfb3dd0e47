/*
 * Holds final references to a RecyclerView and two TextViews from one data-binding layout that has
 * no bound variables. The static inflate and bind factories create the binding either by inflating
 * that layout or by attaching to a view already inflated from it. Callers then fill the list and
 * set the texts directly through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;

    /**
     * Each view is stored once; emptyText and titleText share a type, so swapping their arguments
     * still compiles but mixes up the two labels.
     */
    protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Pass attachToRoot false when the caller adds the view
        // itself, as in a fragment's onCreateView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same layout id appears in every factory here; changing it in only one place would
        // make bind and inflate refer to different layouts.
        return ViewDataBinding.inflateInternal(inflater, 2131493065, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131493065, null, false, bindingComponent);
    }

    public static ListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListFragmentBinding) ViewDataBinding.bind(bindingComponent, view, 2131493065);
    }
}
