/*
 * Data-binding class for the recycler_item_color_paper layout. It holds the card and its three
 * text views, set once at construction, and offers factories that either inflate that layout or
 * attach to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one, and only those
 * overloads call into ViewDataBinding.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CctCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Protected, and the class is abstract, so instances come only through the static factories
   * below.
   */
  protected CctCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static CctCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CctCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CctCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once; with root null,
    // nothing is attached.
    return (CctCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_color_paper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CctCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CctCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_color_paper, null, false, component);
  }

  /**
   * Binds to a view already inflated from recycler_item_color_paper, without inflating anything
   * new.
   */
  public static CctCardItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CctCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CctCardItemBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_color_paper);
  }
}
