/*
 * Keeps final references to one inflated layout's views, together with a bindable
 * TimeLapseViewModel. These are an interval EditText, a preview ImageView, three RelativeLayouts,
 * a Switch, six TextViews and a title RelativeLayout. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed id. The overloads
 * without a component add DataBindingUtil.getDefaultComponent(). After construction only the model
 * reference can change, through the subclass's setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.TimeLapseViewModel;

/**
* <p>DataBinding for the time-lapse layout.</p>
*/
public abstract class TimeLapseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTitle;

    @NonNull
    public final EditText editTextInterval;

    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public final RelativeLayout layoutStart;

    @NonNull
    public final RelativeLayout layoutEnd;

    @NonNull
    public final RelativeLayout layoutRepeat;

    @NonNull
    public final Switch switchLoop;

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

    /**
     * Null until the concrete subclass stores a model, so getViewModel can return null before
     * then.
     */
    @Bindable
    protected TimeLapseViewModel mViewModel;

    /**
     * rlTitle is declared first among the fields but is the last constructor parameter, so callers
     * must pass it in that final position. Nothing is looked up; the given references are only
     * stored.
     */
    protected TimeLapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editTextInterval, ImageView imageViewPreview, RelativeLayout layoutStart,
        RelativeLayout layoutEnd, RelativeLayout layoutRepeat, Switch switchLoop,
        TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
        TextView textLabel5, TextView textLabel6, android.widget.RelativeLayout rlTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
        this.editTextInterval = editTextInterval;
        this.imageViewPreview = imageViewPreview;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.layoutRepeat = layoutRepeat;
        this.switchLoop = switchLoop;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
    }

    /**
     * getViewModel shows the new value only if the implementation assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable TimeLapseViewModel viewModel);

    @Nullable
    public TimeLapseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same id constant is repeated in each factory below, so all of them must be changed
        // together.
        return ViewDataBinding.inflateInternal(inflater, 2131492957, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to a null root with attachToRoot false, so the inflated view is left
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, component);
    }

    public static TimeLapseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeLapseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type. The cast assumes the binding for this id is
        // a TimeLapseBinding.
        return (TimeLapseBinding) ViewDataBinding.bind(component, view, 2131492957);
    }
}
