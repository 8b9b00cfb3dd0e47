/*
 * Fills the FragmentSceneBinding fields from the fragment_scene layout and binds no variables.
 * mapBindings walks the root with the id map below and returns a 57-slot array. The private
 * constructor casts the slots and passes them to the superclass in its parameter order, and some
 * slot numbers appear there more than once. After that the binding only tracks a dirty flag:
 * invalidateAll sets it, executeBindings clears it, and setVariable and onFieldChange accept
 * nothing.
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
 * Binding implementation for the fragment_scene layout (views and variables from FragmentSceneBinding).
 */
public class FragmentSceneBinding2 extends FragmentSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // the map's indices skip 5, 12 to 15, 43 and 44; no id here fills those slots, and the
    // constructor reads none of them
    sViewsWithIds = new android.util.SparseIntArray();
    // slot 0 is kept for the root, which is why the first id takes 1
    sViewsWithIds.put(R.id.scene_content_layout, 1);
    sViewsWithIds.put(R.id.scene_ll_top, 2);
    sViewsWithIds.put(R.id.scene_layout_top_bar, 3);
    sViewsWithIds.put(R.id.scene_menu_button, 4);
    sViewsWithIds.put(R.id.scene_iv_scene_menu, 6);
    sViewsWithIds.put(R.id.scene_iv_list_mode, 7);
    sViewsWithIds.put(R.id.scene_iv_edit, 8);
    sViewsWithIds.put(R.id.scene_layout_float_bar, 9);
    sViewsWithIds.put(R.id.scene_sv_scene, 10);
    sViewsWithIds.put(R.id.scene_layout_list_header, 11);
    // the super call reads 16 four times and 17 three times, so renumbering either means updating
    // every use
    sViewsWithIds.put(R.id.scene_device_tab, 16);
    sViewsWithIds.put(R.id.scene_group_tab, 17);
    sViewsWithIds.put(R.id.scene_device_num_layout, 18);
    sViewsWithIds.put(R.id.scene_device_num_view, 19);
    sViewsWithIds.put(R.id.scene_device_recycler_view, 20);
    sViewsWithIds.put(R.id.scene_group_num_layout, 21);
    sViewsWithIds.put(R.id.scene_group_num_view, 22);
    sViewsWithIds.put(R.id.scene_group_recycler_view, 23);
    sViewsWithIds.put(R.id.scene_m_scene_rv, 24);
    sViewsWithIds.put(R.id.scene_empty_view, 25);
    sViewsWithIds.put(R.id.scene_empty_tip_text, 26);
    sViewsWithIds.put(R.id.scene_demo_tip, 27);
    sViewsWithIds.put(R.id.scene_hidden_view, 28);
    sViewsWithIds.put(R.id.scene_hidden_layout, 29);
    sViewsWithIds.put(R.id.scene_device_bottom_bar, 30);
    sViewsWithIds.put(R.id.scene_btn_add_device, 31);
    sViewsWithIds.put(R.id.scene_btn_create_group, 32);
    sViewsWithIds.put(R.id.scene_device_bottom_button, 33);
    sViewsWithIds.put(R.id.scene_device_bottom_divider, 34);
    sViewsWithIds.put(R.id.scene_bottom_action_button, 35);
    sViewsWithIds.put(R.id.scene_iv_add, 36);
    sViewsWithIds.put(R.id.scene_iv_favorites, 37);
    sViewsWithIds.put(R.id.scene_ai_entry_view, 38);
    sViewsWithIds.put(R.id.scene_ai_input_bar, 39);
    sViewsWithIds.put(R.id.scene_iv_ai_input_mode, 40);
    sViewsWithIds.put(R.id.scene_iv_input_switch, 41);
    sViewsWithIds.put(R.id.scene_et_ai_input, 42);
    sViewsWithIds.put(R.id.scene_tv_hold_to_talk, 45);
    sViewsWithIds.put(R.id.scene_ai_hold_to_talk_view, 46);
    sViewsWithIds.put(R.id.scene_ai_recording_view, 47);
    sViewsWithIds.put(R.id.scene_iv_ai_send, 48);
    sViewsWithIds.put(R.id.scene_iv_ai_close, 49);
    sViewsWithIds.put(R.id.scene_iv_ai_history, 50);
    sViewsWithIds.put(R.id.scene_ai_toggle_view, 51);
    sViewsWithIds.put(R.id.scene_save_scene_view, 52);
    sViewsWithIds.put(R.id.scene_ai_floating_view, 53);
    sViewsWithIds.put(R.id.scene_ai_float_view, 54);
    sViewsWithIds.put(R.id.scene_iv_ai_assistant, 55);
    // 56 is the highest index, so the array needs 57 slots
    sViewsWithIds.put(R.id.scene_navigation_view, 56);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSceneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 57 must stay one above the highest mapped index; a smaller count would leave no room for
    // slot 56
    this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
  }

  private FragmentSceneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // each cast must match the class inflated for that slot or construction throws
    // ClassCastException; slot 16 is cast to View for tabBar and to TextView elsewhere, which
    // works because a TextView is a View
    super(bindingComponent, root, 0,
        (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.ImageView) bindings[4],
        // the devices tab is one view, which the code's versions name tabBar, tvDevices,
        // tvDeviceTab and deviceTab (the start activates it, a tap sets it, the list shown reads
        // it); the groups tab likewise tvGroups, tvGroupTab and groupTab
        (android.view.View) bindings[16],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.ScrollView) bindings[10],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.LinearLayout) bindings[18],
        (android.widget.TextView) bindings[19],
        (androidx.recyclerview.widget.RecyclerView) bindings[20],
        (android.widget.LinearLayout) bindings[21],
        (android.widget.TextView) bindings[22],
        (androidx.recyclerview.widget.RecyclerView) bindings[23],
        (androidx.recyclerview.widget.RecyclerView) bindings[24],
        (android.widget.LinearLayout) bindings[25],
        (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[27],
        (android.view.View) bindings[28],
        (android.widget.LinearLayout) bindings[29],
        (android.widget.LinearLayout) bindings[30],
        (android.widget.TextView) bindings[31],
        (android.widget.TextView) bindings[32],
        (android.widget.TextView) bindings[33],
        (android.view.View) bindings[34],
        (android.widget.TextView) bindings[35],
        (android.widget.ImageView) bindings[36],
        (android.widget.ImageView) bindings[37],
        (android.widget.LinearLayout) bindings[38],
        (android.widget.LinearLayout) bindings[39],
        (android.widget.ImageView) bindings[40],
        (android.widget.ImageView) bindings[41],
        (android.widget.EditText) bindings[42],
        // SceneFragment names the bar's one text field etAiInput, etAiMessage and etInput
        (android.widget.EditText) bindings[42],
        (android.widget.EditText) bindings[42],
        (android.widget.TextView) bindings[45],
        (android.widget.LinearLayout) bindings[46],
        (android.widget.LinearLayout) bindings[47],
        (android.widget.ImageView) bindings[48],
        (android.widget.ImageView) bindings[49],
        (android.widget.ImageView) bindings[50],
        (android.widget.ImageView) bindings[51],
        (android.widget.TextView) bindings[52],
        (android.widget.FrameLayout) bindings[53],
        (soldafen.nginx.annularlight.ai.DraggableMagneticImageView) bindings[54],
        (soldafen.nginx.annularlight.ai.DraggableMagneticImageView) bindings[55],
        (com.google.android.material.navigation.NavigationView) bindings[56]);
    // mboundView0 and drawerLayout are the same slot 0 object
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // records this binding on the root view, so later bind or getBinding lookups for that view
    // find it instead of making a new one
    setRootTag(root);
    // the constructor ends by marking everything dirty and requesting a rebind, so a pass is
    // pending from the start
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses; before the constructor's call the field starts at
      // -1, which is already nonzero
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // true from construction until the first executeBindings pass
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // there is no case besides default, so any variable id is rejected with false
    switch (variableId) {
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable slots were reserved, so no field change is ever claimed
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is computed for the views; zeroing the flags is the whole pass
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
