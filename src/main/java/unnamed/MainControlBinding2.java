/*
 * Abstract binding for a screen with a toolbar, tab strip, bottom bar, mask layer and paged
 * content. It holds one final reference per view plus a bindable view-model slot. Subclasses
 * implement setViewModel, and getViewModel returns the protected field, which is null until
 * something assigns it. Creation goes through static inflate and bind overloads that default the
 * binding component and end in the deprecated variants. Those variants all use the same numeric
 * layout resource id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

public abstract class MainControlBinding2 extends ViewDataBinding {
    /**
     * Protected so a subclass's setViewModel can assign it; getViewModel reads it directly.
     */
    @Bindable
    protected GLMainControlViewModel viewModel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView tabIconCenter;
    @NonNull
    public final ImageView tabIconExtra;
    @NonNull
    public final ImageView tabIconLeft;
    @NonNull
    public final ImageView tabIconRight;
    @NonNull
    public final TextView tabTitleFour;
    @NonNull
    public final TextView tabTitleOne;
    @NonNull
    public final TextView tabTitleThree;
    @NonNull
    public final TextView tabTitleTwo;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final CustomScrollViewPager viewPager;

    /**
     * Views arrive in parameter order, which differs from the field order: toolbarLayout comes
     * second and the four tab icons precede bottomBar. A subclass must pass the views exactly in
     * this order, or fields receive the wrong views of matching type.
     */
    protected MainControlBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, ConstraintLayout toolbarLayout, ImageView tabIconCenter
        , ImageView tabIconExtra, ImageView tabIconLeft, ImageView tabIconRight
        , LinearLayout bottomBar, MaskLayer maskLayer, TabLayout tabLayout
        , TextView tabTitleFour, TextView tabTitleOne, TextView tabTitleThree
        , TextView tabTitleTwo, CustomScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.maskLayer = maskLayer;
        this.tabLayout = tabLayout;
        this.tabIconCenter = tabIconCenter;
        this.tabIconExtra = tabIconExtra;
        this.tabIconLeft = tabIconLeft;
        this.tabIconRight = tabIconRight;
        this.tabTitleFour = tabTitleFour;
        this.tabTitleOne = tabTitleOne;
        this.tabTitleThree = tabTitleThree;
        this.tabTitleTwo = tabTitleTwo;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    public GLMainControlViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so the concrete binding decides how a new view model is applied to the views.
     */
    public abstract void setViewModel(@Nullable GLMainControlViewModel mainControlViewModel);
    @NonNull
    public static MainControlBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainControlBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainControlBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // This literal layout id must match the one used in the other deprecated inflate and in
        // bind, or inflate and bind would target different layouts.
        return (MainControlBinding2) ViewDataBinding.inflateInternal(inflater, 2131493165, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainControlBinding2 inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return (MainControlBinding2) ViewDataBinding.inflateInternal(inflater, 2131493165, null, false, component);
    }

    /**
     * Binds an existing view tree instead of inflating one, using the default component like the
     * non-deprecated inflate overloads.
     */
    public static MainControlBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainControlBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (MainControlBinding2) ViewDataBinding.bind(component, view, 2131493165);
    }
}
