/*
 * Holds final references to the views of one inflated layout, along with a bindable
 * DmxGroupViewModel, on top of ViewDataBinding. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same fixed id. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent(). Because the class is abstract, each
 * instance is a concrete subclass, and that subclass implements setViewModel. The view fields are
 * set once in the constructor, so only mViewModel can change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

/**
* <p>DataBinding for the DMX group layout.</p>
*/
public abstract class DmxGroupBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ImageButton buttonAdd;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel5;

    @NonNull
    public final TextView textLabel6;

    @NonNull
    public final TextView textLabel7;

    @NonNull
    public final WheelPicker wheelHour;

    @NonNull
    public final WheelPicker wheelMinute;

    @NonNull
    public final WheelPicker wheelSecond;

    /**
     * Stays null until the subclass's setViewModel stores a model here. getViewModel returns
     * whatever was last stored.
     */
    @Bindable
    protected DmxGroupViewModel mViewModel;

    /**
     * Only stores the given references and looks nothing up, so callers must pass the views in
     * exactly this parameter order. _bindingComponent, _root and _localFieldCount go to
     * ViewDataBinding unchanged.
     */
    protected DmxGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonBack, ConstraintLayout layoutTop, ImageButton buttonAdd,
        AppCompatImageView imageViewIcon, TextView textTitle, LinearLayout layoutBottom,
        TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
        TextView textLabel5, TextView textLabel6, TextView textLabel7, WheelPicker wheelHour,
        WheelPicker wheelMinute, WheelPicker wheelSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.layoutTop = layoutTop;
        this.buttonAdd = buttonAdd;
        this.imageViewIcon = imageViewIcon;
        this.textTitle = textTitle;
        this.layoutBottom = layoutBottom;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.wheelHour = wheelHour;
        this.wheelMinute = wheelMinute;
        this.wheelSecond = wheelSecond;
    }

    /**
     * getViewModel reflects the new model only if the implementation writes it into mViewModel.
     */
    public abstract void setViewModel(@Nullable DmxGroupViewModel viewModel);

    @Nullable
    public DmxGroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DmxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DmxGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DmxGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The same id constant appears in every inflate and bind overload here. If it is changed,
        // change it in all of them, or inflating and binding will disagree.
        return ViewDataBinding.inflateInternal(inflater, 2131492920, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DmxGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Works like the four-argument form with a null root and attachToRoot false, so the new
        // view has no parent.
        return ViewDataBinding.inflateInternal(inflater, 2131492920, null, false, component);
    }

    public static DmxGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DmxGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general type. The cast assumes the binding for this id
        // is a DmxGroupBinding.
        return (DmxGroupBinding) ViewDataBinding.bind(component, view, 2131492920);
    }
}
