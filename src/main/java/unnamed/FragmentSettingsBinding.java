/*
 * Holds typed references to every view with an id in the settings fragment layout. Static helpers
 * either inflate that layout or attach to a view that is already inflated. Each helper goes
 * through the Android data binding library, which builds the concrete subclass and passes the
 * views it found to the protected constructor. The overloads without a component argument fill in
 * the default binding component, then call the deprecated overloads that do the work.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the data binding library supplies the concrete class for the layout; callers
 * get an instance only through bind or inflate.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textExtraA;

  @NonNull
  public final TextView textExtraB;

  @NonNull
  public final TextView textExtraC;

  @NonNull
  public final TextView textExtraD;

  @NonNull
  public final TextView textExtraE;

  /**
   * Called by the generated subclass with views it has already looked up; the fields are final, so
   * the set of views is fixed for the life of the binding.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContainer, ConstraintLayout layoutPanel, Guideline guidelineTop,
      Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayout layoutFooter,
      TextView textTitle, TextView textSubtitle, TextView textValue, TextView textUnit,
      TextView textStatus, TextView textHint, TextView textDetail, TextView textCaption,
      TextView textNote, TextView textExtraA, TextView textExtraB, TextView textExtraC,
      TextView textExtraD, TextView textExtraE) {
    // The base constructor takes the binding component, the root view and the count of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutPanel = layoutPanel;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutFooter = layoutFooter;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textValue = textValue;
    this.textUnit = textUnit;
    this.textStatus = textStatus;
    this.textHint = textHint;
    this.textDetail = textDetail;
    this.textCaption = textCaption;
    this.textNote = textNote;
    this.textExtraA = textExtraA;
    this.textExtraB = textExtraB;
    this.textExtraC = textExtraC;
    this.textExtraD = textExtraD;
    this.textExtraE = textExtraE;
  }

  /**
   * Binds a view tree that is already inflated, using the default component; the view must come
   * from fragment_settings for the cast below to hold.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.fragment_settings to a subclass of this
    // class.
    return (FragmentSettingsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_settings);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and has no parent to
    // resolve its XML layout params against.
    return (FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return (FragmentSettingsBinding)inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
}
