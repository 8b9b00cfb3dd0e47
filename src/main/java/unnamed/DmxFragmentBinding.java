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
 * Abstract binding for the DMX fragment layout. The generated subclass fills the view fields and
 * applies viewModel.
 */
public abstract class DmxFragmentBinding extends ViewDataBinding {

    /**
     * Bindable so a change of view model can be announced to listeners of this binding.
     */
    @Bindable
    protected NWDMXViewModel viewModel;

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DMXBlockView blockView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ImageButton buttonMinus;
    @NonNull
    public final ImageButton buttonPlus;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout channelLayout;
    @NonNull
    public final RelativeLayout headerLayout;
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

    /**
     * Every view is passed in once by the subclass and kept in a final field, so the references
     * are fixed for the life of the binding.
     */
    protected DmxFragmentBinding(Object o, View view, int localFieldCount, ImageView imageBack,
                                 ConstraintLayout rootLayout, DMXBlockView blockView, RecyclerView recyclerView,
                                 ImageView imageLeft, ImageView imageRight, ImageView imageTop,
                                 TextView titleText, TextView subtitleText, ImageView imageBottom,
                                 TextView hintText, LinearLayout controlsLayout, ImageButton buttonMinus,
                                 ImageButton buttonPlus, AppCompatSeekBar seekBar, TextView labelText,
                                 LinearLayout channelLayout, RelativeLayout headerLayout,
                                 ImageView imageIcon, LinearLayout footerLayout,
                                 LinearLayout bottomLayout, RelativeLayout panelLayout,
                                 ScrollView scrollView, TextView footerText) {
        super(o, view, localFieldCount);
        this.imageBack = imageBack;
        this.rootLayout = rootLayout;
        this.blockView = blockView;
        this.recyclerView = recyclerView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageBottom = imageBottom;
        this.hintText = hintText;
        this.controlsLayout = controlsLayout;
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.seekBar = seekBar;
        this.labelText = labelText;
        this.channelLayout = channelLayout;
        this.headerLayout = headerLayout;
        this.imageIcon = imageIcon;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.panelLayout = panelLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable NWDMXViewModel viewModel);

    @Nullable
    public NWDMXViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default component, which may be null when none has been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent, @Nullable Object component) {
        // The layout id must stay the one this binding was generated for; inflateInternal returns
        // the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, 2131493137, parent, attachToParent, component);
    }

    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DmxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attach, so the root is inflated detached and without
        // parent layout params.
        return ViewDataBinding.inflateInternal(inflater, 2131493137, null, false, component);
    }

    public static DmxFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DmxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of this same layout; binding any other view
        // fails.
        return (DmxFragmentBinding) ViewDataBinding.bind(component, view, 2131493137);
    }
}
