/*
 * Maps each mipmap image of the app to an int identifier that Android calls such as
 * Resources.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource accept and
 * resolve to the image for the screen density. There is no logic here, only 1239 public static
 * final int fields and a private constructor, so callers read the fields directly and never create
 * an instance. Every value has 0x7f0e in its high 16 bits and a low 16-bit index that rises by one
 * from field to field, from 0x0000 to 0x04d6, so no two fields share a value.
 */
package soldafen.nginx.annularlight;

/**
 * Declared final so no subclass can add or hide fields. Every field is a constant variable, with a
 * literal initializer, so its value may serve as a case label in a switch, such as case
 * R$mipmap.icon_play:, and javac copies the value into each class that reads it. A class compiled
 * against one value therefore keeps that value until it is compiled again, whatever this field
 * later holds.
 */
public final class R$mipmap {
    /**
     * Private, so no instance is ever made; without it javac would add a public no-argument
     * constructor, and an instance would carry no state, since every member is static.
     */
    private R$mipmap() {}
    /**
     * Under the Android resource id layout, an identifier splits into three parts: the top byte
     * 0x7f marks the app's own package, the next byte 0x0e is the type index shared by every field
     * in this class, and the low 16 bits are the entry index. Here the entry is 0x0000, so the
     * value is 0x7f0e0000, which is 2131623936 in decimal. The top bit of 0x7f is clear, so this
     * value and every later one is a positive int, and none equals 0.
     */
    public static final int adddevice=0x7f0e0000;
    /**
     * The entry index is the field's place in the list counted from zero. This second field has
     * index 1 and value 0x7f0e0001, or 2131623937; in general the field at place k, counting from
     * zero, holds 0x7f0e0000 + k. Inserting or removing a field partway down moves every later
     * field off this formula by one.
     */
    public static final int advertise=0x7f0e0001;
    /**
     * Fields ending in _light and _low come in adjacent pairs with the _light field first, so
     * within each such pair the _low value is the _light value plus one. Here they are 0x0002 and
     * 0x0003, and the next pair repeats the pattern at 0x0004 and 0x0005.
     */
    public static final int ap100b_light=0x7f0e0002;
    public static final int ap100b_low=0x7f0e0003;
    public static final int ap150b_light=0x7f0e0004;
    public static final int ap150b_low=0x7f0e0005;
    /**
     * This pair keeps the same light-then-low order at 0x0006 and 0x0007 even though the two names
     * differ in more than the last word. The extra _4_3 text is only part of each Java identifier;
     * code that wants one of these images must write the name exactly as declared.
     */
    public static final int ap300c_ap600c_light_4_3=0x7f0e0006;
    public static final int ap300c_low_4_3=0x7f0e0007;
    public static final int app_about=0x7f0e0008;
    /**
     * app_device_battery_0 and app_device_battery_00 differ by a single character yet hold
     * separate ids, 0x0009 and 0x000a. Passing one where the other is meant loads a different
     * image without any error, because both are valid identifiers.
     */
    public static final int app_device_battery_0=0x7f0e0009;
    public static final int app_device_battery_00=0x7f0e000a;
    /**
     * The five_ series runs from 0x000b for five_1 to 0x000f for five_5 in suffix order, so five_n
     * equals 0x7f0e000a + n for n from 1 to 5; five_3, for example, is 0x7f0e000d. One step past
     * five_5 lands on four_1 at 0x0010, not on a sixth five_ entry, so any computed n must stay
     * between 1 and 5.
     */
    public static final int app_device_battery_five_1=0x7f0e000b;
    public static final int app_device_battery_five_2=0x7f0e000c;
    public static final int app_device_battery_five_3=0x7f0e000d;
    public static final int app_device_battery_five_4=0x7f0e000e;
    public static final int app_device_battery_five_5=0x7f0e000f;
    /**
     * The four_ series takes 0x0010 to 0x0013, so four_n is 0x7f0e000f + n for n from 1 to 4.
     * Four_4 plus one gives 0x0014, which is app_device_battery_ing rather than any three_ field.
     */
    public static final int app_device_battery_four_1=0x7f0e0010;
    public static final int app_device_battery_four_2=0x7f0e0011;
    public static final int app_device_battery_four_3=0x7f0e0012;
    public static final int app_device_battery_four_4=0x7f0e0013;
    public static final int app_device_battery_ing=0x7f0e0014;
    /**
     * The three_ series starts at 0x0015, not 0x0014, because app_device_battery_ing sits between
     * it and the four_ series. Three_n is 0x7f0e0014 + n for n from 1 to 3, so three_3 is
     * 0x7f0e0017.
     */
    public static final int app_device_battery_three_1=0x7f0e0015;
    public static final int app_device_battery_three_2=0x7f0e0016;
    public static final int app_device_battery_three_3=0x7f0e0017;
    public static final int app_device_rb12b_light=0x7f0e0018;
    public static final int app_device_rb12b_low=0x7f0e0019;
    /**
     * Value 0x7f0e001a, entry 26, decimal 2131623962. When a lookup finds no resource for an id,
     * Resources throws Resources.NotFoundException, whose message names the id in hex, as
     * #0x7f0e001a would appear here; matching that hex text against these declarations leads back
     * to the field.
     */
    public static final int app_icon=0x7f0e001a;
    /**
     * Directly follows app_icon, at entry 0x001b. The two are distinct resources even though both
     * names begin with app_icon, so each caller must pick the one it means; their values differ by
     * exactly one.
     */
    public static final int app_icon_for_splash_screen=0x7f0e001b;
    public static final int app_login_apple=0x7f0e001c;
    public static final int app_login_google=0x7f0e001d;
    public static final int app_neewerpro_down=0x7f0e001e;
    public static final int app_neewerpro_nh=0x7f0e001f;
    public static final int app_start_bc=0x7f0e0020;
    public static final int app_start_start=0x7f0e0021;
    /**
     * arrow_down holds 0x0022 and arrow_up 0x0023, the down entry first. Code that flips between
     * them by adding or subtracting one depends on the two staying next to each other in this
     * list.
     */
    public static final int arrow_down=0x7f0e0022;
    public static final int arrow_up=0x7f0e0023;
    public static final int as1200b_light_4_3=0x7f0e0024;
    public static final int as1200b_low_4_3=0x7f0e0025;
    public static final int as600b_light_4_3=0x7f0e0026;
    public static final int as600b_low_4_3=0x7f0e0027;
    public static final int as600c_light_4_3=0x7f0e0028;
    public static final int as600c_low_4_3=0x7f0e0029;
    /**
     * auto holds 0x002a, while disauto further down holds 0x00a5; with 123 entries between them
     * there is no short fixed step from one to the other, so each must be named directly.
     */
    public static final int auto=0x7f0e002a;
    public static final int back=0x7f0e002b;
    /**
     * Fields ending in _click follow their base field at the next entry, here 0x002c and 0x002d,
     * so the _click value is the base value plus one. The same base-then-_click order recurs
     * through the list, down to the last pair of the class at 0x04d5 and 0x04d6.
     */
    public static final int baiguang_tiaojie_button=0x7f0e002c;
    public static final int baiguang_tiaojie_button_click=0x7f0e002d;
    public static final int baiguang_zuobiao_icon_button=0x7f0e002e;
    public static final int baiguang_zuobiao_icon_button_click=0x7f0e002f;
    public static final int bailusudeng_icon_button=0x7f0e0030;
    public static final int bailusudeng_icon_button_click=0x7f0e0031;
    public static final int baitian_icon_button=0x7f0e0032;
    public static final int baitian_icon_button_click=0x7f0e0033;
    public static final int bg_login=0x7f0e0034;
    public static final int bg_main=0x7f0e0035;
    public static final int bg_timelapse_shoot=0x7f0e0036;
    public static final int bg_update_button=0x7f0e0037;
    public static final int bigpic_defalut=0x7f0e0038;
    public static final int birthday=0x7f0e0039;
    /**
     * blue_off is 0x7f0e003a, decimal 2131623994, and blue_on is one higher at 2131623995. In this
     * pair the off entry comes first, so a toggle written as on = off + 1 holds for these two
     * values.
     */
    public static final int blue_off=0x7f0e003a;
    public static final int blue_on=0x7f0e003b;
    public static final int boom=0x7f0e003c;
    public static final int booml=0x7f0e003d;
    public static final int bottom_popup_menu_long_press_icon_rename=0x7f0e003e;
    public static final int bottom_popup_menu_long_press_icon_rename_white=0x7f0e003f;
    /**
     * btn44 holds entry 0x0040, decimal 64, value 2131624000. The digits in the name play no part
     * in the value, which comes only from the field's place in the list.
     */
    public static final int btn44=0x7f0e0040;
    public static final int button_tiaojiet=0x7f0e0041;
    public static final int button_tingzhi=0x7f0e0042;
    public static final int camera=0x7f0e0043;
    public static final int cameral=0x7f0e0044;
    public static final int caref=0x7f0e0045;
    public static final int carefl=0x7f0e0046;
    public static final int cb200c_light=0x7f0e0047;
    public static final int cb200c_low=0x7f0e0048;
    /**
     * The seven cct_control pairs fill 0x0049 through 0x0056, fourteen fields, each with its
     * _selected entry directly before its _unselected entry. For any of them the unselected id is
     * the selected id plus one, even where the two names in a pair are not spelled alike.
     */
    public static final int cct_control_cold_light_selected=0x7f0e0049;
    public static final int cct_control_cold_light_unselected=0x7f0e004a;
    public static final int cct_control_dc_exponentia_selected=0x7f0e004b;
    public static final int cct_control_dc_exponential_unselected=0x7f0e004c;
    public static final int cct_control_dc_linear_selected=0x7f0e004d;
    public static final int cct_control_dc_linear_unselected=0x7f0e004e;
    public static final int cct_control_dc_logarithmic_selected=0x7f0e004f;
    public static final int cct_control_dc_logarithmic_unselected=0x7f0e0050;
    public static final int cct_control_dc_s_type_selected=0x7f0e0051;
    public static final int cct_control_dc_s_type_unselected=0x7f0e0052;
    public static final int cct_control_natural_light_selected=0x7f0e0053;
    public static final int cct_control_natural_light_unselected=0x7f0e0054;
    public static final int cct_control_warm_light_selected=0x7f0e0055;
    public static final int cct_control_warm_light_unselected=0x7f0e0056;
    /**
     * checkbox at 0x0057 and checkbox_off at 0x0058 are the only two fields in this class whose
     * names start with checkbox; there is no checkbox_on field, so code showing the other state
     * has only the plain checkbox id to use.
     */
    public static final int checkbox=0x7f0e0057;
    public static final int checkbox_off=0x7f0e0058;
    public static final int chengong_icon=0x7f0e0059;
    public static final int chongshi_bg=0x7f0e005a;
    /**
     * chongzhi2, chongzhi2a and chongzhi2c take three consecutive entries, 0x005b to 0x005d, in
     * that order. The suffixless field comes first, so chongzhi2a is chongzhi2 + 1 and chongzhi2c
     * is chongzhi2 + 2.
     */
    public static final int chongzhi2=0x7f0e005b;
    public static final int chongzhi2a=0x7f0e005c;
    public static final int chongzhi2c=0x7f0e005d;
    public static final int circleback=0x7f0e005e;
    public static final int cl124rgb=0x7f0e005f;
    public static final int cl124rgb_d=0x7f0e0060;
    public static final int collect=0x7f0e0061;
    public static final int color_bar_hue=0x7f0e0062;
    public static final int color_bars=0x7f0e0063;
    public static final int color_temperature=0x7f0e0064;
    /**
     * Several fields have a twin whose name adds a trailing l, here colorloop at 0x0065 and
     * colorloopl at 0x0066. Each such twin in this class takes the next id after its base, so base
     * + 1 gives the twin, as with boom and booml at 0x003c and 0x003d.
     */
    public static final int colorloop=0x7f0e0065;
    public static final int colorloopl=0x7f0e0066;
    public static final int colormai=0x7f0e0067;
    public static final int colormail=0x7f0e0068;
    public static final int colorsuo=0x7f0e0069;
    public static final int colorsuol=0x7f0e006a;
    public static final int control_add=0x7f0e006b;
    public static final int control_back=0x7f0e006c;
    public static final int control_button=0x7f0e006d;
    public static final int control_color_number=0x7f0e006e;
    public static final int control_effect_save=0x7f0e006f;
    public static final int control_ember=0x7f0e0070;
    public static final int control_favorites_save=0x7f0e0071;
    public static final int control_group_edit=0x7f0e0072;
    public static final int control_hues=0x7f0e0073;
    public static final int control_less=0x7f0e0074;
    public static final int control_rate=0x7f0e0075;
    public static final int control_seekbar_gm=0x7f0e0076;
    public static final int control_seekbar_int=0x7f0e0077;
    public static final int control_sekkbar_cct=0x7f0e0078;
    public static final int control_sekkbar_sat=0x7f0e0079;
    public static final int control_setting=0x7f0e007a;
    public static final int control_setting_updatable=0x7f0e007b;
    public static final int control_speed=0x7f0e007c;
    public static final int contron_cct_circle_big=0x7f0e007d;
    public static final int contron_cct_circle_small=0x7f0e007e;
    public static final int ctb_bg=0x7f0e007f;
    public static final int cutline=0x7f0e0080;
    public static final int dd_icon_button=0x7f0e0081;
    public static final int dd_icon_button_click=0x7f0e0082;
    public static final int del_detail=0x7f0e0083;
    public static final int dengpao=0x7f0e0084;
    public static final int dengpaol=0x7f0e0085;
    public static final int details=0x7f0e0086;
    public static final int detele_edit=0x7f0e0087;
    /**
     * device1, device2 and device3 each sit directly before their _d field, so the plain ids step
     * by two: device1 is 0x0088, device2 0x008a, device3 0x008c. That gives device_n = 0x7f0e0086
     * + 2n for n from 1 to 3, and the matching _d field is one more.
     */
    public static final int device1=0x7f0e0088;
    public static final int device1_d=0x7f0e0089;
    public static final int device2=0x7f0e008a;
    public static final int device2_d=0x7f0e008b;
    public static final int device3=0x7f0e008c;
    public static final int device3_d=0x7f0e008d;
    public static final int device_cb300c_light=0x7f0e008e;
    public static final int device_cb300c_low=0x7f0e008f;
    public static final int device_fs150c_light=0x7f0e0090;
    public static final int device_fs150c_low=0x7f0e0091;
    public static final int device_master=0x7f0e0092;
    public static final int device_ms150c_light=0x7f0e0093;
    public static final int device_ms150c_low=0x7f0e0094;
    public static final int device_rl45c_light=0x7f0e0095;
    public static final int device_rl45c_low=0x7f0e0096;
    public static final int device_snl=0x7f0e0097;
    public static final int device_snl_d=0x7f0e0098;
    public static final int device_srp18c_light=0x7f0e0099;
    public static final int device_srp18c_low=0x7f0e009a;
    public static final int device_tl21c_off=0x7f0e009b;
    public static final int device_tl21c_on=0x7f0e009c;
    public static final int device_tl40_height=0x7f0e009d;
    public static final int device_tl40_low=0x7f0e009e;
    /**
     * dialog_close_icon is entry 0x009f, decimal 159. ic_dialog_close at 0x012d and
     * icon_ai_dialog_close at 0x0147 are separate fields with their own ids, so swapping one name
     * for another changes which image loads.
     */
    public static final int dialog_close_icon=0x7f0e009f;
    public static final int dialog_delete=0x7f0e00a0;
    public static final int dianhan=0x7f0e00a1;
    public static final int dianhanl=0x7f0e00a2;
    public static final int diany=0x7f0e00a3;
    public static final int dianydart=0x7f0e00a4;
    public static final int disauto=0x7f0e00a5;
    public static final int discollect=0x7f0e00a6;
    public static final int dislight=0x7f0e00a7;
    public static final int dislightning=0x7f0e00a8;
    public static final int dmx_icon_down=0x7f0e00a9;
    public static final int dmx_icon_up=0x7f0e00aa;
    public static final int dmx_scene_setting_highlight=0x7f0e00ab;
    public static final int down=0x7f0e00ac;
    public static final int down_next=0x7f0e00ad;
    public static final int dpx_icon_button=0x7f0e00ae;
    public static final int dpx_icon_button_click=0x7f0e00af;
    public static final int duanhudideng_hight=0x7f0e00b0;
    public static final int duanhudideng_low=0x7f0e00b1;
    public static final int duanhuxiandeng_icon_button=0x7f0e00b2;
    public static final int duanhuxiandeng_icon_button_click=0x7f0e00b3;
    public static final int duijiao=0x7f0e00b4;
    public static final int duijiao1=0x7f0e00b5;
    public static final int duijiao5=0x7f0e00b6;
    /**
     * effect_a and effect_b take 0x00b7 and 0x00b8, but the nine effect_bg fields come next, so
     * effect_c lands at 0x00c2 rather than 0x00b9. Stepping from effect_b by one reaches
     * effect_bg1, not effect_c; effect_c equals effect_a + 11.
     */
    public static final int effect_a=0x7f0e00b7;
    public static final int effect_b=0x7f0e00b8;
    /**
     * effect_bg1 through effect_bg9 are consecutive, 0x00b9 to 0x00c1, so effect_bgN equals
     * 0x7f0e00b8 + N for N from 1 to 9; effect_bg5, for example, is 0x7f0e00bd.
     */
    public static final int effect_bg1=0x7f0e00b9;
    public static final int effect_bg2=0x7f0e00ba;
    public static final int effect_bg3=0x7f0e00bb;
    public static final int effect_bg4=0x7f0e00bc;
    public static final int effect_bg5=0x7f0e00bd;
    public static final int effect_bg6=0x7f0e00be;
    public static final int effect_bg7=0x7f0e00bf;
    public static final int effect_bg8=0x7f0e00c0;
    public static final int effect_bg9=0x7f0e00c1;
    public static final int effect_c=0x7f0e00c2;
    /**
     * error holds 0x00c3, decimal 195, value 2131624131. It is distinct from icon_error at 0x01e7;
     * both names contain the word but each maps to its own image.
     */
    public static final int error=0x7f0e00c3;
    public static final int facebook=0x7f0e00c4;
    /**
     * The eighteen far_eficon fields are ordered by name as text, not by number: far_eficon1 is
     * 0x00c5, far_eficon10 to far_eficon18 follow at 0x00c6 to 0x00ce, and far_eficon2 to
     * far_eficon9 come last at 0x00cf to 0x00d6. Adding one to far_eficon1 therefore yields
     * far_eficon10, not far_eficon2.
     */
    public static final int far_eficon1=0x7f0e00c5;
    public static final int far_eficon10=0x7f0e00c6;
    public static final int far_eficon11=0x7f0e00c7;
    /**
     * Worked case for the two-digit run: far_eficonN for N from 10 to 18 is 0x7f0e00c6 + (N - 10),
     * so far_eficon12 is 0x7f0e00c8, as declared here.
     */
    public static final int far_eficon12=0x7f0e00c8;
    public static final int far_eficon13=0x7f0e00c9;
    public static final int far_eficon14=0x7f0e00ca;
    public static final int far_eficon15=0x7f0e00cb;
    public static final int far_eficon16=0x7f0e00cc;
    public static final int far_eficon17=0x7f0e00cd;
    public static final int far_eficon18=0x7f0e00ce;
    public static final int far_eficon2=0x7f0e00cf;
    public static final int far_eficon3=0x7f0e00d0;
    public static final int far_eficon4=0x7f0e00d1;
    public static final int far_eficon5=0x7f0e00d2;
    public static final int far_eficon6=0x7f0e00d3;
    /**
     * Worked case for the one-digit run after 1: far_eficonN for N from 2 to 9 is 0x7f0e00cf + (N
     * - 2), so far_eficon7 is 0x7f0e00d4, as declared here.
     */
    public static final int far_eficon7=0x7f0e00d4;
    public static final int far_eficon8=0x7f0e00d5;
    public static final int far_eficon9=0x7f0e00d6;
    /**
     * farvorite_icon at 0x00d7 and favorite_icon at 0x00db are separate fields four entries apart.
     * Each spelling resolves to its own image, so code must use the exact name it wants.
     */
    public static final int farvorite_icon=0x7f0e00d7;
    public static final int favorite_control=0x7f0e00d8;
    public static final int favorite_controllight=0x7f0e00d9;
    public static final int favorite_empty=0x7f0e00da;
    public static final int favorite_icon=0x7f0e00db;
    public static final int favorite_inorking=0x7f0e00dc;
    /**
     * Four favorites_icon fields cover two actions with a disabled and an enabled form each,
     * 0x00dd to 0x00e0. In each pair the disabled id is one below the enabled id, and the delete
     * pair comes before the top pair.
     */
    public static final int favorites_icon_delete_disabled=0x7f0e00dd;
    public static final int favorites_icon_delete_enabled=0x7f0e00de;
    public static final int favorites_icon_top_disabled=0x7f0e00df;
    public static final int favorites_icon_top_enabled=0x7f0e00e0;
    public static final int favorites_more=0x7f0e00e1;
    public static final int fs100b_light_4_3=0x7f0e00e2;
    public static final int fs100b_low_4_3=0x7f0e00e3;
    public static final int fs230c_light=0x7f0e00e4;
    public static final int fs230c_low=0x7f0e00e5;
    public static final int fs300b_light_4_3=0x7f0e00e6;
    public static final int fs300b_low_4_3=0x7f0e00e7;
    public static final int fs600b_light_4_3=0x7f0e00e8;
    public static final int fs600b_low_4_3=0x7f0e00e9;
    public static final int fs60b_light_4_3=0x7f0e00ea;
    public static final int fs60b_low_4_3=0x7f0e00eb;
    public static final int group_close=0x7f0e00ec;
    public static final int group_create=0x7f0e00ed;
    public static final int group_darticon=0x7f0e00ee;
    public static final int group_dartrp=0x7f0e00ef;
    public static final int group_lighticon=0x7f0e00f0;
    public static final int group_listitem_contrl=0x7f0e00f1;
    public static final int group_listitem_control_hig=0x7f0e00f2;
    public static final int group_listitem_power=0x7f0e00f3;
    public static final int group_listitem_power_dart=0x7f0e00f4;
    public static final int group_more=0x7f0e00f5;
    public static final int group_pop_del=0x7f0e00f6;
    public static final int group_pop_rename=0x7f0e00f7;
    public static final int group_rp=0x7f0e00f8;
    public static final int gsxq_icon_phone_button=0x7f0e00f9;
    public static final int gsxq_icon_phone_button_click=0x7f0e00fa;
    public static final int gsxq_icon_shebei_button=0x7f0e00fb;
    public static final int gsxq_icon_shebei_button_click=0x7f0e00fc;
    public static final int guanxiao_button=0x7f0e00fd;
    public static final int guanxiao_button_click=0x7f0e00fe;
    public static final int guide=0x7f0e00ff;
    /**
     * guide_main1 to guide_main3 run 0x0100 to 0x0102. Entry 0x0100 is 256, value 2131624192, the
     * first entry in the list whose low part needs three hex digits.
     */
    public static final int guide_main1=0x7f0e0100;
    public static final int guide_main2=0x7f0e0101;
    public static final int guide_main3=0x7f0e0102;
    /**
     * guide_piont2 at 0x0103 comes before guide_point1 at 0x0104 and guide_point3 at 0x0105, so
     * these three are not in suffix order, and no single offset maps a number to its field.
     */
    public static final int guide_piont2=0x7f0e0103;
    public static final int guide_point1=0x7f0e0104;
    public static final int guide_point3=0x7f0e0105;
    public static final int gxsq_cz_icon2=0x7f0e0106;
    public static final int gxsq_icon_a=0x7f0e0107;
    public static final int gxsq_icon_danci4=0x7f0e0108;
    public static final int gxsq_icon_danci6=0x7f0e0109;
    public static final int gxsq_icon_heibai=0x7f0e010a;
    public static final int gxsq_icon_heibai2=0x7f0e010b;
    public static final int gxsq_icon_heibaia=0x7f0e010c;
    public static final int gxsq_icon_jindu=0x7f0e010d;
    public static final int gxsq_icon_play=0x7f0e010e;
    public static final int gxsq_icon_play2=0x7f0e010f;
    public static final int gxsq_icon_play4=0x7f0e0110;
    public static final int gxsq_icon_quanpin1=0x7f0e0111;
    public static final int gxsq_icon_quanpin1a=0x7f0e0112;
    public static final int gxsq_icon_quanpin2=0x7f0e0113;
    public static final int gxsq_icon_quanpin2a=0x7f0e0114;
    public static final int gxsq_icon_rgb=0x7f0e0115;
    public static final int gxsq_icon_rgb2=0x7f0e0116;
    public static final int gxsq_icon_rgba=0x7f0e0117;
    public static final int gxsq_icon_shuaxin2=0x7f0e0118;
    public static final int gxsq_icon_shuaxin4=0x7f0e0119;
    public static final int gxsq_icon_start=0x7f0e011a;
    public static final int gxsq_icon_zanting=0x7f0e011b;
    public static final int gxsq_icon_zanting2=0x7f0e011c;
    public static final int hb60b_pro_light=0x7f0e011d;
    public static final int hb60b_pro_low=0x7f0e011e;
    public static final int hb80b_light=0x7f0e011f;
    public static final int hb80b_low=0x7f0e0120;
    /**
     * home_no_select is 0x0121 and home_select 0x0122, the no_select entry first. Further down,
     * tab_icon_home_no_select and tab_icon_home_select form a separate pair at 0x04a0 and 0x04a1
     * with different values.
     */
    public static final int home_no_select=0x7f0e0121;
    public static final int home_select=0x7f0e0122;
    public static final int hs200b_light=0x7f0e0123;
    public static final int hs200b_low=0x7f0e0124;
    public static final int hs60b_light=0x7f0e0125;
    public static final int hs60b_light_low=0x7f0e0126;
    public static final int hs60c_light=0x7f0e0127;
    public static final int hs60c_low=0x7f0e0128;
    public static final int hub=0x7f0e0129;
    public static final int ic_arrow_right_gray=0x7f0e012a;
    public static final int ic_blue_warning=0x7f0e012b;
    public static final int ic_checked=0x7f0e012c;
    public static final int ic_dialog_close=0x7f0e012d;
    public static final int ic_dl200_a_to_b_highlight=0x7f0e012e;
    public static final int ic_dl200_a_to_b_lowlight=0x7f0e012f;
    public static final int ic_dl200_arrow_a_to_b=0x7f0e0130;
    public static final int ic_dl200_arrow_b_to_a=0x7f0e0131;
    public static final int ic_dl200_b_to_a_highlight=0x7f0e0132;
    public static final int ic_dl200_b_to_a_lowlight=0x7f0e0133;
    public static final int ic_dl200_left_highlight=0x7f0e0134;
    public static final int ic_dl200_left_unbrightness=0x7f0e0135;
    public static final int ic_dl200_point_a_highlight=0x7f0e0136;
    public static final int ic_dl200_point_a_lowlight=0x7f0e0137;
    public static final int ic_dl200_point_b_highlight=0x7f0e0138;
    public static final int ic_dl200_point_b_lowlight=0x7f0e0139;
    public static final int ic_dl200_right_highlight=0x7f0e013a;
    public static final int ic_dl200_right_unbrightness=0x7f0e013b;
    public static final int ic_er_speed_seek_bar=0x7f0e013c;
    /**
     * ic_launcher is entry 0x013d, decimal 317, value 2131624253, with ic_launcher_round at the
     * next entry. The two resolve to separate images, and an id for one cannot stand in for the
     * other.
     */
    public static final int ic_launcher=0x7f0e013d;
    public static final int ic_launcher_round=0x7f0e013e;
    public static final int ic_loading=0x7f0e013f;
    public static final int ic_pswd_invisible=0x7f0e0140;
    public static final int ic_pswd_visible=0x7f0e0141;
    public static final int ic_red_warning=0x7f0e0142;
    public static final int ic_unchecked=0x7f0e0143;
    public static final int icon_add=0x7f0e0144;
    public static final int icon_add_scene=0x7f0e0145;
    public static final int icon_ai_assistant=0x7f0e0146;
    public static final int icon_ai_dialog_close=0x7f0e0147;
    public static final int icon_ai_download=0x7f0e0148;
    public static final int icon_ai_effect_delete_high=0x7f0e0149;
    public static final int icon_ai_effect_delete_low=0x7f0e014a;
    public static final int icon_ai_effect_top_high=0x7f0e014b;
    public static final int icon_ai_effect_top_low=0x7f0e014c;
    public static final int icon_ai_floating_switch=0x7f0e014d;
    public static final int icon_ai_keyboard_high=0x7f0e014e;
    public static final int icon_ai_keyboard_low=0x7f0e014f;
    public static final int icon_ai_recoding=0x7f0e0150;
    public static final int icon_ai_record=0x7f0e0151;
    public static final int icon_ai_saved_effects=0x7f0e0152;
    public static final int icon_ai_send_high=0x7f0e0153;
    public static final int icon_ai_send_low=0x7f0e0154;
    public static final int icon_all_segment_highlight=0x7f0e0155;
    public static final int icon_all_segment_normal=0x7f0e0156;
    public static final int icon_all_selected=0x7f0e0157;
    public static final int icon_all_unselected=0x7f0e0158;
    public static final int icon_ap_introduce=0x7f0e0159;
    public static final int icon_arrow_down_long=0x7f0e015a;
    public static final int icon_arrow_down_short=0x7f0e015b;
    public static final int icon_arrow_right=0x7f0e015c;
    public static final int icon_arrow_right_gray_dl200=0x7f0e015d;
    public static final int icon_arrow_up=0x7f0e015e;
    public static final int icon_avatar_placeholder=0x7f0e015f;
    /**
     * icon_battery_0 through icon_battery_4 are consecutive from 0x0160, entry 352, so
     * icon_battery_n equals 0x7f0e0160 + n for n from 0 to 4. n = 5 would give 0x0165, which is
     * icon_big_search, so any computed n must stay within 0 to 4.
     */
    public static final int icon_battery_0=0x7f0e0160;
    public static final int icon_battery_1=0x7f0e0161;
    public static final int icon_battery_2=0x7f0e0162;
    public static final int icon_battery_3=0x7f0e0163;
    public static final int icon_battery_4=0x7f0e0164;
    public static final int icon_big_search=0x7f0e0165;
    /**
     * The eight icon_ble_permission fields, 0x0166 to 0x016d, differ only in their two-letter
     * suffix and are ordered by that suffix as text. Code picking one by suffix must name the
     * field, since the offsets carry no meaning beyond that ordering.
     */
    public static final int icon_ble_permission_de=0x7f0e0166;
    public static final int icon_ble_permission_en=0x7f0e0167;
    public static final int icon_ble_permission_fr=0x7f0e0168;
    public static final int icon_ble_permission_it=0x7f0e0169;
    public static final int icon_ble_permission_ja=0x7f0e016a;
    public static final int icon_ble_permission_ne=0x7f0e016b;
    public static final int icon_ble_permission_sp=0x7f0e016c;
    public static final int icon_ble_permission_zh=0x7f0e016d;
    public static final int icon_blue=0x7f0e016e;
    public static final int icon_bluetooth=0x7f0e016f;
    public static final int icon_brightness=0x7f0e0170;
    public static final int icon_burst_mode=0x7f0e0171;
    public static final int icon_c=0x7f0e0172;
    public static final int icon_cancel=0x7f0e0173;
    public static final int icon_candlelight_high_brightness=0x7f0e0174;
    public static final int icon_candlelight_low_brightness=0x7f0e0175;
    public static final int icon_cb120b_light=0x7f0e0176;
    public static final int icon_cb120b_low=0x7f0e0177;
    /**
     * The four icon_charge fields take 0x0178 to 0x017b in the order their names list the ranges,
     * so here ascending id follows the ascending range in the name: the lowest range has 0x0178
     * and the highest 0x017b.
     */
    public static final int icon_charge0_25=0x7f0e0178;
    public static final int icon_charge26_50=0x7f0e0179;
    public static final int icon_charge51_75=0x7f0e017a;
    public static final int icon_charge76_100=0x7f0e017b;
    public static final int icon_charging=0x7f0e017c;
    public static final int icon_charging_dynamic=0x7f0e017d;
    public static final int icon_choice=0x7f0e017e;
    public static final int icon_clockwise_highlight=0x7f0e017f;
    public static final int icon_clockwise_low_brightness=0x7f0e0180;
    public static final int icon_cloud_service=0x7f0e0181;
    public static final int icon_cloud_service_20m=0x7f0e0182;
    public static final int icon_collection=0x7f0e0183;
    public static final int icon_collection_save=0x7f0e0184;
    public static final int icon_color_paper_click=0x7f0e0185;
    public static final int icon_color_temperature_highlight=0x7f0e0186;
    public static final int icon_color_temperature_low_brightness=0x7f0e0187;
    public static final int icon_control=0x7f0e0188;
    public static final int icon_control_collection_disabled=0x7f0e0189;
    public static final int icon_control_collection_enabled=0x7f0e018a;
    public static final int icon_control_effect_lib_disabled=0x7f0e018b;
    public static final int icon_control_effect_lib_enabled=0x7f0e018c;
    public static final int icon_control_power_off=0x7f0e018d;
    public static final int icon_control_power_on=0x7f0e018e;
    public static final int icon_control_setting_white=0x7f0e018f;
    public static final int icon_control_setting_white_updatable=0x7f0e0190;
    public static final int icon_copy=0x7f0e0191;
    public static final int icon_count_down=0x7f0e0192;
    public static final int icon_countdown_light=0x7f0e0193;
    public static final int icon_countdown_low=0x7f0e0194;
    public static final int icon_counterclockwise_highlight=0x7f0e0195;
    public static final int icon_counterclockwise_low_brightness=0x7f0e0196;
    public static final int icon_cut_off_power=0x7f0e0197;
    public static final int icon_data_sync_finish=0x7f0e0198;
    public static final int icon_daylight_dysprosium_lamp_high_brightness=0x7f0e0199;
    public static final int icon_daylight_dysprosium_lamp_low_brightness=0x7f0e019a;
    public static final int icon_daylight_highlight=0x7f0e019b;
    public static final int icon_daylight_low_brightness=0x7f0e019c;
    public static final int icon_delete=0x7f0e019d;
    public static final int icon_delete_highlight=0x7f0e019e;
    public static final int icon_device_menu_more=0x7f0e019f;
    public static final int icon_device_menu_plus_highlight=0x7f0e01a0;
    public static final int icon_device_menu_plus_lighten=0x7f0e01a1;
    public static final int icon_device_order_drag=0x7f0e01a2;
    public static final int icon_device_order_drag_default=0x7f0e01a3;
    public static final int icon_device_q6_light=0x7f0e01a4;
    public static final int icon_device_q6_low=0x7f0e01a5;
    public static final int icon_device_switch_close=0x7f0e01a6;
    public static final int icon_device_switch_offline=0x7f0e01a7;
    public static final int icon_device_switch_open=0x7f0e01a8;
    public static final int icon_dismiss=0x7f0e01a9;
    /**
     * The eight icon_diy_color effects each have a _disabled field directly before an _enabled
     * field, sixteen fields from 0x01aa to 0x01b9, so within each pair enabled equals disabled
     * plus one.
     */
    public static final int icon_diy_color_alternation_disabled=0x7f0e01aa;
    public static final int icon_diy_color_alternation_enabled=0x7f0e01ab;
    public static final int icon_diy_color_blinking_disabled=0x7f0e01ac;
    public static final int icon_diy_color_blinking_enabled=0x7f0e01ad;
    public static final int icon_diy_color_breathe_disabled=0x7f0e01ae;
    public static final int icon_diy_color_breathe_enabled=0x7f0e01af;
    public static final int icon_diy_color_fireworks_disabled=0x7f0e01b0;
    public static final int icon_diy_color_fireworks_enabled=0x7f0e01b1;
    public static final int icon_diy_color_flame_disabled=0x7f0e01b2;
    public static final int icon_diy_color_flame_enabled=0x7f0e01b3;
    public static final int icon_diy_color_gradient_disabled=0x7f0e01b4;
    public static final int icon_diy_color_gradient_enabled=0x7f0e01b5;
    public static final int icon_diy_color_heartbeat_disabled=0x7f0e01b6;
    public static final int icon_diy_color_heartbeat_enabled=0x7f0e01b7;
    public static final int icon_diy_color_lightning_disabled=0x7f0e01b8;
    public static final int icon_diy_color_lightning_enabled=0x7f0e01b9;
    /**
     * The icon_dmx fields take 0x01ba to 0x01d9, thirty-two consecutive entries. Five come in _in
     * and _un pairs, and in each of them the _in field has the lower id, for example
     * icon_dmx_next_in at 0x01c9 and icon_dmx_next_un at 0x01ca.
     */
    public static final int icon_dmx_adjust=0x7f0e01ba;
    public static final int icon_dmx_ch=0x7f0e01bb;
    public static final int icon_dmx_copy=0x7f0e01bc;
    public static final int icon_dmx_del_un=0x7f0e01bd;
    public static final int icon_dmx_delete=0x7f0e01be;
    public static final int icon_dmx_delete_select=0x7f0e01bf;
    public static final int icon_dmx_edit=0x7f0e01c0;
    public static final int icon_dmx_edit_collection=0x7f0e01c1;
    public static final int icon_dmx_edit_select=0x7f0e01c2;
    public static final int icon_dmx_effect_download=0x7f0e01c3;
    public static final int icon_dmx_fps_add=0x7f0e01c4;
    public static final int icon_dmx_fps_add_select=0x7f0e01c5;
    public static final int icon_dmx_frame=0x7f0e01c6;
    public static final int icon_dmx_full_screen=0x7f0e01c7;
    public static final int icon_dmx_illustrate=0x7f0e01c8;
    public static final int icon_dmx_next_in=0x7f0e01c9;
    public static final int icon_dmx_next_un=0x7f0e01ca;
    public static final int icon_dmx_no_pic=0x7f0e01cb;
    public static final int icon_dmx_previous_in=0x7f0e01cc;
    public static final int icon_dmx_previous_un=0x7f0e01cd;
    public static final int icon_dmx_reset=0x7f0e01ce;
    public static final int icon_dmx_reset_select=0x7f0e01cf;
    public static final int icon_dmx_selected=0x7f0e01d0;
    public static final int icon_dmx_start_in=0x7f0e01d1;
    public static final int icon_dmx_start_un=0x7f0e01d2;
    public static final int icon_dmx_stop=0x7f0e01d3;
    public static final int icon_dmx_stop_in=0x7f0e01d4;
    public static final int icon_dmx_stop_un=0x7f0e01d5;
    public static final int icon_dmx_unselect_frame=0x7f0e01d6;
    public static final int icon_dmx_unselected=0x7f0e01d7;
    public static final int icon_dmx_upload_in=0x7f0e01d8;
    public static final int icon_dmx_upload_un=0x7f0e01d9;
    public static final int icon_down=0x7f0e01da;
    public static final int icon_dysprosium_lamp_highlight=0x7f0e01db;
    public static final int icon_dysprosium_lamp_low_brightness=0x7f0e01dc;
    public static final int icon_e1=0x7f0e01dd;
    public static final int icon_effect_pause=0x7f0e01de;
    public static final int icon_effect_pause_1=0x7f0e01df;
    public static final int icon_effect_pickup=0x7f0e01e0;
    public static final int icon_effect_stop=0x7f0e01e1;
    public static final int icon_email=0x7f0e01e2;
    public static final int icon_er_collection=0x7f0e01e3;
    public static final int icon_er_collection_checked=0x7f0e01e4;
    public static final int icon_er_collection_unchecked=0x7f0e01e5;
    public static final int icon_er_favorites=0x7f0e01e6;
    public static final int icon_error=0x7f0e01e7;
    public static final int icon_exit_dialog=0x7f0e01e8;
    public static final int icon_fail=0x7f0e01e9;
    /**
     * The five icon_fan_mode fields run 0x01ea to 0x01ee in name order, closed, high, low, med,
     * smart, which does not follow any level from low to high. Code mapping a mode to its icon has
     * to name each field rather than add an offset.
     */
    public static final int icon_fan_mode_closed_state=0x7f0e01ea;
    public static final int icon_fan_mode_high_state=0x7f0e01eb;
    public static final int icon_fan_mode_low_state=0x7f0e01ec;
    public static final int icon_fan_mode_med_state=0x7f0e01ed;
    public static final int icon_fan_mode_smart_state=0x7f0e01ee;
    public static final int icon_fav_flat=0x7f0e01ef;
    public static final int icon_fav_fluffy=0x7f0e01f0;
    public static final int icon_fav_jewelry=0x7f0e01f1;
    public static final int icon_fav_three_dimensional=0x7f0e01f2;
    public static final int icon_fav_transparency=0x7f0e01f3;
    public static final int icon_firmware_loading=0x7f0e01f4;
    public static final int icon_firmware_version_gray=0x7f0e01f5;
    public static final int icon_flash_delayed_flash=0x7f0e01f6;
    public static final int icon_flash_disconnect=0x7f0e01f7;
    public static final int icon_flash_highlight=0x7f0e01f8;
    public static final int icon_flash_low_light=0x7f0e01f9;
    public static final int icon_flash_lowlight=0x7f0e01fa;
    /**
     * icon_flash_mask is 0x01fb and icon_flash_mask_1 to icon_flash_mask_4 follow at 0x01fc to
     * 0x01ff, so icon_flash_mask_n equals icon_flash_mask + n for n from 1 to 4.
     */
    public static final int icon_flash_mask=0x7f0e01fb;
    public static final int icon_flash_mask_1=0x7f0e01fc;
    public static final int icon_flash_mask_2=0x7f0e01fd;
    public static final int icon_flash_mask_3=0x7f0e01fe;
    public static final int icon_flash_mask_4=0x7f0e01ff;
    /**
     * icon_flash_trigger_selected is entry 0x0200, decimal 512, value 2131624448. The low part
     * carries over from 0x01ff on the field before to 0x0200 here with no gap.
     */
    public static final int icon_flash_trigger_selected=0x7f0e0200;
    public static final int icon_folding_choose_collapse=0x7f0e0201;
    public static final int icon_folding_choose_expand=0x7f0e0202;
    public static final int icon_fusion_arrow_right=0x7f0e0203;
    public static final int icon_fusion_back=0x7f0e0204;
    public static final int icon_fusion_delete_disable=0x7f0e0205;
    public static final int icon_fusion_delete_enable=0x7f0e0206;
    public static final int icon_fusion_er1_left_normal=0x7f0e0207;
    public static final int icon_fusion_er1_left_pressed=0x7f0e0208;
    public static final int icon_fusion_er1_right_normal=0x7f0e0209;
    public static final int icon_fusion_er1_right_pressed=0x7f0e020a;
    public static final int icon_fusion_fav_checked=0x7f0e020b;
    public static final int icon_fusion_fav_unchecked=0x7f0e020c;
    public static final int icon_fusion_load=0x7f0e020d;
    public static final int icon_fusion_login_email=0x7f0e020e;
    public static final int icon_fusion_login_password=0x7f0e020f;
    public static final int icon_fusion_login_verify=0x7f0e0210;
    public static final int icon_fusion_login_verify_mine=0x7f0e0211;
    public static final int icon_fusion_more=0x7f0e0212;
    public static final int icon_fusion_search=0x7f0e0213;
    public static final int icon_fusion_setting=0x7f0e0214;
    public static final int icon_fusion_small_loading=0x7f0e0215;
    public static final int icon_fusion_small_search=0x7f0e0216;
    public static final int icon_fusion_top_disable=0x7f0e0217;
    public static final int icon_fusion_top_enable=0x7f0e0218;
    public static final int icon_fusion_white=0x7f0e0219;
    /**
     * icon_gear_1 to icon_gear_8 are consecutive from 0x021a, so icon_gear_n is 0x7f0e0219 + n for
     * n from 1 to 8; icon_gear_6 gives 0x7f0e021f, matching its declaration.
     */
    public static final int icon_gear_1=0x7f0e021a;
    public static final int icon_gear_2=0x7f0e021b;
    public static final int icon_gear_3=0x7f0e021c;
    public static final int icon_gear_4=0x7f0e021d;
    public static final int icon_gear_5=0x7f0e021e;
    public static final int icon_gear_6=0x7f0e021f;
    public static final int icon_gear_7=0x7f0e0220;
    public static final int icon_gear_8=0x7f0e0221;
    public static final int icon_go_dmx_collect=0x7f0e0222;
    /**
     * The six icon_gradient fields take 0x0223 to 0x0228 in colour-name order: blue, green,
     * purple, red, white, yellow. The icon_radial fields use the same six colours at 0x02c6 to
     * 0x02cb but in a different order, so the step from a gradient id to its radial id is not
     * constant: 0xa4 for blue but 0xa1 for purple.
     */
    public static final int icon_gradient_blue=0x7f0e0223;
    public static final int icon_gradient_green=0x7f0e0224;
    public static final int icon_gradient_purple=0x7f0e0225;
    public static final int icon_gradient_red=0x7f0e0226;
    public static final int icon_gradient_white=0x7f0e0227;
    public static final int icon_gradient_yellow=0x7f0e0228;
    public static final int icon_group_background_default=0x7f0e0229;
    public static final int icon_group_color_setting_default=0x7f0e022a;
    public static final int icon_group_mode_programming=0x7f0e022b;
    public static final int icon_group_mode_streamer=0x7f0e022c;
    public static final int icon_group_mode_streamer_big=0x7f0e022d;
    public static final int icon_group_mode_unified_control=0x7f0e022e;
    public static final int icon_group_mode_unified_control_big=0x7f0e022f;
    public static final int icon_group_order_default=0x7f0e0230;
    public static final int icon_group_switch=0x7f0e0231;
    public static final int icon_group_type_add=0x7f0e0232;
    public static final int icon_had_copy=0x7f0e0233;
    public static final int icon_health_score_bg=0x7f0e0234;
    public static final int icon_help=0x7f0e0235;
    public static final int icon_high_temperature_warning=0x7f0e0236;
    public static final int icon_high_temperature_warning_1=0x7f0e0237;
    public static final int icon_high_temperature_warning_2=0x7f0e0238;
    public static final int icon_home_add=0x7f0e0239;
    public static final int icon_home_add_circle=0x7f0e023a;
    public static final int icon_horizon_daylight_highlight=0x7f0e023b;
    public static final int icon_horizon_daylight_low_brightness=0x7f0e023c;
    public static final int icon_hsi=0x7f0e023d;
    public static final int icon_img_cl124rgb_hig=0x7f0e023e;
    public static final int icon_in_collection=0x7f0e023f;
    public static final int icon_infinity=0x7f0e0240;
    public static final int icon_left_selected=0x7f0e0241;
    public static final int icon_light_effect_pause=0x7f0e0242;
    public static final int icon_light_effect_play=0x7f0e0243;
    public static final int icon_light_effect_stop=0x7f0e0244;
    public static final int icon_light_library_daytime_highlight=0x7f0e0245;
    public static final int icon_light_library_daytime_low_light=0x7f0e0246;
    public static final int icon_light_library_delete=0x7f0e0247;
    public static final int icon_light_library_rename=0x7f0e0248;
    public static final int icon_light_library_share=0x7f0e0249;
    public static final int icon_light_source_library_high_pressure_sodium_lamp_high=0x7f0e024a;
    public static final int icon_light_source_library_high_pressure_sodium_lamp_low=0x7f0e024b;
    public static final int icon_link=0x7f0e024c;
    public static final int icon_loading=0x7f0e024d;
    public static final int icon_loading_black=0x7f0e024e;
    public static final int icon_loading_dl200=0x7f0e024f;
    public static final int icon_lock=0x7f0e0250;
    public static final int icon_lp40s_box=0x7f0e0251;
    public static final int icon_lp40s_def=0x7f0e0252;
    public static final int icon_lp40s_more=0x7f0e0253;
    public static final int icon_lp40s_off=0x7f0e0254;
    public static final int icon_lp40s_on=0x7f0e0255;
    public static final int icon_man=0x7f0e0256;
    public static final int icon_manual_sync=0x7f0e0257;
    public static final int icon_manual_sync_without_stroke=0x7f0e0258;
    public static final int icon_mark=0x7f0e0259;
    public static final int icon_marquee_blue=0x7f0e025a;
    public static final int icon_marquee_blue_green=0x7f0e025b;
    public static final int icon_marquee_colorful_center=0x7f0e025c;
    public static final int icon_marquee_colorful_fuzzy=0x7f0e025d;
    public static final int icon_marquee_colorful_linear=0x7f0e025e;
    public static final int icon_marquee_colorful_mix=0x7f0e025f;
    public static final int icon_marquee_green=0x7f0e0260;
    public static final int icon_marquee_half_circle_gradient=0x7f0e0261;
    public static final int icon_marquee_purple=0x7f0e0262;
    public static final int icon_marquee_radial_gradient=0x7f0e0263;
    public static final int icon_marquee_red=0x7f0e0264;
    public static final int icon_marquee_red_green=0x7f0e0265;
    public static final int icon_marquee_red_green_blue=0x7f0e0266;
    public static final int icon_marquee_white=0x7f0e0267;
    public static final int icon_marquee_yellow=0x7f0e0268;
    public static final int icon_marquee_yellow_blue=0x7f0e0269;
    public static final int icon_marquee_yellow_green_purple=0x7f0e026a;
    public static final int icon_marquee_yellow_purple=0x7f0e026b;
    public static final int icon_menu=0x7f0e026c;
    public static final int icon_modeling_lamp_highlight=0x7f0e026d;
    public static final int icon_modeling_light_low_brightness=0x7f0e026e;
    public static final int icon_more_personal=0x7f0e026f;
    public static final int icon_musicfx_adjust=0x7f0e0270;
    public static final int icon_musicfx_pause=0x7f0e0271;
    public static final int icon_musicfx_play=0x7f0e0272;
    public static final int icon_my_cloud_close=0x7f0e0273;
    public static final int icon_my_cloud_open=0x7f0e0274;
    public static final int icon_my_cloud_service_highlight=0x7f0e0275;
    public static final int icon_my_edit=0x7f0e0276;
    public static final int icon_my_help_highlight=0x7f0e0277;
    public static final int icon_my_official_web_highlight=0x7f0e0278;
    public static final int icon_my_service_sync=0x7f0e0279;
    public static final int icon_my_settings_highlight=0x7f0e027a;
    public static final int icon_new_version=0x7f0e027b;
    public static final int icon_not_selected=0x7f0e027c;
    public static final int icon_number_delete=0x7f0e027d;
    public static final int icon_nw023_add=0x7f0e027e;
    public static final int icon_offline=0x7f0e027f;
    public static final int icon_password=0x7f0e0280;
    public static final int icon_pause=0x7f0e0281;
    public static final int icon_pc_trigger_method=0x7f0e0282;
    /**
     * The icon_pixel size fields start with 10, 11 and 12 and only then 8 and 9, since the names
     * sort as text. Size 12 also has four extra light and sat fields, so icon_pixel_10_disabled is
     * 0x0283, icon_pixel_12_enabled 0x0288, and icon_pixel_8_disabled 0x028d after the extra four.
     */
    public static final int icon_pixel_10_disabled=0x7f0e0283;
    public static final int icon_pixel_10_enabled=0x7f0e0284;
    public static final int icon_pixel_11_disabled=0x7f0e0285;
    public static final int icon_pixel_11_enabled=0x7f0e0286;
    public static final int icon_pixel_12_disabled=0x7f0e0287;
    public static final int icon_pixel_12_enabled=0x7f0e0288;
    public static final int icon_pixel_12_light_highlight=0x7f0e0289;
    public static final int icon_pixel_12_light_normal=0x7f0e028a;
    public static final int icon_pixel_12_sat_highlight=0x7f0e028b;
    public static final int icon_pixel_12_sat_normal=0x7f0e028c;
    public static final int icon_pixel_8_disabled=0x7f0e028d;
    public static final int icon_pixel_8_enabled=0x7f0e028e;
    public static final int icon_pixel_9_disabled=0x7f0e028f;
    public static final int icon_pixel_9_enabled=0x7f0e0290;
    public static final int icon_pixel_color_alternate_disabled=0x7f0e0291;
    public static final int icon_pixel_color_alternate_enabled=0x7f0e0292;
    public static final int icon_pixel_color_replacement_disabled=0x7f0e0293;
    public static final int icon_pixel_color_replacement_enabled=0x7f0e0294;
    public static final int icon_pixel_colorful_disabled=0x7f0e0295;
    public static final int icon_pixel_colorful_enabled=0x7f0e0296;
    public static final int icon_pixel_effect_highlight=0x7f0e0297;
    /**
     * The icon_pixel_effect direction and mode fields come in _highlight/_normal pairs with the
     * highlight entry first, here 0x0298 and 0x0299, so in each pair the normal id is the
     * highlight id plus one.
     */
    public static final int icon_pixel_effect_horizontal_highlight=0x7f0e0298;
    public static final int icon_pixel_effect_horizontal_normal=0x7f0e0299;
    public static final int icon_pixel_effect_left_highlight=0x7f0e029a;
    public static final int icon_pixel_effect_left_normal=0x7f0e029b;
    public static final int icon_pixel_effect_low_brightness=0x7f0e029c;
    public static final int icon_pixel_effect_one_way_highlight=0x7f0e029d;
    public static final int icon_pixel_effect_one_way_normal=0x7f0e029e;
    public static final int icon_pixel_effect_quick_highlight=0x7f0e029f;
    public static final int icon_pixel_effect_quick_normal=0x7f0e02a0;
    public static final int icon_pixel_effect_rebound_highlight=0x7f0e02a1;
    public static final int icon_pixel_effect_rebound_normal=0x7f0e02a2;
    public static final int icon_pixel_effect_right_highlight=0x7f0e02a3;
    public static final int icon_pixel_effect_right_normal=0x7f0e02a4;
    public static final int icon_pixel_effect_smooth_highlight=0x7f0e02a5;
    public static final int icon_pixel_effect_smooth_normal=0x7f0e02a6;
    /**
     * icon_pixel_effect_start at 0x02a7 has no highlight/normal partner and sits between the
     * smooth and through pairs, so the through pair begins at 0x02a8 rather than 0x02a7.
     */
    public static final int icon_pixel_effect_start=0x7f0e02a7;
    public static final int icon_pixel_effect_through_highlight=0x7f0e02a8;
    public static final int icon_pixel_effect_through_normal=0x7f0e02a9;
    public static final int icon_pixel_effect_two_way_highlight=0x7f0e02aa;
    public static final int icon_pixel_effect_two_way_normal=0x7f0e02ab;
    public static final int icon_pixel_effect_vertical_highlight=0x7f0e02ac;
    public static final int icon_pixel_effect_vertical_normal=0x7f0e02ad;
    public static final int icon_pixel_fire_disabled=0x7f0e02ae;
    public static final int icon_pixel_fire_enabled=0x7f0e02af;
    public static final int icon_pixel_single_color_disabled=0x7f0e02b0;
    public static final int icon_pixel_single_color_enabled=0x7f0e02b1;
    public static final int icon_pixel_three_color_disabled=0x7f0e02b2;
    public static final int icon_pixel_three_color_enabled=0x7f0e02b3;
    public static final int icon_pixel_two_color_disabled=0x7f0e02b4;
    public static final int icon_pixel_two_color_enabled=0x7f0e02b5;
    public static final int icon_pl40s_add=0x7f0e02b6;
    public static final int icon_play=0x7f0e02b7;
    public static final int icon_point=0x7f0e02b8;
    public static final int icon_port_dc12v=0x7f0e02b9;
    public static final int icon_port_dc8v=0x7f0e02ba;
    public static final int icon_port_usb_a=0x7f0e02bb;
    public static final int icon_port_usb_c1=0x7f0e02bc;
    public static final int icon_port_usb_c2=0x7f0e02bd;
    public static final int icon_power_off=0x7f0e02be;
    public static final int icon_power_on=0x7f0e02bf;
    public static final int icon_r360_hsi_offlight=0x7f0e02c0;
    public static final int icon_r360_hsi_onlight=0x7f0e02c1;
    public static final int icon_r360_normal_offlight=0x7f0e02c2;
    public static final int icon_r360_normal_onlight=0x7f0e02c3;
    public static final int icon_r360_selected=0x7f0e02c4;
    public static final int icon_r360_unselected=0x7f0e02c5;
    /**
     * icon_radial__purple has two underscores, so it sorts before icon_radial_blue and takes
     * 0x02c6, the first of the six radial entries. Every use must spell the name with both
     * underscores.
     */
    public static final int icon_radial__purple=0x7f0e02c6;
    public static final int icon_radial_blue=0x7f0e02c7;
    public static final int icon_radial_green=0x7f0e02c8;
    public static final int icon_radial_red=0x7f0e02c9;
    public static final int icon_radial_white=0x7f0e02ca;
    public static final int icon_radial_yellow=0x7f0e02cb;
    public static final int icon_reconnect_dialog_close=0x7f0e02cc;
    public static final int icon_refresh=0x7f0e02cd;
    public static final int icon_remember_password_disabled=0x7f0e02ce;
    public static final int icon_remember_password_enabled=0x7f0e02cf;
    public static final int icon_return_on=0x7f0e02d0;
    public static final int icon_rgbcw_tag=0x7f0e02d1;
    public static final int icon_rgbw_tag=0x7f0e02d2;
    public static final int icon_right_unselect=0x7f0e02d3;
    public static final int icon_running_status_continue=0x7f0e02d4;
    public static final int icon_running_status_pause=0x7f0e02d5;
    public static final int icon_running_status_play=0x7f0e02d6;
    public static final int icon_running_status_stop=0x7f0e02d7;
    public static final int icon_scan_device_selected=0x7f0e02d8;
    public static final int icon_scan_device_unselected=0x7f0e02d9;
    public static final int icon_scene_add=0x7f0e02da;
    public static final int icon_scene_add_highlight=0x7f0e02db;
    /**
     * The icon_scene effect fields come in _nor/_sel pairs with _nor first, so each _sel id is its
     * _nor id plus one, as with this pair at 0x02dc and 0x02dd and the last such pair at 0x0312
     * and 0x0313.
     */
    public static final int icon_scene_badlight_nor=0x7f0e02dc;
    public static final int icon_scene_badlight_sel=0x7f0e02dd;
    public static final int icon_scene_boom_nor=0x7f0e02de;
    public static final int icon_scene_boom_sel=0x7f0e02df;
    public static final int icon_scene_candle_nor=0x7f0e02e0;
    public static final int icon_scene_candle_sel=0x7f0e02e1;
    public static final int icon_scene_change_default=0x7f0e02e2;
    public static final int icon_scene_collect=0x7f0e02e3;
    public static final int icon_scene_collect_activated=0x7f0e02e4;
    public static final int icon_scene_collection=0x7f0e02e5;
    public static final int icon_scene_collection_default=0x7f0e02e6;
    public static final int icon_scene_device_is_selected=0x7f0e02e7;
    public static final int icon_scene_device_more=0x7f0e02e8;
    public static final int icon_scene_device_not_found=0x7f0e02e9;
    public static final int icon_scene_device_not_selected=0x7f0e02ea;
    public static final int icon_scene_device_selected=0x7f0e02eb;
    public static final int icon_scene_device_switch_highlight=0x7f0e02ec;
    public static final int icon_scene_device_switch_low_light=0x7f0e02ed;
    public static final int icon_scene_dmx_highlight=0x7f0e02ee;
    public static final int icon_scene_electricwelding_nor=0x7f0e02ef;
    public static final int icon_scene_electricwelding_sel=0x7f0e02f0;
    public static final int icon_scene_empty_add=0x7f0e02f1;
    public static final int icon_scene_favorites=0x7f0e02f2;
    public static final int icon_scene_favorites_highlight=0x7f0e02f3;
    public static final int icon_scene_fireworks_nor=0x7f0e02f4;
    public static final int icon_scene_fireworks_sel=0x7f0e02f5;
    public static final int icon_scene_flash_nor=0x7f0e02f6;
    public static final int icon_scene_flash_sel=0x7f0e02f7;
    public static final int icon_scene_flickerct_nor=0x7f0e02f8;
    public static final int icon_scene_flickerct_sel=0x7f0e02f9;
    public static final int icon_scene_flickerh_nor=0x7f0e02fa;
    public static final int icon_scene_flickerh_sel=0x7f0e02fb;
    /**
     * icon_scene_group_fold holds 0x02fc and icon_scene_group_unfold 0x02fd; code that switches
     * between them on a boolean must name both fields, or rely on unfold being fold plus one.
     */
    public static final int icon_scene_group_fold=0x7f0e02fc;
    public static final int icon_scene_group_unfold=0x7f0e02fd;
    public static final int icon_scene_loopb_nor=0x7f0e02fe;
    public static final int icon_scene_loopb_sel=0x7f0e02ff;
    public static final int icon_scene_loopct_nor=0x7f0e0300;
    public static final int icon_scene_loopct_sel=0x7f0e0301;
    public static final int icon_scene_master_switch_highlight=0x7f0e0302;
    public static final int icon_scene_more=0x7f0e0303;
    public static final int icon_scene_music_nor=0x7f0e0304;
    public static final int icon_scene_music_sel=0x7f0e0305;
    public static final int icon_scene_paparazzi_nor=0x7f0e0306;
    public static final int icon_scene_paparazzi_sel=0x7f0e0307;
    public static final int icon_scene_party_nor=0x7f0e0308;
    public static final int icon_scene_party_sel=0x7f0e0309;
    public static final int icon_scene_policecar_nor=0x7f0e030a;
    public static final int icon_scene_policecar_sel=0x7f0e030b;
    /**
     * icon_scene_power is entry 0x030c, decimal 780, value 2131624716. It sits alone between the
     * policecar and pulsect pairs, which shifts the pairs after it by one compared with an
     * unbroken run.
     */
    public static final int icon_scene_power=0x7f0e030c;
    public static final int icon_scene_pulsect_nor=0x7f0e030d;
    public static final int icon_scene_pulsect_sel=0x7f0e030e;
    public static final int icon_scene_pulseh_nor=0x7f0e030f;
    public static final int icon_scene_pulseh_sel=0x7f0e0310;
    public static final int icon_scene_return=0x7f0e0311;
    public static final int icon_scene_screen_nor=0x7f0e0312;
    public static final int icon_scene_screen_sel=0x7f0e0313;
    public static final int icon_scene_select_device_selected=0x7f0e0314;
    public static final int icon_scene_select_device_unselected=0x7f0e0315;
    public static final int icon_secondary_control_expand=0x7f0e0316;
    public static final int icon_secondary_control_shrink=0x7f0e0317;
    public static final int icon_segmentation_highlight=0x7f0e0318;
    public static final int icon_segmentation_normal=0x7f0e0319;
    public static final int icon_select_all=0x7f0e031a;
    public static final int icon_selected=0x7f0e031b;
    public static final int icon_set_loading=0x7f0e031c;
    public static final int icon_setting_highlight=0x7f0e031d;
    public static final int icon_setting_selected=0x7f0e031e;
    public static final int icon_short_arc_xenon_lamp_high_brightness=0x7f0e031f;
    public static final int icon_short_arc_xenon_lamp_low_brightness=0x7f0e0320;
    public static final int icon_shrink=0x7f0e0321;
    public static final int icon_single_loop=0x7f0e0322;
    public static final int icon_single_loop_un=0x7f0e0323;
    public static final int icon_small_close=0x7f0e0324;
    public static final int icon_small_search=0x7f0e0325;
    public static final int icon_small_triangle_down=0x7f0e0326;
    public static final int icon_small_triangle_up=0x7f0e0327;
    public static final int icon_speed=0x7f0e0328;
    public static final int icon_sport=0x7f0e0329;
    public static final int icon_success=0x7f0e032a;
    public static final int icon_sunrise_low_brightness=0x7f0e032b;
    public static final int icon_sunset_high_brightness=0x7f0e032c;
    public static final int icon_switch=0x7f0e032d;
    public static final int icon_switch_highlight=0x7f0e032e;
    public static final int icon_switch_low_light=0x7f0e032f;
    public static final int icon_tab_layout_close=0x7f0e0330;
    public static final int icon_tab_layout_more=0x7f0e0331;
    public static final int icon_tabbar_me_highlight=0x7f0e0332;
    public static final int icon_tabbar_official_website_highlight=0x7f0e0333;
    public static final int icon_tabbar_personal_highlight=0x7f0e0334;
    public static final int icon_timer_light=0x7f0e0335;
    public static final int icon_timer_lighting=0x7f0e0336;
    public static final int icon_timer_low=0x7f0e0337;
    public static final int icon_tips_direction=0x7f0e0338;
    public static final int icon_tl98c_high=0x7f0e0339;
    public static final int icon_tl98c_low=0x7f0e033a;
    public static final int icon_tone_highlight_2=0x7f0e033b;
    public static final int icon_tone_low_1=0x7f0e033c;
    public static final int icon_trash=0x7f0e033d;
    public static final int icon_tungsten_lamp_high_brightness=0x7f0e033e;
    public static final int icon_tungsten_lamp_low_brightness=0x7f0e033f;
    public static final int icon_unlink=0x7f0e0340;
    public static final int icon_up=0x7f0e0341;
    public static final int icon_update_fail=0x7f0e0342;
    public static final int icon_update_success=0x7f0e0343;
    public static final int icon_verification_code=0x7f0e0344;
    public static final int icon_video_bulb_high_light=0x7f0e0345;
    public static final int icon_video_bulb_low_light=0x7f0e0346;
    public static final int icon_warn_oc=0x7f0e0347;
    public static final int icon_warn_pdsch=0x7f0e0348;
    public static final int icon_warning=0x7f0e0349;
    public static final int icon_warning_r360=0x7f0e034a;
    public static final int icon_white_halogen_lamp_high_brightness=0x7f0e034b;
    public static final int icon_white_halogen_lamp_low_brightness=0x7f0e034c;
    public static final int icon_wifi_big=0x7f0e034d;
    public static final int icon_wifi_hig=0x7f0e034e;
    public static final int icon_wifi_small=0x7f0e034f;
    public static final int icon_wifi_small_password=0x7f0e0350;
    public static final int icon_woman=0x7f0e0351;
    public static final int im_help=0x7f0e0352;
    public static final int img_50s_dc_12v=0x7f0e0353;
    public static final int img_50s_dc_8v=0x7f0e0354;
    public static final int img_50s_usb_a=0x7f0e0355;
    public static final int img_50s_usb_c=0x7f0e0356;
    public static final int img_a19c_home_devices_dis=0x7f0e0357;
    public static final int img_a19c_home_devices_hig=0x7f0e0358;
    /**
     * Each image pair ending in _home_devices lists the _dis field first, so the _hig field holds
     * the _dis value plus one, 0x0359 and 0x035a here. The _groups pairs further down keep the
     * same dis-then-hig order.
     */
    public static final int img_af200c_home_devices_dis=0x7f0e0359;
    public static final int img_af200c_home_devices_hig=0x7f0e035a;
    public static final int img_aoppo_150d_home_devices_dis=0x7f0e035b;
    public static final int img_aoppo_150d_home_devices_hig=0x7f0e035c;
    public static final int img_ap100c_home_devices_dis=0x7f0e035d;
    public static final int img_ap100c_home_devices_hig=0x7f0e035e;
    public static final int img_ap150c_home_devices_dis=0x7f0e035f;
    public static final int img_ap150c_home_devices_hig=0x7f0e0360;
    public static final int img_app_update_background=0x7f0e0361;
    public static final int img_bh20c_home_devices_dis=0x7f0e0362;
    public static final int img_bh20c_home_devices_hig=0x7f0e0363;
    public static final int img_bh30s_rgb_groups_dis=0x7f0e0364;
    public static final int img_bh30s_rgb_groups_hig=0x7f0e0365;
    public static final int img_bh30s_rgb_home_devices_dis=0x7f0e0366;
    public static final int img_bh30s_rgb_home_devices_hig=0x7f0e0367;
    public static final int img_bh40c_home_devices_dis=0x7f0e0368;
    public static final int img_bh40c_home_devices_hig=0x7f0e0369;
    public static final int img_bp300s_nl192sai_nl116sai=0x7f0e036a;
    public static final int img_bp66s=0x7f0e036b;
    public static final int img_cb100c_home_devices_hig=0x7f0e036c;
    public static final int img_cb200_home_devices_dis=0x7f0e036d;
    public static final int img_cb200_home_devices_hig=0x7f0e036e;
    public static final int img_cb200b_groups_dis=0x7f0e036f;
    public static final int img_cb200b_groups_hig=0x7f0e0370;
    public static final int img_cb200b_home_devices_dis=0x7f0e0371;
    public static final int img_cb200b_home_devices_hig=0x7f0e0372;
    public static final int img_cb300_home_devices_hig=0x7f0e0373;
    public static final int img_cb300b_home_devices_hig=0x7f0e0374;
    public static final int img_cb60_bi_group_dis=0x7f0e0375;
    public static final int img_cb60_bi_group_hig=0x7f0e0376;
    public static final int img_cb60_bi_home_devices_dis=0x7f0e0377;
    public static final int img_cb60_bi_home_devices_hig=0x7f0e0378;
    public static final int img_cb60rgb_groups_dis=0x7f0e0379;
    public static final int img_cb60rgb_groups_hig=0x7f0e037a;
    public static final int img_cb60rgb_home_devices_dis=0x7f0e037b;
    public static final int img_cb60rgb_home_devices_hig=0x7f0e037c;
    public static final int img_cl124rgb_dis=0x7f0e037d;
    public static final int img_cl124rgb_hig=0x7f0e037e;
    public static final int img_cloud_service=0x7f0e037f;
    public static final int img_complete_produce=0x7f0e0380;
    public static final int img_complete_produce_dl200=0x7f0e0381;
    public static final int img_complete_produce_dl300=0x7f0e0382;
    public static final int img_complete_produce_dl400=0x7f0e0383;
    public static final int img_complete_produce_gm16=0x7f0e0384;
    public static final int img_ct90c_device_hig=0x7f0e0385;
    public static final int img_dc_12v=0x7f0e0386;
    public static final int img_dc_8v=0x7f0e0387;
    public static final int img_dl200_control=0x7f0e0388;
    public static final int img_dl200_home_devices_dis=0x7f0e0389;
    public static final int img_dl200_home_devices_hig=0x7f0e038a;
    public static final int img_dl300_home_devices_dis=0x7f0e038b;
    public static final int img_dl300_home_devices_hig=0x7f0e038c;
    public static final int img_dl400_home_devices_dis=0x7f0e038d;
    public static final int img_dl400_home_devices_hig=0x7f0e038e;
    public static final int img_dp_d_tap=0x7f0e038f;
    public static final int img_er1_control=0x7f0e0390;
    public static final int img_er1_home_devices_dis=0x7f0e0391;
    public static final int img_er1_home_devices_hig=0x7f0e0392;
    public static final int img_fl100c_home_devices_dis=0x7f0e0393;
    public static final int img_fl100c_home_devices_hig=0x7f0e0394;
    public static final int img_fl12c=0x7f0e0395;
    public static final int img_fs100c=0x7f0e0396;
    public static final int img_fs150_home_devices_hig=0x7f0e0397;
    public static final int img_fs150b_groups_dis=0x7f0e0398;
    public static final int img_fs150b_groups_hig=0x7f0e0399;
    public static final int img_fs150b_home_devices_dis=0x7f0e039a;
    public static final int img_fs150b_home_devices_hig=0x7f0e039b;
    public static final int img_fs230_home_devices_hig=0x7f0e039c;
    public static final int img_fs230b_home_devices_hig=0x7f0e039d;
    public static final int img_fs300c_home_devices_dis=0x7f0e039e;
    public static final int img_fs300c_home_devices_hig=0x7f0e039f;
    public static final int img_fs600c_home_devices_dis=0x7f0e03a0;
    public static final int img_fs600c_home_devices_hig=0x7f0e03a1;
    public static final int img_fs60c=0x7f0e03a2;
    public static final int img_gc22b_gc31b=0x7f0e03a3;
    public static final int img_gc22c_gc31c=0x7f0e03a4;
    public static final int img_gl1_groups_dis=0x7f0e03a5;
    public static final int img_gl1_groups_hig=0x7f0e03a6;
    public static final int img_gl1c_groups_dis=0x7f0e03a7;
    public static final int img_gl1c_groups_hig=0x7f0e03a8;
    public static final int img_gl1c_home_devices_dis=0x7f0e03a9;
    public static final int img_gl1c_home_devices_hig=0x7f0e03aa;
    public static final int img_gl25c_home_devices_hig=0x7f0e03ab;
    public static final int img_gm16_home_devices_dis=0x7f0e03ac;
    public static final int img_gm16_home_devices_hig=0x7f0e03ad;
    public static final int img_gr18c_home_devices_dis=0x7f0e03ae;
    public static final int img_gr18c_home_devices_hig=0x7f0e03af;
    public static final int img_hb80c_home_devices_dis=0x7f0e03b0;
    public static final int img_hb80c_home_devices_hig=0x7f0e03b1;
    public static final int img_hs200c_home_devices_dis=0x7f0e03b2;
    public static final int img_hs200c_home_devices_hig=0x7f0e03b3;
    public static final int img_hs60c_pro_groups_dis=0x7f0e03b4;
    public static final int img_hs60c_pro_groups_hig=0x7f0e03b5;
    public static final int img_hs60c_pro_home_devices_dis=0x7f0e03b6;
    public static final int img_hs60c_pro_home_devices_hig=0x7f0e03b7;
    public static final int img_light_control=0x7f0e03b8;
    public static final int img_m_gear=0x7f0e03b9;
    public static final int img_ms150b_groups_dis=0x7f0e03ba;
    public static final int img_ms150b_groups_hig=0x7f0e03bb;
    public static final int img_ms150b_home_devices_dis=0x7f0e03bc;
    public static final int img_ms150b_home_devices_hig=0x7f0e03bd;
    public static final int img_ms60b_groups_dis=0x7f0e03be;
    public static final int img_ms60b_groups_hig=0x7f0e03bf;
    public static final int img_ms60b_home_devices_dis=0x7f0e03c0;
    public static final int img_ms60b_home_devices_hig=0x7f0e03c1;
    public static final int img_ms60c_groups_dis=0x7f0e03c2;
    public static final int img_ms60c_groups_hig=0x7f0e03c3;
    public static final int img_ms60c_home_devices_dis=0x7f0e03c4;
    public static final int img_ms60c_home_devices_hig=0x7f0e03c5;
    public static final int img_nl140_groups_dis=0x7f0e03c6;
    public static final int img_nl140_groups_hig=0x7f0e03c7;
    public static final int img_nl480s_nl660s=0x7f0e03c8;
    public static final int img_p280_groups_dis=0x7f0e03c9;
    public static final int img_p280_groups_hig=0x7f0e03ca;
    public static final int img_pl60c_groups_dis=0x7f0e03cb;
    public static final int img_pl60c_groups_hig=0x7f0e03cc;
    public static final int img_pl60c_home_devices_dis=0x7f0e03cd;
    public static final int img_pl60c_home_devices_hig=0x7f0e03ce;
    public static final int img_ps150s_home_devices_dis=0x7f0e03cf;
    public static final int img_ps150s_home_devices_hig=0x7f0e03d0;
    public static final int img_ps99ep_home_devices_dis=0x7f0e03d1;
    public static final int img_ps99ep_home_devices_hig=0x7f0e03d2;
    public static final int img_ps99u_home_devices_dis=0x7f0e03d3;
    public static final int img_ps99u_home_devices_hig=0x7f0e03d4;
    public static final int img_r06s=0x7f0e03d5;
    public static final int img_r360_home_devices_dis=0x7f0e03d6;
    public static final int img_r360_home_devices_hig=0x7f0e03d7;
    /**
     * The ten img_reset_guide fields run 0x03d8 to 0x03e1 in name order. Each is reached only by
     * its own name; their order has no link to the order of any other group of fields here.
     */
    public static final int img_reset_guide_bh30s_rgb=0x7f0e03d8;
    public static final int img_reset_guide_cb200b=0x7f0e03d9;
    public static final int img_reset_guide_cb60_rgb=0x7f0e03da;
    public static final int img_reset_guide_cb60b=0x7f0e03db;
    public static final int img_reset_guide_ms60b=0x7f0e03dc;
    public static final int img_reset_guide_ms60c=0x7f0e03dd;
    public static final int img_reset_guide_rgb1=0x7f0e03de;
    public static final int img_reset_guide_rgb1200=0x7f0e03df;
    public static final int img_reset_guide_rgb_c80=0x7f0e03e0;
    public static final int img_reset_guide_sl90=0x7f0e03e1;
    public static final int img_rgb1200_group_devices_dis=0x7f0e03e2;
    public static final int img_rgb1200_group_devices_hig=0x7f0e03e3;
    public static final int img_rgb1200_home_devices_dis=0x7f0e03e4;
    public static final int img_rgb1200_home_devices_hig=0x7f0e03e5;
    public static final int img_rgb140_groups_dis=0x7f0e03e6;
    public static final int img_rgb140_groups_hig=0x7f0e03e7;
    public static final int img_rgb140_home_devices_dis=0x7f0e03e8;
    public static final int img_rgb140_home_devices_hig=0x7f0e03e9;
    public static final int img_rgb168arc_groups_dis=0x7f0e03ea;
    public static final int img_rgb168arc_groups_hig=0x7f0e03eb;
    public static final int img_rgb176_groups_dis=0x7f0e03ec;
    public static final int img_rgb176_groups_hig=0x7f0e03ed;
    public static final int img_rgb18_groups_dis=0x7f0e03ee;
    public static final int img_rgb18_groups_hig=0x7f0e03ef;
    public static final int img_rgb190_groups_dis=0x7f0e03f0;
    public static final int img_rgb190_groups_hig=0x7f0e03f1;
    public static final int img_rgb1_groups_dis=0x7f0e03f2;
    public static final int img_rgb1_groups_hig=0x7f0e03f3;
    public static final int img_rgb480530660_groups_dis=0x7f0e03f4;
    public static final int img_rgb480530660_groups_hig=0x7f0e03f5;
    public static final int img_rgb62_groups_dis=0x7f0e03f6;
    public static final int img_rgb62_groups_hig=0x7f0e03f7;
    public static final int img_rgb62_home_devices_dis=0x7f0e03f8;
    public static final int img_rgb62_home_devices_hig=0x7f0e03f9;
    public static final int img_rgb96013201920_groups_dis=0x7f0e03fa;
    public static final int img_rgb96013201920_groups_hig=0x7f0e03fb;
    public static final int img_rgb_c80_groups_dis=0x7f0e03fc;
    public static final int img_rgb_c80_groups_hig=0x7f0e03fd;
    public static final int img_rgb_c80_home_devices_dis=0x7f0e03fe;
    public static final int img_rgb_c80_home_devices_hig=0x7f0e03ff;
    public static final int img_rl45b_home_devices_dis=0x7f0e0400;
    public static final int img_rl45b_home_devices_hig=0x7f0e0401;
    public static final int img_rp19c_home_devices_dis=0x7f0e0402;
    public static final int img_rp19c_home_devices_hig=0x7f0e0403;
    /**
     * img_scenery at 0x0404 and its four suffixed forms after it match the five
     * img_complete_produce fields at 0x0380 to 0x0384 one for one, each scenery id being the
     * matching complete_produce id plus 0x0084; for the plain pair, 0x0380 + 0x0084 = 0x0404.
     */
    public static final int img_scenery=0x7f0e0404;
    public static final int img_scenery_dl200=0x7f0e0405;
    public static final int img_scenery_dl300=0x7f0e0406;
    public static final int img_scenery_dl400=0x7f0e0407;
    public static final int img_scenery_gm16=0x7f0e0408;
    public static final int img_sl7080_groups_dis=0x7f0e0409;
    public static final int img_sl7080_groups_hig=0x7f0e040a;
    public static final int img_sl90_groups_dis=0x7f0e040b;
    public static final int img_sl90_groups_hig=0x7f0e040c;
    public static final int img_sl90_home_devices_dis=0x7f0e040d;
    public static final int img_sl90_home_devices_hig=0x7f0e040e;
    public static final int img_snl530660_groups_dis=0x7f0e040f;
    public static final int img_snl530660_groups_hig=0x7f0e0410;
    public static final int img_snl96013201920_groups_dis=0x7f0e0411;
    public static final int img_snl96013201920_groups_hig=0x7f0e0412;
    public static final int img_snl_groups_dis=0x7f0e0413;
    public static final int img_snl_groups_hig=0x7f0e0414;
    /**
     * img_splash_screen is entry 0x0415, decimal 1045, value 2131624981. It is a separate field
     * from app_icon_for_splash_screen at 0x001b, although both names mention the splash screen.
     */
    public static final int img_splash_screen=0x7f0e0415;
    public static final int img_srp16_srp18_groups_dis=0x7f0e0416;
    public static final int img_srp16_srp18_groups_hig=0x7f0e0417;
    public static final int img_t100c_home_devices_dis=0x7f0e0418;
    public static final int img_t100c_home_devices_hig=0x7f0e0419;
    public static final int img_tl60_rgb_group_dis=0x7f0e041a;
    public static final int img_tl60_rgb_group_hig=0x7f0e041b;
    public static final int img_tl60_rgb_home_devices_dis=0x7f0e041c;
    public static final int img_tl60_rgb_home_devices_hig=0x7f0e041d;
    public static final int img_tl90c_tl120c_home_devices_hig=0x7f0e041e;
    public static final int img_usb_a=0x7f0e041f;
    public static final int img_usb_c1=0x7f0e0420;
    public static final int img_usb_c2=0x7f0e0421;
    public static final int img_x2_groups_dis=0x7f0e0422;
    public static final int img_x2_groups_hig=0x7f0e0423;
    public static final int img_x2_home_devices_dis=0x7f0e0424;
    public static final int img_x2_home_devices_hig=0x7f0e0425;
    public static final int img_zk_ry_groups_dis=0x7f0e0426;
    public static final int img_zk_ry_groups_hig=0x7f0e0427;
    public static final int jiazaiz=0x7f0e0428;
    public static final int kaishi2=0x7f0e0429;
    public static final int lazu=0x7f0e042a;
    public static final int lazul=0x7f0e042b;
    public static final int library_blue_sky_highlight=0x7f0e042c;
    public static final int library_blue_sky_low_brightness=0x7f0e042d;
    public static final int library_cloudy_highlight=0x7f0e042e;
    public static final int library_cloudy_low_light=0x7f0e042f;
    public static final int library_moonlight_highlight=0x7f0e0430;
    public static final int library_moonlight_low_brightness=0x7f0e0431;
    public static final int library_warm_white_halogen_lamp_brightness=0x7f0e0432;
    public static final int library_warm_white_halogen_lamp_low_brightness=0x7f0e0433;
    /**
     * light holds 0x0434, entry 1076, with light_color10 and light_icon at the next two entries.
     * The plain name light comes first, so light_icon equals light + 2.
     */
    public static final int light=0x7f0e0434;
    public static final int light_color10=0x7f0e0435;
    public static final int light_icon=0x7f0e0436;
    public static final int lightloop=0x7f0e0437;
    public static final int lightloopl=0x7f0e0438;
    public static final int lightning=0x7f0e0439;
    public static final int like_star=0x7f0e043a;
    public static final int login=0x7f0e043b;
    public static final int loginout=0x7f0e043c;
    public static final int maichon=0x7f0e043d;
    public static final int maichonl=0x7f0e043e;
    public static final int menu_del=0x7f0e043f;
    public static final int menu_rename=0x7f0e0440;
    public static final int mine=0x7f0e0441;
    public static final int mine_no_select=0x7f0e0442;
    public static final int mine_select=0x7f0e0443;
    public static final int more=0x7f0e0444;
    public static final int ms150_light=0x7f0e0445;
    public static final int ms150_low=0x7f0e0446;
    public static final int ms60_light=0x7f0e0447;
    public static final int ms60_low=0x7f0e0448;
    public static final int mthumb=0x7f0e0449;
    /**
     * The three multi_delete fields take 0x044a to 0x044c: disabled, then enabled, then
     * enabled_white. An enabled_white variant exists only for the enabled state, so no third id
     * follows the disabled one.
     */
    public static final int multi_delete_icon_delete_disabled=0x7f0e044a;
    public static final int multi_delete_icon_delete_enabled=0x7f0e044b;
    public static final int multi_delete_icon_delete_enabled_white=0x7f0e044c;
    public static final int my_device_more=0x7f0e044d;
    public static final int soldafen_logo=0x7f0e044e;
    public static final int newpart=0x7f0e044f;
    public static final int newpartl=0x7f0e0450;
    public static final int nl140=0x7f0e0451;
    public static final int nl140_d=0x7f0e0452;
    public static final int p1=0x7f0e0453;
    public static final int p2=0x7f0e0454;
    public static final int p3=0x7f0e0455;
    public static final int party=0x7f0e0456;
    public static final int partyl=0x7f0e0457;
    public static final int pic_wifi=0x7f0e0458;
    public static final int picback=0x7f0e0459;
    public static final int pick=0x7f0e045a;
    public static final int pl60b_light=0x7f0e045b;
    public static final int pl60b_low=0x7f0e045c;
    public static final int police=0x7f0e045d;
    public static final int policel=0x7f0e045e;
    public static final int power_detail=0x7f0e045f;
    public static final int progress_bar=0x7f0e0460;
    public static final int progressball=0x7f0e0461;
    public static final int pwd=0x7f0e0462;
    /**
     * These two fields share a prefix and end in _100 and _40; the _100 one holds 0x0463 and the
     * _40 one 0x0464, because the names compare as text and 1 sorts before 4. The next pair at
     * 0x0465 and 0x0466 follows the same rule.
     */
    public static final int q120_100=0x7f0e0463;
    public static final int q120_40=0x7f0e0464;
    public static final int q200_100=0x7f0e0465;
    public static final int q200_40=0x7f0e0466;
    public static final int quse_bg=0x7f0e0467;
    public static final int rate_bar=0x7f0e0468;
    public static final int red_button=0x7f0e0469;
    public static final int rename_detail=0x7f0e046a;
    public static final int reports=0x7f0e046b;
    /**
     * The plain field here at 0x046c and its _d twin at 0x0475 are nine entries apart, as eight
     * other fields sharing its leading letters sort between them; the later name and _d twins
     * below, by contrast, sit side by side.
     */
    public static final int rgb1=0x7f0e046c;
    public static final int rgb168=0x7f0e046d;
    public static final int rgb168_d=0x7f0e046e;
    public static final int rgb176=0x7f0e046f;
    public static final int rgb176_d=0x7f0e0470;
    public static final int rgb18=0x7f0e0471;
    public static final int rgb18_d=0x7f0e0472;
    public static final int rgb190=0x7f0e0473;
    public static final int rgb190_d=0x7f0e0474;
    public static final int rgb1_d=0x7f0e0475;
    public static final int rgb960=0x7f0e0476;
    public static final int rgb960_d=0x7f0e0477;
    public static final int rgb_c80_group_device_dis=0x7f0e0478;
    public static final int rgb_c80_group_device_hig=0x7f0e0479;
    public static final int rgb_c80_home_devices_dis=0x7f0e047a;
    public static final int rgb_c80_home_devices_hig=0x7f0e047b;
    public static final int rgb_cb60_group_device_dis=0x7f0e047c;
    public static final int rgb_cb60_group_device_hig=0x7f0e047d;
    public static final int rgb_cb60_home_devices_dis=0x7f0e047e;
    public static final int rgb_cb60_home_devices_hig=0x7f0e047f;
    public static final int rgb_p280=0x7f0e0480;
    public static final int rgb_p280_d=0x7f0e0481;
    public static final int rgxdd_icon_button=0x7f0e0482;
    public static final int rgxdd_icon_button_click=0x7f0e0483;
    public static final int rh100b_light=0x7f0e0484;
    public static final int rh100b_low=0x7f0e0485;
    public static final int riguang_icon_button=0x7f0e0486;
    public static final int riguang_icon_button_click=0x7f0e0487;
    public static final int ring_light=0x7f0e0488;
    public static final int scrence=0x7f0e0489;
    public static final int screncel=0x7f0e048a;
    /**
     * seekbar holds 0x048b and seekbars 0x048c. The names differ only in the final s, so a typo in
     * either loads the other image instead of failing.
     */
    public static final int seekbar=0x7f0e048b;
    public static final int seekbars=0x7f0e048c;
    public static final int setting_infinite=0x7f0e048d;
    public static final int setting_instructions=0x7f0e048e;
    public static final int sex=0x7f0e048f;
    public static final int shandian=0x7f0e0490;
    public static final int shandianl=0x7f0e0491;
    public static final int shansuo=0x7f0e0492;
    public static final int shansuol=0x7f0e0493;
    public static final int shezhi_icon=0x7f0e0494;
    public static final int shezhi_icon_click=0x7f0e0495;
    public static final int shibai_icon=0x7f0e0496;
    public static final int sl80=0x7f0e0497;
    public static final int sl80_d=0x7f0e0498;
    public static final int small_tabicon1=0x7f0e0499;
    public static final int small_tabicon2=0x7f0e049a;
    public static final int snl960=0x7f0e049b;
    public static final int snl960_d=0x7f0e049c;
    public static final int spinner=0x7f0e049d;
    /**
     * The three tab_icon pairs put no_select before select: favorites at 0x049e and 0x049f, home
     * at 0x04a0 and 0x04a1, me at 0x04a2 and 0x04a3, so each select id is its no_select id plus
     * one.
     */
    public static final int tab_icon_favorites_no_select=0x7f0e049e;
    public static final int tab_icon_favorites_select=0x7f0e049f;
    public static final int tab_icon_home_no_select=0x7f0e04a0;
    public static final int tab_icon_home_select=0x7f0e04a1;
    public static final int tab_icon_me_no_select=0x7f0e04a2;
    public static final int tab_icon_me_select=0x7f0e04a3;
    /**
     * tab_likeselect at 0x04a4 comes before tab_likeunselect at 0x04a5, the reverse of the
     * tab_icon pairs just above, where the unselected form has the lower id. Code reusing one rule
     * for both groups would get the states swapped.
     */
    public static final int tab_likeselect=0x7f0e04a4;
    public static final int tab_likeunselect=0x7f0e04a5;
    /**
     * temperature_gesture_left holds 0x04a6 and temperature_gesture_right 0x04a7, left first, so
     * right equals left plus one.
     */
    public static final int temperature_gesture_left=0x7f0e04a6;
    public static final int temperature_gesture_right=0x7f0e04a7;
    public static final int tingzhi2=0x7f0e04a8;
    public static final int tl97_light=0x7f0e04a9;
    public static final int tl97_low=0x7f0e04aa;
    public static final int toast_icon1=0x7f0e04ab;
    public static final int toast_icon2=0x7f0e04ac;
    public static final int twitter=0x7f0e04ad;
    public static final int ty_adddevice_ap_screen=0x7f0e04ae;
    /**
     * uneffect_a to uneffect_c are consecutive at 0x04af to 0x04b1, unlike effect_a to effect_c,
     * so the offset from each effect_ field to its uneffect_ field is not constant: 0x03f8 for a
     * and b, but 0x03ef for c.
     */
    public static final int uneffect_a=0x7f0e04af;
    public static final int uneffect_b=0x7f0e04b0;
    public static final int uneffect_c=0x7f0e04b1;
    /**
     * unpick at 0x04b2 and unpick_1 at 0x04b3 sit far from pick at 0x045a, 0x58 entries away;
     * there is no pick_1 field to match unpick_1.
     */
    public static final int unpick=0x7f0e04b2;
    public static final int unpick_1=0x7f0e04b3;
    public static final int up=0x7f0e04b4;
    public static final int update_set_big=0x7f0e04b5;
    public static final int update_set_small=0x7f0e04b6;
    /**
     * version, versionupdate and versionupdates take 0x04b7 to 0x04b9; the shorter name always
     * comes first in this run, so versionupdates equals version + 2.
     */
    public static final int version=0x7f0e04b7;
    public static final int versionupdate=0x7f0e04b8;
    public static final int versionupdates=0x7f0e04b9;
    public static final int vl67_light=0x7f0e04ba;
    public static final int vl67_low=0x7f0e04bb;
    public static final int vl67b_light=0x7f0e04bc;
    public static final int vl67b_low=0x7f0e04bd;
    public static final int weibo=0x7f0e04be;
    public static final int wifi_fav=0x7f0e04bf;
    public static final int wifi_favl=0x7f0e04c0;
    /**
     * wifi_guide_pic1 and wifi_guide_pic2 hold 0x04c1 and 0x04c2, in suffix order, so
     * wifi_guide_picN is 0x7f0e04c0 + N for N of 1 or 2.
     */
    public static final int wifi_guide_pic1=0x7f0e04c1;
    public static final int wifi_guide_pic2=0x7f0e04c2;
    public static final int wifi_lock=0x7f0e04c3;
    public static final int wifi_login=0x7f0e04c4;
    public static final int wifi_set=0x7f0e04c5;
    public static final int wifipass=0x7f0e04c6;
    public static final int wloop=0x7f0e04c7;
    public static final int wloopl=0x7f0e04c8;
    public static final int wsd_icon_button=0x7f0e04c9;
    public static final int wsd_icon_button_click=0x7f0e04ca;
    public static final int xgk_button=0x7f0e04cb;
    public static final int yanhua=0x7f0e04cc;
    public static final int yanhual=0x7f0e04cd;
    public static final int yinsi=0x7f0e04ce;
    public static final int ysdp_icon_button=0x7f0e04cf;
    public static final int ysdp_icon_button_click=0x7f0e04d0;
    /**
     * zantin2 holds 0x04d1 and zantin2c 0x04d2; unlike chongzhi2 there is no zantin2a field
     * between them, so the c suffix is only one step from the base here.
     */
    public static final int zantin2=0x7f0e04d1;
    public static final int zantin2c=0x7f0e04d2;
    /**
     * zk_ry at 0x04d3 and zk_ry_d at 0x04d4 follow the base-then-_d order seen earlier, with the
     * _d value one above the base.
     */
    public static final int zk_ry=0x7f0e04d3;
    public static final int zk_ry_d=0x7f0e04d4;
    public static final int zxd_icon_button=0x7f0e04d5;
    /**
     * The last field, entry 0x04d6, decimal 1238, value 2131625174. With entries 0 to 1238 all
     * used, the class holds 1239 identifiers, and the highest low part in use is 0x04d6.
     */
    public static final int zxd_icon_button_click=0x7f0e04d6;
}
