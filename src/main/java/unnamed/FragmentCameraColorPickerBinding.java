/*
 * Abstract binding for the camera color picker layout, holding non-null references to its views
 * and the bindable view model. A concrete subclass passes the views into the protected
 * constructor, which assigns them by position. Static factories either bind an existing root view
 * or inflate layout id 2131493119 through ViewDataBinding. The overloads without a component
 * delegate to the deprecated ones with DataBindingUtil's default component. The view model is read
 * here, but setting it is left to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel;

public abstract class FragmentCameraColorPickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final RoundTextView roundTextView5;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final ImageButton imageButton7;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final ImageButton imageButton4;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final SeekBar seekBar2;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final RoundTextView roundTextView3;
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final SeekBar seekBar3;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RoundTextView roundTextView1;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final ImageButton imageButton5;
    @NonNull
    public final RoundTextView roundTextView4;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final ImageButton imageButton6;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bindable view model, null until a subclass's setViewModel stores one; getViewModel returns
     * it unchanged.
     */
    @Bindable
    protected FragmentCameraColorPickerViewModel viewModel;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final RoundTextView roundTextView2;
    @NonNull
    public final ImageButton imageButton8;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RoundTextView roundTextView6;
    @NonNull
    public final SeekBar seekBar4;

    /**
     * Arguments are assigned by position, and their order differs from the field declarations, so
     * a subclass must pass views in exactly this sequence. For example, the ninth argument becomes
     * frameContainer and the tenth becomes rootLayout, while the text views interleave:
     * roundTextView, roundTextView2, textView, then roundTextView3.
     */
    protected FragmentCameraColorPickerBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, FrameLayout frameLayout, ConstraintLayout rootLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, NestedScrollView nestedScrollView, RelativeLayout relativeLayout, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, RoundTextView roundTextView, RoundTextView roundTextView2, TextView textView, RoundTextView roundTextView3, TextView textView2, TextView textView3, RoundTextView roundTextView4, TextView textView4, TextView textView5, RoundTextView roundTextView5, RoundTextView roundTextView6, TextView textView6, View view2) {
        // The third argument is the count of observable local fields the base class tracks for
        // this binding.
        super(obj, view, i);
        this.imageButton1 = imageButton;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.imageButton8 = imageButton8;
        this.frameContainer = frameLayout;
        this.rootLayout = rootLayout;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.scrollContainer = nestedScrollView;
        this.relativeContainer = relativeLayout;
        this.seekBar1 = seekBar;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.roundTextView1 = roundTextView;
        this.roundTextView2 = roundTextView2;
        this.textView1 = textView;
        this.roundTextView3 = roundTextView3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.roundTextView4 = roundTextView4;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.roundTextView5 = roundTextView5;
        this.roundTextView6 = roundTextView6;
        this.textView6 = textView6;
        this.dividerView = view2;
    }

    /**
     * Uses whatever default component DataBindingUtil holds, which is null unless the app has set
     * one.
     */
    public static FragmentCameraColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraColorPickerBinding bind(@NonNull View view, @Nullable Object obj) {
        // Data binding creates the binding registered for this layout id over the given root view,
        // and the result is cast to this abstract type.
        return (FragmentCameraColorPickerBinding) ViewDataBinding.bind(obj, view, 2131493119);
    }

    @Deprecated
    @NonNull
    public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates the layout with viewGroup as parent, attaching the result only when z is true,
        // and then builds the binding for it.
        return (FragmentCameraColorPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493119, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passing a null parent and false means the inflated root is never attached and gets no
        // layout params from a parent.
        return (FragmentCameraColorPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493119, null, false, obj);
    }

    @Nullable
    public FragmentCameraColorPickerViewModel getViewModel() {
        // Returns null until a view model has been set through the subclass.
        return this.viewModel;
    }

    /**
     * The subclass's implementation decides whether storing a new view model also schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable FragmentCameraColorPickerViewModel fragmentCameraColorPickerViewModel);
}
