/*
 * Supplies view ids for the camera module as public static final int constants that Java inlines
 * into callers at compile time; the class has no methods or state. It holds every name of
 * ClibViewIds with the same value, for example action_bar is 0x7f0c004f in both, plus camera ids
 * such as shootBtn, iv_flash and mysfv. All 99 values share the 0x7f0c prefix and no two are
 * equal, so each id maps back to one name. Names are mostly in ASCII order, but a few sit
 * elsewhere, so position in the list says nothing about value.
 */
package com.example.my.mycamera;

/**
 * <p><em>
 * view resource ids of the camera module
 * </em></p>
 */

public final class CameraViewIds {

    public static final int action_bar = 0x7f0c004f;
    public static final int action_bar_activity_content = 0x7f0c0000;
    public static final int action_bar_container = 0x7f0c004e;
    public static final int action_bar_root = 0x7f0c004a;
    public static final int action_bar_spinner = 0x7f0c0001;
    public static final int action_bar_subtitle = 0x7f0c003d;
    public static final int action_bar_title = 0x7f0c003c;
    public static final int action_context_bar = 0x7f0c0050;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int action_mode_bar = 0x7f0c004c;
    public static final int action_mode_bar_stub = 0x7f0c004b;
    public static final int action_mode_close_button = 0x7f0c003e;
    /**
     * action_settings, at 0x7f0c015a, is the highest entry here, above iv_1 at 0x7f0c013a.
     */
    public static final int action_settings = 0x7f0c015a;
    public static final int activity_chooser_view_content = 0x7f0c003f;
    public static final int always = 0x7f0c002b;
    public static final int beginning = 0x7f0c0028;
    /**
     * Listed out of name order, between beginning and bottom; its value 0x7f0c00b7 belongs to the
     * camera run from entry 0x00b5 to 0x00bf.
     */
    public static final int camera_bottom_bar_fl_wrap = 0x7f0c00b7;
    public static final int bottom = 0x7f0c0039;
    public static final int center = 0x7f0c003a;
    public static final int checkbox = 0x7f0c0047;
    public static final int collapseActionView = 0x7f0c002c;
    public static final int decor_content_parent = 0x7f0c004d;
    public static final int default_activity_button = 0x7f0c0042;
    public static final int dialog = 0x7f0c0032;
    public static final int disableHome = 0x7f0c0020;
    public static final int dropdown = 0x7f0c0033;
    public static final int edit_query = 0x7f0c0051;
    public static final int end = 0x7f0c0029;
    public static final int expand_activities_button = 0x7f0c0040;
    public static final int expanded_menu = 0x7f0c0046;
    /**
     * fl1 at 0x00b5 opens that run; mysfv (0x00b6), camera_bottom_bar_fl_wrap (0x00b7),
     * iv_mini_preview (0x00b8) and shootBtn (0x00b9) follow it by value, not by position in the
     * list.
     */
    public static final int fl1 = 0x7f0c00b5;
    public static final int home = 0x7f0c0009;
    public static final int homeAsUp = 0x7f0c0021;
    public static final int icon = 0x7f0c0044;
    public static final int id_my_content_rl = 0x7f0c000a;
    public static final int ifRoom = 0x7f0c002d;
    public static final int image = 0x7f0c0041;
    public static final int iv_1 = 0x7f0c013a;
    /**
     * iv_flash (0x00be) and tvflash (0x00bf) take the last two entries of the camera run.
     */
    public static final int iv_flash = 0x7f0c00be;
    public static final int iv_mini_preview = 0x7f0c00b8;
    public static final int linear = 0x7f0c0037;
    public static final int listMode = 0x7f0c001d;
    public static final int list_item = 0x7f0c0043;
    public static final int middle = 0x7f0c002a;
    public static final int mysfv = 0x7f0c00b6;
    public static final int never = 0x7f0c002e;
    public static final int none = 0x7f0c0022;
    public static final int normal = 0x7f0c001e;
    public static final int progress_circular = 0x7f0c000c;
    public static final int progress_horizontal = 0x7f0c000d;
    public static final int radio = 0x7f0c0049;
    /**
     * rl_top_bar1 (0x00bb) and top_bar (0x00ba) are distinct ids at adjacent entries; the similar
     * names do not make them interchangeable.
     */
    public static final int rl_top_bar1 = 0x7f0c00bb;
    public static final int search_badge = 0x7f0c0053;
    public static final int search_bar = 0x7f0c0052;
    public static final int search_button = 0x7f0c0054;
    public static final int search_close_btn = 0x7f0c0059;
    public static final int search_edit_frame = 0x7f0c0055;
    public static final int search_go_btn = 0x7f0c005b;
    public static final int search_mag_icon = 0x7f0c0056;
    public static final int search_plate = 0x7f0c0057;
    public static final int search_src_text = 0x7f0c0058;
    public static final int search_voice_btn = 0x7f0c005c;
    /**
     * select_pic_title (0x0137), tvEmpty (0x0138) and select_pic_viewPager (0x0139) form a
     * consecutive run that continues into iv_1 at 0x013a, though the four are spread across the
     * list.
     */
    public static final int select_pic_title = 0x7f0c0137;
    public static final int select_pic_viewPager = 0x7f0c0139;
    public static final int shootBtn = 0x7f0c00b9;
    public static final int shortcut = 0x7f0c0048;
    public static final int showCustom = 0x7f0c0023;
    public static final int showHome = 0x7f0c0024;
    public static final int showTitle = 0x7f0c0025;
    public static final int smart = 0x7f0c0038;
    public static final int split_action_bar = 0x7f0c000e;
    public static final int submit_area = 0x7f0c005a;
    public static final int tabMode = 0x7f0c001f;
    public static final int title = 0x7f0c0045;
    public static final int title_bar_left_iv = 0x7f0c000f;
    public static final int title_bar_left_tv = 0x7f0c0010;
    public static final int title_bar_right_iv = 0x7f0c0011;
    public static final int title_bar_right_tv = 0x7f0c0012;
    public static final int title_bar_rl = 0x7f0c0013;
    public static final int title_bar_title_tv = 0x7f0c0014;
    public static final int title_bar_up_space = 0x7f0c0015;
    public static final int top = 0x7f0c003b;
    public static final int top_bar = 0x7f0c00ba;
    public static final int tvEmpty = 0x7f0c0138;
    public static final int tvflash = 0x7f0c00bf;
    public static final int uit_iv_icon = 0x7f0c0016;
    public static final int uit_space_line = 0x7f0c0017;
    public static final int uit_switch = 0x7f0c0018;
    public static final int uit_tv_arrow = 0x7f0c0019;
    public static final int uit_tv_right_text = 0x7f0c001a;
    public static final int uit_tv_title = 0x7f0c001b;
    public static final int up = 0x7f0c001c;
    public static final int useLogo = 0x7f0c0026;
    public static final int white = 0x7f0c0027;
    public static final int withText = 0x7f0c002f;
    public static final int wrap_content = 0x7f0c0034;
    /**
     * ivTvBtn1 and ivTvBtn2 are appended after wrap_content rather than in name order; their
     * entries 0x00bc and 0x00bd fall between rl_top_bar1 and iv_flash.
     */
    public static final int ivTvBtn1 = 0x7f0c00bc;
    public static final int ivTvBtn2 = 0x7f0c00bd;


}
