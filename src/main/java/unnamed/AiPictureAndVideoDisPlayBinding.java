/*
 * Gives the screen typed access to the six views of the fragment_ai_picture_and_video_display
 * layout. The inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * that one layout id, so each returns the concrete subclass for this layout. The overloads without
 * a component argument fill in DataBindingUtil's default component. The view fields are final and
 * set once in the constructor, so a screen can keep the binding and read them for as long as its
 * view lives.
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

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_ai_picture_and_video_display layout, the type its screen holds: its views under
 * the names the screen uses (back, save button, save progress, top bar, save label, media page).
 */
public abstract class AiPictureAndVideoDisPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView H;

  @NonNull
  public final LinearLayout I;

  @NonNull
  public final ProgressBar J;

  @NonNull
  public final RelativeLayout K;

  @NonNull
  public final TextView L;

  @NonNull
  public final WebView M;

  /**
   * Only the concrete subclass calls this, passing the views in this fixed order. _localFieldCount
   * goes unchanged to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected AiPictureAndVideoDisPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView H, LinearLayout I, ProgressBar J, RelativeLayout K, TextView L, WebView M) {
    super(_bindingComponent, _root, _localFieldCount);
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
  }

  @NonNull
  public static AiPictureAndVideoDisPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called
    // somewhere in the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiPictureAndVideoDisPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<AiPictureAndVideoDisPlayBinding>inflateInternal(inflater, R.layout.fragment_ai_picture_and_video_display, root, attachToRoot, component);
  }

  @NonNull
  public static AiPictureAndVideoDisPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiPictureAndVideoDisPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container;
    // this suits a view that a fragment returns from onCreateView.
    return ViewDataBinding.<AiPictureAndVideoDisPlayBinding>inflateInternal(inflater, R.layout.fragment_ai_picture_and_video_display, null, false, component);
  }

  public static AiPictureAndVideoDisPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiPictureAndVideoDisPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on data binding mapping this layout id to a subclass of this type.
    return (AiPictureAndVideoDisPlayBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ai_picture_and_video_display);
  }
}
