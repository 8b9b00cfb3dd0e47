/*
 * Abstract binding that holds typed references to a screen's views: six LinearLayout panels, a
 * RecyclerView, three ImageViews, eleven TextViews, and three SeekBars of the class imported from
 * the ui.view package rather than android.widget.SeekBar. The protected constructor stores the
 * located views in final fields. The static bind and inflate methods route through ViewDataBinding
 * with one fixed layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.view.SeekBar;

public abstract class ColorListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerPanel;

    @NonNull
    public final LinearLayout footerPanel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekBarOne;

    @NonNull
    public final SeekBar seekBarThree;

    @NonNull
    public final SeekBar seekBarTwo;

    @NonNull
    public final LinearLayout toolbarPanel;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Parameters arrive in a different order from the field declarations. linearLayout to
     * linearLayout3 become the left, center and right panels, the fourth is rootLayout, then come
     * footer and toolbar. The three ImageViews precede the RecyclerView, and textView to
     * textView11 map in order to textOne to textEleven.
     */
    protected ColorListBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout rootLayout, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView2, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, i);
        this.leftPanel = linearLayout;
        this.centerPanel = linearLayout2;
        this.rightPanel = linearLayout3;
        this.rootLayout = rootLayout;
        this.footerPanel = linearLayout5;
        this.toolbarPanel = linearLayout6;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.recyclerView = recyclerView2;
        this.seekBarOne = seekBar;
        this.seekBarTwo = seekBar2;
        this.seekBarThree = seekBar3;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
    }

    public static ColorListBinding bind(@NonNull View view) {
        // Delegates to the deprecated two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reaches inflateInternal with a null parent and attach false, so the root view is not
        // added to any container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ColorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the root is added to viewGroup; when false, viewGroup only supplies
        // layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ColorListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast throws ClassCastException if the binding found for the view is not a
        // ColorListBinding.
        return (ColorListBinding) ViewDataBinding.bind(obj, view, 2131493302);
    }

    @Deprecated
    @NonNull
    public static ColorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Each deprecated method repeats the same literal layout id, so bind and inflate must be
        // kept in step if it changes.
        return (ColorListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493302, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ColorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ColorListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493302, null, false, obj);
    }
}
