/*
 * Data-binding holder for a screen layout with back and add buttons, a custom tab layout, image
 * and text views and a content container, tied to a GroupModeViewModel. Its static bind and
 * inflate overloads all reach ViewDataBinding.bind or inflateInternal with one layout id, and the
 * short forms pass DataBindingUtil's default component. The concrete subclass fills the final
 * widget fields through the constructor and implements setViewModel, while getViewModel reads the
 * protected field back.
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
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public abstract class GroupModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @Bindable
    protected GroupModeViewModel viewModel;

    /**
     * Fields take the arguments by position; the two ImageButtons, two ImageViews and four
     * TextViews are interleaved with other types, so a swap within one type still compiles but
     * wires the wrong view.
     */
    protected GroupModeBinding(Object obj, View view, int i2, ImageButton imageButton, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageButton imageButton2, CustomTabLayout customTabLayout, ImageView imageView2, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4) {
        super(obj, view, i2);
        this.backButton = imageButton;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.addButton = imageButton2;
        this.tabLayout = customTabLayout;
        this.statusImage = imageView2;
        this.nameText = textView2;
        this.descriptionText = textView3;
        this.contentLayout = linearLayout;
        this.hintText = textView4;
    }

    /**
     * The view must come from this binding's layout; the default component is used.
     */
    public static GroupModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupModeBinding bind(@NonNull View view, @Nullable Object obj) {
        // Same layout id as every inflate overload here, so change them together.
        return (GroupModeBinding) ViewDataBinding.bind(obj, view, 2131493172);
    }

    @Deprecated
    @NonNull
    public static GroupModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Creates a detached root with no parent, so no parent layout params apply and the caller
        // must attach it.
        return (GroupModeBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493172, null, false, obj);
    }

    @NonNull
    public static GroupModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GroupModeViewModel getViewModel() {
        // Reads the protected field, which stays null until a setViewModel call stores a model.
        return this.viewModel;
    }

    /**
     * Callers pass a model here, or null, instead of writing the field directly.
     */
    public abstract void setViewModel(@Nullable GroupModeViewModel groupModeViewModel);

    @Deprecated
    @NonNull
    public static GroupModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // A non-null viewGroup gives the root its layout params, and z decides whether it is also
        // added to that parent.
        return (GroupModeBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493172, viewGroup, z, obj);
    }
}
