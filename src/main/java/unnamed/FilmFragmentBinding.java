/*
 * Holds typed references to the views of the fragment_color_temperature_film layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The abstract class cannot be built directly: a subclass passes every view to the protected
 * constructor, which stores each one in a public final field. The screen then reaches its buttons,
 * wheels, seek bars and labels through these fields instead of looking them up by id.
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

/**
 * Binding base for the fragment_color_temperature_film layout, the type its screen holds.
 */
public abstract class FilmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final soldafen.nginx.annularlight.ui.view.SelectableTextView ctbBtn;
  @NonNull
  public final soldafen.nginx.annularlight.ui.view.SelectableTextView ctoBtn;
  @NonNull
  public final android.widget.TextView gelTypeText;
  @NonNull
  public final soldafen.nginx.annularlight.ui.pickerView.LoopView ctbWheel;
  @NonNull
  public final soldafen.nginx.annularlight.ui.pickerView.LoopView ctoWheel;
  @NonNull
  public final android.widget.TextView intText;
  @NonNull
  public final android.widget.LinearLayout intLayout;
  /**
   * intSubBtn, intAddBtn, fineIntSubBtn and fineIntAddBtn are typed as plain View, so only View
   * methods such as click listeners and visibility are available without a cast.
   */
  @NonNull
  public final android.view.View intSubBtn;
  @NonNull
  public final android.widget.SeekBar intSeekBar;
  @NonNull
  public final android.view.View intAddBtn;
  @NonNull
  public final android.widget.LinearLayout fineIntLayout;
  @NonNull
  public final android.view.View fineIntSubBtn;
  @NonNull
  public final android.widget.SeekBar fineIntSeekBar;
  @NonNull
  public final android.view.View fineIntAddBtn;

  protected FilmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, soldafen.nginx.annularlight.ui.view.SelectableTextView ctbBtn, soldafen.nginx.annularlight.ui.view.SelectableTextView ctoBtn, android.widget.TextView gelTypeText, soldafen.nginx.annularlight.ui.pickerView.LoopView ctbWheel, soldafen.nginx.annularlight.ui.pickerView.LoopView ctoWheel, android.widget.TextView intText, android.widget.LinearLayout intLayout, android.view.View intSubBtn, android.widget.SeekBar intSeekBar, android.view.View intAddBtn, android.widget.LinearLayout fineIntLayout, android.view.View fineIntSubBtn, android.widget.SeekBar fineIntSeekBar, android.view.View fineIntAddBtn) {
    // _localFieldCount and the component go straight to ViewDataBinding; the views are stored as
    // given, and because they are marked @NonNull the layout must contain every one of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ctbBtn = ctbBtn;
    this.ctoBtn = ctoBtn;
    this.gelTypeText = gelTypeText;
    this.ctbWheel = ctbWheel;
    this.ctoWheel = ctoWheel;
    this.intText = intText;
    this.intLayout = intLayout;
    this.intSubBtn = intSubBtn;
    this.intSeekBar = intSeekBar;
    this.intAddBtn = intAddBtn;
    this.fineIntLayout = fineIntLayout;
    this.fineIntSubBtn = fineIntSubBtn;
    this.fineIntSeekBar = fineIntSeekBar;
    this.fineIntAddBtn = fineIntAddBtn;
  }

  @NonNull
  public static FilmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; root supplies the layout parameters, and attachToRoot
    // decides whether the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here or in the one-argument form below, and both call
    // inflateInternal with fragment_color_temperature_film.
    return ViewDataBinding.<FilmFragmentBinding>inflateInternal(inflater, R.layout.fragment_color_temperature_film, root, attachToRoot, component);
  }

  @NonNull
  public static FilmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilmFragmentBinding>inflateInternal(inflater, R.layout.fragment_color_temperature_film, null, false, component);
  }

  public static FilmFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilmFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_color_temperature_film);
  }
}
