/*
 * Data-binding base for a layout holding two MaterialDivider views and three TextViews, each kept
 * in a final field that the constructor sets once. The inflate overloads build the view tree, and
 * bind wraps a tree that already exists. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the others. There is no bindable variable,
 * so the binding only gives typed access to the views.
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

public abstract class MaterialDividerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialDivider dividerTop;

    @NonNull
    public final MaterialDivider dividerBottom;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    protected MaterialDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialDivider dividerTop, MaterialDivider dividerBottom, TextView textView1,
            TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public static MaterialDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaterialDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MaterialDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths and bind use the same layout id, so all three must change together if
        // the layout does.
        return (MaterialDividerBinding)ViewDataBinding.inflateInternal(inflater, 2131492970, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MaterialDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is not attached and gets no layout params from a parent.
        return (MaterialDividerBinding)ViewDataBinding.inflateInternal(inflater, 2131492970, null, false, component);
    }

    public static MaterialDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from that same layout, so the binding returned is a
        // MaterialDividerBinding.
        return (MaterialDividerBinding) ViewDataBinding.bind(component, view, 2131492970);
    }
}
