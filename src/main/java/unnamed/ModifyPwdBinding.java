/*
 * Abstract data binding for one layout: it keeps final references to the layout's text views,
 * three password inputs and root RelativeLayout, plus a bindable view model that a subclass sets.
 * The static bind and inflate overloads are the entry points. The overloads without a component
 * argument forward to DataBindingUtil's default component. The deprecated ones pass the fixed
 * layout id to ViewDataBinding so it builds the matching binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

public abstract class ModifyPwdBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final PasswordEditText oldPassword;
    @NonNull
    public final PasswordEditText newPassword;
    @NonNull
    public final PasswordEditText confirmPassword;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected ModifyPwdViewModel viewModel;
    /**
     * The views arrive already resolved from the inflated layout and are stored once. The base
     * constructor records the root and the count of observable local fields.
     */
    protected ModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, PasswordEditText oldPassword, PasswordEditText newPassword, PasswordEditText confirmPassword, TextView hintView, TextView submitView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.hintView = hintView;
        this.submitView = submitView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ModifyPwdViewModel viewModel);
    @Nullable
    public ModifyPwdViewModel getViewModel() {
      return viewModel;
    }
    public static ModifyPwdBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
      // Binds a view already inflated from this layout; the layout id tells ViewDataBinding which
      // binding to create.
      return (ModifyPwdBinding) ViewDataBinding.bind(component, view, 2131493187);
    }

    @Deprecated
    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ModifyPwdBinding)inflateInternal(inflater, 2131493187, root, attachToRoot, component);
    }

    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Passes no parent and does not attach, so the caller must add the returned root view to a
      // hierarchy itself.
      return (ModifyPwdBinding)inflateInternal(inflater, 2131493187, null, false, component);
    }
}
