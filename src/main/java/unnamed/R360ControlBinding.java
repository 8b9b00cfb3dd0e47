package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView;
import soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView;
import soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

/**
 * Holds the views of one inflated layout; every view field is final and set once in the
 * constructor, so it never changes for the life of the binding.
 */
public abstract class R360ControlBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressAndImageView circleProgress1;

    @NonNull
    public final CircleProgressAndImageView circleProgress2;

    @NonNull
    public final CircleProgressAndImageView circleProgress3;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    @NonNull
    public final TableLayoutBinding scenePanelBinding;

    @NonNull
    public final ConstraintLayout containerLeft;

    @NonNull
    public final ConstraintLayout containerRight;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageWithTapeGlowView tapeGlowImage1;

    @NonNull
    public final ImageWithGlowEffectView glowImage;

    @NonNull
    public final ImageWithTapeGlowView tapeGlowImage2;

    /**
     * Also a nested binding for an included layout.
     */
    @NonNull
    public final TapeLayoutBinding titleBarBinding;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final View view1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final View view2;

    /**
     * Changing this must go through setViewModel so the generated subclass can notify bound
     * expressions.
     */
    @Bindable
    protected R360ControlViewModel viewModel;

    /**
     * The view arguments are not in the same order as the field declarations, so callers must
     * match this parameter list, not the field list.
     */
    protected R360ControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleProgressAndImageView circleProgress1, CircleProgressAndImageView circleProgress2,
            CircleProgressAndImageView circleProgress3, ConstraintLayout containerLeft,
            ConstraintLayout containerRight, FrameLayout frameContainer, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            ImageWithTapeGlowView tapeGlowImage1, ImageView imageView10, ImageButton imageButton,
            ImageWithGlowEffectView glowImage, ImageView imageView11,
            ImageWithTapeGlowView tapeGlowImage2, ImageView imageView12, ImageView imageView13,
            TableLayoutBinding scenePanelBinding, TapeLayoutBinding titleBarBinding,
            LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4, View view1, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, View view2) {
        // The superclass stores the root and the count of observable fields before the views are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress1 = circleProgress1;
        this.circleProgress2 = circleProgress2;
        this.circleProgress3 = circleProgress3;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.frameContainer = frameContainer;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.tapeGlowImage1 = tapeGlowImage1;
        this.imageView10 = imageView10;
        this.imageButton = imageButton;
        this.glowImage = glowImage;
        this.imageView11 = imageView11;
        this.tapeGlowImage2 = tapeGlowImage2;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.scenePanelBinding = scenePanelBinding;
        this.titleBarBinding = titleBarBinding;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.view1 = view1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view2 = view2;
    }

    /**
     * Uses the default binding component; same as passing null for root and false for
     * attachToRoot.
     */
    @NonNull
    public static R360ControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the returned root view is
     * left detached.
     */
    @NonNull
    public static R360ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static R360ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The integer is the layout resource id; inflate and bind must use the same id or the cast
        // fails at runtime.
        return (R360ControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493208,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static R360ControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (R360ControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493208, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static R360ControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static R360ControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this binding's layout.
        return (R360ControlBinding) ViewDataBinding.bind(component, view, 2131493208);
    }

    /**
     * Null until a view model is set.
     */
    @Nullable
    public R360ControlViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The generated subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable R360ControlViewModel viewModel);
}
