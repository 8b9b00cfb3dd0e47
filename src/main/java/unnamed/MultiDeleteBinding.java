package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;

/**
 * Abstract binding for layout 2131493188, with one bindable viewModel variable. The concrete
 * subclass implements setViewModel.
 */
public abstract class MultiDeleteBinding extends ViewDataBinding {
  @Bindable
  protected MultiDeleteViewModel viewModel;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ImageView countText;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final TextView secondImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView deleteText;

  /**
   * Views are assigned in parameter order. Callers must pass them in the order of the fields,
   * since several share a type and a swap would still compile.
   */
  protected MultiDeleteBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView countText, ImageView firstImage, RecyclerView itemList, TextView secondImage, TextView titleText, TextView deleteText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.firstImage = firstImage;
    this.itemList = itemList;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.deleteText = deleteText;
  }

  public static MultiDeleteBinding bind(@NonNull View view) {
    return MultiDeleteBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view came from a different layout.
    return (MultiDeleteBinding) ViewDataBinding.bind(component, view, 2131493188);
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MultiDeleteViewModel viewModel);

  @NonNull
  public static MultiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return MultiDeleteBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return MultiDeleteBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads use the same layout id as bind.
    return (MultiDeleteBinding) ViewDataBinding.inflateInternal(inflater, 2131493188, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, without parent layout params.
    return (MultiDeleteBinding) ViewDataBinding.inflateInternal(inflater, 2131493188, null, false, component);
  }

  @Nullable
  public MultiDeleteViewModel getViewModel() {
    return this.viewModel;
  }
}
