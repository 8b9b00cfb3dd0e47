/*
 * Abstract layout binding that exposes the views of a light panel layout as final fields. These
 * are ten image buttons, nine linear layouts, five seek bars, seven text views, one round text
 * view, a constraint layout and a plain view. The static bind and inflate overloads all end in
 * ViewDataBinding with one fixed layout id and cast the result to this type. The concrete
 * binding's constructor passes in the mapped views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

public abstract class LightPanelBinding extends ViewDataBinding {
    /**
     * Each field is final, annotated non-null and set once in the constructor.
     */
    @NonNull
    public final ImageButton imageButton1;
    @NonNull
    public final ImageButton imageButton10;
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
    /**
     * roundTextView1 is a project RoundTextView, separate from the platform TextView fields
     * textView1 to textView7.
     */
    @NonNull
    public final RoundTextView roundTextView1;
    @NonNull
    public final SeekBar seekBar1;
    @NonNull
    public final SeekBar seekBar2;
    @NonNull
    public final SeekBar seekBar3;
    @NonNull
    public final SeekBar seekBar4;
    @NonNull
    public final SeekBar seekBar5;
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
    /**
     * constraintLayout1 and view1 are declared last, but constraintLayout1 is not last in the
     * constructor's parameter list.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;
    /**
     * view1 is typed only as View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Views are taken positionally, in an order unlike the field order. imageButton10 follows
     * imageButton1, constraintLayout1 sits between imageButton3 and imageButton4, roundTextView1
     * sits between textView4 and textView5, and view1 comes last. Swapping two arguments of the
     * same type compiles but stores the wrong view.
     */
    protected LightPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton1, ImageButton imageButton10, ImageButton imageButton2, ImageButton imageButton3, ConstraintLayout constraintLayout1, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, ImageButton imageButton9, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9, SeekBar seekBar1, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, SeekBar seekBar5, TextView textView1, TextView textView2, TextView textView3, TextView textView4, RoundTextView roundTextView1, TextView textView5, TextView textView6, TextView textView7, View view1) {
        super(bindingComponent, root, localFieldCount);
        this.imageButton1 = imageButton1;
        this.imageButton10 = imageButton10;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.imageButton8 = imageButton8;
        this.imageButton9 = imageButton9;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.roundTextView1 = roundTextView1;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.constraintLayout1 = constraintLayout1;
        this.view1 = view1;
    }

    public static LightPanelBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LightPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against the fixed layout id; the cast fails with
        // ClassCastException if a binding of another class comes back.
        return (LightPanelBinding) ViewDataBinding.bind(component, view, 2131493211);
    }

    @NonNull
    public static LightPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload, so both entry points share one code path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is returned detached for the caller
        // to add.
        return (LightPanelBinding)inflateInternal(inflater, 2131493211, (ViewGroup)null, false, component);
    }

    @NonNull
    public static LightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters and becomes the parent when attachToRoot is true.
        return (LightPanelBinding)inflateInternal(inflater, 2131493211, root, attachToRoot, component);
    }
}
