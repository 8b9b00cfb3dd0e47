/*
 * A data-binding class for a layout of image views, row layouts, text views and a title layout,
 * together with a bound StandbyTimeViewModel. The static bind and inflate factories route through
 * the default component to ViewDataBinding, using one fixed layout id. The view model can be read
 * through getViewModel. Setting it goes through setViewModel, which is abstract, so the concrete
 * binding decides how a new model updates the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.StandbyTimeViewModel;

public abstract class StandbyTimeBinding extends ViewDataBinding {
  /**
   * Declared first among the fields but filled from the constructor's last parameter.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;

    @NonNull
    public final ImageView ivStandbyTime0;
    @NonNull
    public final ImageView ivStandbyTime1;
    @NonNull
    public final ImageView ivStandbyTime2;
    @NonNull
    public final ImageView ivStandbyTime3;
    @NonNull
    public final ImageView ivStandbyTime4;
    @NonNull
    public final ImageView imageSixth;
    @NonNull
    public final RelativeLayout rowFirst;
    @NonNull
    public final RelativeLayout rowSecond;
    @NonNull
    public final RelativeLayout rowThird;
    @NonNull
    public final RelativeLayout rowFourth;
    @NonNull
    public final RelativeLayout rowFifth;
    @NonNull
    public final RelativeLayout rowSixth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @Bindable
    protected StandbyTimeViewModel viewModel;

    /**
     * Parameter order differs from field order: rlTitle comes last, after textSeventh, so callers
     * must pass it there or the title and text views will be swapped.
     */
    protected StandbyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStandbyTime0, ImageView ivStandbyTime1, ImageView ivStandbyTime2,
            ImageView ivStandbyTime3, ImageView ivStandbyTime4, ImageView imageSixth,
            RelativeLayout rowFirst, RelativeLayout rowSecond, RelativeLayout rowThird,
            RelativeLayout rowFourth, RelativeLayout rowFifth, RelativeLayout rowSixth,
            TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
            TextView textFifth, TextView textSixth, TextView textSeventh, android.widget.RelativeLayout rlTitle) {
        // The root view, component and local field count go unchanged to ViewDataBinding; only the
        // view references are stored here.
        super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
        this.ivStandbyTime0 = ivStandbyTime0;
        this.ivStandbyTime1 = ivStandbyTime1;
        this.ivStandbyTime2 = ivStandbyTime2;
        this.ivStandbyTime3 = ivStandbyTime3;
        this.ivStandbyTime4 = ivStandbyTime4;
        this.imageSixth = imageSixth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

    /**
     * Binds with the default component; the view must be the root of this binding's layout.
     */
    public static StandbyTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StandbyTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view comes from the layout with this id.
        return (StandbyTimeBinding) ViewDataBinding.bind(bindingComponent, view, 2131492955);
    }

    @Deprecated
    @NonNull
    public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates unattached and with no parent, so the root's layout params are not resolved
        // until the caller adds the view somewhere.
        return ViewDataBinding.<StandbyTimeBinding>inflateInternal(inflater, 2131492955, null,
                false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StandbyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<StandbyTimeBinding>inflateInternal(inflater, 2131492955, parent,
                attachToParent, bindingComponent);
    }

    /**
     * Returns the field as last assigned, or null if it was never set.
     */
    @Nullable
    public StandbyTimeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left abstract so the concrete binding decides how storing the model updates the bound views.
     */
    public abstract void setViewModel(@Nullable StandbyTimeViewModel viewModel);
}
