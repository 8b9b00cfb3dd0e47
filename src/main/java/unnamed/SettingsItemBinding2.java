/*
 * Abstract base for a data-binding class over one layout, holding final references to two
 * constraint layouts, a divider, four guidelines and three text views. Its static inflate and bind
 * factories pass DataBindingUtil's default component when none is given, so each path ends in a
 * ViewDataBinding call with the same layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding2 extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final View divider;

	@NonNull
	public final Guideline guidelineLeft, guidelineRight, guidelineTop, guidelineBottom;

	@NonNull
	public final TextView primaryText, secondaryText, valueText;

	/**
	 * Subclasses pass the views in this exact parameter order; swapping two of the same type still
	 * compiles but puts the wrong view in the field.
	 */
	protected SettingsItemBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.view.View divider
            , androidx.constraintlayout.widget.Guideline guidelineLeft
, androidx.constraintlayout.widget.Guideline guidelineRight
, androidx.constraintlayout.widget.Guideline guidelineTop
, androidx.constraintlayout.widget.Guideline guidelineBottom
            , android.widget.TextView primaryText
            , android.widget.TextView secondaryText
            , android.widget.TextView valueText
            ) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.container = container;
		this.divider = divider;
		this.guidelineLeft = guidelineLeft;
		this.guidelineRight = guidelineRight;
		this.guidelineTop = guidelineTop;
		this.guidelineBottom = guidelineBottom;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.valueText = valueText;
	}

	@NonNull
	public static SettingsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static SettingsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// This layout id must match the one in the other inflate overload and in bind, or the
		// factories would produce bindings for different layouts.
		return ViewDataBinding.inflateInternal(inflater, 2131493108, root, attachToRoot, component);
	}
	@NonNull
	public static SettingsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static SettingsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Uses no parent and no attach, so the caller must place the returned root into a
		// hierarchy.
		return ViewDataBinding.inflateInternal(inflater, 2131493108, null, false, component);
	}

	public static SettingsItemBinding2 bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static SettingsItemBinding2 bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from this class's layout id.
		return (SettingsItemBinding2) ViewDataBinding.bind(component, view, 2131493108);
	}
}
