/*
 * Holds typed references to the DMX screen's views plus the bindable NWDMXViewModel. Callers get
 * an instance from inflate or bind, which share one fixed layout id and fall back to
 * DataBindingUtil's default component, then hand the model to the abstract setViewModel.
 * getViewModel only returns the protected field, so it reflects whatever the subclass setter
 * stores there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.dmx.NWDMXViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

/**
 * Abstract binding for the DMX fragment layout (NWDMXFragment, its views under the names the screen
 * reads). The generated subclass fills the view fields and applies viewModel.
 */
public abstract class DmxFragmentBinding extends ViewDataBinding {

    @Bindable
    protected NWDMXViewModel viewModel;

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ConstraintLayout btnTitleBackground;
    @NonNull
    public final DMXBlockView dmxview;
    @NonNull
    public final RecyclerView channelList;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView menuIv;
    @NonNull
    public final ImageView selectImg;
    @NonNull
    public final TextView schemeName;
    @NonNull
    public final TextView splitChannel;
    /**
     * controlsLayout is an ImageView and imageBottom a LinearLayout; the declared types, not the
     * names, decide what callers can do with them.
     */
    @NonNull
    public final ImageView controlsLayout;
    @NonNull
    public final TextView directChannel;
    @NonNull
    public final LinearLayout imageBottom;
    @NonNull
    public final ImageButton reduceSpeedBtn;
    @NonNull
    public final ImageButton addSpeedBtn;
    @NonNull
    public final AppCompatSeekBar seekbar;
    @NonNull
    public final TextView speedStr;
    @NonNull
    public final LinearLayout devicePlay;
    @NonNull
    public final RelativeLayout playSeekbarLayout;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView navConnectDevice;
    @NonNull
    public final TextView slowSpeedText;
    @NonNull
    public final TextView fullSpeedText;

    /**
     * Argument order must match the generated subclass's call; with many ImageView, TextView and
     * LinearLayout parameters side by side, a swap would compile yet bind the wrong view to a
     * field.
     */
    protected DmxFragmentBinding(Object o, View view, int localFieldCount, ImageView imageBack,
                                 ConstraintLayout btnTitleBackground, DMXBlockView dmxview, RecyclerView channelList,
                                 ImageView imageLeft, ImageView menuIv, ImageView selectImg,
                                 TextView schemeName, TextView splitChannel, ImageView controlsLayout,
                                 TextView directChannel, LinearLayout imageBottom, ImageButton reduceSpeedBtn,
                                 ImageButton addSpeedBtn, AppCompatSeekBar seekbar, TextView speedStr,
                                 LinearLayout devicePlay, RelativeLayout playSeekbarLayout,
                                 ImageView imageIcon, LinearLayout footerLayout,
                                 LinearLayout bottomLayout, RelativeLayout panelLayout,
                                 ScrollView scrollView, TextView footerText, ImageView navConnectDevice,
                                 TextView slowSpeedText, TextView fullSpeedText) {
        super(o, view, localFieldCount);
        this.imageBack = imageBack;
        this.btnTitleBackground = btnTitleBackground;
        this.dmxview = dmxview;
        this.channelList = channelList;
        this.imageLeft = imageLeft;
        this.menuIv = menuIv;
        this.selectImg = selectImg;
        this.schemeName = schemeName;
        this.splitChannel = splitChannel;
        this.controlsLayout = controlsLayout;
        this.directChannel = directChannel;
        this.imageBottom = imageBottom;
        this.reduceSpeedBtn = reduceSpeedBtn;
        this.addSpeedBtn = addSpeedBtn;
        this.seekbar = seekbar;
        this.speedStr = speedStr;
        this.devicePlay = devicePlay;
        this.playSeekbarLayout = playSeekbarLayout;
        this.imageIcon = imageIcon;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.panelLayout = panelLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.navConnectDevice = navConnectDevice;
        this.slowSpeedText = slowSpeedText;
        this.fullSpeedText = fullSpeedText;
    }

    /**
     * Left to the generated subclass, which owns the dirty tracking that a new model has to
     * trigger.
     */
    public abstract void setViewModel(@Nullable NWDMXViewModel viewModel);

    /**
     * Null before any model has been stored, so callers must check before use.
     */
    @Nullable
    public NWDMXViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component; attachToParent decides whether the root joins parent
     * or parent only supplies layout params.
     */
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent, @Nullable Object component) {
        // Does the inflation for the parent-taking overloads; its layout id must match the other
        // inflate and bind calls here.
        return ViewDataBinding.inflateInternal(inflater, 2131493137, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent, leaving the root without container layout params until attached.
     */
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131493137, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating again.
     */
    public static DmxFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DmxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from this same layout id, because
        // ViewDataBinding.bind picks the binding class for that id.
        return (DmxFragmentBinding) ViewDataBinding.bind(component, view, 2131493137);
    }
}
