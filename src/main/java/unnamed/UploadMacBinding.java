/*
 * Abstract data binding for the fragment_upload_mac layout. It holds the eight views with ids as
 * final fields, set once by the constructor that a generated subclass calls. The static inflate
 * overloads inflate the layout through inflateInternal and return its binding. bind looks up the
 * binding of a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_upload_mac layout, the type its screen holds.
 */
public abstract class UploadMacBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final LinearLayout selectModeBar;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView uploadButton;

  @NonNull
  public final RecyclerView deviceList;

  protected UploadMacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar, ImageView backButton, TextView selectButton, LinearLayout selectModeBar, TextView selectAllButton, TextView cancelButton, TextView uploadButton, RecyclerView deviceList) {
    // Subclasses pass the count of observable fields they track, and the views must arrive in this
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.selectButton = selectButton;
    this.selectModeBar = selectModeBar;
    this.selectAllButton = selectAllButton;
    this.cancelButton = cancelButton;
    this.uploadButton = uploadButton;
    this.deviceList = deviceList;
  }

  @NonNull
  public static UploadMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<UploadMacBinding>inflateInternal(inflater, R.layout.fragment_upload_mac, root, attachToRoot, component);
  }

  @NonNull
  public static UploadMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from one until it is added
    // somewhere.
    return ViewDataBinding.<UploadMacBinding>inflateInternal(inflater, R.layout.fragment_upload_mac, null, false, component);
  }

  public static UploadMacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadMacBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides the binding type.
    return (UploadMacBinding) ViewDataBinding.bind(component, view, R.layout.fragment_upload_mac);
  }
}
