/*
 * Abstract data-binding base for the mask cut shoot layout. It stores final view references, a
 * bindable MaskCutShootViewModel and static factories. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id literal 2131492939 to ViewDataBinding, so all entry points inflate or bind the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.MaskCutShootViewModel;

/**
 * A subclass fills every view from its mapped bindings array and implements setViewModel.
 */
public abstract class MaskCutShootBinding extends ViewDataBinding {
  /**
   * These two fields come last in the constructor's parameter list, after labelFourth.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.ImageView backButton;
    /**
     * The fields from here on follow the opening order of the constructor's view parameters.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutMiddle;

    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * A RecyclerView field; the layout must include the RecyclerView widget for the cast in a
     * subclass to succeed.
     */
    @NonNull
    public final RecyclerView rvUnits;

    @NonNull
    public final Spinner spinnerUnits;

    @NonNull
    public final Switch switchOpen;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    @Bindable
    protected MaskCutShootViewModel viewModel;

    /**
     * The parameter order must match the subclass's call, because same-typed views such as the
     * four labels would otherwise be silently swapped.
     */
    protected MaskCutShootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, LinearLayout layoutTop, RelativeLayout layoutMiddle,
        RelativeLayout layoutBottom, RecyclerView rvUnits, Spinner spinnerUnits, Switch switchOpen,
        TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, android.widget.RelativeLayout rlTitle, android.widget.ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backButton = backButton;
        this.imageView = imageView;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.rvUnits = rvUnits;
        this.spinnerUnits = spinnerUnits;
        this.switchOpen = switchOpen;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Nullable
    public MaskCutShootViewModel getViewModel() {
        // Returns the last value stored, which may be null.
        return viewModel;
    }

    /**
     * The implementation must assign viewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable MaskCutShootViewModel viewModel);

    /**
     * Inflates into root, and attaches the new view there only when attachToRoot is true.
     */
    @NonNull
    public static MaskCutShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static MaskCutShootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from this layout.
     */
    public static MaskCutShootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MaskCutShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null.
        return ViewDataBinding.inflateInternal(inflater, 2131492939, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MaskCutShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131492939, null, false, component);
    }

    @Deprecated
    public static MaskCutShootBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (MaskCutShootBinding) ViewDataBinding.bind(component, view, 2131492939);
    }
}
