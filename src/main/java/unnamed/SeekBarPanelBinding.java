/*
 * Data binding for a panel of three seek bars, each paired with a text label, exposing those views
 * as fields once a layout is bound or inflated. Every static factory ends in ViewDataBinding with
 * the same numeric id, so that value must match the layout these views come from. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBarFirst;
    @NonNull
    public final SeekBar seekBarSecond;
    @NonNull
    public final SeekBar seekBarThird;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;

    /**
     * Keeps the views the concrete binding passes in; the base constructor receives the binding
     * component, the root view and the local field count.
     */
    protected SeekBarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBarFirst, SeekBar seekBarSecond, SeekBar seekBarThird, TextView labelFirst, TextView labelSecond, TextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    public static SeekBarPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated single-argument bind delegates here with the default component.
     */
    @Deprecated
    public static SeekBarPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the layout tied to this id.
        return (SeekBarPanelBinding) ViewDataBinding.bind(component, view, 2131493478);
    }

    @NonNull
    @Deprecated
    public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SeekBarPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493478, root, attachToRoot, component);
    }

    @NonNull
    public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeekBarPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with no parent and no attaching, so the layout's root
        // is returned detached and parent layout params are not applied.
        return (SeekBarPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493478, null, false, component);
    }
}
