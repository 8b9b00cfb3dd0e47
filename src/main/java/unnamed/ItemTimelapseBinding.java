/*
 * Typed holder for the recycler_item_folding_choose layout, exposing its root ConstraintLayout, an
 * icon and a single label as final fields. The short bind and inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding for that layout and cast the result.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTimelapseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * A concrete subclass passes in the views it located; obj and i are handed unchanged to
     * ViewDataBinding.
     */
    protected ItemTimelapseBinding(Object obj, View view, int i, ConstraintLayout rootLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * Only a view inflated from recycler_item_folding_choose fits here, because all overloads bind
     * against that layout id.
     */
    public static ItemTimelapseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimelapseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimelapseBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemTimelapseBinding) ViewDataBinding.bind(obj, view, R.layout.recycler_item_folding_choose);
    }

    @Deprecated
    @NonNull
    public static ItemTimelapseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the new root is attached to viewGroup; with false viewGroup is used only for
        // layout parameters.
        return (ItemTimelapseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_folding_choose, viewGroup, z, obj);
    }

    @NonNull
    public static ItemTimelapseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTimelapseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach, so the returned root has no parent layout params until the
        // caller places it somewhere.
        return (ItemTimelapseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_item_folding_choose, (ViewGroup)null, false, obj);
    }
}
