/*
 * Holds int constants that code elsewhere uses as layout identifiers, and nothing here computes or
 * loads anything. Each field is a static final compile-time constant, so any caller compiled
 * against it carries the literal value rather than a reference to this class, and a changed value
 * only takes effect in callers once they are recompiled.
 */
package com.app.hubert.guide;

public final class R$layout {
  /**
   * Values rise in declaration order and none repeats. All of them start with 0x7f0c, and the
   * entries through abc_tooltip run consecutively from 0x7f0c0011 to 0x7f0c002c, one step per
   * name.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;
  public static final int abc_action_bar_up_container = 0x7f0c0012;
  public static final int abc_action_menu_item_layout = 0x7f0c0013;
  public static final int abc_action_menu_layout = 0x7f0c0014;
  public static final int abc_action_mode_bar = 0x7f0c0015;
  public static final int abc_action_mode_close_item_material = 0x7f0c0016;
  public static final int abc_activity_chooser_view = 0x7f0c0017;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
  public static final int abc_alert_dialog_material = 0x7f0c001a;
  public static final int abc_alert_dialog_title_material = 0x7f0c001b;
  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
  public static final int abc_dialog_title_material = 0x7f0c001d;
  public static final int abc_expanded_menu_layout = 0x7f0c001e;
  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
  public static final int abc_list_menu_item_icon = 0x7f0c0020;
  public static final int abc_list_menu_item_layout = 0x7f0c0021;
  public static final int abc_list_menu_item_radio = 0x7f0c0022;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
  public static final int abc_popup_menu_item_layout = 0x7f0c0024;
  public static final int abc_screen_content_include = 0x7f0c0025;
  public static final int abc_screen_simple = 0x7f0c0026;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
  public static final int abc_screen_toolbar = 0x7f0c0028;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
  public static final int abc_search_view = 0x7f0c002a;
  public static final int abc_select_dialog_material = 0x7f0c002b;
  public static final int abc_tooltip = 0x7f0c002c;
  /**
   * From here on the values skip ahead, for example from 0x7f0c002c to 0x7f0c0073, so neighbouring
   * names do not imply neighbouring numbers and no value should be derived by adding an offset to
   * another.
   */
  public static final int custom_dialog = 0x7f0c0073;
  public static final int notification_action = 0x7f0c020a;
  public static final int notification_action_tombstone = 0x7f0c020b;
  public static final int notification_template_custom_big = 0x7f0c0212;
  public static final int notification_template_icon_group = 0x7f0c0213;
  public static final int notification_template_part_chronometer = 0x7f0c0217;
  public static final int notification_template_part_time = 0x7f0c0218;
  public static final int select_dialog_item_material = 0x7f0c0251;
  public static final int select_dialog_multichoice_material = 0x7f0c0252;
  public static final int select_dialog_singlechoice_material = 0x7f0c0253;
  public static final int support_simple_spinner_dropdown_item = 0x7f0c025a;

  /**
   * The private constructor, together with the final class, keeps this a pure constant holder that
   * cannot be instantiated or subclassed from outside.
   */
  private R$layout() {}
}
