package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.RGBSenceViewModel;

/**
 * View holder for the RGB scene layout: a seek bar, navigation buttons, icons, names and a value
 * with its unit. The bound model is supplied through the abstract setViewModel.
 */
public abstract class RgbSceneBinding extends ViewDataBinding {

    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageButton btnPrevious;
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivIconOne;
    @NonNull
    public final TextView ivIconTwo;
    @NonNull
    public final TextView tvNameOne;
    @NonNull
    public final TextView tvNameThree;
    @NonNull
    public final ImageView tvNameTwo;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvValue;
    /**
     * Read through getViewModel. Null is allowed and means no model is bound yet.
     */
    @Bindable
    protected RGBSenceViewModel viewModel;

    /**
     * Arguments are stored in the order received. Four ImageViews (ivArrow, ivCover, ivIconOne,
     * tvNameTwo), five TextViews and two ImageButtons share types, so a misordered call still
     * compiles but binds the wrong view to a field.
     */
    protected RgbSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar,
                              ImageButton btnPrevious,
                              ImageButton btnNext,
                              ImageView ivArrow,
                              ImageView ivCover,
                              ImageView ivIconOne,
                              TextView ivIconTwo,
                              TextView tvNameOne,
                              TextView tvNameThree,
                              ImageView tvNameTwo,
                              LinearLayout layoutLeft,
                              LinearLayout layoutRight,
                              TextView tvUnit,
                              TextView tvValue) {
        // The base class needs the component, root and local field count before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.ivArrow = ivArrow;
        this.ivCover = ivCover;
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.tvNameOne = tvNameOne;
        this.tvNameThree = tvNameThree;
        this.tvNameTwo = tvNameTwo;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    public static RgbSceneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RgbSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RgbSceneBinding bind(@NonNull View view, @Nullable Object component) {
        // The id here must stay identical to the one in each inflate overload, so that bind and
        // inflate refer to the same layout.
        return (RgbSceneBinding) ViewDataBinding.bind(component, view, 2131493218);
    }

    @Deprecated
    @NonNull
    public static RgbSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // attachToRoot adds the new view to root only when root is not null.
        return (RgbSceneBinding) ViewDataBinding.inflateInternal(inflater, 2131493218, root, attachToRoot, component);
    }

    @NonNull
    public static RgbSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RgbSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and never attaches, so the caller places the returned
        // root view.
        return (RgbSceneBinding) ViewDataBinding.inflateInternal(inflater, 2131493218, null, false, component);
    }

    @Nullable
    public RGBSenceViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses keep the model and refresh the views bound to it. Null unbinds.
     */
    public abstract void setViewModel(@Nullable RGBSenceViewModel viewModel);
}
