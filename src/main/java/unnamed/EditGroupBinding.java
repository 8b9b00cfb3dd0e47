/*
 * Abstract data binding for one fixed layout, which holds an image, a relative layout, a recycler
 * view and two text views, plus a bindable view model. Subclasses get the views through the
 * constructor and implement `setViewModel`. Each non-deprecated static factory passes
 * `DataBindingUtil`'s default component to a deprecated overload. That overload inflates or binds
 * the layout id through `ViewDataBinding`.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

public abstract class EditGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The field is protected so a subclass's `setViewModel` can store the model here; `getViewModel`
   * returns null until that happens.
   */
  @Bindable
  protected EditGroupViewModel viewModel;

  /**
   * The caller has already located every view, so the constructor only stores the references.
   */
  protected EditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView,
      TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // `attachToRoot` works as in `LayoutInflater`: when true the inflated layout is added to
    // `root`, and when false `root` only supplies layout parameters.
    return ViewDataBinding.<EditGroupBinding>inflateInternal(inflater, 2131492921, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, layout parameters on the layout's root element are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<EditGroupBinding>inflateInternal(inflater, 2131492921, null, false, component);
  }

  @Deprecated
  public static EditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for `view` is of this type.
    return (EditGroupBinding) ViewDataBinding.bind(component, view, 2131492921);
  }
}
