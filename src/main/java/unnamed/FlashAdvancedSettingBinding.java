/*
 * Abstract data-binding base for the flash advanced setting layout. It holds final references to
 * the layout's views, the bindable view model and the static factories, and a subclass supplies
 * setViewModel and the binding logic. The factory overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id literal
 * 2131492909, so all entry points resolve to the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel;

/**
 * Each view field is final and set once by the constructor, so a subclass must pass every view, in
 * parameter order, from its mapped bindings array.
 */
public abstract class FlashAdvancedSettingBinding extends ViewDataBinding {
  /**
   * The thirteen fields declared first come last in the constructor's parameter list, after
   * titleText.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.ImageView headerImage;
  @NonNull
  public final android.widget.TextView versionText;
  @NonNull
  public final android.widget.RelativeLayout versionLayout;
  @NonNull
  public final android.widget.RelativeLayout standbyTimeLayout;
  @NonNull
  public final android.widget.RelativeLayout powerDisplayModeLayout;
  @NonNull
  public final android.widget.RelativeLayout screenStandbyTimeLayout;
  @NonNull
  public final android.widget.RelativeLayout faqLayout;
  @NonNull
  public final android.widget.Switch callBackPromptSwitch;
  @NonNull
  public final android.widget.Switch xSystemSwitch;
  @NonNull
  public final android.widget.TextView standbyTimeText;
  @NonNull
  public final android.widget.TextView powerDisplayModeText;
  @NonNull
  public final android.widget.TextView screenStandbyTimeText;
    /**
     * The fields from here on follow the opening order of the constructor's view parameters.
     */
    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    /**
     * Typed as a plain View, so any view class can fill this slot.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout rowFirst;

    @NonNull
    public final RelativeLayout rowSecond;

    @NonNull
    public final RelativeLayout rowThird;

    @NonNull
    public final LinearLayout linearRow;

    @NonNull
    public final RelativeLayout rowEighth;

    @NonNull
    public final RelativeLayout rowFifth;

    @NonNull
    public final RelativeLayout rowSixth;

    @NonNull
    public final RelativeLayout rowSeventh;

    @NonNull
    public final RelativeLayout rowFourth;

    /**
     * Two Switch references that the layout exposes for direct access.
     */
    @NonNull
    public final Switch switchFirst;

    @NonNull
    public final Switch switchSecond;

    @NonNull
    public final TextView tvBixinshijian;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView tvChaoshishouyexian;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextView labelFifth;

    @NonNull
    public final TextView labelSixth;

    @NonNull
    public final TextView labelSeventh;

    @NonNull
    public final TextView tvQiehuanmokuaititle;

    /**
     * The only AppCompatTextView field; the other text fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected FlashAdvancedSettingViewModel viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the observed-field slots. The views
     * are stored only after super returns.
     */
    protected FlashAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageTop, ImageView imageBottom, View divider, RelativeLayout rowFirst,
        RelativeLayout rowSecond, RelativeLayout rowThird, LinearLayout linearRow,
        RelativeLayout rowEighth, RelativeLayout rowFifth, RelativeLayout rowSixth,
        RelativeLayout rowSeventh, RelativeLayout rowFourth, Switch switchFirst, Switch switchSecond,
        TextView tvBixinshijian, TextView labelSecond, TextView tvChaoshishouyexian, TextView labelFourth,
        TextView labelFifth, TextView labelSixth, TextView labelSeventh, TextView tvQiehuanmokuaititle,
        AppCompatTextView titleText, android.widget.RelativeLayout rlTitle, android.widget.ImageView headerImage, android.widget.TextView versionText, android.widget.RelativeLayout versionLayout, android.widget.RelativeLayout standbyTimeLayout, android.widget.RelativeLayout powerDisplayModeLayout, android.widget.RelativeLayout screenStandbyTimeLayout, android.widget.RelativeLayout faqLayout, android.widget.Switch callBackPromptSwitch, android.widget.Switch xSystemSwitch, android.widget.TextView standbyTimeText, android.widget.TextView powerDisplayModeText, android.widget.TextView screenStandbyTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.headerImage = headerImage;
    this.versionText = versionText;
    this.versionLayout = versionLayout;
    this.standbyTimeLayout = standbyTimeLayout;
    this.powerDisplayModeLayout = powerDisplayModeLayout;
    this.screenStandbyTimeLayout = screenStandbyTimeLayout;
    this.faqLayout = faqLayout;
    this.callBackPromptSwitch = callBackPromptSwitch;
    this.xSystemSwitch = xSystemSwitch;
    this.standbyTimeText = standbyTimeText;
    this.powerDisplayModeText = powerDisplayModeText;
    this.screenStandbyTimeText = screenStandbyTimeText;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.divider = divider;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.linearRow = linearRow;
        this.rowEighth = rowEighth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowFourth = rowFourth;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.tvBixinshijian = tvBixinshijian;
        this.labelSecond = labelSecond;
        this.tvChaoshishouyexian = tvChaoshishouyexian;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.tvQiehuanmokuaititle = tvQiehuanmokuaititle;
        this.titleText = titleText;
    }

    /**
     * Returns whatever the last setViewModel stored, which may be null.
     */
    @Nullable
    public FlashAdvancedSettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The subclass must store the value in viewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable FlashAdvancedSettingViewModel viewModel);

    /**
     * Inflates into the given parent. When attachToRoot is true, the new view is added to root.
     */
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so layout parameters from a parent are not
     * applied.
     */
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FlashAdvancedSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same layout id as the other factories; the component may be null.
        return ViewDataBinding.inflateInternal(inflater, 2131492909, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FlashAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false for the parent, matching the one-argument inflate.
        return ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
    }

    @Deprecated
    public static FlashAdvancedSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from this layout. ViewDataBinding.bind looks up the
        // binding class from the layout id.
        return (FlashAdvancedSettingBinding) ViewDataBinding.bind(component, view, 2131492909);
    }
}
