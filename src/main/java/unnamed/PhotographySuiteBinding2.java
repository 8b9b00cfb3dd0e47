/*
 * Holds typed references to the views of one layout and offers static ways to bind an existing
 * view or inflate a new one. The abstract class only stores the views, and subclasses do the
 * binding work. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the same layout key. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PhotographySuiteBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order differs from field order. The ConstraintLayouts come as top then bottom, and
     * the Views as bottom, middle, top. The Guidelines come as bottom, end, start, top, and the
     * TextViews as label, title, value, unit, description. A subclass must pass its views in
     * exactly this order.
     */
    protected PhotographySuiteBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, View view3, View view4, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // The int goes straight through as ViewDataBinding's local field count.
        super(obj, view, i);
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.dividerBottom = view2;
        this.dividerMiddle = view3;
        this.dividerTop = view4;
        this.guidelineBottom = guideline;
        this.guidelineEnd = guideline2;
        this.guidelineStart = guideline3;
        this.guidelineTop = guideline4;
        this.labelText = textView;
        this.titleText = textView2;
        this.valueText = textView3;
        this.unitText = textView4;
        this.descriptionText = textView5;
    }

    public static PhotographySuiteBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotographySuiteBinding2 bind(@NonNull View view, @Nullable Object obj) {
        return (PhotographySuiteBinding2) ViewDataBinding.bind(obj, view, 2131493109);
    }

    @NonNull
    public static PhotographySuiteBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // This delegates to the Object overload, which inflates with no parent and no attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotographySuiteBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotographySuiteBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PhotographySuiteBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131493109, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PhotographySuiteBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflating without a parent and without attaching means the root's layout params are not
        // generated from any container.
        return (PhotographySuiteBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131493109, null, false, obj);
    }
}
