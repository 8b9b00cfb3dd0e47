/*
 * Binds a layout made of an image, a RecyclerView and three text views, with no view-model field.
 * Nothing here sets an adapter or layout manager on recyclerView. Creation follows the same
 * delegation as the other bindings. The public overloads supply DataBindingUtil's default
 * component to deprecated overloads that inflate or bind one fixed layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores the five views in parameter order. The three TextViews share a type, so their argument
   * order alone decides which field becomes the title, subtitle or empty text.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RecyclerListBinding)ViewDataBinding.inflateInternal(inflater, 2131493039, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RecyclerListBinding)ViewDataBinding.inflateInternal(inflater, 2131493039, null, false, bindingComponent);
  }

  @Deprecated
  public static RecyclerListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to an existing view tree. The cast fails with ClassCastException if the binding
    // made for that tree is not a RecyclerListBinding.
    return (RecyclerListBinding) ViewDataBinding.bind(bindingComponent, view, 2131493039);
  }
}
