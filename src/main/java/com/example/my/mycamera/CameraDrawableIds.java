/*
 * Supplies drawable ids for the camera module as public static final int constants that Java
 * inlines into callers at compile time; the class has no methods or state. It repeats every name
 * and value of ClibDrawableIds, for example rb1 is 0x7f02008c in both, and adds arrow_to_left,
 * black_pic, ic_ok and three camera_flash_ ids. All values share the 0x7f02 prefix, differ in the
 * low 16-bit entry and never repeat. The literals stay correct only while the packaged resource
 * table assigns the same ids.
 */
package com.example.my.mycamera;

/**
 * <p><em>
 *     drawable resource ids of the camera module
 * </em></p>
 */
public final class CameraDrawableIds {

    /**
     * The abc_ entries fill 0x7f02000e to 0x7f020040 with no gap, 51 names, matching the same
     * block in ClibDrawableIds entry for entry.
     */
    public static final int abc_ab_share_pack_holo_dark = 0x7f02000e;
    public static final int abc_ab_share_pack_holo_light = 0x7f02000f;
    public static final int abc_btn_check_material = 0x7f020010;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020011;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020012;
    public static final int abc_btn_radio_material = 0x7f020013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020017;
    public static final int abc_cab_background_internal_bg = 0x7f020018;
    public static final int abc_cab_background_top_material = 0x7f020019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02001a;
    public static final int abc_edit_text_material = 0x7f02001b;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f02001c;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020021;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020025;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f020026;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020027;
    public static final int abc_item_background_holo_dark = 0x7f020028;
    public static final int abc_item_background_holo_light = 0x7f020029;
    public static final int abc_list_divider_mtrl_alpha = 0x7f02002a;
    public static final int abc_list_focused_holo = 0x7f02002b;
    public static final int abc_list_longpressed_holo = 0x7f02002c;
    public static final int abc_list_pressed_holo_dark = 0x7f02002d;
    public static final int abc_list_pressed_holo_light = 0x7f02002e;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020030;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020031;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020032;
    public static final int abc_list_selector_holo_dark = 0x7f020033;
    public static final int abc_list_selector_holo_light = 0x7f020034;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020035;
    public static final int abc_popup_background_mtrl_mult = 0x7f020036;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020037;
    public static final int abc_switch_thumb_material = 0x7f020038;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020039;
    public static final int abc_tab_indicator_material = 0x7f02003a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f02003b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f02003c;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f02003d;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02003e;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02003f;
    public static final int abc_textfield_search_material = 0x7f020040;
    /**
     * arrow_to_left, entry 0x42, and titlebar_arrow_to_left, entry 0x94, are different ids, so one
     * cannot replace the other without changing which drawable loads.
     */
    public static final int arrow_to_left = 0x7f020042;
    /**
     * black_pic takes entry 0x54, just below the camera_flash_ entries 0x55 to 0x57 that are
     * declared at the end of the class.
     */
    public static final int black_pic = 0x7f020054;
    /**
     * ic_ok at entry 0x72 precedes the stars at 0x79 and 0x7b; no constant here uses 0x73 to 0x78
     * or 0x7a.
     */
    public static final int ic_ok = 0x7f020072;
    public static final int ic_star_empty = 0x7f020079;
    public static final int ic_star_fill = 0x7f02007b;
    public static final int ps__ios_black = 0x7f020088;
    public static final int ps__ios_blue = 0x7f020089;
    public static final int ps__ios_red = 0x7f02008a;
    public static final int rb1 = 0x7f02008c;
    public static final int rb2 = 0x7f02008d;
    public static final int switch_btn_ios_off = 0x7f020090;
    public static final int switch_btn_ios_on = 0x7f020091;
    public static final int title_bar_pic_left = 0x7f020092;
    public static final int title_bar_pic_right = 0x7f020093;
    public static final int titlebar_arrow_to_left = 0x7f020094;
    public static final int titlebar_arrow_to_right = 0x7f020095;
    /**
     * These three follow titlebar_arrow_to_right although their values, 0x7f020055 to 0x7f020057,
     * are lower, so the list is sorted neither by value nor by name; a new id must be compared
     * against every entry, not just its neighbours, to keep values distinct.
     */
    public static final int camera_flash_auto = 0x7f020055;
    public static final int camera_flash_off = 0x7f020056;
    public static final int camera_flash_on = 0x7f020057;
}
