/*
 * Abstract layout binding that exposes the views of a light control layout as final fields. These
 * are fourteen image buttons, ten linear layouts, four radio buttons, two radio groups, three
 * range seek bars, four seek bars and six text views. The static bind and inflate methods all
 * route to ViewDataBinding with one fixed layout id and cast the result. The constructor, called
 * by the concrete binding, stores each view passed to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

public abstract class LightControlBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and annotated non-null, so it holds the view
     * the concrete binding mapped for that slot.
     */
    @NonNull
    public final ImageButton imageButton1;
    /**
     * Fields are declared in text-sorted order (imageButton1, imageButton10, ...), while the
     * constructor takes them numerically, so declaration order says nothing about parameter order.
     */
    @NonNull
    public final ImageButton imageButton10;
    @NonNull
    public final ImageButton imageButton11;
    @NonNull
    public final ImageButton imageButton12;
    @NonNull
    public final ImageButton imageButton13;
    @NonNull
    public final ImageButton imageButton14;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageButton imageButton3;
    @NonNull
    public final ImageButton imageButton4;
    @NonNull
    public final ImageButton imageButton5;
    @NonNull
    public final ImageButton imageButton6;
    @NonNull
    public final ImageButton imageButton7;
    @NonNull
    public final ImageButton imageButton8;
    @NonNull
    public final ImageButton imageButton9;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout10;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final LinearLayout layout5;
    @NonNull
    public final LinearLayout layout6;
    @NonNull
    public final LinearLayout layout7;
    @NonNull
    public final LinearLayout layout8;
    @NonNull
    public final LinearLayout layout9;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final RadioGroup radioGroup2;
    /**
     * This is the project's own RangeSeekBar type, not the platform SeekBar held by the seekBar
     * fields.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar1;
    @NonNull
    public final RangeSeekBar rangeSeekBar2;
    @NonNull
    public final RangeSeekBar rangeSeekBar3;
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final SeekBar seekBar2;
    @NonNull
    public final SeekBar seekBar3;
    @NonNull
    public final SeekBar seekBar4;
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

    /**
     * Parameter order differs from field order. rangeSeekBar1 comes right after radioGroup2,
     * followed by seekBar1, seekBar2, rangeSeekBar2, rangeSeekBar3, seekBar3 and seekBar4, so
     * callers must pass views positionally in exactly this order. localFieldCount goes to the
     * superclass as the number of observed fields.
     */
    protected LightControlBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton1, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, ImageButton imageButton9, ImageButton imageButton10, ImageButton imageButton11, ImageButton imageButton12, ImageButton imageButton13, ImageButton imageButton14, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9, LinearLayout layout10, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup1, RadioGroup radioGroup2, RangeSeekBar rangeSeekBar1, SeekBar seekBar1, SeekBar seekBar2, RangeSeekBar rangeSeekBar2, RangeSeekBar rangeSeekBar3, SeekBar seekBar3, SeekBar seekBar4, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.imageButton8 = imageButton8;
        this.imageButton9 = imageButton9;
        this.imageButton10 = imageButton10;
        this.imageButton11 = imageButton11;
        this.imageButton12 = imageButton12;
        this.imageButton13 = imageButton13;
        this.imageButton14 = imageButton14;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.rangeSeekBar1 = rangeSeekBar1;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.rangeSeekBar2 = rangeSeekBar2;
        this.rangeSeekBar3 = rangeSeekBar3;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    public static LightControlBinding bind(@NonNull View view) {
        // Uses the app-wide default component from DataBindingUtil, which is null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component, and the non-deprecated ones forward to
     * them with the default component, so every path ends in these.
     */
    @Deprecated
    public static LightControlBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the fixed layout id; the cast throws
        // ClassCastException if the returned binding is of another class.
        return (LightControlBinding) ViewDataBinding.bind(component, view, 2131493088);
    }

    @NonNull
    public static LightControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must add the returned root view to a container
        // itself.
        return (LightControlBinding)inflateInternal(inflater, 2131493088, (ViewGroup)null, false, component);
    }

    @NonNull
    public static LightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return (LightControlBinding)inflateInternal(inflater, 2131493088, root, attachToRoot, component);
    }
}
