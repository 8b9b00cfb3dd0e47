/*
 * Declares the public final view fields of the fragment_scene layout and the static entry points
 * that inflate or bind it. A subclass constructor receives the views already pulled from the
 * layout and passes them to the protected constructor, which stores each one in its field once;
 * callers then read the fields directly. Several fields can hold the same view:
 * FragmentSceneBinding2 passes one TextView to four tab fields, another to three, and one EditText
 * to three input fields, so a change made through one name shows through the others. Overloads
 * without a component use DataBindingUtil's default component.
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
 * Binding base for the fragment_scene layout, the type its screen holds.
 */
public abstract class FragmentSceneBinding extends ViewDataBinding {
  /**
   * FragmentSceneBinding2 fills this from slot 0, the root view
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout llTop;

  @NonNull
  public final android.widget.LinearLayout layoutTopBar;

  @NonNull
  public final android.widget.ImageView menuButton;

  /**
   * typed View, while tvDevices, tvDeviceTab and deviceTab are TextViews; FragmentSceneBinding2
   * passes the same object to all four, so a cast of tabBar to TextView holds there
   */
  @NonNull
  public final android.view.View tabBar;

  @NonNull
  public final android.widget.ImageView ivSceneMenu;

  @NonNull
  public final android.widget.ImageView ivListMode;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.LinearLayout layoutFloatBar;

  @NonNull
  public final android.widget.ScrollView svScene;

  @NonNull
  public final android.widget.LinearLayout layoutListHeader;

  @NonNull
  public final android.widget.TextView tvDevices;

  /**
   * tvGroups, tvGroupTab and groupTab get one view in FragmentSceneBinding2, so text or selection
   * set through any of them changes the same widget
   */
  @NonNull
  public final android.widget.TextView tvGroups;

  @NonNull
  public final android.widget.TextView tvDeviceTab;

  @NonNull
  public final android.widget.TextView tvGroupTab;

  @NonNull
  public final android.widget.TextView deviceTab;

  @NonNull
  public final android.widget.TextView groupTab;

  @NonNull
  public final android.widget.LinearLayout deviceNumLayout;

  @NonNull
  public final android.widget.TextView deviceNumView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView deviceRecyclerView;

  @NonNull
  public final android.widget.LinearLayout groupNumLayout;

  @NonNull
  public final android.widget.TextView groupNumView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupRecyclerView;

  /**
   * deviceRecyclerView, groupRecyclerView and mSceneRv come from the distinct slots 20, 23 and 24
   * in FragmentSceneBinding2, so they are three separate lists
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mSceneRv;

  @NonNull
  public final android.widget.LinearLayout emptyView;

  @NonNull
  public final android.widget.TextView emptyTipText;

  @NonNull
  public final android.widget.TextView demoTip;

  /**
   * hiddenView and deviceBottomDivider are plain Views, so only View methods apply without a cast
   */
  @NonNull
  public final android.view.View hiddenView;

  @NonNull
  public final android.widget.LinearLayout hiddenLayout;

  @NonNull
  public final android.widget.LinearLayout deviceBottomBar;

  @NonNull
  public final android.widget.TextView btnAddDevice;

  @NonNull
  public final android.widget.TextView btnCreateGroup;

  @NonNull
  public final android.widget.TextView deviceBottomButton;

  @NonNull
  public final android.view.View deviceBottomDivider;

  @NonNull
  public final android.widget.TextView bottomActionButton;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivFavorites;

  @NonNull
  public final android.widget.LinearLayout aiEntryView;

  @NonNull
  public final android.widget.LinearLayout aiInputBar;

  @NonNull
  public final android.widget.ImageView ivAiInputMode;

  @NonNull
  public final android.widget.ImageView ivInputSwitch;

  /**
   * etAiInput, etAiMessage and etInput are the same EditText in FragmentSceneBinding2; text read
   * through one is the text in all three
   */
  @NonNull
  public final android.widget.EditText etAiInput;

  @NonNull
  public final android.widget.EditText etAiMessage;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.TextView tvHoldToTalk;

  @NonNull
  public final android.widget.LinearLayout aiHoldToTalkView;

  @NonNull
  public final android.widget.LinearLayout aiRecordingView;

  @NonNull
  public final android.widget.ImageView ivAiSend;

  @NonNull
  public final android.widget.ImageView ivAiClose;

  @NonNull
  public final android.widget.ImageView ivAiHistory;

  @NonNull
  public final android.widget.ImageView aiToggleView;

  @NonNull
  public final android.widget.TextView saveSceneView;

  @NonNull
  public final android.widget.FrameLayout aiFloatingView;

  /**
   * aiFloatView and ivAiAssistant share a type but come from separate slots, 54 and 55, so they
   * are two views
   */
  @NonNull
  public final soldafen.nginx.annularlight.ai.DraggableMagneticImageView aiFloatView;

  @NonNull
  public final soldafen.nginx.annularlight.ai.DraggableMagneticImageView ivAiAssistant;

  @NonNull
  public final com.google.android.material.navigation.NavigationView navigationView;

  /**
   * the argument order is the contract with every subclass: views are matched to fields by
   * position only, so swapping two arguments of the same type still compiles but binds the wrong
   * views
   */
  protected FragmentSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.LinearLayout llTop, android.widget.LinearLayout layoutTopBar, android.widget.ImageView menuButton, android.view.View tabBar, android.widget.ImageView ivSceneMenu, android.widget.ImageView ivListMode, android.widget.ImageView ivEdit, android.widget.LinearLayout layoutFloatBar, android.widget.ScrollView svScene, android.widget.LinearLayout layoutListHeader, android.widget.TextView tvDevices, android.widget.TextView tvGroups, android.widget.TextView tvDeviceTab, android.widget.TextView tvGroupTab, android.widget.TextView deviceTab, android.widget.TextView groupTab, android.widget.LinearLayout deviceNumLayout, android.widget.TextView deviceNumView, androidx.recyclerview.widget.RecyclerView deviceRecyclerView, android.widget.LinearLayout groupNumLayout, android.widget.TextView groupNumView, androidx.recyclerview.widget.RecyclerView groupRecyclerView, androidx.recyclerview.widget.RecyclerView mSceneRv, android.widget.LinearLayout emptyView, android.widget.TextView emptyTipText, android.widget.TextView demoTip, android.view.View hiddenView, android.widget.LinearLayout hiddenLayout, android.widget.LinearLayout deviceBottomBar, android.widget.TextView btnAddDevice, android.widget.TextView btnCreateGroup, android.widget.TextView deviceBottomButton, android.view.View deviceBottomDivider, android.widget.TextView bottomActionButton, android.widget.ImageView ivAdd, android.widget.ImageView ivFavorites, android.widget.LinearLayout aiEntryView, android.widget.LinearLayout aiInputBar, android.widget.ImageView ivAiInputMode, android.widget.ImageView ivInputSwitch, android.widget.EditText etAiInput, android.widget.EditText etAiMessage, android.widget.EditText etInput, android.widget.TextView tvHoldToTalk, android.widget.LinearLayout aiHoldToTalkView, android.widget.LinearLayout aiRecordingView, android.widget.ImageView ivAiSend, android.widget.ImageView ivAiClose, android.widget.ImageView ivAiHistory, android.widget.ImageView aiToggleView, android.widget.TextView saveSceneView, android.widget.FrameLayout aiFloatingView, soldafen.nginx.annularlight.ai.DraggableMagneticImageView aiFloatView, soldafen.nginx.annularlight.ai.DraggableMagneticImageView ivAiAssistant, com.google.android.material.navigation.NavigationView navigationView) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve;
    // FragmentSceneBinding2 passes 0 since it observes nothing
    super(_bindingComponent, _root, _localFieldCount);
    // fields are assigned exactly as given, with no checks, so @NonNull holds only as far as the
    // subclass supplies every view
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.llTop = llTop;
    this.layoutTopBar = layoutTopBar;
    this.menuButton = menuButton;
    this.tabBar = tabBar;
    this.ivSceneMenu = ivSceneMenu;
    this.ivListMode = ivListMode;
    this.ivEdit = ivEdit;
    this.layoutFloatBar = layoutFloatBar;
    this.svScene = svScene;
    this.layoutListHeader = layoutListHeader;
    this.tvDevices = tvDevices;
    this.tvGroups = tvGroups;
    this.tvDeviceTab = tvDeviceTab;
    this.tvGroupTab = tvGroupTab;
    this.deviceTab = deviceTab;
    this.groupTab = groupTab;
    this.deviceNumLayout = deviceNumLayout;
    this.deviceNumView = deviceNumView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.groupNumLayout = groupNumLayout;
    this.groupNumView = groupNumView;
    this.groupRecyclerView = groupRecyclerView;
    this.mSceneRv = mSceneRv;
    this.emptyView = emptyView;
    this.emptyTipText = emptyTipText;
    this.demoTip = demoTip;
    this.hiddenView = hiddenView;
    this.hiddenLayout = hiddenLayout;
    this.deviceBottomBar = deviceBottomBar;
    this.btnAddDevice = btnAddDevice;
    this.btnCreateGroup = btnCreateGroup;
    this.deviceBottomButton = deviceBottomButton;
    this.deviceBottomDivider = deviceBottomDivider;
    this.bottomActionButton = bottomActionButton;
    this.ivAdd = ivAdd;
    this.ivFavorites = ivFavorites;
    this.aiEntryView = aiEntryView;
    this.aiInputBar = aiInputBar;
    this.ivAiInputMode = ivAiInputMode;
    this.ivInputSwitch = ivInputSwitch;
    this.etAiInput = etAiInput;
    this.etAiMessage = etAiMessage;
    this.etInput = etInput;
    this.tvHoldToTalk = tvHoldToTalk;
    this.aiHoldToTalkView = aiHoldToTalkView;
    this.aiRecordingView = aiRecordingView;
    this.ivAiSend = ivAiSend;
    this.ivAiClose = ivAiClose;
    this.ivAiHistory = ivAiHistory;
    this.aiToggleView = aiToggleView;
    this.saveSceneView = saveSceneView;
    this.aiFloatingView = aiFloatingView;
    this.aiFloatView = aiFloatView;
    this.ivAiAssistant = ivAiAssistant;
    this.navigationView = navigationView;
  }

  /**
   * the inflated root is attached to root only when attachToRoot is true; root may be null, in
   * which case no parent supplies layout parameters
   */
  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // fills in the default component and defers to the four-argument overload
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * the deprecated overloads take the component as Object and do the actual inflating or binding;
   * the others only supply the default component
   */
  @NonNull
  @Deprecated
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_scene and returns the binding created for it,
    // cast to this type
    return ViewDataBinding.<FragmentSceneBinding>inflateInternal(inflater, R.layout.fragment_scene, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // with no parent, null and false are passed, so the view is inflated detached
    return ViewDataBinding.<FragmentSceneBinding>inflateInternal(inflater, R.layout.fragment_scene, null, false, component);
  }

  public static FragmentSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSceneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_scene);
  }
}
