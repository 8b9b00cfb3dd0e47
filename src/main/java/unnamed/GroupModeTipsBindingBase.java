package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import android.util.SparseIntArray;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

/**
 * Binding base for the dialog_select_group_model layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class GroupModeTipsBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSee;

  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final TextView currentModeText;

  @NonNull
  public final ImageView modeButton;

  @NonNull
  public final ImageButton modeTipsImage;

  @NonNull
  public final CustomTabLayout topTab;

  @NonNull
  public final ImageView modelNameText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView topIconImage;

  @NonNull
  public final LinearLayout itemRightLayout;

  @NonNull
  public final TextView tvModeTips;

  @Bindable
  protected GroupModeTipsBean mGroupModeTipsBean;

  protected GroupModeTipsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSee,
      ConstraintLayout clickLayout,
      TextView currentModeText,
      ImageView modeButton,
      ImageButton modeTipsImage,
      CustomTabLayout topTab,
      ImageView modelNameText,
      TextView tipsText,
      TextView topIconImage,
      LinearLayout itemRightLayout,
      TextView tvModeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSee = btnSee;
    this.clickLayout = clickLayout;
    this.currentModeText = currentModeText;
    this.modeButton = modeButton;
    this.modeTipsImage = modeTipsImage;
    this.topTab = topTab;
    this.modelNameText = modelNameText;
    this.tipsText = tipsText;
    this.topIconImage = topIconImage;
    this.itemRightLayout = itemRightLayout;
    this.tvModeTips = tvModeTips;
  }

  public abstract void setMGroupModeTipsBean(@Nullable GroupModeTipsBean mGroupModeTipsBean);

  @Nullable
  public GroupModeTipsBean getMGroupModeTipsBean() {
    return mGroupModeTipsBean;
  }

  @NonNull
  public static GroupModeTipsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupModeTipsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupModeTipsBindingBase>inflateInternal(inflater, R.layout.dialog_select_group_model, root, attachToRoot, component);
  }

  @NonNull
  public static GroupModeTipsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupModeTipsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupModeTipsBindingBase>inflateInternal(inflater, R.layout.dialog_select_group_model, null, false, component);
  }

  public static GroupModeTipsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupModeTipsBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (GroupModeTipsBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_select_group_model);
  }
}
