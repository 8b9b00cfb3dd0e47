/*
 * Holds typed references to the views of the card_item layout: a card container, an info column,
 * an avatar image and several text views. There is no view model field, so callers fill the card
 * through these public fields. Instances come from the static bind or inflate methods, which pass
 * R.layout.card_item to ViewDataBinding and cast the result. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView noteText;

  /**
   * The views arrive already found in _root and are stored final, so they cannot be swapped after
   * construction.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ShapeableImageView avatarImage,
      LinearLayout infoLayout, ConstraintLayout cardLayout, TextView priceText, TextView dateText,
      TextView countText, TextView stateText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.cardLayout = cardLayout;
    this.priceText = priceText;
    this.dateText = dateText;
    this.countText = countText;
    this.stateText = stateText;
    this.noteText = noteText;
  }

  /**
   * Binds a view tree that was already inflated from card_item, without creating views.
   */
  public static CardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root means nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that ViewDataBinding finds for card_item to be a subclass of
    // this class.
    return (CardItemBinding) ViewDataBinding.bind(component, view, R.layout.card_item);
  }

  @Deprecated
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_item, null, false, component);
  }
}
