/*
 * Abstract binding that holds typed references to one panel's views: five ConstraintLayout
 * regions, a ColorBlockView, a Guideline, eight ImageButtons, three RadioButtons with their
 * RadioGroup, four SeekBars, seven TextViews and seven plain Views. The protected constructor
 * receives the views already located and stores each in a final field, so a subclass must pass
 * them in. The static bind and inflate methods are the entry points. The non-deprecated ones pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with one
 * fixed layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.ColorBlockView;

public abstract class CctPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ColorBlockView colorBlock;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final ImageButton buttonTwo;

    @NonNull
    public final ImageButton buttonThree;

    @NonNull
    public final ImageButton buttonFour;

    @NonNull
    public final ImageButton buttonFive;

    @NonNull
    public final ImageButton buttonSix;

    @NonNull
    public final ImageButton buttonSeven;

    @NonNull
    public final ImageButton buttonEight;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SeekBar seekBarOne;

    @NonNull
    public final SeekBar seekBarTwo;

    @NonNull
    public final SeekBar seekBarThree;

    @NonNull
    public final SeekBar seekBarFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewFive;

    @NonNull
    public final View viewSix;

    @NonNull
    public final View viewSeven;

    /**
     * Parameter order fixes the field mapping: the five layouts arrive as bottom, left, middle,
     * right, then top, and view2 to view8 fill viewOne to viewSeven. The view parameter is the
     * root handed to the superclass, not one of the fields. Swapping two arguments of the same
     * type would wire code to the wrong widget without any compile error.
     */
    protected CctPanelBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ColorBlockView colorBlockView, Guideline guideline2, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup2, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        super(obj, view, i);
        this.bottomLayout = constraintLayout;
        this.leftLayout = constraintLayout2;
        this.middleLayout = constraintLayout3;
        this.rightLayout = constraintLayout4;
        this.topLayout = constraintLayout5;
        this.colorBlock = colorBlockView;
        this.guideline = guideline2;
        this.buttonOne = imageButton;
        this.buttonTwo = imageButton2;
        this.buttonThree = imageButton3;
        this.buttonFour = imageButton4;
        this.buttonFive = imageButton5;
        this.buttonSix = imageButton6;
        this.buttonSeven = imageButton7;
        this.buttonEight = imageButton8;
        this.radioOne = radioButton;
        this.radioTwo = radioButton2;
        this.radioThree = radioButton3;
        this.radioGroup = radioGroup2;
        this.seekBarOne = seekBar;
        this.seekBarTwo = seekBar2;
        this.seekBarThree = seekBar3;
        this.seekBarFour = seekBar4;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.viewOne = view2;
        this.viewTwo = view3;
        this.viewThree = view4;
        this.viewFour = view5;
        this.viewFive = view6;
        this.viewSix = view7;
        this.viewSeven = view8;
    }

    /**
     * Goes through the deprecated overload with DataBindingUtil's default component, so every bind
     * path ends in ViewDataBinding.bind with the same layout id.
     */
    public static CctPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CctPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Ends in inflateInternal with a null parent and attach false, so the caller must add the
        // returned root view to a container itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CctPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean says whether the inflated root is attached to viewGroup; when false,
        // viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CctPanelBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast throws ClassCastException if the binding found for this view is not a
        // CctPanelBinding.
        return (CctPanelBinding) ViewDataBinding.bind(obj, view, 2131493010);
    }

    @Deprecated
    @NonNull
    public static CctPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // All three deprecated methods share one literal layout id; changing it in one but not the
        // others would make bind and inflate disagree.
        return (CctPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493010, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static CctPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with a null parent and attach false.
        return (CctPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493010, null, false, obj);
    }
}
