/*
 * Gives the edit screen typed references to the views of the fragment_dmx_edit_view layout and a
 * slot for its NWDMXEditViewModel. Subclasses fill the fields through the protected constructor
 * and implement setViewModel. Callers get instances only through the static inflate and bind
 * factories, and every one of them ends in the Data Binding library with this layout's id. There
 * is no getter for the view model, so only subclasses and this package can read it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXEditViewModel;

/**
 * Binding base for the fragment_dmx_edit_view layout, the type its screen holds (NWDMXEditFragment): the title bar
 * (back, help, save as effect), the frame's blocks, the frame strip, the play controls, the frame tools and the
 * first frame's picture that a saved effect keeps.
 */
public abstract class NwdmxEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView collectButton;

  @NonNull
  public final FrameLayout blockContainer;

  /**
   * blockView and bottomBlockView are two separate DMXBlockView instances; this class does not
   * copy a change in one to the other.
   */
  @NonNull
  public final DMXBlockView blockView;

  @NonNull
  public final TextView overlayView;

  @NonNull
  public final RecyclerView frameRecyclerView;

  @NonNull
  public final ImageView previousFrameButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView nextFrameButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView extraButton;

  @NonNull
  public final DMXBlockView bottomBlockView;

  /**
   * Arguments are matched by position, not by name, so their order must match the field list.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observable fields
   * from it.
   */
  protected NwdmxEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar,
      ImageView backButton,
      ImageView helpButton,
      TextView collectButton,
      FrameLayout blockContainer,
      DMXBlockView blockView,
      TextView overlayView,
      RecyclerView frameRecyclerView,
      ImageView previousFrameButton,
      ImageView pauseButton,
      ImageView nextFrameButton,
      ImageView editButton,
      ImageView resetButton,
      ImageView addButton,
      ImageView deleteButton,
      ImageView extraButton,
      DMXBlockView bottomBlockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.collectButton = collectButton;
    this.blockContainer = blockContainer;
    this.blockView = blockView;
    this.overlayView = overlayView;
    this.frameRecyclerView = frameRecyclerView;
    this.previousFrameButton = previousFrameButton;
    this.pauseButton = pauseButton;
    this.nextFrameButton = nextFrameButton;
    this.editButton = editButton;
    this.resetButton = resetButton;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.extraButton = extraButton;
    this.bottomBlockView = bottomBlockView;
  }

  @Bindable
  protected NWDMXEditViewModel viewModel;

  /**
   * Each subclass decides how a new or null model is stored and when the layout's expressions run
   * again.
   */
  public abstract void setViewModel(@Nullable NWDMXEditViewModel viewModel);

  /**
   * Uses the app's default DataBindingComponent. With attachToRoot true the views are added to
   * root; in both cases root supplies their layout parameters.
   */
  @NonNull
  public static NwdmxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwdmxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal returns. Passing another layout's
    // id would make this cast fail.
    return ViewDataBinding.<NwdmxEditBinding>inflateInternal(inflater, R.layout.fragment_dmx_edit_view, root, attachToRoot, component);
  }

  @NonNull
  public static NwdmxEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NwdmxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_* attributes on the layout's root are not turned into layout
    // parameters. The caller must attach the root view with its own parameters.
    return ViewDataBinding.<NwdmxEditBinding>inflateInternal(inflater, R.layout.fragment_dmx_edit_view, null, false, component);
  }

  /**
   * For a view already inflated from fragment_dmx_edit_view; nothing is inflated here.
   */
  public static NwdmxEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NwdmxEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (NwdmxEditBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dmx_edit_view);
  }
}
