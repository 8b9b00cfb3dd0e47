/*
 * Typed handle for the fragment_reports layout. Every instance comes from the static inflate or
 * bind methods, which pass that layout id to ViewDataBinding. The generated subclass supplies the
 * constructor arguments.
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

/**
 * Binding base for the fragment_reports layout, the type its screen holds.
 */
public abstract class ReportBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  /**
   * The subclass passes in the view found for statusBarView. _localFieldCount is the number of
   * observables that the subclass tracks.
   */
  protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, and the layout params on its root are not
    // resolved against a parent.
    return ViewDataBinding.<ReportBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  public static ReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose root was inflated from fragment_reports.
    return (ReportBinding) ViewDataBinding.bind(component, view, R.layout.fragment_reports);
  }
}
