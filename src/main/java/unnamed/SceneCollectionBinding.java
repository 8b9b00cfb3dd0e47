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
 * Binding base for the fragment_scene_collection layout, the type its screen holds.
 */
public abstract class SceneCollectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final android.widget.TextView btnSelectAll;

  @NonNull
  public final android.widget.TextView btnUnselectAll;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCollection;

  @NonNull
  public final android.widget.TextView btnDelete;

  @NonNull
  public final android.widget.TextView btnTop;

  protected SceneCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack, android.widget.TextView btnEdit, android.widget.TextView btnSelectAll, android.widget.TextView btnUnselectAll, android.widget.TextView btnCancel, androidx.recyclerview.widget.RecyclerView rvCollection, android.widget.TextView btnDelete, android.widget.TextView btnTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.btnEdit = btnEdit;
    this.btnSelectAll = btnSelectAll;
    this.btnUnselectAll = btnUnselectAll;
    this.btnCancel = btnCancel;
    this.rvCollection = rvCollection;
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
  }

  @NonNull
  public static SceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneCollectionBinding>inflateInternal(inflater, R.layout.fragment_scene_collection, root, attachToRoot, component);
  }

  @NonNull
  public static SceneCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SceneCollectionBinding>inflateInternal(inflater, R.layout.fragment_scene_collection, null, false, component);
  }

  public static SceneCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SceneCollectionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scene_collection);
  }
}
