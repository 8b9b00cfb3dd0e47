package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.floatdialog.SpeedDialOverlayLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

/**
 * The type Fragment rgb main contrl binding.
 */
public abstract class FragmentRgbMainContrlBinding extends ViewDataBinding {
  /**
   * The Root layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The Back button.
   */
  @NonNull
  public final ImageButton backButton;
  /**
   * The Logo image.
   */
  @NonNull
  public final ImageView logoImage;
  /**
   * The Settings button.
   */
  @NonNull
  public final ImageButton settingsButton;
  /**
   * The Title text.
   */
  @NonNull
  public final TextView titleText;
  /**
   * The Left panel.
   */
  @NonNull
  public final LinearLayout leftPanel;
  /**
   * The Right panel.
   */
  @NonNull
  public final LinearLayout rightPanel;
  /**
   * The Content frame.
   */
  @NonNull
  public final FrameLayout contentFrame;
  /**
   * The Pager view.
   */
  @NonNull
  public final CustomScrollViewPager pagerView;
  /**
   * The List view.
   */
  @NonNull
  public final RecyclerView listView;
  /**
   * The Tab layout.
   */
  @NonNull
  public final TabLayout tabLayout;
  /**
   * The Add button.
   */
  @NonNull
  public final ImageButton addButton;
  /**
   * The Speed dial layout.
   */
  @NonNull
  public final SpeedDialOverlayLayout speedDialLayout;
  /**
   * The Power image.
   */
  @NonNull
  public final ImageView firstText;
  /**
   * The Info text 1.
   */
  @NonNull
  public final TextView infoText1;
  /**
   * The Info text 2.
   */
  @NonNull
  public final TextView infoText2;
  /**
   * The Info text 3.
   */
  @NonNull
  public final TextView hiddenText;
  /**
   * The Info text 4.
   */
  @NonNull
  public final TextView secondImage;
  /**
   * The Info text 5.
   */
  @NonNull
  public final TextView secondText;
  /**
   * The Header layout.
   */
  @NonNull
  public final RelativeLayout headerLayout;
  /**
   * The Color image.
   */
  @NonNull
  public final ImageView firstImage;
  /**
   * The Mode image.
   */
  @NonNull
  public final AppCompatImageView modeImage;
  /**
   * The Brightness image.
   */
  @NonNull
  public final ImageView brightnessImage;
  /**
   * The Magnetic image.
   */
  @NonNull
  public final DraggableMagneticImageView magneticImage;
  /**
   * The Hint text.
   */
  @NonNull
  public final TextView hintText;
  // main: the views of the control screen that the fragment looks up (found by id when the binding is made)
  @NonNull
  public final View statusBarView;
  @NonNull
  public final LinearLayout titleBarLayout;
  @NonNull
  public final TextView tvDeviceName;
  @NonNull
  public final LinearLayout deviceLayout;
  @NonNull
  public final LinearLayout groupLayout;
  @NonNull
  public final LinearLayout batteryView;
  @NonNull
  public final ImageView batteryIcon;
  @NonNull
  public final TextView batteryText;
  @NonNull
  public final TextView tvFanMode;
  @NonNull
  public final ImageView colorQueryButton;
  @NonNull
  public final LinearLayout tabContainer;
  @NonNull
  public final TextView tabSceneOne;
  @NonNull
  public final TextView tabSceneTwo;
  @NonNull
  public final LinearLayout titleListLayout;
  @NonNull
  public final RecyclerView titleRecyclerView;
  @NonNull
  public final TextView modeHeader;
  @NonNull
  public final TextView modeSubHeader;
  @NonNull
  public final TextView pageNameText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final View mainControlView;
  @NonNull
  public final View effectEntryView;
  @NonNull
  public final View sceneEntryView;
  @NonNull
  public final View pickerEntryView;
  @NonNull
  public final View menuEntryView;
  @NonNull
  public final View quickEntryView;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final View actionButton;
  @NonNull
  public final View secondActionButton;
  @NonNull
  public final View thirdActionButton;
  @NonNull
  public final ImageView powerButton;
  @NonNull
  public final ImageView powerSwitch;
  @NonNull
  public final LinearLayout tipLayout;
  @NonNull
  public final LinearLayout loadingLayout;
  @NonNull
  public final ImageView loadingImage;
  @NonNull
  public final FrameLayout aiFloatingLayout;
  @NonNull
  public final View aiFloatingView;
  @NonNull
  public final View aiTipsAnchor;
  /**
   * The View model.
   */
  @Bindable
  protected RgbMainContrlViewModel viewModel;
  
  /**
   * The parameter order differs from the field order above: backButton precedes rootLayout and
   * pagerView comes last. Callers must follow this list, not the declarations. Neighbours share
   * ImageView, ImageButton and TextView types, so a swap still compiles.
   */
  protected FragmentRgbMainContrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageButton backButton, ImageView logoImage,
                                         ConstraintLayout rootLayout,
                                         ImageButton addButton, ImageButton settingsButton,
                                         DraggableMagneticImageView magneticImage,
                                         ImageView firstImage, AppCompatImageView modeImage,
                                         ImageView firstText, ImageView brightnessImage,
                                         RelativeLayout headerLayout,
                                         LinearLayout leftPanel, LinearLayout rightPanel,
                                         TextView titleText, FrameLayout contentFrame,
                                         RecyclerView listView, SpeedDialOverlayLayout speedDialLayout,
                                         TabLayout tabLayout, TextView hintText,
                                         TextView infoText1, TextView infoText2,
                                         TextView hiddenText, TextView secondImage,
                                         TextView secondText, CustomScrollViewPager pagerView
                                        ) {
    // The superclass is set up first. The component, root and local field count pass through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // All twenty-five view fields are final and are assigned exactly once here. Omitting one is a
    // compile error.
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.settingsButton = settingsButton;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentFrame = contentFrame;
    this.magneticImage = magneticImage;
    this.listView = listView;
    this.tabLayout = tabLayout;
    this.addButton = addButton;
    this.speedDialLayout = speedDialLayout;
    this.firstText = firstText;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.hiddenText = hiddenText;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.headerLayout = headerLayout;
    this.firstImage = firstImage;
    this.modeImage = modeImage;
    this.brightnessImage = brightnessImage;
    this.pagerView = pagerView;
    this.hintText = hintText;
    // main: the views the fragment looks up
    this.statusBarView = _root.findViewById(R.id.statusBarView);
    this.titleBarLayout = _root.findViewById(R.id.titleBarLayout);
    // the light's name that the settings and the firmware dialog take is the title the screen shows
    this.tvDeviceName = titleText;
    this.deviceLayout = _root.findViewById(R.id.deviceLayout);
    this.groupLayout = _root.findViewById(R.id.groupLayout);
    this.batteryView = _root.findViewById(R.id.batteryView);
    this.batteryIcon = _root.findViewById(R.id.batteryIcon);
    this.batteryText = _root.findViewById(R.id.batteryText);
    this.tvFanMode = _root.findViewById(R.id.tvFanMode);
    this.colorQueryButton = _root.findViewById(R.id.colorQueryButton);
    this.tabContainer = _root.findViewById(R.id.tabContainer);
    this.tabSceneOne = _root.findViewById(R.id.tabSceneOne);
    this.tabSceneTwo = _root.findViewById(R.id.tabSceneTwo);
    this.titleListLayout = _root.findViewById(R.id.titleListLayout);
    this.titleRecyclerView = _root.findViewById(R.id.titleRecyclerView);
    this.modeHeader = _root.findViewById(R.id.modeHeader);
    this.modeSubHeader = _root.findViewById(R.id.modeSubHeader);
    // the page's name that a favourite takes is the title the screen shows (the light's or group's name)
    this.pageNameText = titleText;
    this.contentLayout = _root.findViewById(R.id.contentLayout);
    this.mainControlView = _root.findViewById(R.id.mainControlView);
    this.effectEntryView = _root.findViewById(R.id.effectEntryView);
    this.sceneEntryView = _root.findViewById(R.id.sceneEntryView);
    this.pickerEntryView = _root.findViewById(R.id.pickerEntryView);
    this.menuEntryView = _root.findViewById(R.id.menuEntryView);
    this.quickEntryView = _root.findViewById(R.id.quickEntryView);
    this.bottomLayout = _root.findViewById(R.id.bottomLayout);
    this.actionButton = _root.findViewById(R.id.actionButton);
    this.secondActionButton = _root.findViewById(R.id.secondActionButton);
    this.thirdActionButton = _root.findViewById(R.id.thirdActionButton);
    this.powerButton = _root.findViewById(R.id.powerButton);
    this.powerSwitch = _root.findViewById(R.id.powerSwitch);
    this.tipLayout = _root.findViewById(R.id.tipLayout);
    this.loadingLayout = _root.findViewById(R.id.loadingLayout);
    this.loadingImage = _root.findViewById(R.id.loadingImage);
    this.aiFloatingLayout = _root.findViewById(R.id.aiFloatingLayout);
    this.aiFloatingView = _root.findViewById(R.id.aiFloatingView);
    this.aiTipsAnchor = _root.findViewById(R.id.aiTipsAnchor);
    
  }
  
  /**
   * Bind fragment rgb main contrl binding.
   *
   * @param view the view
   * @return the fragment rgb main contrl binding
   */
  public static FragmentRgbMainContrlBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from this binding's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate fragment rgb main contrl binding.
   *
   * @param inflater        the inflater
   * @param root            the root
   * @param attachToRoot    the attach to root
   * @return the fragment rgb main contrl binding
   */
  @NonNull
  public static FragmentRgbMainContrlBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
    // Forwards with the default component. root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind fragment rgb main contrl binding.
   *
   * @param view                the view
   * @param _bindingComponent    the binding component
   * @return the fragment rgb main contrl binding
   */
  @Deprecated
  public static FragmentRgbMainContrlBinding bind(@NonNull View view,
                                                  @Nullable Object _bindingComponent) {
    // This constant is shared by every bind and inflate path in this class and differs from the
    // one in PixelEffectBindingBase. Code copied between the two bindings must keep its own value.
    return (FragmentRgbMainContrlBinding) ViewDataBinding.bind(_bindingComponent, view, 2131493213);
  }
  
  /**
   * Inflate fragment rgb main contrl binding.
   *
   * @param inflater             the inflater
   * @param root                  the root
   * @param attachToRoot          the attach to root
   * @param _bindingComponent     the binding component
   * @return the fragment rgb main contrl binding
   */
  @Deprecated
  @NonNull
  public static FragmentRgbMainContrlBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object _bindingComponent) {
    // root and attachToRoot reach the inflater unchanged. The result is cast straight to this
    // type.
    return (FragmentRgbMainContrlBinding) ViewDataBinding.inflateInternal(inflater, 2131493213, root, attachToRoot, _bindingComponent);
  }
  
  /**
   * Inflate fragment rgb main contrl binding.
   *
   * @param inflater the inflater
   * @return the fragment rgb main contrl binding
   */
  @NonNull
  public static FragmentRgbMainContrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate fragment rgb main contrl binding.
   *
   * @param inflater           the inflater
   * @param _bindingComponent  the binding component
   * @return the fragment rgb main contrl binding
   */
  @Deprecated
  @NonNull
  public static FragmentRgbMainContrlBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object _bindingComponent) {
    // There is no parent here, so layout params on the XML root are dropped. The caller must
    // attach the root view itself.
    return (FragmentRgbMainContrlBinding) ViewDataBinding.inflateInternal(inflater, 2131493213, null, false, _bindingComponent);
  }
  
  /**
   * Gets view model.
   *
   * @return the view model
   */
  @Nullable
  public RgbMainContrlViewModel getViewModel() {
    // Null until setViewModel runs, or after it runs with null.
    return viewModel;
  }
  
  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(@Nullable RgbMainContrlViewModel viewModel);
}
