/*
 * Holds final references to three MaterialDividers and four TextViews from one data-bound layout,
 * with no bound model. The overloads without a component argument read DataBindingUtil's default
 * component and forward to deprecated overloads. Those call ViewDataBinding.bind or
 * inflateInternal with one fixed integer and cast the result.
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

import com.google.android.material.divider.MaterialDivider;

public abstract class ItemDividerBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialDivider dividerTop;
    @NonNull
    public final MaterialDivider dividerMiddle;
    @NonNull
    public final MaterialDivider dividerBottom;
    @NonNull
    public final TextView closeItem;
    @NonNull
    public final TextView deleteItem;
    @NonNull
    public final TextView editGroupItem;
    @NonNull
    public final TextView renameItem;

    /**
     * The three dividers share a type, and so do the four TextViews, so argument order alone
     * decides which view each field ends up holding.
     */
    protected ItemDividerBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialDivider dividerTop,
            MaterialDivider dividerMiddle,
            MaterialDivider dividerBottom,
            TextView closeItem,
            TextView deleteItem,
            TextView editGroupItem,
            TextView renameItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.closeItem = closeItem;
        this.deleteItem = deleteItem;
        this.editGroupItem = editGroupItem;
        this.renameItem = renameItem;
    }

    /**
     * Reads the default component at call time; it is null if none was installed.
     */
    public static ItemDividerBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDividerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDividerBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Both inflateInternal calls use this same integer; all three must match, or bind and
        // inflate would disagree on the layout.
        return (ItemDividerBinding2) ViewDataBinding.bind(component, view, 2131492968);
    }

    @Deprecated
    @NonNull
    public static ItemDividerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only borrows root's layout
        // parameters.
        return (ItemDividerBinding2) ViewDataBinding.inflateInternal(inflater, 2131492968, root, attachToRoot,
                component);
    }

    @NonNull
    public static ItemDividerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDividerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false give a detached view, which the caller must add to a
        // parent.
        return (ItemDividerBinding2) ViewDataBinding.inflateInternal(inflater, 2131492968, null, false, component);
    }
}
