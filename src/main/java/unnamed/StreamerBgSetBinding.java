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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

/**
 * Binding for one layout. Every view field is final and non-null, and each is set once in the
 * constructor.
 */
public abstract class StreamerBgSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final FrameLayout controlsPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final CustomTabLayout bottomTabLayout;
    @NonNull
    public final AppCompatSeekBar brightnessSeekBar1;
    @NonNull
    public final LinearLayout controlPanel1;
    @NonNull
    public final LinearLayout controlPanel2;
    @NonNull
    public final LinearLayout controlPanel3;
    @NonNull
    public final LinearLayout controlPanel4;
    @NonNull
    public final LinearLayout titleText;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final RoundTextView roundTextView1;
    @NonNull
    public final RoundTextView roundTextView2;
    @NonNull
    public final RoundTextView roundTextView3;
    @NonNull
    public final RoundTextView roundTextView4;
    @NonNull
    public final RoundTextView roundTextView5;
    @NonNull
    public final RoundTextView roundTextView6;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RelativeLayout seekBarContainer1;
    @NonNull
    public final RelativeLayout seekBarContainer2;
    @NonNull
    public final RelativeLayout seekBarContainer3;
    @NonNull
    public final RelativeLayout seekBarContainer4;
    @NonNull
    public final RelativeLayout seekBarContainer0;
    @NonNull
    public final RelativeLayout seekBgSetGroup25;
    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final SeekBar seekBar2;

    @NonNull
    public final SeekBar seekBar3;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final TextView tvBgHsiTitle1;

    @NonNull
    public final TextView tvColorTitle;

    @NonNull
    public final TextView tvPresetTitle;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView contentPanel;

    @Bindable
    protected StreamerBgSetViewModel viewModel;

    /**
     * Constructor parameters are positional and do not follow the field order. For example, the
     * first TextView goes to contentPanel and infoText goes to infoText. The fourth
     * RelativeLayout becomes seekBarContainer0 and the sixth becomes seekBarContainer4. The fifth
     * LinearLayout parameter slot is titleText. Reordering the arguments silently mixes up
     * views of the same type.
     */
    protected StreamerBgSetBinding(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, TextView contentPanel, ConstraintLayout constraintLayout, FrameLayout controlsPanel, RoundTextView roundTextView, RoundTextView roundTextView2, RoundTextView roundTextView3, RoundTextView roundTextView4, RoundTextView roundTextView5, RoundTextView roundTextView6, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView infoText,
                                  AppCompatSeekBar appCompatSeekBar, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3,
                                  LinearLayout titleText, View view2, CustomTabLayout customTabLayout,
                                  TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                  TextView textView7) {
        // The superclass must get the root view and the int before any field is assigned.
        super(obj, view, i);
        this.addButton = imageButton;
        this.nextButton = imageButton2;
        this.playButton = imageButton3;
        this.stopButton = imageButton4;
        this.deleteButton = imageButton5;
        this.editButton = imageButton6;
        this.moreButton = imageButton7;
        this.settingsButton = imageButton8;


        this.contentPanel = contentPanel;
        this.bottomPanel = constraintLayout;
        this.controlsPanel = controlsPanel;
        this.roundTextView1 = roundTextView;
        this.roundTextView2 = roundTextView2;
        this.roundTextView3 = roundTextView3;
        this.roundTextView4 = roundTextView4;
        this.roundTextView5 = roundTextView5;
        this.roundTextView6 = roundTextView6;
        this.controlPanel1 = linearLayout;
        this.controlPanel2 = linearLayout2;
        this.controlPanel3 = linearLayout3;
        this.controlPanel4 = linearLayout4;
        this.seekBarContainer1 = relativeLayout;
        this.seekBarContainer2 = relativeLayout2;
        this.seekBarContainer3 = relativeLayout3;
        this.seekBarContainer0 = relativeLayout4;
        this.seekBgSetGroup25 = relativeLayout5;
        this.seekBarContainer4 = relativeLayout6;
        this.infoText = infoText;
        this.brightnessSeekBar1 = appCompatSeekBar;
        this.seekBar1 = seekBar;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.titleText = titleText;
        this.separatorView = view2;
        this.bottomTabLayout = customTabLayout;
        this.titleTextView = textView3;
        this.textView1 = textView4;
        this.tvColorTitle = textView5;
        this.tvPresetTitle = textView6;
        this.tvBgHsiTitle1 = textView7;
    }

    /**
     * Uses the default component. The view must come from the matching layout or the cast fails.
     */
    public static StreamerBgSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreamerBgSetBinding bind(@NonNull View view, @Nullable Object obj) {
        // The same layout id is used by every bind and inflate path here, so all of them must
        // change together.
        return (StreamerBgSetBinding) ViewDataBinding.bind(obj, view, 2131493232);
    }

    @Deprecated
    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on that layout id producing this binding type.
        return (StreamerBgSetBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493232, viewGroup, z, obj);
    }

    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreamerBgSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (StreamerBgSetBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493232, null, false, obj);
    }

    @Nullable
    public StreamerBgSetViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The generated subclass stores the model and refreshes the bound views. Null is allowed.
     */
    public abstract void setViewModel(@Nullable StreamerBgSetViewModel viewModel);
}
