/*
 * Holds integer identifiers for layout resources as named constants, so code can refer to a layout
 * by field name instead of a raw number. The class has no state or behavior beyond these values
 * and cannot be instantiated.
 */
package soldafen.nginx.er1.wheelview;

/**
 * Every field is a static final int with a constant initializer, so the Java compiler copies its
 * value into any class that reads it; editing a number here does not change callers that were
 * compiled earlier.
 */
public final class R$layout {
    /**
     * This field and the next are the only ones that share no prefix with other entries; the rest
     * fall into abc_, notification_ and select_dialog_ groups, plus one spinner dropdown item.
     */
    public static final int three_level_wheel_view = 2131493495;
    public static final int custom_dialog = 2131492979;
    public static final int abc_action_bar_title_item = 2131492881;
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout = 2131492883;
    public static final int abc_action_menu_layout = 2131492884;
    public static final int abc_action_mode_bar = 2131492885;
    public static final int abc_action_mode_close_item_material = 2131492886;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    public static final int abc_cascading_menu_item_layout = 2131492892;
    public static final int abc_dialog_title_material = 2131492893;
    public static final int abc_expanded_menu_layout = 2131492894;
    public static final int abc_list_menu_item_checkbox = 2131492895;
    public static final int abc_list_menu_item_icon = 2131492896;
    public static final int abc_list_menu_item_layout = 2131492897;
    public static final int abc_list_menu_item_radio = 2131492898;
    public static final int abc_popup_menu_header_item_layout = 2131492899;
    public static final int abc_popup_menu_item_layout = 2131492900;
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple = 2131492902;
    public static final int abc_screen_simple_overlay_action_mode = 2131492903;
    public static final int abc_screen_toolbar = 2131492904;
    public static final int abc_search_dropdown_item_icons_2line = 2131492905;
    public static final int abc_search_view = 2131492906;
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip = 2131492908;
    /**
     * The notification layouts form their own block, and their values are not consecutive, so one
     * identifier cannot be derived from another by adding an offset.
     */
    public static final int notification_action = 2131493386;
    public static final int notification_action_tombstone = 2131493387;
    public static final int notification_template_custom_big = 2131493394;
    public static final int notification_template_icon_group = 2131493395;
    public static final int notification_template_part_chronometer = 2131493399;
    public static final int notification_template_part_time = 2131493400;
    public static final int select_dialog_item_material = 2131493457;
    public static final int select_dialog_multichoice_material = 2131493458;
    public static final int select_dialog_singlechoice_material = 2131493459;
    public static final int support_simple_spinner_dropdown_item = 2131493466;

    /**
     * A private constructor keeps this constants-only class from being instantiated.
     */
    private R$layout() {
    }
}
