/*
 * Holds typed references to the views of the fragment_flash_control layout: a toolbar, back and
 * more buttons, and a RecyclerView for the device list. The static factories either inflate the
 * layout or bind to an existing view from it, and every path passes the fragment_flash_control id
 * to ViewDataBinding.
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

import soldafen.nginx.annularlight.R;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the fragment_flash_control layout, the type its screen holds.
 */
public abstract class FlashMainContrlBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView moreButton;
  @NonNull
  public final RecyclerView deviceRecycler;

  protected FlashMainContrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView backButton, ImageView moreButton, RecyclerView deviceRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.deviceRecycler = deviceRecycler;
  }

  @NonNull
  public static FlashMainContrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; attachToRoot decides whether
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashMainContrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashMainContrlBinding>inflateInternal(inflater, R.layout.fragment_flash_control, root, attachToRoot, component);
  }

  @NonNull
  public static FlashMainContrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and without layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashMainContrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlashMainContrlBinding>inflateInternal(inflater, R.layout.fragment_flash_control, null, false, component);
  }

  public static FlashMainContrlBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_flash_control, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashMainContrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlashMainContrlBinding) ViewDataBinding.bind(component, view, R.layout.fragment_flash_control);
  }
}
