/*
 * Wraps a data-binding layout that has twelve views, exposed as public final fields, and two
 * bindable variables: a FastBleViewModel and a BindingRecyclerViewAdapter. Static factories wrap
 * an existing view or inflate the layout, all passing the same layout resource id to
 * ViewDataBinding.bind or inflateInternal and filling in DataBindingUtil.getDefaultComponent()
 * when no component is given. The variable setters are abstract, so the concrete binding returned
 * by those factories decides how a new value reaches the views, while the getters only read the
 * protected fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

public abstract class FastBleListBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout emptyPanel;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView deviceList;

    @Bindable
    protected soldafen.nginx.annularlight.viewmodel.FastBleViewModel viewModel;

    /**
     * Same lifecycle as viewModel: null until assigned, and returned as-is by getAdapter.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    /**
     * Five TextView, two Button and two ImageView parameters share types, so reordering arguments
     * would compile but store views in the wrong fields; the argument order also differs from the
     * field declaration order.
     */
    protected FastBleListBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, Button cancelButton, Button confirmButton, ImageView backIcon, ImageView refreshIcon, RecyclerView deviceList, ProgressBar loadingBar, ConstraintLayout emptyPanel, TextView statusText, TextView summaryText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.backIcon = backIcon;
        this.refreshIcon = refreshIcon;
        this.deviceList = deviceList;
        this.loadingBar = loadingBar;
        this.emptyPanel = emptyPanel;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }

    /**
     * Wraps an already-inflated view tree instead of inflating a new one.
     */
    public static FastBleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FastBleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FastBleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FastBleListBinding) ViewDataBinding.bind(component, view, 2131493156);
    }

    @Deprecated
    @NonNull
    public static FastBleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FastBleListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493156, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static FastBleListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FastBleListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FastBleListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493156, null, false, component);
    }

    /**
     * Abstract, so the concrete binding defines what assigning an adapter does; the annotation
     * allows null.
     */
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter bindingAdapter2);

    public abstract void setViewModel(@Nullable FastBleViewModel fastBleViewModel);

    /**
     * Reads the field directly, so it returns whatever the adapter field currently holds, or null.
     */
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public FastBleViewModel getViewModel() {
        return this.viewModel;
    }
}
