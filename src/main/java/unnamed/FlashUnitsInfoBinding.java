/*
 * Data-binding holder for a layout with a top and a bottom text view, tied to one FlashUnitsInfo
 * variable. getFlashUnitsInfo returns whatever the abstract setter last stored in the protected
 * field, or null before any set. The inflate and bind overloads mirror each other: the public ones
 * add DataBindingUtil's default component and delegate to deprecated ones, which pass the layout
 * constant to the library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.FlashUnitsInfo;

public abstract class FlashUnitsInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView topText;

    /**
     * Remains null until setFlashUnitsInfo stores a value, so callers of the getter must handle
     * null.
     */
    @Bindable
    protected FlashUnitsInfo mFlashUnitsInfo;

    protected FlashUnitsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomText, TextView topText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.topText = topText;
    }

    @Nullable
    public FlashUnitsInfo getFlashUnitsInfo() {
        return mFlashUnitsInfo;
    }

    /**
     * Implemented by the concrete subclass; null is an accepted argument.
     */
    public abstract void setFlashUnitsInfo(@Nullable FlashUnitsInfo flashUnitsInfo);

    @NonNull
    public static FlashUnitsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlashUnitsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashUnitsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Every inflate and bind overload passes this same numeric constant as the layout id, so
        // they must stay in step.
        return (FlashUnitsInfoBinding)ViewDataBinding.inflateInternal(inflater, 2131493437, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FlashUnitsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and not attached, so the caller places the returned root view.
        return (FlashUnitsInfoBinding)ViewDataBinding.inflateInternal(inflater, 2131493437, null, false, bindingComponent);
    }

    public static FlashUnitsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlashUnitsInfoBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already built from that layout instead of inflating a new one.
        return (FlashUnitsInfoBinding) ViewDataBinding.bind(bindingComponent, view, 2131493437);
    }
}
