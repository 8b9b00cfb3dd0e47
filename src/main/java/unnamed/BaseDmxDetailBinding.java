/*
 * Typed view references and the NWDMXDetailViewModel variable for the fragment_dmx_detail layout.
 * The concrete subclass passes the six views to the constructor and implements setViewModel. The
 * frame appears either as a DMXBlockView inside blockContainer or as the rvChannels list. The
 * inflate and bind overloads all reach ViewDataBinding with this layout id, and the short forms
 * add DataBindingUtil's default component.
 */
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXDetailViewModel;

/**
 * Binding base for the fragment_dmx_detail layout, the type its screen holds: back, copy the channels, and the frame
 * played as blocks or its channel list.
 */
public abstract class BaseDmxDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final FrameLayout blockContainer;

  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final RecyclerView rvChannels;

  /**
   * The six views arrive in this order and are final, so the fields are set only here.
   */
  protected BaseDmxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar,
      ImageView ivBack,
      TextView tvCopy,
      FrameLayout blockContainer,
      DMXBlockView blockView,
      RecyclerView rvChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
    this.blockContainer = blockContainer;
    this.blockView = blockView;
    this.rvChannels = rvChannels;
  }

  @Bindable
  protected NWDMXDetailViewModel viewModel;

  /**
   * Implemented by the concrete subclass, which stores the model in the field above.
   */
  public abstract void setViewModel(@Nullable NWDMXDetailViewModel viewModel);

  @NonNull
  public static BaseDmxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<BaseDmxDetailBinding>inflateInternal(inflater, R.layout.fragment_dmx_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDmxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, the form a fragment uses for its onCreateView root.
    return ViewDataBinding.<BaseDmxDetailBinding>inflateInternal(inflater, R.layout.fragment_dmx_detail, null, false, component);
  }

  public static BaseDmxDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_dmx_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to a subclass of this type.
    return (BaseDmxDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dmx_detail);
  }
}
