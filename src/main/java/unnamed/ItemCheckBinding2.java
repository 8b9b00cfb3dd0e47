/*
 * Data-binding holder for a list row with a checkbox, a divider, four guidelines and three text
 * views, and no bindable variable. Its static factories bind an existing view or inflate the
 * layout through ViewDataBinding, all with one layout id; the overloads without a component use
 * DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBinding2 extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments fill the fields by position; the four Guidelines and the three TextViews each sit
     * in a run, so reordering within a run compiles but changes which widget a field names.
     */
    protected ItemCheckBinding2(Object obj, View view, int i2, CheckBox checkBox2, ConstraintLayout constraintLayout, View view2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.checkBox = checkBox2;
        this.rootLayout = constraintLayout;
        this.divider = view2;
        this.startGuide = guideline;
        this.endGuide = guideline2;
        this.topGuide = guideline3;
        this.bottomGuide = guideline4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    /**
     * Expects a view inflated from this layout and uses the default component.
     */
    public static ItemCheckBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCheckBinding2 bind(@NonNull View view, @Nullable Object obj) {
        // Keep this layout id identical to the one in both inflateInternal calls.
        return (ItemCheckBinding2) ViewDataBinding.bind(obj, view, 2131493058);
    }

    @Deprecated
    @NonNull
    public static ItemCheckBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given and nothing is attached, so the returned root has no parent layout
        // params until the caller adds it.
        return (ItemCheckBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131493058, null, false, obj);
    }

    @NonNull
    public static ItemCheckBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A non-null viewGroup supplies layout params, and z controls whether the root is added to
        // it right away.
        return (ItemCheckBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131493058, viewGroup, z, obj);
    }
}
