/*
 * Abstract base for a data-binding class over one layout, holding final references to the layout's
 * root, a divider, five guidelines and four text views. Its static factories either inflate that
 * layout or bind a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil's default component and pass it on, so every path ends in a ViewDataBinding call
 * with the same layout id.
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

public abstract class DeviceDetailBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final View divider;

	@NonNull
	public final Guideline guidelineLeft, guidelineRight, guidelineTop, guidelineBottom, guidelineCenter;

	@NonNull
	public final TextView titleText, subtitleText, valueText, extraText;

	/**
	 * A subclass supplies the views, already looked up, in this exact order; swapping two of the
	 * same type still compiles but fills the wrong field, and the title, subtitle, value and text
	 * parameters are stored as titleText, subtitleText, valueText and extraText.
	 */
	protected DeviceDetailBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.view.View divider
            , androidx.constraintlayout.widget.Guideline guidelineLeft
, androidx.constraintlayout.widget.Guideline guidelineRight
, androidx.constraintlayout.widget.Guideline guidelineTop
, androidx.constraintlayout.widget.Guideline guidelineBottom
, androidx.constraintlayout.widget.Guideline guidelineCenter
            , android.widget.TextView title
            , android.widget.TextView subtitle
            , android.widget.TextView value
            , android.widget.TextView text
            ) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.divider = divider;
		this.guidelineLeft = guidelineLeft;
		this.guidelineRight = guidelineRight;
		this.guidelineTop = guidelineTop;
		this.guidelineBottom = guidelineBottom;
		this.guidelineCenter = guidelineCenter;
		this.titleText = title;
		this.subtitleText = subtitle;
		this.valueText = value;
		this.extraText = text;
	}

	@NonNull
	public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// This layout id must equal the one in the other inflate overload and in bind, since all
		// of them must yield bindings for the same layout.
		return ViewDataBinding.inflateInternal(inflater, 2131493087, root, attachToRoot, component);
	}
	@NonNull
	public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static DeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a hierarchy itself.
		return ViewDataBinding.inflateInternal(inflater, 2131493087, null, false, component);
	}

	public static DeviceDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static DeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from this class's layout id.
		return (DeviceDetailBinding) ViewDataBinding.bind(component, view, 2131493087);
	}
}
