/*
 * Exposes the fragment_group layout's content container, group list and add button as fields, plus
 * a bindable GroupViewModel that a subclass pushes into the views. Screens get an instance through
 * inflate, which creates the view tree, or through bind, which wraps a tree that already exists.
 * The short overloads supply the default DataBindingComponent.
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

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GroupViewModel;

/**
 * Binding base for the fragment_group layout, the type its screen holds.
 */
public abstract class GroupsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupContentLayout;
  @NonNull
  public final RecyclerView groupRecyclerView;
  @NonNull
  public final TextView addGroupButton;

  @Bindable
  protected GroupViewModel viewModel;

  /**
   * The subclass passes the views it found in this order; the constructor only stores them.
   */
  protected GroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupContentLayout, RecyclerView groupRecyclerView, TextView addGroupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupContentLayout = groupContentLayout;
    this.groupRecyclerView = groupRecyclerView;
    this.addGroupButton = addGroupButton;
  }

  /**
   * The viewModel field stays null until this is called, and getViewModel reflects that.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot false the view comes back detached, and root is used only for layout
   * parameters.
   */
  @NonNull
  public static GroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupsBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static GroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupsBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  public static GroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated fragment_group view. The cast relies on the mapper's binding for
    // that layout id being a GroupsBinding.
    return (GroupsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_group);
  }
}
