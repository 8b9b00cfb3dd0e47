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
import android.widget.RelativeLayout;
import soldafen.nginx.annularlight.nfc.NfcFastBleViewModel;

/**
 * Binding base for the fragment_nfc_fastble layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class NfcFastBleBinding extends ViewDataBinding {


  @Bindable
  protected NfcFastBleViewModel viewModel;

  protected NfcFastBleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NfcFastBleViewModel viewModel);

  @Nullable
  public NfcFastBleViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NfcFastBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFastBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcFastBleBinding>inflateInternal(inflater, R.layout.fragment_nfc_fastble, root, attachToRoot, component);
  }

  @NonNull
  public static NfcFastBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFastBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NfcFastBleBinding>inflateInternal(inflater, R.layout.fragment_nfc_fastble, null, false, component);
  }

  public static NfcFastBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcFastBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (NfcFastBleBinding) ViewDataBinding.bind(component, view, R.layout.fragment_nfc_fastble);
  }
}
