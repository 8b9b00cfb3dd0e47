/*
 * Data-binding holder for an edit row with two constraint layouts, an EditText, four guidelines,
 * four text views and two divider views, and no bindable variable. Its static factories either
 * bind an existing view or inflate the layout through ViewDataBinding with one layout id, and
 * overloads without a component pass DataBindingUtil's default one. The widget fields are final
 * and are filled once by the subclass through the protected constructor.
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
import androidx.databinding.ViewDataBinding;

public abstract class EditItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputText;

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
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final View footerDivider;

    /**
     * Parameters map to fields by position, and the two ConstraintLayouts, four Guidelines and
     * four TextViews each come in runs, so a misordered call still compiles but points fields at
     * the wrong widgets.
     */
    protected EditItemBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, EditText editText, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3) {
        super(obj, view, i2);
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.divider = view2;
        this.inputText = editText;
        this.startGuide = guideline;
        this.endGuide = guideline2;
        this.topGuide = guideline3;
        this.bottomGuide = guideline4;
        this.titleText = textView;
        this.labelText = textView2;
        this.valueText = textView3;
        this.unitText = textView4;
        this.footerDivider = view3;
    }

    /**
     * The view must have been inflated from this layout; the default component is used.
     */
    public static EditItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // This layout id must match the one in the inflate overloads, or bind and inflate would
        // target different layouts.
        return (EditItemBinding) ViewDataBinding.bind(obj, view, 2131493074);
    }

    @Deprecated
    @NonNull
    public static EditItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and does not attach, so the root has no parent layout params
        // until the caller adds it to a hierarchy.
        return (EditItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493074, null, false, obj);
    }

    @NonNull
    public static EditItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A non-null viewGroup supplies layout params, and z decides whether the root is also
        // attached to it.
        return (EditItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493074, viewGroup, z, obj);
    }
}
