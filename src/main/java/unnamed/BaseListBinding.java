/*
 * Wraps the single RecyclerView of fragment_er_realtime_favorites. The binding is created either
 * by inflating that layout or by binding a view already inflated from it. With no variables and
 * one view, its only use is to reach recyclerView without findViewById. The list's adapter and
 * layout manager are not set here.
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
import android.util.SparseIntArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the fragment_er_realtime_favorites layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount goes to ViewDataBinding as is. The RecyclerView is stored once and never
   * replaced.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseListBinding>inflateInternal(inflater, R.layout.fragment_er_realtime_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the root, and its
    // layout_ attributes apply only then.
    return ViewDataBinding.<BaseListBinding>inflateInternal(inflater, R.layout.fragment_er_realtime_favorites, null, false, component);
  }

  public static BaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_er_realtime_favorites.
    return (BaseListBinding)bind(component, view, R.layout.fragment_er_realtime_favorites);
  }
}
