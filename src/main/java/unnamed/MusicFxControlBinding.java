/*
 * A data-binding base for the fragment_musicfx_control layout. It holds typed references to that
 * layout's views and a bindable MusicFXControlViewModel. The static bind and inflate overloads get
 * an instance from ViewDataBinding with this layout id and cast it to this type. The short forms
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component object. The model reaches the views only through the abstract setViewModel.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.utils.musicfx.opensles.CustomVisualizeView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.DecibleGridView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.GraduateView;
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel;

public abstract class MusicFxControlBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor. None is reassigned in this class.
     */
    @NonNull
    public final CustomVisualizeView visualizer;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final RadioButton modeRadio1;
    @NonNull
    public final RadioButton modeRadio2;
    @NonNull
    public final RadioButton modeRadio3;
    @NonNull
    public final DecibleGridView decibelGrid;
    @NonNull
    public final GraduateView graduateView;
    @NonNull
    public final ImageView barIcon1;
    @NonNull
    public final ImageView barIcon2;
    @NonNull
    public final ImageView barIcon3;
    @NonNull
    public final ImageView barIcon4;
    @NonNull
    public final ImageView barIcon5;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView minLabel;
    @NonNull
    public final AppCompatTextView maxLabel;
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;

    /**
     * The bindable model starts null. It is protected so the subclass's setViewModel can store
     * into it, and getViewModel reads it back.
     */
    @Bindable
    protected MusicFXControlViewModel viewModel;

    /**
     * Arguments are stored strictly by position. The order is: visualizer, two image buttons,
     * three radio buttons, grid, graduate view, five bar icons, panel, mask layer, scroll view,
     * seek bar, radio group, bottom panel, then titles, min/max labels and seven info texts. Views
     * of the same type can be swapped without any compile error, and the wrong view is then wired.
     * obj, view and i go to ViewDataBinding unchanged.
     */
    protected MusicFxControlBinding(Object obj, View view, int i, CustomVisualizeView customVisualizeView, ImageButton imageButton, ImageButton imageButton2,
                                    RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, DecibleGridView decibleGridView, GraduateView graduateView,
                                    ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, MaskLayer maskLayer, ScrollView scrollView, SeekBar seekBar,
                                    RadioGroup radioGroup, LinearLayout linearLayout2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView3,
                                    TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.visualizer = customVisualizeView;
        this.prevButton = imageButton;
        this.nextButton = imageButton2;
        this.modeRadio1 = radioButton;
        this.modeRadio2 = radioButton2;
        this.modeRadio3 = radioButton3;
        this.decibelGrid = decibleGridView;
        this.graduateView = graduateView;
        this.barIcon1 = imageView;
        this.barIcon2 = imageView2;
        this.barIcon3 = imageView3;
        this.barIcon4 = imageView4;
        this.barIcon5 = imageView5;
        this.panel = linearLayout;
        this.maskLayer = maskLayer;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.radioGroup = radioGroup;
        this.bottomPanel = linearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.minLabel = appCompatTextView;
        this.maxLabel = appCompatTextView2;
        this.infoText1 = textView3;
        this.infoText2 = textView4;
        this.infoText3 = textView5;
        this.infoText4 = textView6;
        this.infoText5 = textView7;
        this.infoText6 = textView8;
        this.infoText7 = textView9;
    }

    public static MusicFxControlBinding bind(@NonNull View view) {
        // Same as bind(view, DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicFxControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicFxControlBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view that is already inflated. The cast expects a binding for
        // fragment_musicfx_control.
        return (MusicFxControlBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_musicfx_control);
    }

    @Deprecated
    @NonNull
    public static MusicFxControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflation and binding happen in one call to inflateInternal, with the same layout id as
        // bind.
        return (MusicFxControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_musicfx_control, viewGroup, z, obj);
    }

    @NonNull
    public static MusicFxControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicFxControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MusicFxControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_musicfx_control, null, false, obj);
    }

    /**
     * The subclass decides how a new model is stored and when the views refresh.
     */
    public abstract void setViewModel(@Nullable MusicFXControlViewModel musicFXControlViewModel);

    @Nullable
    public MusicFXControlViewModel getViewModel() {
        return this.viewModel;
    }
}
