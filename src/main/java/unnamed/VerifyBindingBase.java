/*
 * Holds typed references to the views of one data-binding layout, an email and code entry form,
 * plus a bindable VerifyViewModel that a concrete subclass stores through setViewModel. The static
 * bind and inflate helpers all pass the same fixed layout resource id to ViewDataBinding and cast
 * the returned binding to this type. The overloads without a component argument delegate to the
 * deprecated ones, using DataBindingUtil's default component. Every view field is final and
 * assigned once in the constructor, so a binding keeps the same views for its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

public abstract class VerifyBindingBase extends ViewDataBinding {

	@NonNull
	public final EditText etVerificationCode;

	@NonNull
	public final ImageView buttonBack;

	@NonNull
	public final AppCompatImageView submitButton;

	@NonNull
	public final TextView tvEmailError;

	@NonNull
	public final TextView buttonLogin;

	@NonNull
	public final AppCompatTextView btnVerify;

	@NonNull
	public final TextView tvAgreement;

	@Bindable
	protected VerifyViewModel viewModel;

	@NonNull
	public final TextView buttonSendCode;

	@NonNull
	public final EditText etEmail;

	@NonNull
	public final AppCompatImageView clearPhoneButton;

	@NonNull
	public final AppCompatImageView passwordToggle;

	/**
	 * Implementations must assign viewModel here for getViewModel to return the new model.
	 */
	public abstract void setViewModel(@Nullable VerifyViewModel viewModel);

	@Nullable
	public VerifyViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public final ImageView ivAgree;

	@NonNull
	public final RelativeLayout titleBar;

	@NonNull
	public final TextView tvResendTip;

	@NonNull
	public final TextView textNotReceived;

	@NonNull
	public final TextView otherLoginLabel;

	/**
	 * Parameters arrive in a fixed order that differs from the field declaration order, so each
	 * view must be passed in its matching slot. _localFieldCount tells ViewDataBinding how many
	 * observable fields it tracks for this layout.
	 */
	protected VerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
								@NonNull TextView buttonSendCode, @NonNull EditText etEmail, @NonNull EditText etVerificationCode,
								@NonNull AppCompatImageView clearPhoneButton, @NonNull ImageView buttonBack, @NonNull AppCompatImageView passwordToggle,
								@NonNull ImageView ivAgree, @NonNull AppCompatImageView submitButton, @NonNull LinearLayout phoneRow,
								@NonNull LinearLayout codeRow, @NonNull LinearLayout layoutGoogleLogin, @NonNull RelativeLayout titleBar,
								@NonNull TextView tvEmailError, @NonNull TextView buttonLogin, @NonNull AppCompatTextView btnVerify,
								@NonNull TextView tvResendTip, @NonNull TextView tvAgreement, @NonNull TextView textNotReceived,
								@NonNull TextView otherLoginLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonSendCode = buttonSendCode;
		this.etEmail = etEmail;
		this.etVerificationCode = etVerificationCode;
		this.clearPhoneButton = clearPhoneButton;
		this.buttonBack = buttonBack;
		this.passwordToggle = passwordToggle;
		this.ivAgree = ivAgree;
		this.submitButton = submitButton;
		this.phoneRow = phoneRow;
		this.codeRow = codeRow;
		this.layoutGoogleLogin = layoutGoogleLogin;
		this.titleBar = titleBar;
		this.tvEmailError = tvEmailError;
		this.buttonLogin = buttonLogin;
		this.btnVerify = btnVerify;
		this.tvResendTip = tvResendTip;
		this.tvAgreement = tvAgreement;
		this.textNotReceived = textNotReceived;
		this.otherLoginLabel = otherLoginLabel;
	}

	@NonNull
	public final LinearLayout phoneRow;

	@NonNull
	public final LinearLayout codeRow;

	@NonNull
	public final LinearLayout layoutGoogleLogin;

	/**
	 * Wraps an already inflated view of this layout instead of inflating a new one.
	 */
	public static VerifyBindingBase bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * With attachToRoot false, root only supplies layout params and the new view is not added to
	 * it.
	 */
	@NonNull
	public static VerifyBindingBase inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	/**
	 * This overload and every inflate overload below share one layout resource id, which must
	 * match the concrete binding's layout.
	 */
	@Deprecated
	public static VerifyBindingBase bind(@NonNull View view, @Nullable Object component) {
		return (VerifyBindingBase) ViewDataBinding.bind(component, view, 2131492959);
	}

	@Deprecated
	@NonNull
	public static VerifyBindingBase inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (VerifyBindingBase)ViewDataBinding.inflateInternal(inflater, 2131492959, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so layout attributes on the layout's root element get no parent to
	 * apply to.
	 */
	@NonNull
	public static VerifyBindingBase inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VerifyBindingBase inflate(@NonNull LayoutInflater inflater,
	    @Nullable Object component) {
		return (VerifyBindingBase)ViewDataBinding.inflateInternal(inflater, 2131492959, null, false, component);
	}
}
