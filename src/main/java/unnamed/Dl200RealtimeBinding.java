/*
 * Abstract binding for a realtime screen that exposes its views as public final fields, together
 * with a bindable view model. The views include a gradient progress view, two progress bars, nine
 * text views and three wheel pickers. The bind and inflate overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand one layout
 * constant to ViewDataBinding.bind or inflateInternal and cast the result. Concrete subclasses
 * receive the views through the protected constructor and implement setViewModel, and getViewModel
 * returns whatever that implementation last stored, or null before it is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

public abstract class Dl200RealtimeBinding extends ViewDataBinding {
   @NonNull
   public final CirCleGradientProgressView gradientProgress;
   @NonNull
   public final ImageView backImage;
   @NonNull
   public final ImageView settingsImage;
   @NonNull
   public final ImageView runStateView;
   @NonNull
   public final LinearLayout bottomPanel;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ProgressBar secondProgressBar;
   @NonNull
   public final RelativeLayout layoutOne;
   @NonNull
   public final RelativeLayout layoutTwo;
   @NonNull
   public final RelativeLayout layoutThree;
   @NonNull
   public final TextView textOne;
   @NonNull
   public final TextView textTwo;
   @NonNull
   public final TextView textThree;
   @NonNull
   public final TextView textFour;
   @NonNull
   public final TextView textFive;
   @NonNull
   public final TextView textSix;
   @NonNull
   public final TextView textSeven;
   @NonNull
   public final TextView textEight;
   @NonNull
   public final TextView textNine;
   @NonNull
   public final WheelPicker wpTimeH;
   @NonNull
   public final WheelPicker wpTimeMin;
   @NonNull
   public final WheelPicker wpTimeS;
   /**
    * Protected so that a subclass's setViewModel can assign it directly, and read back through
    * getViewModel.
    */
   @Bindable
   protected DL200RealtimeViewModel viewModel;

   /**
    * localFieldCount is passed to ViewDataBinding unchanged, and each view argument is stored in
    * the field at the same position, so the order of the arguments matters.
    */
   protected Dl200RealtimeBinding(Object bindingComponent, View root, int localFieldCount,
                                  CirCleGradientProgressView gradientProgress, ImageView backImage, ImageView settingsImage,
                                  ImageView runStateView, LinearLayout bottomPanel, ProgressBar progressBar,
                                  ProgressBar secondProgressBar, RelativeLayout layoutOne, RelativeLayout layoutTwo,
                                  RelativeLayout layoutThree, TextView textOne, TextView textTwo, TextView textThree,
                                  TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
                                  TextView textEight, TextView textNine, WheelPicker wpTimeH, WheelPicker wpTimeMin,
                                  WheelPicker wpTimeS) {
      super(bindingComponent, root, localFieldCount);
      this.gradientProgress = gradientProgress;
      this.backImage = backImage;
      this.settingsImage = settingsImage;
      this.runStateView = runStateView;
      this.bottomPanel = bottomPanel;
      this.progressBar = progressBar;
      this.secondProgressBar = secondProgressBar;
      this.layoutOne = layoutOne;
      this.layoutTwo = layoutTwo;
      this.layoutThree = layoutThree;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
      this.textNine = textNine;
      this.wpTimeH = wpTimeH;
      this.wpTimeMin = wpTimeMin;
      this.wpTimeS = wpTimeS;
   }

   /**
    * Attaches to a view that is already inflated instead of creating one, using the default
    * component.
    */
   public static Dl200RealtimeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static Dl200RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static Dl200RealtimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Each bind and inflate overload in this class uses this same layout constant.
      return (Dl200RealtimeBinding) ViewDataBinding.bind(bindingComponent, view, 2131493135);
   }

   @Nullable
   public DL200RealtimeViewModel getViewModel() {
      return this.viewModel;
   }

   @Deprecated
   @NonNull
   public static Dl200RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent, @Nullable Object bindingComponent) {
      // If attachToParent is true the root is added to parent; if it is false, parent only
      // supplies layout parameters.
      return (Dl200RealtimeBinding) ViewDataBinding.inflateInternal(inflater, 2131493135, parent, attachToParent, bindingComponent);
   }

   @NonNull
   public static Dl200RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static Dl200RealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // The null parent and false flag mean the root gets no parent layout parameters and is not
      // attached, so the caller must add it to a container.
      return (Dl200RealtimeBinding) ViewDataBinding.inflateInternal(inflater, 2131493135, (ViewGroup) null, false, bindingComponent);
   }

   /**
    * Each implementation decides whether setting the model also marks bindings dirty and requests
    * a rebind.
    */
   public abstract void setViewModel(@Nullable DL200RealtimeViewModel viewModel);
}
