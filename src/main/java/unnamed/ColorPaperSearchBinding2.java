/*
 * Binds the activity_color_paper_search layout to typed view fields and a search view model
 * through Android data binding. The static bind and inflate factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and hands the layout's views to the
 * constructor. The result is cast to this type. The shorter overloads fill in DataBindingUtil's
 * default component. Subclasses write the view model through setViewModel, and getViewModel reads
 * it back.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel;

public abstract class ColorPaperSearchBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView titleText;

    /**
     * Stays null until setViewModel stores a model, so getViewModel may return null.
     */
    @Bindable
    protected ColorPaperSearchViewModel viewModel;

    /**
     * The int goes to ViewDataBinding as its local field count. The remaining arguments are stored
     * in order, so callers must pass the views in exactly this sequence.
     */
    protected ColorPaperSearchBinding2(Object obj, View view, int i,
                                       ConstraintLayout constraintLayout, EditText editText, ImageView firstImage, ImageView imageView2,
                                       RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup,
                                       RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        rootLayout = constraintLayout;
        searchInput = editText;
        this.firstImage = firstImage;
        secondImage = imageView2;
        firstRadio = radioButton;
        secondRadio = radioButton2;
        this.radioGroup = radioGroup;
        resultList = recyclerView;
        titleText = textView;
    }

    public static ColorPaperSearchBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorPaperSearchBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorPaperSearchBinding2 bind(@NonNull View view, @Nullable Object obj) {
        return (ColorPaperSearchBinding2) ViewDataBinding.bind(obj, view, R.layout.activity_color_paper_search);
    }

    @Deprecated
    @NonNull
    public static ColorPaperSearchBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ColorPaperSearchBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_color_paper_search, viewGroup, z, obj);
    }

    @NonNull
    public static ColorPaperSearchBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ColorPaperSearchBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching the view, so no container's layout
        // parameters are applied.
        return (ColorPaperSearchBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_color_paper_search, null, false, obj);
    }

    @Nullable
    public ColorPaperSearchViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ColorPaperSearchViewModel colorPaperSearchViewModel);
}
