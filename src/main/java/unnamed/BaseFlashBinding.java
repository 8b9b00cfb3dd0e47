/*
 * Holds the six views with ids in activity_flash_ohp and the FlashOHPViewModel that the layout
 * binds to. Its inflate and bind factories are all fixed to R.layout.activity_flash_ohp. The
 * implementation passes the views to the constructor, which stores each one once. The model
 * arrives through setViewModel, and getViewModel returns the stored value.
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
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashOHPViewModel;

/**
 * Binding base for the activity_flash_ohp layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseFlashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.ImageView flashPicid3;

  @NonNull
  public final android.widget.RelativeLayout flashPicid;

  @NonNull
  public final android.widget.TextView flashPicid4;

  @NonNull
  public final android.widget.TextView flashPicid2;

  /**
   * Null until the implementation's setViewModel stores a model, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected FlashOHPViewModel viewModel;

  /**
   * rlTitle and backButton are the last two parameters, even though they are declared first.
   * Assignment goes by name, so only the caller's argument order matters.
   */
  protected BaseFlashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView flashPicid3,
      android.widget.RelativeLayout flashPicid,
      android.widget.TextView flashPicid4,
      android.widget.TextView flashPicid2, android.widget.RelativeLayout rlTitle, android.widget.ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backButton = backButton;
    this.flashPicid3 = flashPicid3;
    this.flashPicid = flashPicid;
    this.flashPicid4 = flashPicid4;
    this.flashPicid2 = flashPicid2;
  }

  /**
   * The implementation decides how a new model reaches the views. Null is accepted.
   */
  public abstract void setViewModel(@Nullable FlashOHPViewModel viewModel);

  @Nullable
  public FlashOHPViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseFlashBinding>inflateInternal(inflater, R.layout.activity_flash_ohp, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller attaches the view.
    return ViewDataBinding.<BaseFlashBinding>inflateInternal(inflater, R.layout.activity_flash_ohp, null, false, component);
  }

  public static BaseFlashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFlashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_flash_ohp.
    return (BaseFlashBinding)bind(component, view, R.layout.activity_flash_ohp);
  }
}
