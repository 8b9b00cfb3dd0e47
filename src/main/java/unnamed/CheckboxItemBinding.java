/*
 * Wraps a layout holding a checkbox and a text view in an Android data binding and gives callers
 * typed references to both views. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the same layout id constant. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so every entry point yields the same kind of
 * binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView textView;

    /**
     * Only subclasses construct this. The two views arrive already found in the inflated layout
     * and are stored final, so they point to the same widgets for the binding's whole lifetime.
     */
    protected CheckboxItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }

    public static CheckboxItemBinding bind(@NonNull View view) {
        return CheckboxItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library returns a binding of this type for the view; any
        // other binding type throws ClassCastException here.
        return (CheckboxItemBinding) ViewDataBinding.bind(component, view, 2131493094);
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return CheckboxItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return CheckboxItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckboxItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493094, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached, and the
        // caller must add it to a hierarchy.
        return (CheckboxItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493094, null, false, component);
    }
}
