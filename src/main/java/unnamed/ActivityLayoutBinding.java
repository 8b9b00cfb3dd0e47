/*
 * Abstract data-binding class that exposes the views of one layout as public final fields and
 * offers static factories to create it. The bind and inflate overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads hand one
 * shared layout constant to ViewDataBinding.bind or inflateInternal and cast the result to this
 * type. A concrete subclass supplies the views through the protected constructor, and since the
 * fields are final the view references stay fixed after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootConstraint;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View divider;
   @NonNull
   public final Guideline guidelineStart;
   @NonNull
   public final Guideline guidelineTop;
   @NonNull
   public final Guideline guidelineEnd;
   @NonNull
   public final Guideline guidelineBottom;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final View bottomDivider;

   /**
    * localFieldCount goes straight to ViewDataBinding, and each view argument is stored in the
    * field at the same position, so callers must keep the parameter order.
    */
   protected ActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout rootConstraint, ConstraintLayout contentLayout, View divider,
                                   Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd,
                                   Guideline guidelineBottom, TextView titleText, TextView subtitleText,
                                   TextView valueText, View bottomDivider) {
      super(bindingComponent, root, localFieldCount);
      this.rootConstraint = rootConstraint;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.guidelineStart = guidelineStart;
      this.guidelineTop = guidelineTop;
      this.guidelineEnd = guidelineEnd;
      this.guidelineBottom = guidelineBottom;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.bottomDivider = bottomDivider;
   }

   /**
    * Attaches to a view that is already inflated instead of creating a new one, using the default
    * binding component.
    */
   public static ActivityLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToParent false the parent is still given to the inflater so the root can take
    * layout parameters from it, but the root is not added to it.
    */
   @NonNull
   public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Every bind and inflate overload passes this same layout constant, so all of them target
      // one layout.
      return (ActivityLayoutBinding) ViewDataBinding.bind(bindingComponent, view, 2131493023);
   }

   @Deprecated
   @NonNull
   public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent, @Nullable Object bindingComponent) {
      return (ActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131493023, parent, attachToParent, bindingComponent);
   }

   @NonNull
   public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // The null parent and false flag mean the root gets no layout parameters from a parent and
      // is not attached, so the caller must add it to a container.
      return (ActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131493023, (ViewGroup) null, false, bindingComponent);
   }
}
