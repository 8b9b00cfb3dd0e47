/*
 * Gives typed access to the views of the form_layout layout, with factories that bind an existing
 * view or inflate the layout through ViewDataBinding and cast the result to this abstract type.
 * Overloads without a component delegate to the deprecated ones, passing the app's default data
 * binding component, which may be null.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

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

public abstract class FormLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText inputField;

    /**
     * divider and overlay are plain View references, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View divider, overlay;
    /**
     * Guidelines are constraint anchors that are not drawn; other views in the layout can be
     * positioned against them.
     */
    @NonNull
    public final Guideline guidelineStart, guidelineEnd, guidelineTop, guidelineBottom;
    @NonNull
    public final TextView titleText, subtitleText, descriptionText, footerText;


    /**
     * The parameter order differs from the field order: divider comes before inputField and
     * overlay is last, and swapping divider and overlay would still compile because both are plain
     * View.
     */
    protected FormLayoutBinding(Object obj, View view, int i, ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            View divider, EditText inputField, Guideline guidelineStart, Guideline guidelineEnd,
            Guideline guidelineTop, Guideline guidelineBottom, TextView titleText,
            TextView subtitleText,
            TextView descriptionText, TextView footerText, View overlay) {
        super(obj, view, i);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.inputField = inputField;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.overlay = overlay;
    }


    /**
     * Uses whatever default component the app has set, which may be null.
     */
    public static FormLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FormLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FormLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.form_layout);
    }


    /**
     * With z true the root is added to viewGroup; with z false, viewGroup, if not null, only lends
     * layout parameters.
     */
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FormLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.form_layout,
                viewGroup, z, obj);
    }


    @Deprecated
    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Inflates detached: no parent and no attaching.
        return (FormLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.form_layout, null,
                false, obj);
    }

}
