/*
 * Abstract data-binding base for a layout with a header, tab bar, ViewPager2 and footer. It holds
 * the views as public final fields, keeps a @Bindable DL200MainViewModel for a concrete subclass
 * to set, and offers static factories. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with one fixed layout resource id, so every path yields
 * a binding for the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

/**
 * DL200主页面Binding类
 */
public abstract class DL200MainBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final ImageView ledIcon;
    
    @NonNull
    public final AppCompatImageView menuIcon;
    
    @NonNull
    public final ImageView powerIcon;
    
    @NonNull
    public final ImageView settingsIcon;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final RelativeLayout headerLayout;
    
    @NonNull
    public final RelativeLayout footerLayout;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    /**
     * Set through the subclass's setViewModel and null until then; getViewModel returns it as is.
     */
    @Bindable
    protected DL200MainViewModel viewModel;
    
    /**
     * Parameter order differs from field order: ledIcon comes first and titleText tenth, so
     * callers must pass views by this signature, not by the field list. _localFieldCount is handed
     * to ViewDataBinding as the number of observable slots the subclass tracks.
     */
    protected DL200MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ledIcon, ImageView backIcon, ImageView powerIcon, 
                              AppCompatImageView menuIcon, ImageView settingsIcon, LinearLayout contentLayout,
                              RelativeLayout headerLayout, RelativeLayout footerLayout, TabLayout tabLayout, 
                              TextView titleText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ledIcon = ledIcon;
        this.backIcon = backIcon;
        this.powerIcon = powerIcon;
        this.menuIcon = menuIcon;
        this.settingsIcon = settingsIcon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
    
    public abstract void setViewModel(@Nullable DL200MainViewModel viewModel);
    
    @Nullable
    public DL200MainViewModel getViewModel() {
        return viewModel;
    }
    
    @NonNull
    public static DL200MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: this delegates with the default component and reaches
        // inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DL200MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static DL200MainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object component) {
        // The generic inflateInternal infers DL200MainBinding as its type, so unlike bind below no
        // cast is written.
        return ViewDataBinding.inflateInternal(inflater,
                2131493133,
                null,
                false,
                component);
    }
    
    @NonNull
    @Deprecated
    public static DL200MainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root,
                                         boolean attachToRoot,
                                         @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal, so the standard LayoutInflater
        // rules for parent and attachment apply.
        return ViewDataBinding.inflateInternal(inflater,
                2131493133,
                root,
                attachToRoot,
                component);
    }
    
    public static DL200MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DL200MainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views already inflated from the fixed layout id and casts the generic result to
        // this type.
        return (DL200MainBinding) ViewDataBinding.bind(component, view,
                2131493133);
    }
}
