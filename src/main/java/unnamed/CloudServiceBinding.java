/*
 * Abstract data-binding class for one layout, holding typed references to ten views and three
 * bindable variables: a login flag, a User and a MyCouldServiceModel. The static bind and inflate
 * overloads all end in ViewDataBinding.bind or inflateInternal with the same layout id. When the
 * caller gives no binding component, they use DataBindingUtil's default one. Getters read the
 * protected fields directly, while the setters are abstract, so a concrete subclass decides how a
 * change reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MyCouldServiceModel;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public abstract class CloudServiceBinding  extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AwesomeSwitch loginSwitch;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * These fields are never set in this class, so they start as false and null, and getUser and
     * getViewModel return null until a subclass setter assigns them.
     */
    @Bindable
    protected boolean isLogin;
    @Bindable
    protected User user;
    @Bindable
    protected MyCouldServiceModel viewModel;



    /**
     * Arguments are assigned by name, so a subclass must pass the views in this parameter order,
     * which differs from the field declaration order.
     */
    protected CloudServiceBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageView avatar, AwesomeSwitch loginSwitch, ConstraintLayout container, TextView titleText, TextView nameText, TextView emailText, TextView statusText, TextView actionText, TextView logoutText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatar = avatar;
        this.loginSwitch = loginSwitch;
        this.container = container;
        this.titleText = titleText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.logoutText = logoutText;
    }

    public static CloudServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already-inflated view, and the result is cast to this abstract type, so the view
     * must come from the matching layout.
     */
    @Deprecated
    public static CloudServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (CloudServiceBinding) ViewDataBinding.bind(component, view, 2131493190);
    }

    @NonNull
    public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the caller adds the
     * view to a hierarchy itself.
     */
    @NonNull
    public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CloudServiceBinding)ViewDataBinding.inflateInternal(inflater, 2131493190, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is detached and gets no parent
        // layout parameters.
        return (CloudServiceBinding)ViewDataBinding.inflateInternal(inflater, 2131493190, null, false, component);
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    @Nullable
    public User getUser() {
        return this.user;
    }

    @Nullable
    public MyCouldServiceModel getViewModel() {
        return this.viewModel;
    }

    /**
     * These setters are implemented in a subclass; nothing in this class updates the fields or the
     * views.
     */
    public abstract void setIsLogin(boolean isLogin);

    public abstract void setUser(@Nullable User user);

    public abstract void setViewModel(@Nullable MyCouldServiceModel viewModel);
}
