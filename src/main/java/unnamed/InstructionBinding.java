/*
 * Holds the four views of the activity_instruction layout as final fields and offers static
 * factories that inflate that layout or bind an already inflated view. Every overload without a
 * component passes DataBindingUtil's default component on to a deprecated overload, which asks
 * ViewDataBinding to inflate R.layout.activity_instruction and build its binding. A concrete
 * subclass hands the looked-up views to the protected constructor, so each field is set once and
 * never changes.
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
import android.widget.LinearLayout;

/**
 * Binding base for the activity_instruction layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class InstructionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.RelativeLayout view1;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields it tracks.
   */
  protected InstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.ProgressBar progressBar,
      android.widget.RelativeLayout view1,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.view1 = view1;
    this.webView = webView;
  }

  @NonNull
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstructionBinding>inflateInternal(inflater, R.layout.activity_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<InstructionBinding>inflateInternal(inflater, R.layout.activity_instruction, null, false, component);
  }

  public static InstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides which binding is built for the view, so the view must come
    // from activity_instruction.
    return (InstructionBinding) ViewDataBinding.bind(component, view, R.layout.activity_instruction);
  }
}
