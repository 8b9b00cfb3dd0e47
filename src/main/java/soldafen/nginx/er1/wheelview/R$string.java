/*
 * Maps string resource names to integer identifiers as constants, the string counterpart of the
 * layout table in this package, with nothing to call or construct. The values are constant
 * expressions, so code that reads them gets them inlined at compile time.
 */
package soldafen.nginx.er1.wheelview;

public final class R$string {
    /**
     * The abc_ entries run consecutively, each one greater than the previous, from here through
     * the toolbar collapse description; the last two fields break that sequence.
     */
    public static final int abc_action_bar_home_description = 2131755029;
    public static final int abc_action_bar_up_description = 2131755030;
    public static final int abc_action_menu_overflow_description = 2131755031;
    public static final int abc_action_mode_done = 2131755032;
    public static final int abc_activity_chooser_view_see_all = 2131755033;
    public static final int abc_activitychooserview_choose_application = 2131755034;
    public static final int abc_capital_off = 2131755035;
    public static final int abc_capital_on = 2131755036;
    public static final int abc_menu_alt_shortcut_label = 2131755037;
    public static final int abc_menu_ctrl_shortcut_label = 2131755038;
    public static final int abc_menu_delete_shortcut_label = 2131755039;
    public static final int abc_menu_enter_shortcut_label = 2131755040;
    public static final int abc_menu_function_shortcut_label = 2131755041;
    public static final int abc_menu_meta_shortcut_label = 2131755042;
    public static final int abc_menu_shift_shortcut_label = 2131755043;
    public static final int abc_menu_space_shortcut_label = 2131755044;
    public static final int abc_menu_sym_shortcut_label = 2131755045;
    public static final int abc_prepend_shortcut_label = 2131755046;
    public static final int abc_search_hint = 2131755047;
    public static final int abc_searchview_description_clear = 2131755048;
    public static final int abc_searchview_description_query = 2131755049;
    public static final int abc_searchview_description_search = 2131755050;
    public static final int abc_searchview_description_submit = 2131755051;
    public static final int abc_searchview_description_voice = 2131755052;
    public static final int abc_shareactionprovider_share_with = 2131755053;
    public static final int abc_shareactionprovider_share_with_application = 2131755054;
    public static final int abc_toolbar_collapse_description = 2131755055;
    /**
     * These two values stand apart from the abc_ run and from each other, so the order of fields
     * here does not imply adjacent identifiers.
     */
    public static final int search_menu_title = 2131756749;
    public static final int status_bar_notification_info_overflow = 2131756789;

    /**
     * Private and empty, so the class serves only as a holder of static constants.
     */
    private R$string() {
    }
}
