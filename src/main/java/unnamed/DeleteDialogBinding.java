/*
 * Abstract data binding for the delete-device dialog layout: a concrete subclass looks the views
 * up and passes them to the constructor, which keeps each in a final field. Callers get an
 * instance through inflate, which goes through ViewDataBinding.inflateInternal with the layout id,
 * so the object returned is that subclass typed as this class. The views cover a list, a count
 * label, select-all, cancel and delete buttons, and a progress container with its image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_delete_device layout: the views with ids, in the order its implementation
 * passes them.
 */
public abstract class DeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are assigned by position, so a
   * subclass must pass them in exactly this order.
   */
  protected DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView countText,
      TextView deleteButton,
      FrameLayout progressContainer,
      ImageView progressImage,
      RecyclerView recyclerView,
      TextView selectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.countText = countText;
    this.deleteButton = deleteButton;
    this.progressContainer = progressContainer;
    this.progressImage = progressImage;
    this.recyclerView = recyclerView;
    this.selectAllButton = selectAllButton;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding for that
    // layout is returned.
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.dialog_delete_device, root, attachToRoot, component);
  }
}
