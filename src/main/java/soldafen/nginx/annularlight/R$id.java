/*
 * Defines a flat table of named int constants, one per identifier, with no methods, no run-time
 * logic and no shared mutable state. Every field is a static final int with a literal value, so
 * each is a compile-time constant: code that names one gets the number compiled into its own class
 * and can use it as a switch case label. The listed values rise in the same order as the names
 * sort by character code (uppercase letters, then underscore, then lowercase letters), and most
 * steps are exactly one. Reading a constant never triggers anything in this class.
 */
package soldafen.nginx.annularlight;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static. Because each field is a compile-time constant, Java copies its value into any class that
 * refers to it at compile time. If a number here is changed, classes compiled against the old
 * number keep it until they are recompiled too.
 */
public final class R$id {
    /**
     * The first listed value is 0x7f0901b8 and the next field is one higher, 0x7f0901b9.
     * "continuousVelocity" sorts before "control" because, after the shared prefix "cont", 'i'
     * (105) comes before 'r' (114).
     */
    public static final int continuousVelocity = 0x7f0901b8;
    /**
     * No two fields here share a value, which matters when two of them appear as case labels in
     * one switch: equal labels are a compile error, and equal values used in if/else chains would
     * make the first match win silently.
     */
    public static final int control = 0x7f0901b9;
    /**
     * A shorter name that is a prefix of a longer one sorts first. So control is 0x7f0901b9 and
     * control_int_name follows at 0x7f0901ba, before control_setting (0x7f0901bb), control_switch
     * (0x7f0901bc) and control_title_layout (0x7f0901bd).
     */
    public static final int control_int_name = 0x7f0901ba;
    public static final int control_setting = 0x7f0901bb;
    public static final int control_switch = 0x7f0901bc;
    public static final int control_title_layout = 0x7f0901bd;
    public static final int coordinator = 0x7f0901be;
    public static final int copy = 0x7f0901bf;
    public static final int cos = 0x7f0901c0;
    public static final int count = 0x7f0901c1;
    public static final int countdown = 0x7f0901c2;
    public static final int countdown_progress = 0x7f0901c3;
    public static final int counterclockwise = 0x7f0901c4;
    public static final int cpb_battery = 0x7f0901c5;
    public static final int crystalSeekbarFqr = 0x7f0901c6;
    public static final int currentState = 0x7f0901c7;
    /**
     * custom (0x7f0901c8) is followed by customPanel (0x7f0901c9) and customRadioGroup
     * (0x7f0901ca). Uppercase letters, codes 65 to 90, sort ahead of the underscore that begins
     * custom_image (0x7f0901cb).
     */
    public static final int custom = 0x7f0901c8;
    public static final int customPanel = 0x7f0901c9;
    public static final int customRadioGroup = 0x7f0901ca;
    public static final int custom_image = 0x7f0901cb;
    public static final int custom_view_container = 0x7f0901cc;
    /**
     * The three customactivityoncrash_ fields, 0x7f0901cd to 0x7f0901cf, come after
     * custom_view_container (0x7f0901cc). After the shared "custom", '_' (95) sorts before 'a'
     * (97). Position depends only on character codes, not on word meaning.
     */
    public static final int customactivityoncrash_error_activity_image = 0x7f0901cd;
    public static final int customactivityoncrash_error_activity_more_info_button = 0x7f0901ce;
    public static final int customactivityoncrash_error_activity_restart_button = 0x7f0901cf;
    public static final int cut = 0x7f0901d0;
    public static final int dance_name = 0x7f0901d1;
    public static final int dark = 0x7f0901d2;
    public static final int dashLine = 0x7f0901d3;
    public static final int dataBinding = 0x7f0901d4;
    public static final int date = 0x7f0901d5;
    public static final int date_picker_actions = 0x7f0901d6;
    public static final int day = 0x7f0901d7;
    /**
     * decelerate (0x7f0901d8) and decelerateAndComplete (0x7f0901d9) are separate constants with
     * different values. Comparing one against the other never matches, even though one name starts
     * with the other.
     */
    public static final int decelerate = 0x7f0901d8;
    public static final int decelerateAndComplete = 0x7f0901d9;
    public static final int decor_content_parent = 0x7f0901da;
    public static final int decrement_quantity = 0x7f0901db;
    public static final int default_activity_button = 0x7f0901dc;
    public static final int deltaRelative = 0x7f0901dd;
    public static final int dependency_ordering = 0x7f0901de;
    public static final int description = 0x7f0901df;
    /**
     * The five design_ fields take 0x7f0901e0 through 0x7f0901e4, one apart, in the order
     * bottom_sheet, menu_item_action_area, menu_item_action_area_stub, menu_item_text,
     * navigation_view. The stub entry follows the action_area entry only because it is the longer
     * name with the same prefix.
     */
    public static final int design_bottom_sheet = 0x7f0901e0;
    public static final int design_menu_item_action_area = 0x7f0901e1;
    public static final int design_menu_item_action_area_stub = 0x7f0901e2;
    public static final int design_menu_item_text = 0x7f0901e3;
    public static final int design_navigation_view = 0x7f0901e4;
    public static final int device = 0x7f0901e5;
    public static final int dgv_vol = 0x7f0901e6;
    /**
     * The dialog_ fields form a block of thirteen values from 0x7f0901e7 to 0x7f0901f3 (0x1f3 −
     * 0x1e7 = 12, plus one). The three dialog_modal_ entries are 0x7f0901ee, 0x7f0901ef and
     * 0x7f0901f0 for cancel, ok and title.
     */
    public static final int dialog_cancel = 0x7f0901e7;
    public static final int dialog_content = 0x7f0901e8;
    public static final int dialog_device_name = 0x7f0901e9;
    public static final int dialog_device_support = 0x7f0901ea;
    public static final int dialog_dmx_reset_tips = 0x7f0901eb;
    public static final int dialog_dmx_reset_title = 0x7f0901ec;
    public static final int dialog_img = 0x7f0901ed;
    public static final int dialog_modal_cancel = 0x7f0901ee;
    public static final int dialog_modal_ok = 0x7f0901ef;
    public static final int dialog_modal_title = 0x7f0901f0;
    public static final int dialog_streamer_cache_tips = 0x7f0901f1;
    public static final int dialog_title = 0x7f0901f2;
    public static final int dialog_to_down = 0x7f0901f3;
    public static final int dimensions = 0x7f0901f4;
    public static final int direct = 0x7f0901f5;
    public static final int disableHome = 0x7f0901f6;
    public static final int disableIntraAutoTransition = 0x7f0901f7;
    public static final int disablePostScroll = 0x7f0901f8;
    public static final int disableScroll = 0x7f0901f9;
    public static final int disjoint = 0x7f0901fa;
    /**
     * The divider fields run from 0x7f0901fb to 0x7f09020a, sixteen values (0x20a − 0x1fb = 15,
     * plus one). divider itself is the lowest because it is a prefix of all the others.
     */
    public static final int divider = 0x7f0901fb;
    public static final int divider_add_device = 0x7f0901fc;
    public static final int divider_add_group = 0x7f0901fd;
    public static final int divider_bottom = 0x7f0901fe;
    /**
     * The four divider_delete_ values, 0x7f0901ff to 0x7f090202, and the tv_delete_ values for
     * device, effect, group and scene (0x7f0909a6 to 0x7f0909a9) differ by the same 0x7a7 in each
     * pair. That holds only because both suffix sets sort alike, so no value should be computed
     * from another field plus an offset.
     */
    public static final int divider_delete_device = 0x7f0901ff;
    public static final int divider_delete_effect = 0x7f090200;
    public static final int divider_delete_group = 0x7f090201;
    public static final int divider_delete_scene = 0x7f090202;
    public static final int divider_disconnect = 0x7f090203;
    public static final int divider_edit_group = 0x7f090204;
    public static final int divider_first = 0x7f090205;
    public static final int divider_hide_demo = 0x7f090206;
    public static final int divider_rename = 0x7f090207;
    public static final int divider_second = 0x7f090208;
    public static final int divider_third = 0x7f090209;
    public static final int divider_time = 0x7f09020a;
    /**
     * dmxBlockView (0x7f09020b) sorts ahead of every dmx_ name because 'B' (66) comes before '_'
     * (95).
     */
    public static final int dmxBlockView = 0x7f09020b;
    /**
     * The dmx_ block runs from 0x7f09020c to 0x7f090231, thirty-eight values (0x231 − 0x20c = 37,
     * plus one). Inside it, dmx_edit_play (0x7f09021b) precedes dmx_edit_play_last (0x7f09021c)
     * and dmx_edit_play_next (0x7f09021d) by the prefix rule.
     */
    public static final int dmx_base_li = 0x7f09020c;
    public static final int dmx_ch_rcv = 0x7f09020d;
    public static final int dmx_create_add = 0x7f09020e;
    public static final int dmx_create_less = 0x7f09020f;
    public static final int dmx_create_seekbar = 0x7f090210;
    public static final int dmx_cycle = 0x7f090211;
    public static final int dmx_data_upload = 0x7f090212;
    public static final int dmx_detail_rcv = 0x7f090213;
    public static final int dmx_detail_rl = 0x7f090214;
    public static final int dmx_device_icon = 0x7f090215;
    public static final int dmx_device_name = 0x7f090216;
    public static final int dmx_download_progress = 0x7f090217;
    public static final int dmx_edit_color_all = 0x7f090218;
    public static final int dmx_edit_color_save = 0x7f090219;
    public static final int dmx_edit_create = 0x7f09021a;
    public static final int dmx_edit_play = 0x7f09021b;
    public static final int dmx_edit_play_last = 0x7f09021c;
    public static final int dmx_edit_play_next = 0x7f09021d;
    public static final int dmx_edit_rcv = 0x7f09021e;
    public static final int dmx_edit_reset = 0x7f09021f;
    public static final int dmx_edit_stop = 0x7f090220;
    public static final int dmx_frame_add = 0x7f090221;
    public static final int dmx_frame_del = 0x7f090222;
    public static final int dmx_frame_edit_image = 0x7f090223;
    public static final int dmx_frame_edit_index_tv = 0x7f090224;
    public static final int dmx_frame_edit_time_tv = 0x7f090225;
    public static final int dmx_frame_help = 0x7f090226;
    public static final int dmx_loop_view = 0x7f090227;
    public static final int dmx_passageway = 0x7f090228;
    public static final int dmx_play = 0x7f090229;
    public static final int dmx_preview = 0x7f09022a;
    public static final int dmx_select_title_li = 0x7f09022b;
    public static final int dmx_speed_add = 0x7f09022c;
    public static final int dmx_speed_less = 0x7f09022d;
    public static final int dmx_speed_seekbar = 0x7f09022e;
    public static final int dmx_speed_tv = 0x7f09022f;
    public static final int dmx_upload_click = 0x7f090230;
    public static final int dmx_view_rl = 0x7f090231;
    /**
     * The eight drag fields take 0x7f090232 to 0x7f090239 in character order: Anticlockwise,
     * Clockwise, Down, End, Left, Right, Start, Up.
     */
    public static final int dragAnticlockwise = 0x7f090232;
    public static final int dragClockwise = 0x7f090233;
    public static final int dragDown = 0x7f090234;
    public static final int dragEnd = 0x7f090235;
    public static final int dragLeft = 0x7f090236;
    public static final int dragRight = 0x7f090237;
    public static final int dragStart = 0x7f090238;
    public static final int dragUp = 0x7f090239;
    /**
     * drawerContentContainer (0x7f09023a), drawerLayout (0x7f09023b) and drawer_layout
     * (0x7f09023c) are three different numbers. drawerLayout and drawer_layout differ only in case
     * and underscore, so using one where the other is meant still compiles and never matches.
     */
    public static final int drawerContentContainer = 0x7f09023a;
    public static final int drawerLayout = 0x7f09023b;
    public static final int drawer_layout = 0x7f09023c;
    public static final int dropdown_menu = 0x7f09023d;
    public static final int dynamic = 0x7f09023e;
    /**
     * easeIn (0x7f09023f) comes before easeInOut (0x7f090240) by the prefix rule, and easeOut
     * (0x7f090241) comes last because 'O' (79) follows 'I' (73).
     */
    public static final int easeIn = 0x7f09023f;
    public static final int easeInOut = 0x7f090240;
    public static final int easeOut = 0x7f090241;
    public static final int east = 0x7f090242;
    public static final int edContact = 0x7f090243;
    public static final int ed_reportcontent = 0x7f090244;
    public static final int edit_query = 0x7f090245;
    public static final int edit_text_id = 0x7f090246;
    public static final int edit_time_value = 0x7f090247;
    public static final int effect1 = 0x7f090248;
    public static final int effect2 = 0x7f090249;
    public static final int elastic = 0x7f09024a;
    public static final int email = 0x7f09024b;
    public static final int ember_bar = 0x7f09024c;
    public static final int end = 0x7f09024d;
    public static final int endToStart = 0x7f09024e;
    public static final int end_padder = 0x7f09024f;
    public static final int enterAlways = 0x7f090250;
    public static final int enterAlwaysCollapsed = 0x7f090251;
    public static final int error = 0x7f090252;
    public static final int error_frame = 0x7f090253;
    public static final int error_x = 0x7f090254;
    /**
     * etValue1 (0x7f090255) and etValue2 (0x7f090256) come before all et_ names because 'V' (86)
     * sorts before '_' (95).
     */
    public static final int etValue1 = 0x7f090255;
    public static final int etValue2 = 0x7f090256;
    /**
     * The et_ block covers 0x7f090257 to 0x7f09026d, twenty-three values. et_24g_id leads because
     * the digit '2' (50) sorts before every letter.
     */
    public static final int et_24g_id = 0x7f090257;
    public static final int et_ai_input = 0x7f090258;
    public static final int et_angle = 0x7f090259;
    public static final int et_command = 0x7f09025a;
    /**
     * et_conNewPwd (0x7f09025b) precedes et_confirm_password (0x7f09025c) because, after "et_con",
     * 'N' (78) sorts before 'f' (102). The same pattern puts et_newPwd (0x7f090265) before
     * et_new_password (0x7f090266). Each pair is two distinct values, not aliases.
     */
    public static final int et_conNewPwd = 0x7f09025b;
    public static final int et_confirm_password = 0x7f09025c;
    public static final int et_email = 0x7f09025d;
    public static final int et_flash_fre = 0x7f09025e;
    public static final int et_flash_num = 0x7f09025f;
    public static final int et_input = 0x7f090260;
    public static final int et_keyword = 0x7f090261;
    public static final int et_length_value = 0x7f090262;
    public static final int et_loop_times = 0x7f090263;
    public static final int et_name = 0x7f090264;
    public static final int et_newPwd = 0x7f090265;
    public static final int et_new_password = 0x7f090266;
    public static final int et_number_of_shots = 0x7f090267;
    public static final int et_oldPwd = 0x7f090268;
    public static final int et_password = 0x7f090269;
    public static final int et_phone = 0x7f09026a;
    public static final int et_speed = 0x7f09026b;
    public static final int et_tl_delay = 0x7f09026c;
    public static final int et_verify_code = 0x7f09026d;
    public static final int exitUntilCollapsed = 0x7f09026e;
    public static final int expand_activities_button = 0x7f09026f;
    public static final int expanded_menu = 0x7f090270;
    public static final int fade = 0x7f090271;
    public static final int fav_bn = 0x7f090272;
    public static final int female = 0x7f090273;
    public static final int fill = 0x7f090274;
    public static final int fill_horizontal = 0x7f090275;
    public static final int fill_vertical = 0x7f090276;
    public static final int filled = 0x7f090277;
    /**
     * fitToContents (0x7f090278) sorts before the fit_ names because 'T' (84) precedes '_' (95).
     * The four fit_ values that follow run 0x7f090279 to 0x7f09027c: center, end, start, xy.
     */
    public static final int fitToContents = 0x7f090278;
    public static final int fit_center = 0x7f090279;
    public static final int fit_end = 0x7f09027a;
    public static final int fit_start = 0x7f09027b;
    public static final int fit_xy = 0x7f09027c;
    public static final int fixed = 0x7f09027d;
    /**
     * flChooseColor (0x7f09027e), flColor (0x7f09027f) and flColor1 (0x7f090280) sort ahead of
     * fl_hsi_scene (0x7f090281) because uppercase 'C' (67) precedes '_'. flColor1 follows flColor
     * as the longer name with the same prefix.
     */
    public static final int flChooseColor = 0x7f09027e;
    public static final int flColor = 0x7f09027f;
    public static final int flColor1 = 0x7f090280;
    public static final int fl_hsi_scene = 0x7f090281;
    public static final int fl_lib = 0x7f090282;
    public static final int fl_scenes = 0x7f090283;
    public static final int flip = 0x7f090284;
    public static final int floating = 0x7f090285;
    public static final int forever = 0x7f090286;
    public static final int fragment_container_view_tag = 0x7f090287;
    public static final int frost = 0x7f090288;
    public static final int fullPopupContainer = 0x7f090289;
    public static final int gender = 0x7f09028a;
    public static final int ghost_view = 0x7f09028b;
    public static final int ghost_view_holder = 0x7f09028c;
    public static final int givViewLanternCct = 0x7f09028d;
    public static final int givViewLanternCctUnit = 0x7f09028e;
    public static final int glide_custom_view_target_tag = 0x7f09028f;
    public static final int gm_bar = 0x7f090290;
    public static final int goCollect = 0x7f090291;
    public static final int goEditCollect = 0x7f090292;
    public static final int gone = 0x7f090293;
    public static final int graph = 0x7f090294;
    public static final int graph_wrap = 0x7f090295;
    /**
     * gridView (0x7f090296) and grid_view (0x7f090297) are distinct constants one apart. Code
     * comparing an incoming number against one of them does not match the other.
     */
    public static final int gridView = 0x7f090296;
    public static final int grid_view = 0x7f090297;
    public static final int group_divider = 0x7f090298;
    /**
     * The seven group_mode_ fields span 0x7f090299 to 0x7f09029f. group_mode_tips_img (0x7f09029d)
     * and group_mode_tips_tv (0x7f09029e) fall between group_mode_tab (0x7f09029c) and
     * group_mode_tv (0x7f09029f) because "tab" < "tips" < "tv" by character code.
     */
    public static final int group_mode_current = 0x7f090299;
    public static final int group_mode_img = 0x7f09029a;
    public static final int group_mode_switch = 0x7f09029b;
    public static final int group_mode_tab = 0x7f09029c;
    public static final int group_mode_tips_img = 0x7f09029d;
    public static final int group_mode_tips_tv = 0x7f09029e;
    public static final int group_mode_tv = 0x7f09029f;
    public static final int group_number_of_shots = 0x7f0902a0;
    public static final int group_play = 0x7f0902a1;
    public static final int group_select_mode = 0x7f0902a2;
    public static final int group_setting_view = 0x7f0902a3;
    public static final int group_shooting_time = 0x7f0902a4;
    public static final int group_stop = 0x7f0902a5;
    public static final int group_timelapse = 0x7f0902a6;
    public static final int grouping = 0x7f0902a7;
    public static final int groups = 0x7f0902a8;
    public static final int guide_banner = 0x7f0902a9;
    /**
     * The twelve guide_line fields take 0x7f0902aa to 0x7f0902b5, each _border variant directly
     * after its base name, for example guide_line_left 0x7f0902af and guide_line_left_border
     * 0x7f0902b0. guideline, with no underscore, comes next at 0x7f0902b6 because '_' (95) sorts
     * before 'l' (108).
     */
    public static final int guide_line = 0x7f0902aa;
    public static final int guide_line_bottom = 0x7f0902ab;
    public static final int guide_line_bottom_border = 0x7f0902ac;
    public static final int guide_line_center = 0x7f0902ad;
    public static final int guide_line_collection = 0x7f0902ae;
    public static final int guide_line_left = 0x7f0902af;
    public static final int guide_line_left_border = 0x7f0902b0;
    public static final int guide_line_right = 0x7f0902b1;
    public static final int guide_line_right_border = 0x7f0902b2;
    public static final int guide_line_seek_bar_center = 0x7f0902b3;
    public static final int guide_line_top = 0x7f0902b4;
    public static final int guide_line_top_border = 0x7f0902b5;
    public static final int guideline = 0x7f0902b6;
    public static final int gv_img = 0x7f0902b7;
    public static final int header_title = 0x7f0902b8;
    public static final int hide_ime_id = 0x7f0902b9;
    public static final int hideable = 0x7f0902ba;
    public static final int hit_1 = 0x7f0902bb;
    public static final int hit_2 = 0x7f0902bc;
    public static final int home = 0x7f0902bd;
    public static final int homeAsUp = 0x7f0902be;
    public static final int honorRequest = 0x7f0902bf;
    public static final int horizontal = 0x7f0902c0;
    public static final int horizontal_only = 0x7f0902c1;
    /**
     * hour (0x7f0902c2) is followed by the four hour_ variants 0x7f0902c3 to 0x7f0902c6.
     * hour_12_has_second precedes hour_12_no_second because 'h' sorts before 'n', and both 12
     * variants precede the 24 ones because '1' sorts before '2'.
     */
    public static final int hour = 0x7f0902c2;
    public static final int hour_12_has_second = 0x7f0902c3;
    public static final int hour_12_no_second = 0x7f0902c4;
    public static final int hour_24_has_second = 0x7f0902c5;
    public static final int hour_24_no_second = 0x7f0902c6;
    public static final int hue_bar = 0x7f0902c7;
    public static final int hue_title = 0x7f0902c8;
    /**
     * The ib_ block runs from 0x7f0902c9 to 0x7f0902ef, thirty-nine values. Most entries come in
     * add/less pairs one apart, with add first because 'a' precedes 'l'.
     */
    public static final int ib_background_brightness_add = 0x7f0902c9;
    public static final int ib_background_brightness_less = 0x7f0902ca;
    public static final int ib_blinking_add = 0x7f0902cb;
    public static final int ib_blinking_less = 0x7f0902cc;
    public static final int ib_blue_add = 0x7f0902cd;
    public static final int ib_blue_less = 0x7f0902ce;
    /**
     * Suffixes interleave here. ib_brightness_add is 0x7f0902cf, ib_brightness_add_1000 is
     * 0x7f0902d0, ib_brightness_less is 0x7f0902d1 and ib_brightness_less_1000 is 0x7f0902d2. So
     * the add and less pair is two apart, not one.
     */
    public static final int ib_brightness_add = 0x7f0902cf;
    public static final int ib_brightness_add_1000 = 0x7f0902d0;
    public static final int ib_brightness_less = 0x7f0902d1;
    public static final int ib_brightness_less_1000 = 0x7f0902d2;
    public static final int ib_cct_add = 0x7f0902d3;
    public static final int ib_cct_less = 0x7f0902d4;
    public static final int ib_cold_add = 0x7f0902d5;
    public static final int ib_cold_less = 0x7f0902d6;
    public static final int ib_color_brightness_add = 0x7f0902d7;
    public static final int ib_color_brightness_less = 0x7f0902d8;
    public static final int ib_color_double_brightness_add = 0x7f0902d9;
    public static final int ib_color_double_brightness_less = 0x7f0902da;
    public static final int ib_color_number_add = 0x7f0902db;
    public static final int ib_color_number_less = 0x7f0902dc;
    public static final int ib_delete = 0x7f0902dd;
    public static final int ib_fire_brightness_add = 0x7f0902de;
    public static final int ib_fire_brightness_less = 0x7f0902df;
    public static final int ib_gm_add = 0x7f0902e0;
    public static final int ib_gm_less = 0x7f0902e1;
    public static final int ib_green_add = 0x7f0902e2;
    public static final int ib_green_less = 0x7f0902e3;
    public static final int ib_hue_add = 0x7f0902e4;
    public static final int ib_hue_less = 0x7f0902e5;
    public static final int ib_ok = 0x7f0902e6;
    public static final int ib_red_add = 0x7f0902e7;
    public static final int ib_red_less = 0x7f0902e8;
    public static final int ib_saturation_add = 0x7f0902e9;
    public static final int ib_saturation_less = 0x7f0902ea;
    public static final int ib_speed_add = 0x7f0902eb;
    public static final int ib_speed_less = 0x7f0902ec;
    public static final int ib_top = 0x7f0902ed;
    public static final int ib_warm_add = 0x7f0902ee;
    public static final int ib_warm_less = 0x7f0902ef;
    /**
     * The six ibtn_ values, 0x7f0902f0 to 0x7f0902f5, come after every ib_ value because "ibt"
     * sorts after "ib_": 't' (116) follows '_' (95).
     */
    public static final int ibtn_brightness_add = 0x7f0902f0;
    public static final int ibtn_brightness_less = 0x7f0902f1;
    public static final int ibtn_hue_add = 0x7f0902f2;
    public static final int ibtn_hue_less = 0x7f0902f3;
    public static final int ibtn_saturation_add = 0x7f0902f4;
    public static final int ibtn_saturation_less = 0x7f0902f5;
    /**
     * The icb fields span 0x7f0902f6 to 0x7f09030b, twenty-two values. The four camel-case names
     * icbAllSegment, icbLight, icbSat and icbSegmentation lead because uppercase letters precede
     * '_'.
     */
    public static final int icbAllSegment = 0x7f0902f6;
    public static final int icbLight = 0x7f0902f7;
    public static final int icbSat = 0x7f0902f8;
    public static final int icbSegmentation = 0x7f0902f9;
    public static final int icb_anticlockwise = 0x7f0902fa;
    public static final int icb_check = 0x7f0902fb;
    public static final int icb_clockwise = 0x7f0902fc;
    public static final int icb_collect = 0x7f0902fd;
    public static final int icb_control = 0x7f0902fe;
    public static final int icb_device_checked = 0x7f0902ff;
    public static final int icb_horizontal = 0x7f090300;
    public static final int icb_left = 0x7f090301;
    public static final int icb_one_way = 0x7f090302;
    public static final int icb_pause_and_continue = 0x7f090303;
    public static final int icb_quick = 0x7f090304;
    public static final int icb_rebound = 0x7f090305;
    public static final int icb_right = 0x7f090306;
    public static final int icb_select = 0x7f090307;
    public static final int icb_smooth = 0x7f090308;
    public static final int icb_through = 0x7f090309;
    public static final int icb_two_way = 0x7f09030a;
    public static final int icb_vertical = 0x7f09030b;
    public static final int icon = 0x7f09030c;
    public static final int icon_group = 0x7f09030d;
    public static final int icon_only = 0x7f09030e;
    public static final int icon_power_increment_increase = 0x7f09030f;
    public static final int icon_power_increment_reduce = 0x7f090310;
    public static final int icon_power_range_increase = 0x7f090311;
    public static final int icon_power_range_reduce = 0x7f090312;
    public static final int ifRoom = 0x7f090313;
    public static final int ignore = 0x7f090314;
    public static final int ignoreRequest = 0x7f090315;
    /**
     * im1 through im6 are consecutive, so imN equals 0x7f090315 + N; for N = 6 that gives
     * 0x7f09031b. The four im_ names start after them at 0x7f09031c because digits sort before
     * '_'.
     */
    public static final int im1 = 0x7f090316;
    public static final int im2 = 0x7f090317;
    public static final int im3 = 0x7f090318;
    public static final int im4 = 0x7f090319;
    public static final int im5 = 0x7f09031a;
    public static final int im6 = 0x7f09031b;
    public static final int im_cancel = 0x7f09031c;
    public static final int im_del = 0x7f09031d;
    public static final int im_more = 0x7f09031e;
    public static final int im_ok = 0x7f09031f;
    public static final int imag = 0x7f090320;
    public static final int image = 0x7f090321;
    public static final int imageView = 0x7f090322;
    public static final int imageView2 = 0x7f090323;
    public static final int img_icon = 0x7f090324;
    public static final int immediateStop = 0x7f090325;
    public static final int immersion_status_bar_view = 0x7f090326;
    public static final int included = 0x7f090327;
    public static final int increment_quantity = 0x7f090328;
    public static final int indicatorInside = 0x7f090329;
    public static final int info = 0x7f09032a;
    public static final int input_layout = 0x7f09032b;
    public static final int invisible = 0x7f09032c;
    public static final int inward = 0x7f09032d;
    public static final int italic = 0x7f09032e;
    /**
     * item_dmx_ch (0x7f09032f) precedes item_dmx_no_tips (0x7f090330) and item_dmx_no_tips_image
     * (0x7f090331), then item_dmx_position (0x7f090332), all by character order.
     */
    public static final int item_dmx_ch = 0x7f09032f;
    public static final int item_dmx_no_tips = 0x7f090330;
    public static final int item_dmx_no_tips_image = 0x7f090331;
    public static final int item_dmx_position = 0x7f090332;
    public static final int item_lp40s_fav_img = 0x7f090333;
    public static final int item_lp40s_fav_tv = 0x7f090334;
    public static final int item_lp40s_more_img = 0x7f090335;
    public static final int item_touch_helper_previous_elevation = 0x7f090336;
    /**
     * iv alone is 0x7f090337, the lowest of every iv-prefixed field here, because a name that is a
     * prefix of the others sorts first.
     */
    public static final int iv = 0x7f090337;
    /**
     * The camel-case iv fields from ivBackground to ivTitle span 0x7f090338 to 0x7f090366,
     * forty-seven values, all ahead of the iv_ names.
     */
    public static final int ivBackground = 0x7f090338;
    public static final int ivBig = 0x7f090339;
    public static final int ivCCT = 0x7f09033a;
    public static final int ivCollect = 0x7f09033b;
    /**
     * The seven ivColor fields follow ivColorN = 0x7f09033b + N, so ivColor1 is 0x7f09033c and
     * ivColor7 is 0x7f090342. 0x7f09033b itself belongs to ivCollect, which sorts just before
     * them.
     */
    public static final int ivColor1 = 0x7f09033c;
    public static final int ivColor2 = 0x7f09033d;
    public static final int ivColor3 = 0x7f09033e;
    public static final int ivColor4 = 0x7f09033f;
    public static final int ivColor5 = 0x7f090340;
    public static final int ivColor6 = 0x7f090341;
    public static final int ivColor7 = 0x7f090342;
    public static final int ivCut = 0x7f090343;
    public static final int ivDel = 0x7f090344;
    public static final int ivEffectFunction = 0x7f090345;
    public static final int ivEmpty = 0x7f090346;
    public static final int ivFocus = 0x7f090347;
    public static final int ivFull = 0x7f090348;
    public static final int ivItemRecycle = 0x7f090349;
    public static final int ivLangName = 0x7f09034a;
    public static final int ivLoading = 0x7f09034b;
    public static final int ivLoop = 0x7f09034c;
    public static final int ivMore = 0x7f09034d;
    public static final int ivPlay = 0x7f09034e;
    public static final int ivRGB = 0x7f09034f;
    public static final int ivRename = 0x7f090350;
    public static final int ivReset = 0x7f090351;
    /**
     * The ivSeekBar fields run 0x7f090352 to 0x7f090361. ivSeekBarAdd leads because 'A' precedes
     * 'B', while ivSeekBarMinus (0x7f09035f) lands after ivSeekBarIntMinus1000 (0x7f09035e)
     * because 'M' (77) follows 'I' (73). A field's value therefore cannot be derived from its
     * partner's.
     */
    public static final int ivSeekBarAdd = 0x7f090352;
    public static final int ivSeekBarBuleAdd = 0x7f090353;
    public static final int ivSeekBarBuleMinus = 0x7f090354;
    public static final int ivSeekBarCctAdd = 0x7f090355;
    public static final int ivSeekBarCctMinus = 0x7f090356;
    public static final int ivSeekBarGmAdd = 0x7f090357;
    public static final int ivSeekBarGmMinus = 0x7f090358;
    public static final int ivSeekBarGreenAdd = 0x7f090359;
    public static final int ivSeekBarGreenMinus = 0x7f09035a;
    public static final int ivSeekBarIntAdd = 0x7f09035b;
    public static final int ivSeekBarIntAdd1000 = 0x7f09035c;
    public static final int ivSeekBarIntMinus = 0x7f09035d;
    public static final int ivSeekBarIntMinus1000 = 0x7f09035e;
    public static final int ivSeekBarMinus = 0x7f09035f;
    public static final int ivSeekBarRedAdd = 0x7f090360;
    public static final int ivSeekBarRedMinus = 0x7f090361;
    public static final int ivSetting = 0x7f090362;
    public static final int ivSmall = 0x7f090363;
    public static final int ivStartRecord = 0x7f090364;
    public static final int ivStopRecord = 0x7f090365;
    public static final int ivTitle = 0x7f090366;
    /**
     * The iv_ block runs from 0x7f090367 to 0x7f090385, thirty-one values, led by iv_24g_selected
     * because digits precede letters.
     */
    public static final int iv_24g_selected = 0x7f090367;
    /**
     * Order is textual, not numeric. iv_30min is 0x7f090368 and iv_5min is 0x7f090369, so the 5
     * variant comes after the 30 one; iv_60min (0x7f09036a) and iv_90min (0x7f09036b) follow.
     */
    public static final int iv_30min = 0x7f090368;
    public static final int iv_5min = 0x7f090369;
    public static final int iv_60min = 0x7f09036a;
    public static final int iv_90min = 0x7f09036b;
    /**
     * iv_a_to_b (0x7f09036c) and iv_b_to_a (0x7f09037f) are far apart, because every iv_a name and
     * iv_arrow_, iv_avatar and iv_back-style names between them sort in the gap.
     */
    public static final int iv_a_to_b = 0x7f09036c;
    public static final int iv_add = 0x7f09036d;
    public static final int iv_add_center = 0x7f09036e;
    public static final int iv_add_light = 0x7f09036f;
    public static final int iv_add_scene = 0x7f090370;
    public static final int iv_add_task = 0x7f090371;
    public static final int iv_ai_assistant = 0x7f090372;
    public static final int iv_ai_effect_delete = 0x7f090373;
    public static final int iv_ai_effect_top = 0x7f090374;
    public static final int iv_ai_icon = 0x7f090375;
    public static final int iv_ai_record = 0x7f090376;
    public static final int iv_ai_recording = 0x7f090377;
    public static final int iv_ai_send = 0x7f090378;
    public static final int iv_app_logo = 0x7f090379;
    public static final int iv_apple = 0x7f09037a;
    public static final int iv_arrow_down_long = 0x7f09037b;
    public static final int iv_arrow_down_short = 0x7f09037c;
    public static final int iv_arrow_up = 0x7f09037d;
    public static final int iv_avatar = 0x7f09037e;
    public static final int iv_b_to_a = 0x7f09037f;
    public static final int iv_back = 0x7f090380;
    public static final int iv_background = 0x7f090381;
    public static final int iv_batch_control = 0x7f090382;
    public static final int iv_battery = 0x7f090383;
    public static final int iv_block = 0x7f090384;
    public static final int iv_blue = 0x7f090385;

   /**
    * The camel-case tv fields from tvCct to tvYidali span 0x7f0908ce to 0x7f090919, seventy-six
    * values. All of them precede the tv_ names because uppercase letters sort before '_'.
    */
   public static final int tvCct = 0x7f0908ce;
   public static final int tvChina = 0x7f0908cf;
   public static final int tvChooseColor = 0x7f0908d0;
   public static final int tvCleanCrach = 0x7f0908d1;
   public static final int tvCollect = 0x7f0908d2;
   public static final int tvColor = 0x7f0908d3;
   public static final int tvColorList = 0x7f0908d4;
   public static final int tvColorTemp = 0x7f0908d5;
   public static final int tvConfirm = 0x7f0908d6;
   public static final int tvContent = 0x7f0908d7;
   public static final int tvCount = 0x7f0908d8;
   public static final int tvCountry = 0x7f0908d9;
   public static final int tvCtoCtbTypeTitle = 0x7f0908da;
   public static final int tvCtoCtbTypeValue = 0x7f0908db;
   /**
    * tvDB (0x7f0908dc) is a prefix of tvDBLight (0x7f0908dd), so it comes first.
    */
   public static final int tvDB = 0x7f0908dc;
   public static final int tvDBLight = 0x7f0908dd;
   public static final int tvDeguo = 0x7f0908de;
   public static final int tvDeviceNameItemRecycle = 0x7f0908df;
   public static final int tvDysprosiumLamp = 0x7f0908e0;
   public static final int tvEffectFunction = 0x7f0908e1;
   public static final int tvEffectLib = 0x7f0908e2;
   public static final int tvEffectName = 0x7f0908e3;
   /**
    * tvEmail (0x7f0908e4) and tv_email (0x7f0909c6) are unrelated values despite the similar
    * names, as are tvHue (0x7f0908ec) and tv_hue (0x7f090a17). Each comparison must name the
    * intended one.
    */
   public static final int tvEmail = 0x7f0908e4;
   public static final int tvFaguo = 0x7f0908e5;
   public static final int tvFavourite = 0x7f0908e6;
   public static final int tvGander = 0x7f0908e7;
   public static final int tvGreen = 0x7f0908e8;
   public static final int tvGroupNameItemRecycle = 0x7f0908e9;
   public static final int tvHSI = 0x7f0908ea;
   public static final int tvHenan = 0x7f0908eb;
   /**
    * tvHue (0x7f0908ed − 1) and tvHue1 (0x7f0908ed) sit one apart, as do tvSaturation (0x7f090909)
    * and tvSaturation1 (0x7f09090a).
    */
   public static final int tvHue = 0x7f0908ec;
   public static final int tvHue1 = 0x7f0908ed;
   public static final int tvItemRecycle = 0x7f0908ee;
   public static final int tvJob = 0x7f0908ef;
   public static final int tvLP = 0x7f0908f0;
   public static final int tvLangName = 0x7f0908f1;
   public static final int tvLight = 0x7f0908f2;
   public static final int tvLightSat = 0x7f0908f3;
   public static final int tvListViewTitle = 0x7f0908f4;
   public static final int tvLive = 0x7f0908f5;
   public static final int tvMaiKeFeng = 0x7f0908f6;
   public static final int tvMatch = 0x7f0908f7;
   public static final int tvMeiguo = 0x7f0908f8;
   public static final int tvMore = 0x7f0908f9;
   public static final int tvMyservice = 0x7f0908fa;
   public static final int tvName = 0x7f0908fb;
   public static final int tvNickname = 0x7f0908fc;
   public static final int tvOnlyCount = 0x7f0908fd;
   public static final int tvOther = 0x7f0908fe;
   public static final int tvPhoto = 0x7f0908ff;
   public static final int tvPickColor = 0x7f090900;
   public static final int tvRealTime = 0x7f090901;
   public static final int tvRealtimeColor = 0x7f090902;
   public static final int tvRecordTime = 0x7f090903;
   public static final int tvRed = 0x7f090904;
   public static final int tvResetSet = 0x7f090905;
   public static final int tvRibeng = 0x7f090906;
   public static final int tvRunModelTitle = 0x7f090907;
   public static final int tvRunModelValue = 0x7f090908;
   public static final int tvSaturation = 0x7f090909;
   public static final int tvSaturation1 = 0x7f09090a;
   public static final int tvScanFinalNum = 0x7f09090b;
   public static final int tvSegment = 0x7f09090c;
   public static final int tvSegmentTitle = 0x7f09090d;
   public static final int tvSegmentValue = 0x7f09090e;
   public static final int tvShow = 0x7f09090f;
   public static final int tvStartSet = 0x7f090910;
   public static final int tvStopSet = 0x7f090911;
   public static final int tvSure = 0x7f090912;
   public static final int tvTips = 0x7f090913;
   /**
    * tvTitle, tvTitle1 and tvTitle2 are consecutive at 0x7f090914, 0x7f090915 and 0x7f090916.
    */
   public static final int tvTitle = 0x7f090914;
   public static final int tvTitle1 = 0x7f090915;
   public static final int tvTitle2 = 0x7f090916;
   public static final int tvTungstenLamp = 0x7f090917;
   public static final int tvXibanya = 0x7f090918;
   public static final int tvYidali = 0x7f090919;
   /**
    * The tv_ block here runs from 0x7f09091a to 0x7f090a86, three hundred sixty-five values (0xa86
    * − 0x91a = 0x16c = 364, plus one). Names starting with a digit lead because digits (48 to 57)
    * sort before letters.
    */
   public static final int tv_1 = 0x7f09091a;
   /**
    * tv_10mins (0x7f09091b) and tv_1hrs (0x7f09091c) fall between tv_1 (0x7f09091a) and tv_2
    * (0x7f09091d). Both extend "tv_1", and '0' (48) sorts before 'h' (104).
    */
   public static final int tv_10mins = 0x7f09091b;
   public static final int tv_1hrs = 0x7f09091c;
   public static final int tv_2 = 0x7f09091d;
   /**
    * The four tv_24g_ fields, 0x7f09091f to 0x7f090922, follow tv_24g (0x7f09091e) as longer names
    * with the same prefix, before tv_3 at 0x7f090923.
    */
   public static final int tv_24g = 0x7f09091e;
   public static final int tv_24g_channel = 0x7f09091f;
   public static final int tv_24g_group = 0x7f090920;
   public static final int tv_24g_id = 0x7f090921;
   public static final int tv_24g_sync = 0x7f090922;
   public static final int tv_3 = 0x7f090923;
   /**
    * tv_30min (0x7f090924) and tv_30mins (0x7f090925) are adjacent but distinct, as are tv_5min
    * (0x7f090927) and tv_5mins (0x7f090928). tv_4 (0x7f090926) sits between the two pairs.
    */
   public static final int tv_30min = 0x7f090924;
   public static final int tv_30mins = 0x7f090925;
   public static final int tv_4 = 0x7f090926;
   public static final int tv_5min = 0x7f090927;
   public static final int tv_5mins = 0x7f090928;
   public static final int tv_60min = 0x7f090929;
   public static final int tv_90min = 0x7f09092a;
   /**
    * The tv_ab_ names run setting_title (0x7f09092b), setting_value (0x7f09092c), tips
    * (0x7f09092d), title (0x7f09092e). "tips" precedes "title" because 'p' (112) sorts before 't'
    * (116).
    */
   public static final int tv_ab_setting_title = 0x7f09092b;
   public static final int tv_ab_setting_value = 0x7f09092c;
   public static final int tv_ab_tips = 0x7f09092d;
   public static final int tv_ab_title = 0x7f09092e;
   public static final int tv_abort = 0x7f09092f;
   public static final int tv_about = 0x7f090930;
   public static final int tv_add_device = 0x7f090931;
   public static final int tv_add_group = 0x7f090932;
   public static final int tv_add_one = 0x7f090933;
   public static final int tv_ai_press_and_talk = 0x7f090934;
   public static final int tv_album = 0x7f090935;
   public static final int tv_all = 0x7f090936;
   public static final int tv_alt_num = 0x7f090937;
   public static final int tv_ampm = 0x7f090938;
   public static final int tv_anticlockwise = 0x7f090939;
   public static final int tv_app_name = 0x7f09093a;
   public static final int tv_app_start_title = 0x7f09093b;
   public static final int tv_app_update = 0x7f09093c;
   public static final int tv_b_door_tip_1 = 0x7f09093d;
   public static final int tv_b_door_tip_2 = 0x7f09093e;
   public static final int tv_background_brightness = 0x7f09093f;
   public static final int tv_background_brightness_title = 0x7f090940;
   public static final int tv_background_brightness_value = 0x7f090941;
   public static final int tv_background_color_title = 0x7f090942;
   public static final int tv_background_color_value = 0x7f090943;
   public static final int tv_batch_control = 0x7f090944;
   public static final int tv_batch_control_value = 0x7f090945;
   public static final int tv_battery = 0x7f090946;
   public static final int tv_black_tips = 0x7f090947;
   public static final int tv_blinking = 0x7f090948;
   public static final int tv_blue = 0x7f090949;
   /**
    * tv_blue (0x7f090949) precedes tv_blue_title (0x7f09094a) and tv_blue_value (0x7f09094b). The
    * same base, then _title, then _value layout recurs for several other colour and setting names
    * below.
    */
   public static final int tv_blue_title = 0x7f09094a;
   public static final int tv_blue_value = 0x7f09094b;
   public static final int tv_bottom = 0x7f09094c;
   public static final int tv_brand_title = 0x7f09094d;
   public static final int tv_brand_value = 0x7f09094e;
   public static final int tv_brightness = 0x7f09094f;
   public static final int tv_brightness_1000 = 0x7f090950;
   public static final int tv_burst_mode = 0x7f090951;
   public static final int tv_cancel = 0x7f090952;
   public static final int tv_canon_mf_tips = 0x7f090953;
   /**
    * tv_canon_step is 0x7f090954, and its numbered forms _1 to _3 follow at 0x7f090955 to
    * 0x7f090957, ahead of tv_canon_tips (0x7f090958).
    */
   public static final int tv_canon_step = 0x7f090954;
   public static final int tv_canon_step_1 = 0x7f090955;
   public static final int tv_canon_step_2 = 0x7f090956;
   public static final int tv_canon_step_3 = 0x7f090957;
   public static final int tv_canon_tips = 0x7f090958;
   public static final int tv_canon_title = 0x7f090959;
   public static final int tv_cct = 0x7f09095a;
   /**
    * tv_cct_constant (0x7f09095b) precedes the tv_cct_control_ names because "cons" sorts before
    * "cont". Within the control group the order is cct, cct_num, gm, gm_num, gm_unit, gs, int,
    * int_num, speed, ending at 0x7f090964 before tv_cct_data (0x7f090965).
    */
   public static final int tv_cct_constant = 0x7f09095b;
   public static final int tv_cct_control_cct = 0x7f09095c;
   public static final int tv_cct_control_cct_num = 0x7f09095d;
   public static final int tv_cct_control_gm = 0x7f09095e;
   public static final int tv_cct_control_gm_num = 0x7f09095f;
   public static final int tv_cct_control_gm_unit = 0x7f090960;
   public static final int tv_cct_control_gs = 0x7f090961;
   public static final int tv_cct_control_int = 0x7f090962;
   public static final int tv_cct_control_int_num = 0x7f090963;
   public static final int tv_cct_control_speed = 0x7f090964;
   public static final int tv_cct_data = 0x7f090965;
   public static final int tv_cell_temp = 0x7f090966;
   public static final int tv_cell_temp_name = 0x7f090967;
   public static final int tv_ch = 0x7f090968;
   public static final int tv_channel_sync = 0x7f090969;
   /**
    * tv_charge_num (0x7f09096a) and tv_discharge_num (0x7f0909bb) are separate values far apart,
    * because their first differing letters are 'c' and 'd'.
    */
   public static final int tv_charge_num = 0x7f09096a;
   public static final int tv_check = 0x7f09096b;
   public static final int tv_check_all = 0x7f09096c;
   public static final int tv_chinese = 0x7f09096d;
   public static final int tv_choose_your_device = 0x7f09096e;
   public static final int tv_clockwise = 0x7f09096f;
   public static final int tv_cloud_service = 0x7f090970;
   public static final int tv_cloud_service_not_open = 0x7f090971;
   public static final int tv_cloud_service_status = 0x7f090972;
   public static final int tv_cloud_service_tips = 0x7f090973;
   public static final int tv_cold = 0x7f090974;
   public static final int tv_cold_title = 0x7f090975;
   public static final int tv_cold_value = 0x7f090976;
   public static final int tv_collapse = 0x7f090977;
   public static final int tv_color = 0x7f090978;
   public static final int tv_color_brightness = 0x7f090979;
   public static final int tv_color_brightness_title = 0x7f09097a;
   public static final int tv_color_brightness_value = 0x7f09097b;
   public static final int tv_color_coordinate_control_int = 0x7f09097c;
   public static final int tv_color_data = 0x7f09097d;
   public static final int tv_color_double_brightness = 0x7f09097e;
   public static final int tv_color_edit = 0x7f09097f;
   public static final int tv_color_edit_tip = 0x7f090980;
   public static final int tv_color_map = 0x7f090981;
   public static final int tv_color_name_title = 0x7f090982;
   public static final int tv_color_name_value = 0x7f090983;
   public static final int tv_color_number = 0x7f090984;
   public static final int tv_color_number_title = 0x7f090985;
   public static final int tv_color_number_value = 0x7f090986;
   public static final int tv_colorful = 0x7f090987;
   public static final int tv_colors = 0x7f090988;
   public static final int tv_complete_and_total_num = 0x7f090989;
   public static final int tv_confirm = 0x7f09098a;
   public static final int tv_connect_status = 0x7f09098b;
   public static final int tv_constant = 0x7f09098c;
   public static final int tv_content = 0x7f09098d;
   public static final int tv_continue = 0x7f09098e;
   public static final int tv_coordinate_x = 0x7f09098f;
   public static final int tv_coordinate_y = 0x7f090990;
   public static final int tv_count_down = 0x7f090991;
   /**
    * tv_count_down (0x7f090991) precedes its _day, _time and _title forms at 0x7f090992 to
    * 0x7f090994. "tv_count_down" itself sorts before tv_create_time_title (0x7f090995) because 'o'
    * precedes 'r'.
    */
   public static final int tv_count_down_day = 0x7f090992;
   public static final int tv_count_down_time = 0x7f090993;
   public static final int tv_count_down_title = 0x7f090994;
   public static final int tv_create_time_title = 0x7f090995;
   public static final int tv_create_time_value = 0x7f090996;
   public static final int tv_current_version = 0x7f090997;
   public static final int tv_curve_name = 0x7f090998;
   public static final int tv_curve_type = 0x7f090999;
   public static final int tv_cycle_state = 0x7f09099a;
   public static final int tv_cycle_title = 0x7f09099b;
   public static final int tv_cycle_value = 0x7f09099c;
   public static final int tv_data = 0x7f09099d;
   public static final int tv_date = 0x7f09099e;
   public static final int tv_date_count = 0x7f09099f;
   /**
    * tv_dc_12v (0x7f0909a0) precedes tv_dc_8v (0x7f0909a1) because '1' sorts before '8',
    * regardless of which number is larger. tv_dc_data (0x7f0909a2) follows since digits precede
    * letters.
    */
   public static final int tv_dc_12v = 0x7f0909a0;
   public static final int tv_dc_8v = 0x7f0909a1;
   public static final int tv_dc_data = 0x7f0909a2;
   public static final int tv_decimal = 0x7f0909a3;
   public static final int tv_default = 0x7f0909a4;
   public static final int tv_delete = 0x7f0909a5;
   public static final int tv_delete_device = 0x7f0909a6;
   public static final int tv_delete_effect = 0x7f0909a7;
   public static final int tv_delete_group = 0x7f0909a8;
   public static final int tv_delete_scene = 0x7f0909a9;
   public static final int tv_demo_tips = 0x7f0909aa;
   public static final int tv_describe = 0x7f0909ab;
   public static final int tv_describe_message = 0x7f0909ac;
   public static final int tv_describe_title = 0x7f0909ad;
   public static final int tv_description = 0x7f0909ae;
   public static final int tv_detail_count = 0x7f0909af;
   public static final int tv_detail_num = 0x7f0909b0;
   public static final int tv_detail_type = 0x7f0909b1;
   public static final int tv_device_battery_num = 0x7f0909b2;
   public static final int tv_device_name = 0x7f0909b3;
   public static final int tv_device_num = 0x7f0909b4;
   /**
    * tv_device_num (0x7f0909b4) and tv_device_number (0x7f0909b5) are two different constants one
    * apart, not spellings of one value.
    */
   public static final int tv_device_number = 0x7f0909b5;
   public static final int tv_device_select = 0x7f0909b6;
   public static final int tv_dfu_update_fail_tips = 0x7f0909b7;
   public static final int tv_direction = 0x7f0909b8;
   public static final int tv_direction_title = 0x7f0909b9;
   public static final int tv_direction_value = 0x7f0909ba;
   public static final int tv_discharge_num = 0x7f0909bb;
   public static final int tv_disconnect = 0x7f0909bc;
   public static final int tv_dl200_control = 0x7f0909bd;
   public static final int tv_dmx_speed = 0x7f0909be;
   public static final int tv_dp_dtap = 0x7f0909bf;
   public static final int tv_drag_tip = 0x7f0909c0;
   public static final int tv_dutch = 0x7f0909c1;
   public static final int tv_edit = 0x7f0909c2;
   public static final int tv_edit_group = 0x7f0909c3;
   public static final int tv_edit_group_confirm = 0x7f0909c4;
   public static final int tv_edit_group_title = 0x7f0909c5;
   public static final int tv_email = 0x7f0909c6;
   public static final int tv_ember = 0x7f0909c7;
   /**
    * tv_emble_data (0x7f0909c8) comes after tv_ember (0x7f0909c7) because, after "tv_emb", 'l'
    * (108) sorts after 'e' (101).
    */
   public static final int tv_emble_data = 0x7f0909c8;
   public static final int tv_empty_tips = 0x7f0909c9;
   public static final int tv_english = 0x7f0909ca;
   public static final int tv_er1_control = 0x7f0909cb;
   /**
    * tv_error (0x7f0909cc) precedes tv_error_email and tv_error_password (0x7f0909cd, 0x7f0909ce),
    * and tv_errorinfo (0x7f0909cf) comes last because '_' (95) sorts before 'i' (105).
    */
   public static final int tv_error = 0x7f0909cc;
   public static final int tv_error_email = 0x7f0909cd;
   public static final int tv_error_password = 0x7f0909ce;
   public static final int tv_errorinfo = 0x7f0909cf;
   public static final int tv_exposure_countdown = 0x7f0909d0;
   public static final int tv_exposure_countdown_title = 0x7f0909d1;
   public static final int tv_exposure_countdown_value = 0x7f0909d2;
   public static final int tv_favorites_title = 0x7f0909d3;
   public static final int tv_finish = 0x7f0909d4;
   public static final int tv_fire_background_color = 0x7f0909d5;
   public static final int tv_fire_brightness = 0x7f0909d6;
   public static final int tv_fire_color = 0x7f0909d7;
   public static final int tv_fire_color_edit_tip = 0x7f0909d8;
   public static final int tv_fire_color_title = 0x7f0909d9;
   public static final int tv_fire_color_value = 0x7f0909da;
   public static final int tv_firmware_update_tips = 0x7f0909db;
   public static final int tv_first = 0x7f0909dc;
   public static final int tv_fixed_point_shot_running_title = 0x7f0909dd;
   public static final int tv_fixed_point_shot_title = 0x7f0909de;
   public static final int tv_flag = 0x7f0909df;
   /**
    * The eight tv_flash_ fields occupy 0x7f0909e0 to 0x7f0909e7 in character order of their
    * suffixes: brightness, delay, fre, num, temp, title, type, value.
    */
   public static final int tv_flash_brightness = 0x7f0909e0;
   public static final int tv_flash_delay = 0x7f0909e1;
   public static final int tv_flash_fre = 0x7f0909e2;
   public static final int tv_flash_num = 0x7f0909e3;
   public static final int tv_flash_temp = 0x7f0909e4;
   public static final int tv_flash_title = 0x7f0909e5;
   public static final int tv_flash_type = 0x7f0909e6;
   public static final int tv_flash_value = 0x7f0909e7;
   public static final int tv_fm_data = 0x7f0909e8;
   public static final int tv_forget_password = 0x7f0909e9;
   public static final int tv_found_num = 0x7f0909ea;
   public static final int tv_fps_tip = 0x7f0909eb;
   public static final int tv_fraction = 0x7f0909ec;
   public static final int tv_frame_arrays = 0x7f0909ed;
   public static final int tv_frame_num = 0x7f0909ee;
   public static final int tv_french = 0x7f0909ef;
   public static final int tv_gamut_control_int = 0x7f0909f0;
   public static final int tv_german = 0x7f0909f1;
   public static final int tv_get_command = 0x7f0909f2;
   public static final int tv_gm = 0x7f0909f3;
   public static final int tv_gm_data = 0x7f0909f4;
   public static final int tv_go_to = 0x7f0909f5;
   public static final int tv_gr = 0x7f0909f6;
   /**
    * The tv_graduate_ fields are ordered by text, not by number: 0 (0x7f0909f7), 12 (0x7f0909f8),
    * 16 (0x7f0909f9), 20 (0x7f0909fa), 4 (0x7f0909fb), 8 (0x7f0909fc). The value cannot be
    * computed from the number in the name.
    */
   public static final int tv_graduate_0 = 0x7f0909f7;
   public static final int tv_graduate_12 = 0x7f0909f8;
   public static final int tv_graduate_16 = 0x7f0909f9;
   public static final int tv_graduate_20 = 0x7f0909fa;
   public static final int tv_graduate_4 = 0x7f0909fb;
   public static final int tv_graduate_8 = 0x7f0909fc;
   public static final int tv_green = 0x7f0909fd;
   public static final int tv_green_title = 0x7f0909fe;
   public static final int tv_green_value = 0x7f0909ff;
   /**
    * tv_group_add (0x7f090a01) falls between tv_group_a (0x7f090a00) and tv_group_b (0x7f090a02)
    * because it extends "tv_group_a". So tv_group_b through tv_group_g are 0x7f090a02 to
    * 0x7f090a07, not 0x7f090a01 onward.
    */
   public static final int tv_group_a = 0x7f090a00;
   public static final int tv_group_add = 0x7f090a01;
   public static final int tv_group_b = 0x7f090a02;
   public static final int tv_group_c = 0x7f090a03;
   public static final int tv_group_d = 0x7f090a04;
   public static final int tv_group_e = 0x7f090a05;
   public static final int tv_group_f = 0x7f090a06;
   public static final int tv_group_g = 0x7f090a07;
   public static final int tv_group_name = 0x7f090a08;
   public static final int tv_group_num = 0x7f090a09;
   /**
    * tv_group_num (0x7f090a09) is a prefix of tv_group_num_temp (0x7f090a0a), so it sorts first.
    */
   public static final int tv_group_num_temp = 0x7f090a0a;
   public static final int tv_guest_mode = 0x7f090a0b;
   public static final int tv_guest_mode_tip = 0x7f090a0c;
   public static final int tv_had_token_num = 0x7f090a0d;
   public static final int tv_had_token_num_value = 0x7f090a0e;
   public static final int tv_has_set = 0x7f090a0f;
   public static final int tv_hide_demo = 0x7f090a10;
   public static final int tv_high_temp = 0x7f090a11;
   public static final int tv_high_temp_warn = 0x7f090a12;
   public static final int tv_hit = 0x7f090a13;
   public static final int tv_hour_title = 0x7f090a14;
   public static final int tv_hsi = 0x7f090a15;
   public static final int tv_hsi_scene = 0x7f090a16;
   public static final int tv_hue = 0x7f090a17;
   public static final int tv_hue_and_sat = 0x7f090a18;
   public static final int tv_hues_data = 0x7f090a19;
   public static final int tv_icon = 0x7f090a1a;
   public static final int tv_id = 0x7f090a1b;
   public static final int tv_in_the_installation = 0x7f090a1c;
   public static final int tv_info = 0x7f090a1d;
   /**
    * tv_info is 0x7f090a1d and tv_infoN equals 0x7f090a1d + N for N from 1 to 8, so tv_info8 is
    * 0x7f090a25. tv_info_dc and tv_info_fm follow at 0x7f090a26 and 0x7f090a27 because digits sort
    * before '_'.
    */
   public static final int tv_info1 = 0x7f090a1e;
   public static final int tv_info2 = 0x7f090a1f;
   public static final int tv_info3 = 0x7f090a20;
   public static final int tv_info4 = 0x7f090a21;
   public static final int tv_info5 = 0x7f090a22;
   public static final int tv_info6 = 0x7f090a23;
   public static final int tv_info7 = 0x7f090a24;
   public static final int tv_info8 = 0x7f090a25;
   public static final int tv_info_dc = 0x7f090a26;
   public static final int tv_info_fm = 0x7f090a27;
   public static final int tv_int = 0x7f090a28;
   public static final int tv_int_control_gs = 0x7f090a29;
   public static final int tv_int_data = 0x7f090a2a;
   public static final int tv_invoke = 0x7f090a2b;
   public static final int tv_invoking = 0x7f090a2c;
   public static final int tv_io_type = 0x7f090a2d;
   public static final int tv_italian = 0x7f090a2e;
   public static final int tv_item_rgb_scene = 0x7f090a2f;
   public static final int tv_japanese = 0x7f090a30;
   public static final int tv_language_setting = 0x7f090a31;
   public static final int tv_left = 0x7f090a32;
   public static final int tv_left_colon = 0x7f090a33;
   public static final int tv_light_control = 0x7f090a34;
   public static final int tv_light_name = 0x7f090a35;
   public static final int tv_lightbar = 0x7f090a36;
   public static final int tv_like = 0x7f090a37;
   public static final int tv_live = 0x7f090a38;
   public static final int tv_login = 0x7f090a39;
   public static final int tv_login_change = 0x7f090a3a;
   /**
    * tv_loop_times_title (0x7f090a3b) and tv_loop_times_value (0x7f090a3c) precede tv_loop_title
    * (0x7f090a3d). After "tv_loop_ti", 'm' (109) sorts before 't' (116).
    */
   public static final int tv_loop_times_title = 0x7f090a3b;
   public static final int tv_loop_times_value = 0x7f090a3c;
   public static final int tv_loop_title = 0x7f090a3d;
   /**
    * tv_m (0x7f090a3e) and the tv_m_gear_tip_ pair (0x7f090a3f, 0x7f090a40) come before tv_mac
    * (0x7f090a41), because '_' (95) sorts before 'a' (97).
    */
   public static final int tv_m = 0x7f090a3e;
   public static final int tv_m_gear_tip_1 = 0x7f090a3f;
   public static final int tv_m_gear_tip_2 = 0x7f090a40;
   public static final int tv_mac = 0x7f090a41;
   public static final int tv_main_message = 0x7f090a42;
   public static final int tv_main_title = 0x7f090a43;
   public static final int tv_manual_sync = 0x7f090a44;
   public static final int tv_mask_cut_shoot = 0x7f090a45;
   public static final int tv_mask_switch = 0x7f090a46;
   public static final int tv_mask_title = 0x7f090a47;
   public static final int tv_mask_units = 0x7f090a48;
   public static final int tv_max_flash_fre = 0x7f090a49;
   public static final int tv_message = 0x7f090a4a;
   public static final int tv_message_title = 0x7f090a4b;
   public static final int tv_min_title = 0x7f090a4c;
   public static final int tv_mine = 0x7f090a4d;
   public static final int tv_mix = 0x7f090a4e;
   public static final int tv_mode = 0x7f090a4f;
   public static final int tv_mode_data = 0x7f090a50;
   public static final int tv_mode_title = 0x7f090a51;
   public static final int tv_modeling_mode = 0x7f090a52;
   public static final int tv_more = 0x7f090a53;
   /**
    * tv_movement (0x7f090a54) heads nine fields ending with tv_movement_value at 0x7f090a5c. The
    * speed group (0x7f090a57 to 0x7f090a5a) sits between the mode pair and the title/value pair.
    */
   public static final int tv_movement = 0x7f090a54;
   public static final int tv_movement_mode_title = 0x7f090a55;
   public static final int tv_movement_mode_value = 0x7f090a56;
   public static final int tv_movement_speed = 0x7f090a57;
   public static final int tv_movement_speed_percent = 0x7f090a58;
   public static final int tv_movement_speed_title = 0x7f090a59;
   public static final int tv_movement_speed_value = 0x7f090a5a;
   public static final int tv_movement_title = 0x7f090a5b;
   public static final int tv_movement_value = 0x7f090a5c;
   public static final int tv_msg = 0x7f090a5d;
   public static final int tv_mul = 0x7f090a5e;
   public static final int tv_multi = 0x7f090a5f;
   public static final int tv_musicfx_control_double_fre = 0x7f090a60;
   public static final int tv_my_scene = 0x7f090a61;
   public static final int tv_name = 0x7f090a62;
   public static final int tv_negative = 0x7f090a63;
   public static final int tv_never_close = 0x7f090a64;
   /**
    * tv_next is 0x7f090a65 and the numbered forms _1, _2 and _4 take 0x7f090a66 to 0x7f090a68, so
    * no value slot exists for a 3. tv_next_photo_countdown_title follows at 0x7f090a69 because
    * digits precede 'p'.
    */
   public static final int tv_next = 0x7f090a65;
   public static final int tv_next_1 = 0x7f090a66;
   public static final int tv_next_2 = 0x7f090a67;
   public static final int tv_next_4 = 0x7f090a68;
   public static final int tv_next_photo_countdown_title = 0x7f090a69;
   public static final int tv_next_photo_countdown_value = 0x7f090a6a;
   public static final int tv_next_step = 0x7f090a6b;
   public static final int tv_nikon_mf_tips = 0x7f090a6c;
   public static final int tv_nikon_step = 0x7f090a6d;
   public static final int tv_nikon_tips = 0x7f090a6e;
   public static final int tv_nikon_title = 0x7f090a6f;
   public static final int tv_no_collect = 0x7f090a70;
   public static final int tv_no_saved = 0x7f090a71;
   /**
    * The eight tv_normal_color_ pairs are interleaved title then value. Title N equals 0x7f090a72
    * + 2 × (N − 1), and its value field is one higher. For N = 5 that gives 0x7f090a7a for the
    * title and 0x7f090a7b for the value.
    */
   public static final int tv_normal_color_1_title = 0x7f090a72;
   public static final int tv_normal_color_1_value = 0x7f090a73;
   public static final int tv_normal_color_2_title = 0x7f090a74;
   public static final int tv_normal_color_2_value = 0x7f090a75;
   public static final int tv_normal_color_3_title = 0x7f090a76;
   public static final int tv_normal_color_3_value = 0x7f090a77;
   public static final int tv_normal_color_4_title = 0x7f090a78;
   public static final int tv_normal_color_4_value = 0x7f090a79;
   public static final int tv_normal_color_5_title = 0x7f090a7a;
   public static final int tv_normal_color_5_value = 0x7f090a7b;
   public static final int tv_normal_color_6_title = 0x7f090a7c;
   public static final int tv_normal_color_6_value = 0x7f090a7d;
   public static final int tv_normal_color_7_title = 0x7f090a7e;
   public static final int tv_normal_color_7_value = 0x7f090a7f;
   public static final int tv_normal_color_8_title = 0x7f090a80;
   public static final int tv_normal_color_8_value = 0x7f090a81;
   public static final int tv_not_control_how = 0x7f090a82;
   public static final int tv_not_control_type = 0x7f090a83;
   /**
    * tv_num (0x7f090a84) precedes tv_num_of_shots (0x7f090a85), which precedes
    * tv_num_of_shots_title (0x7f090a86), each as a prefix of the next.
    */
   public static final int tv_num = 0x7f090a84;
   public static final int tv_num_of_shots = 0x7f090a85;
   public static final int tv_num_of_shots_title = 0x7f090a86;
}
