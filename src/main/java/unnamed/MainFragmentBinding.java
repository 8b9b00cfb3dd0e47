/*
 * Declares the typed view holder for the main fragment layout. It exposes seventeen final view
 * references, among them a TabLayout, a ViewPager2 and a MaskLayer, plus a bindable
 * ERMainViewModel slot. The static bind and inflate methods pass a fixed integer constant to
 * ViewDataBinding and cast the result back to this type; the non-deprecated ones only add
 * DataBindingUtil's default component. setViewModel is abstract, so storing the model and
 * rebinding are left to the concrete class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * View fields are final, assigned once in the constructor and marked non-null. Callers can use
 * them right after bind or inflate without null checks.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutConnecting;
    @NonNull
    public final Guideline guidelineMain;
    @NonNull
    public final ImageCompoundButton switchCompound;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * Typed as AppCompatImageView rather than ImageView, so its AppCompat methods are available
     * without a cast.
     */
    @NonNull
    public final AppCompatImageView imageAppCompat;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final MaskLayer maskLayer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ViewPager2 pagerMain;
    // variables
    @Bindable
    protected ERMainViewModel mViewModel;

    /**
     * Arguments are matched by position. Swapping same-typed ones, such as the five ImageViews,
     * compiles but binds the fields to the wrong views.
     */
    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout layoutRoot
            , ConstraintLayout layoutConnecting
            , Guideline guidelineMain
            , ImageCompoundButton switchCompound
            , ImageView imageFirst
            , ImageView imageFourth
            , ImageView imageSecond
            , ImageView imageThird
            , AppCompatImageView imageAppCompat
            , ImageView imageFifth
            , MaskLayer maskLayer
            , TabLayout tabLayout
            , ConstraintLayout layoutBottom
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , ViewPager2 pagerMain) {
        // Runs before the field assignments and gives the superclass the local field count for
        // observable tracking.
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutConnecting = layoutConnecting;
        this.guidelineMain = guidelineMain;
        this.switchCompound = switchCompound;
        this.imageFirst = imageFirst;
        this.imageFourth = imageFourth;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageAppCompat = imageAppCompat;
        this.imageFifth = imageFifth;
        this.maskLayer = maskLayer;
        this.tabLayout = tabLayout;
        this.layoutBottom = layoutBottom;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.pagerMain = pagerMain;
    }

    /**
     * Uses the default component and delegates to the deprecated two-argument bind.
     */
    public static MainFragmentBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The integer constant must match both inflate overloads. A binding of any other class
        // coming back makes the cast throw.
        return (MainFragmentBinding) ViewDataBinding.bind(bindingComponent, root, 2131493149);
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131493149, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with no parent and attachToParent false.
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131493149, null, false, bindingComponent);
    }

    /**
     * Returns mViewModel as stored, which is null until it is assigned.
     */
    @Nullable
    public ERMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so how the model reaches mViewModel and triggers a rebind is up to the
     * implementation.
     */
    public abstract void setViewModel(@Nullable ERMainViewModel ViewModel);

}
