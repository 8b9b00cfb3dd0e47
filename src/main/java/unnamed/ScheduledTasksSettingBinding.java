/*
 * Abstract data-binding class exposing each view of a scheduled-task settings layout as a public
 * final field: five image views, three linear layouts, twenty radio buttons, five radio groups, a
 * relative layout, a recycler view, a touch-outside container, eight text views and six wheel
 * views, plus a bindable view model. The static bind and inflate overloads resolve the binding
 * component and fixed layout id and delegate to ViewDataBinding, casting the result to this type.
 * A concrete subclass fills the fields through the protected constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.view.TouchOutsideViewGroup;
import soldafen.nginx.annularlight.ui.view.customwheelview.WheelView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel;

public abstract class ScheduledTasksSettingBinding extends ViewDataBinding {

    /**
     * Five image views, filled from the first five view parameters of the constructor in order.
     */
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

    /**
     * Three linear layouts, filled from the next three parameters.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Twenty radio buttons numbered 1 to 20; the fields are declared in string order (1, 10 to 19,
     * 2, 20, 3 to 9), but the constructor assigns them by number.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton10;

    @NonNull
    public final RadioButton radioButton11;

    @NonNull
    public final RadioButton radioButton12;

    @NonNull
    public final RadioButton radioButton13;

    @NonNull
    public final RadioButton radioButton14;

    @NonNull
    public final RadioButton radioButton15;

    @NonNull
    public final RadioButton radioButton16;

    @NonNull
    public final RadioButton radioButton17;

    @NonNull
    public final RadioButton radioButton18;

    @NonNull
    public final RadioButton radioButton19;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton20;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioButton radioButton6;

    @NonNull
    public final RadioButton radioButton7;

    @NonNull
    public final RadioButton radioButton8;

    @NonNull
    public final RadioButton radioButton9;

    /**
     * Five radio groups; radioGroup1 gets the first RadioGroup parameter and radioGroup5 the
     * fifth.
     */
    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioGroup radioGroup3;

    @NonNull
    public final RadioGroup radioGroup4;

    @NonNull
    public final RadioGroup radioGroup5;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Eight text views, whose parameters come after the touch-outside container.
     */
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

    /**
     * Declared after the text views, yet its constructor parameter comes before them, right after
     * the recycler view.
     */
    @NonNull
    public final TouchOutsideViewGroup touchOutsideViewGroup;

    /**
     * Six wheel views, the last constructor parameters, assigned in order from wheelView1 to
     * wheelView6.
     */
    @NonNull
    public final WheelView wheelView1;

    @NonNull
    public final WheelView wheelView2;

    @NonNull
    public final WheelView wheelView3;

    @NonNull
    public final WheelView wheelView4;

    @NonNull
    public final WheelView wheelView5;

    @NonNull
    public final WheelView wheelView6;

    /**
     * The view model the subclass stores in setViewModel; getViewModel returns it.
     */
    @Bindable
    protected ScheduledTasksSettingViewModel mViewModel;

    /**
     * Stores each view exactly as passed, with parameters grouped by type and numbered in order; a
     * subclass passing two views of the same type in swapped positions would bind the wrong fields
     * without any error. The Object and int arguments go to ViewDataBinding unchanged.
     */
    protected ScheduledTasksSettingBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12, RadioButton radioButton13, RadioButton radioButton14, RadioButton radioButton15, RadioButton radioButton16, RadioButton radioButton17, RadioButton radioButton18, RadioButton radioButton19, RadioButton radioButton20, RadioGroup radioGroup, RadioGroup radioGroup2, RadioGroup radioGroup3, RadioGroup radioGroup4, RadioGroup radioGroup5, RelativeLayout relativeLayout, RecyclerView recyclerView, TouchOutsideViewGroup touchOutsideViewGroup, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, WheelView wheelView4, WheelView wheelView5, WheelView wheelView6) {
        super(obj, view, i);
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.radioButton1 = radioButton;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton12 = radioButton12;
        this.radioButton13 = radioButton13;
        this.radioButton14 = radioButton14;
        this.radioButton15 = radioButton15;
        this.radioButton16 = radioButton16;
        this.radioButton17 = radioButton17;
        this.radioButton18 = radioButton18;
        this.radioButton19 = radioButton19;
        this.radioButton20 = radioButton20;
        this.radioGroup1 = radioGroup;
        this.radioGroup2 = radioGroup2;
        this.radioGroup3 = radioGroup3;
        this.radioGroup4 = radioGroup4;
        this.radioGroup5 = radioGroup5;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.touchOutsideViewGroup = touchOutsideViewGroup;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.wheelView1 = wheelView;
        this.wheelView2 = wheelView2;
        this.wheelView3 = wheelView3;
        this.wheelView4 = wheelView4;
        this.wheelView5 = wheelView5;
        this.wheelView6 = wheelView6;
    }

    public static ScheduledTasksSettingBinding bind(@NonNull View view) {
        // Fills in the default component from DataBindingUtil, then the deprecated overload below
        // does the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduledTasksSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent through the deprecated overload, using the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ScheduledTasksSettingViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implemented by a concrete subclass.
     */
    public abstract void setViewModel(@Nullable ScheduledTasksSettingViewModel scheduledTasksSettingViewModel);

    @Deprecated
    public static ScheduledTasksSettingBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view against the fixed layout resource id; obj is the binding
        // component.
        return (ScheduledTasksSettingBinding) ViewDataBinding.bind(obj, view, 2131492946);
    }

    @NonNull
    public static ScheduledTasksSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the four-argument overload with the default component filled in.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduledTasksSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and attachToParent false, so the root view is returned unattached.
        return (ScheduledTasksSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492946, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ScheduledTasksSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true the layout root is added to viewGroup during inflation, as
        // LayoutInflater does.
        return (ScheduledTasksSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492946, viewGroup, attachToParent, obj);
    }
}
