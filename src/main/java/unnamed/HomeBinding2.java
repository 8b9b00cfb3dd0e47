/*
 * Abstract data-binding class that exposes one layout's views as public final fields: a title, a
 * root ConstraintLayout, a RelativeLayout, five images, a pager, 51 row layouts, a scroll view, 94
 * labels, a divider and five more views. A subclass's constructor hands in the first 156 views by
 * position, and this constructor stores them. It then looks up the last five by id inside the root
 * view. Callers get an instance only through the static inflate and bind methods. These all reach
 * ViewDataBinding with one layout constant and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Extends ViewDataBinding, so an instance also carries the library's root view, lifecycle and
 * pending-binding handling; being abstract, it exists only as a subclass object.
 */
public abstract class HomeBinding2 extends ViewDataBinding {
  /**
   * Every field down to dividerView is filled from the constructor argument of the same name;
   * being public and final, each gives callers direct access to its view with no lookup after
   * construction.
   */
  @NonNull
  public final TextView titleText;

  /**
   * rootLayout is a separate reference from the _root view handed to the superclass; the five
   * lookups at the end of the constructor search _root, not this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * RelativeLayout received third, after titleText and rootLayout; nothing in this class attaches
   * content or listeners to it or to any other view, which is left to whoever holds the binding.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * logoImage through menuImage arrive as the fourth to eighth view arguments in this order; since
   * all five share one type, swapping two arguments in the subclass call would silently swap which
   * image each field refers to.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView menuImage;

  /**
   * The only ViewPager in the binding; no adapter or pages are set on it here.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * rowLayout1 to rowLayout51 are 51 LinearLayout fields filled one to one from consecutive
   * constructor arguments; the number in each name is the only link between field and argument, so
   * adding a row shifts every later parameter position.
   */
  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final LinearLayout rowLayout3;

  @NonNull
  public final LinearLayout rowLayout4;

  @NonNull
  public final LinearLayout rowLayout5;

  @NonNull
  public final LinearLayout rowLayout6;

  @NonNull
  public final LinearLayout rowLayout7;

  @NonNull
  public final LinearLayout rowLayout8;

  @NonNull
  public final LinearLayout rowLayout9;

  @NonNull
  public final LinearLayout rowLayout10;

  @NonNull
  public final LinearLayout rowLayout11;

  @NonNull
  public final LinearLayout rowLayout12;

  @NonNull
  public final LinearLayout rowLayout13;

  @NonNull
  public final LinearLayout rowLayout14;

  @NonNull
  public final LinearLayout rowLayout15;

  @NonNull
  public final LinearLayout rowLayout16;

  @NonNull
  public final LinearLayout rowLayout17;

  @NonNull
  public final LinearLayout rowLayout18;

  @NonNull
  public final LinearLayout rowLayout19;

  @NonNull
  public final LinearLayout rowLayout20;

  @NonNull
  public final LinearLayout rowLayout21;

  @NonNull
  public final LinearLayout rowLayout22;

  @NonNull
  public final LinearLayout rowLayout23;

  @NonNull
  public final LinearLayout rowLayout24;

  @NonNull
  public final LinearLayout rowLayout25;

  @NonNull
  public final LinearLayout rowLayout26;

  @NonNull
  public final LinearLayout rowLayout27;

  @NonNull
  public final LinearLayout rowLayout28;

  @NonNull
  public final LinearLayout rowLayout29;

  @NonNull
  public final LinearLayout rowLayout30;

  @NonNull
  public final LinearLayout rowLayout31;

  @NonNull
  public final LinearLayout rowLayout32;

  @NonNull
  public final LinearLayout rowLayout33;

  @NonNull
  public final LinearLayout rowLayout34;

  @NonNull
  public final LinearLayout rowLayout35;

  @NonNull
  public final LinearLayout rowLayout36;

  @NonNull
  public final LinearLayout rowLayout37;

  @NonNull
  public final LinearLayout rowLayout38;

  @NonNull
  public final LinearLayout rowLayout39;

  @NonNull
  public final LinearLayout rowLayout40;

  @NonNull
  public final LinearLayout rowLayout41;

  @NonNull
  public final LinearLayout rowLayout42;

  @NonNull
  public final LinearLayout rowLayout43;

  @NonNull
  public final LinearLayout rowLayout44;

  @NonNull
  public final LinearLayout rowLayout45;

  @NonNull
  public final LinearLayout rowLayout46;

  @NonNull
  public final LinearLayout rowLayout47;

  @NonNull
  public final LinearLayout rowLayout48;

  @NonNull
  public final LinearLayout rowLayout49;

  @NonNull
  public final LinearLayout rowLayout50;

  @NonNull
  public final LinearLayout rowLayout51;

  /**
   * The ScrollView sits in the parameter list between rowLayout51 and labelText1, marking the
   * boundary between the two numbered groups.
   */
  @NonNull
  public final ScrollView contentScroll;

  /**
   * labelText1 to labelText94 are 94 TextView fields filled in numeric order, again one per
   * argument; as with the rows, the shared type gives no protection against misordered arguments.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final TextView labelText9;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  @NonNull
  public final TextView labelText13;

  @NonNull
  public final TextView labelText14;

  @NonNull
  public final TextView labelText15;

  @NonNull
  public final TextView labelText16;

  @NonNull
  public final TextView labelText17;

  @NonNull
  public final TextView labelText18;

  @NonNull
  public final TextView labelText19;

  @NonNull
  public final TextView labelText20;

  @NonNull
  public final TextView labelText21;

  @NonNull
  public final TextView labelText22;

  @NonNull
  public final TextView labelText23;

  @NonNull
  public final TextView labelText24;

  @NonNull
  public final TextView labelText25;

  @NonNull
  public final TextView labelText26;

  @NonNull
  public final TextView labelText27;

  @NonNull
  public final TextView labelText28;

  @NonNull
  public final TextView labelText29;

  @NonNull
  public final TextView labelText30;

  @NonNull
  public final TextView labelText31;

  @NonNull
  public final TextView labelText32;

  @NonNull
  public final TextView labelText33;

  @NonNull
  public final TextView labelText34;

  @NonNull
  public final TextView labelText35;

  @NonNull
  public final TextView labelText36;

  @NonNull
  public final TextView labelText37;

  @NonNull
  public final TextView labelText38;

  @NonNull
  public final TextView labelText39;

  @NonNull
  public final TextView labelText40;

  @NonNull
  public final TextView labelText41;

  @NonNull
  public final TextView labelText42;

  @NonNull
  public final TextView labelText43;

  @NonNull
  public final TextView labelText44;

  @NonNull
  public final TextView labelText45;

  @NonNull
  public final TextView labelText46;

  @NonNull
  public final TextView labelText47;

  @NonNull
  public final TextView labelText48;

  @NonNull
  public final TextView labelText49;

  @NonNull
  public final TextView labelText50;

  @NonNull
  public final TextView labelText51;

  @NonNull
  public final TextView labelText52;

  @NonNull
  public final TextView labelText53;

  @NonNull
  public final TextView labelText54;

  @NonNull
  public final TextView labelText55;

  @NonNull
  public final TextView labelText56;

  @NonNull
  public final TextView labelText57;

  @NonNull
  public final TextView labelText58;

  @NonNull
  public final TextView labelText59;

  @NonNull
  public final TextView labelText60;

  @NonNull
  public final TextView labelText61;

  @NonNull
  public final TextView labelText62;

  @NonNull
  public final TextView labelText63;

  @NonNull
  public final TextView labelText64;

  @NonNull
  public final TextView labelText65;

  @NonNull
  public final TextView labelText66;

  @NonNull
  public final TextView labelText67;

  @NonNull
  public final TextView labelText68;

  @NonNull
  public final TextView labelText69;

  @NonNull
  public final TextView labelText70;

  @NonNull
  public final TextView labelText71;

  @NonNull
  public final TextView labelText72;

  @NonNull
  public final TextView labelText73;

  @NonNull
  public final TextView labelText74;

  @NonNull
  public final TextView labelText75;

  @NonNull
  public final TextView labelText76;

  @NonNull
  public final TextView labelText77;

  @NonNull
  public final TextView labelText78;

  @NonNull
  public final TextView labelText79;

  @NonNull
  public final TextView labelText80;

  @NonNull
  public final TextView labelText81;

  @NonNull
  public final TextView labelText82;

  @NonNull
  public final TextView labelText83;

  @NonNull
  public final TextView labelText84;

  @NonNull
  public final TextView labelText85;

  @NonNull
  public final TextView labelText86;

  @NonNull
  public final TextView labelText87;

  @NonNull
  public final TextView labelText88;

  @NonNull
  public final TextView labelText89;

  @NonNull
  public final TextView labelText90;

  @NonNull
  public final TextView labelText91;

  @NonNull
  public final TextView labelText92;

  @NonNull
  public final TextView labelText93;

  @NonNull
  public final TextView labelText94;

  /**
   * dividerView is typed as plain View and is the last constructor parameter; every field declared
   * after it is found inside the root instead of being passed in.
   */
  @NonNull
  public final View dividerView;

  // The favourite menu's card parts (FavoriteTouchWidget uses them; the base lacked them): found in the root.
  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Plain View found in _root's view tree by id during construction, not received as an argument.
   */
  @NonNull
  public final View contentPlaceholder;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout anchorLayout;

  /**
   * Assigned through the generic findViewById, so the found view is cast to TextView; a view of
   * another class under that id throws ClassCastException while the binding is being built.
   */
  @NonNull
  public final TextView fireColorText;

  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, RelativeLayout toolbarLayout,
      ImageView logoImage, ImageView backImage, ImageView closeImage, ImageView searchImage,
      ImageView menuImage, ViewPager pager, LinearLayout rowLayout1, LinearLayout rowLayout2,
      LinearLayout rowLayout3, LinearLayout rowLayout4, LinearLayout rowLayout5,
      LinearLayout rowLayout6, LinearLayout rowLayout7, LinearLayout rowLayout8,
      LinearLayout rowLayout9, LinearLayout rowLayout10, LinearLayout rowLayout11,
      LinearLayout rowLayout12, LinearLayout rowLayout13, LinearLayout rowLayout14,
      LinearLayout rowLayout15, LinearLayout rowLayout16, LinearLayout rowLayout17,
      LinearLayout rowLayout18, LinearLayout rowLayout19, LinearLayout rowLayout20,
      LinearLayout rowLayout21, LinearLayout rowLayout22, LinearLayout rowLayout23,
      LinearLayout rowLayout24, LinearLayout rowLayout25, LinearLayout rowLayout26,
      LinearLayout rowLayout27, LinearLayout rowLayout28, LinearLayout rowLayout29,
      LinearLayout rowLayout30, LinearLayout rowLayout31, LinearLayout rowLayout32,
      LinearLayout rowLayout33, LinearLayout rowLayout34, LinearLayout rowLayout35,
      LinearLayout rowLayout36, LinearLayout rowLayout37, LinearLayout rowLayout38,
      LinearLayout rowLayout39, LinearLayout rowLayout40, LinearLayout rowLayout41,
      LinearLayout rowLayout42, LinearLayout rowLayout43, LinearLayout rowLayout44,
      LinearLayout rowLayout45, LinearLayout rowLayout46, LinearLayout rowLayout47,
      LinearLayout rowLayout48, LinearLayout rowLayout49, LinearLayout rowLayout50,
      LinearLayout rowLayout51, ScrollView contentScroll, TextView labelText1, TextView labelText2,
      TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
      TextView labelText7, TextView labelText8, TextView labelText9, TextView labelText10,
      TextView labelText11, TextView labelText12, TextView labelText13, TextView labelText14,
      TextView labelText15, TextView labelText16, TextView labelText17, TextView labelText18,
      TextView labelText19, TextView labelText20, TextView labelText21, TextView labelText22,
      TextView labelText23, TextView labelText24, TextView labelText25, TextView labelText26,
      TextView labelText27, TextView labelText28, TextView labelText29, TextView labelText30,
      TextView labelText31, TextView labelText32, TextView labelText33, TextView labelText34,
      TextView labelText35, TextView labelText36, TextView labelText37, TextView labelText38,
      TextView labelText39, TextView labelText40, TextView labelText41, TextView labelText42,
      TextView labelText43, TextView labelText44, TextView labelText45, TextView labelText46,
      TextView labelText47, TextView labelText48, TextView labelText49, TextView labelText50,
      TextView labelText51, TextView labelText52, TextView labelText53, TextView labelText54,
      TextView labelText55, TextView labelText56, TextView labelText57, TextView labelText58,
      TextView labelText59, TextView labelText60, TextView labelText61, TextView labelText62,
      TextView labelText63, TextView labelText64, TextView labelText65, TextView labelText66,
      TextView labelText67, TextView labelText68, TextView labelText69, TextView labelText70,
      TextView labelText71, TextView labelText72, TextView labelText73, TextView labelText74,
      TextView labelText75, TextView labelText76, TextView labelText77, TextView labelText78,
      TextView labelText79, TextView labelText80, TextView labelText81, TextView labelText82,
      TextView labelText83, TextView labelText84, TextView labelText85, TextView labelText86,
      TextView labelText87, TextView labelText88, TextView labelText89, TextView labelText90,
      TextView labelText91, TextView labelText92, TextView labelText93, TextView labelText94,
      View dividerView) {
    // Java requires the superclass call first; it hands component, root and field count to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the argument of the same name; none depends on another, so their
    // relative order carries no meaning.
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.searchImage = searchImage;
    this.menuImage = menuImage;
    this.pager = pager;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.rowLayout7 = rowLayout7;
    this.rowLayout8 = rowLayout8;
    this.rowLayout9 = rowLayout9;
    this.rowLayout10 = rowLayout10;
    this.rowLayout11 = rowLayout11;
    this.rowLayout12 = rowLayout12;
    this.rowLayout13 = rowLayout13;
    this.rowLayout14 = rowLayout14;
    this.rowLayout15 = rowLayout15;
    this.rowLayout16 = rowLayout16;
    this.rowLayout17 = rowLayout17;
    this.rowLayout18 = rowLayout18;
    this.rowLayout19 = rowLayout19;
    this.rowLayout20 = rowLayout20;
    this.rowLayout21 = rowLayout21;
    this.rowLayout22 = rowLayout22;
    this.rowLayout23 = rowLayout23;
    this.rowLayout24 = rowLayout24;
    this.rowLayout25 = rowLayout25;
    this.rowLayout26 = rowLayout26;
    this.rowLayout27 = rowLayout27;
    this.rowLayout28 = rowLayout28;
    this.rowLayout29 = rowLayout29;
    this.rowLayout30 = rowLayout30;
    this.rowLayout31 = rowLayout31;
    this.rowLayout32 = rowLayout32;
    this.rowLayout33 = rowLayout33;
    this.rowLayout34 = rowLayout34;
    this.rowLayout35 = rowLayout35;
    this.rowLayout36 = rowLayout36;
    this.rowLayout37 = rowLayout37;
    this.rowLayout38 = rowLayout38;
    this.rowLayout39 = rowLayout39;
    this.rowLayout40 = rowLayout40;
    this.rowLayout41 = rowLayout41;
    this.rowLayout42 = rowLayout42;
    this.rowLayout43 = rowLayout43;
    this.rowLayout44 = rowLayout44;
    this.rowLayout45 = rowLayout45;
    this.rowLayout46 = rowLayout46;
    this.rowLayout47 = rowLayout47;
    this.rowLayout48 = rowLayout48;
    this.rowLayout49 = rowLayout49;
    this.rowLayout50 = rowLayout50;
    this.rowLayout51 = rowLayout51;
    this.contentScroll = contentScroll;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.labelText23 = labelText23;
    this.labelText24 = labelText24;
    this.labelText25 = labelText25;
    this.labelText26 = labelText26;
    this.labelText27 = labelText27;
    this.labelText28 = labelText28;
    this.labelText29 = labelText29;
    this.labelText30 = labelText30;
    this.labelText31 = labelText31;
    this.labelText32 = labelText32;
    this.labelText33 = labelText33;
    this.labelText34 = labelText34;
    this.labelText35 = labelText35;
    this.labelText36 = labelText36;
    this.labelText37 = labelText37;
    this.labelText38 = labelText38;
    this.labelText39 = labelText39;
    this.labelText40 = labelText40;
    this.labelText41 = labelText41;
    this.labelText42 = labelText42;
    this.labelText43 = labelText43;
    this.labelText44 = labelText44;
    this.labelText45 = labelText45;
    this.labelText46 = labelText46;
    this.labelText47 = labelText47;
    this.labelText48 = labelText48;
    this.labelText49 = labelText49;
    this.labelText50 = labelText50;
    this.labelText51 = labelText51;
    this.labelText52 = labelText52;
    this.labelText53 = labelText53;
    this.labelText54 = labelText54;
    this.labelText55 = labelText55;
    this.labelText56 = labelText56;
    this.labelText57 = labelText57;
    this.labelText58 = labelText58;
    this.labelText59 = labelText59;
    this.labelText60 = labelText60;
    this.labelText61 = labelText61;
    this.labelText62 = labelText62;
    this.labelText63 = labelText63;
    this.labelText64 = labelText64;
    this.labelText65 = labelText65;
    this.labelText66 = labelText66;
    this.labelText67 = labelText67;
    this.labelText68 = labelText68;
    this.labelText69 = labelText69;
    this.labelText70 = labelText70;
    this.labelText71 = labelText71;
    this.labelText72 = labelText72;
    this.labelText73 = labelText73;
    this.labelText74 = labelText74;
    this.labelText75 = labelText75;
    this.labelText76 = labelText76;
    this.labelText77 = labelText77;
    this.labelText78 = labelText78;
    this.labelText79 = labelText79;
    this.labelText80 = labelText80;
    this.labelText81 = labelText81;
    this.labelText82 = labelText82;
    this.labelText83 = labelText83;
    this.labelText84 = labelText84;
    this.labelText85 = labelText85;
    this.labelText86 = labelText86;
    this.labelText87 = labelText87;
    this.labelText88 = labelText88;
    this.labelText89 = labelText89;
    this.labelText90 = labelText90;
    this.labelText91 = labelText91;
    this.labelText92 = labelText92;
    this.labelText93 = labelText93;
    this.labelText94 = labelText94;
    // dividerView is the last value taken from the arguments; the lookups below rely on _root
    // rather than on any stored field.
    this.dividerView = dividerView;
    // Each findViewById searches _root and its descendants for an id from the app's R class, and
    // the compiler-inserted cast to the field type runs right here, so a mismatched view type
    // fails at construction, not at first use.
    this.bodyLayout = _root.findViewById(soldafen.nginx.annularlight.R.id.bodyLayout);
    this.contentPlaceholder = _root.findViewById(soldafen.nginx.annularlight.R.id.contentPlaceholder);
    this.contentLayout = _root.findViewById(soldafen.nginx.annularlight.R.id.contentLayout);
    this.anchorLayout = _root.findViewById(soldafen.nginx.annularlight.R.id.anchorLayout);
    this.fireColorText = _root.findViewById(soldafen.nginx.annularlight.R.id.fireColorText);
  }

  /**
   * Shortest form: passes DataBindingUtil's default component to the (inflater, component)
   * overload, so the new views get no parent and are not attached anywhere.
   */
  @NonNull
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller give a parent and choose whether the inflated views are attached to it; adds
   * the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed constant 2131493062 is passed to inflateInternal; the other inflate overload and
    // bind repeat it, so changing it in one place alone would make inflate and bind produce
    // different bindings. A binding of another class makes the cast throw ClassCastException.
    return (HomeBinding2)ViewDataBinding.inflateInternal(inflater, 2131493062, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with parent null and attachToRoot false; with no parent,
   * LayoutInflater gives the inflated root no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static HomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeBinding2)ViewDataBinding.inflateInternal(inflater, 2131493062, null, false, component);
  }

  public static HomeBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, then the view and the same layout constant used by inflate, and
    // casts the returned binding to HomeBinding2.
    return (HomeBinding2) ViewDataBinding.bind(component, view, 2131493062);
  }
}
