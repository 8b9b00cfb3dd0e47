/*
 * Holds thirteen views of a data-binding layout as public final fields: two ConstraintLayouts,
 * four guidelines, an EditText, four text views and two plain views, with no bindable variables.
 * Static factories either wrap an existing view or inflate the layout, and each ends in
 * ViewDataBinding.bind or inflateInternal with the same layout resource id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), and results are cast to this
 * abstract type from a library-supplied subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View separator;

    /**
     * Four Guideline and four TextView parameters share types, so argument order matters: a swap
     * compiles but stores views in the wrong fields.
     */
    protected InputFieldBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, View separator, EditText inputField, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, TextView counterText, TextView helperText, TextView titleText, TextView hintText, View bottomDivider) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.inputField = inputField;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.counterText = counterText;
        this.helperText = helperText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Wraps an already-inflated view tree instead of inflating a new one.
     */
    public static InputFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputFieldBinding bind(@NonNull View view, @Nullable Object component) {
        return (InputFieldBinding) ViewDataBinding.bind(component, view, 2131493071);
    }

    @Deprecated
    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (InputFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493071, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (InputFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493071, null, false, component);
    }
}
