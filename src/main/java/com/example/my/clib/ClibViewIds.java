/*
 * Lists view ids as public static final int constants for callers that look views up by id; the
 * class has no methods or mutable state, and Java inlines each value into the classes that read
 * it, so a change reaches them only after recompiling. All 84 values carry the 0x7f0c prefix and
 * no two are equal, so each id maps back to one name. Names are in ASCII order, uppercase before
 * underscore, so listMode precedes list_item, while values jump about. CameraViewIds declares
 * every name here with the same value.
 */
package com.example.my.clib;

/**
 * <p><em>
 * view resource ids of clib
 * </em></p>
 */
public final class ClibViewIds {

    /**
     * Ordered by name, not value: action_bar at 0x7f0c004f comes before
     * action_bar_activity_content at 0x7f0c0000, the lowest entry in this class.
     */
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
    public static final int activity_chooser_view_content = 0x7f0c003f;
    public static final int always = 0x7f0c002b;
    public static final int beginning = 0x7f0c0028;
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
    public static final int home = 0x7f0c0009;
    public static final int homeAsUp = 0x7f0c0021;
    public static final int icon = 0x7f0c0044;
    /**
     * id_my_content_rl at entry 0x000a and progress_circular at 0x000c leave 0x000b without a
     * constant, and entries 0x0004 to 0x0008, between action_menu_presenter and home, have none
     * either.
     */
    public static final int id_my_content_rl = 0x7f0c000a;
    public static final int ifRoom = 0x7f0c002d;
    public static final int image = 0x7f0c0041;
    /**
     * iv_1, at 0x7f0c013a, lies far above every other entry here, the next highest being
     * search_voice_btn at 0x7f0c005c, so entries need not be dense.
     */
    public static final int iv_1 = 0x7f0c013a;
    public static final int linear = 0x7f0c0037;
    public static final int listMode = 0x7f0c001d;
    public static final int list_item = 0x7f0c0043;
    public static final int middle = 0x7f0c002a;
    public static final int never = 0x7f0c002e;
    public static final int none = 0x7f0c0022;
    public static final int normal = 0x7f0c001e;
    public static final int progress_circular = 0x7f0c000c;
    public static final int progress_horizontal = 0x7f0c000d;
    public static final int radio = 0x7f0c0049;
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
    public static final int shortcut = 0x7f0c0048;
    public static final int showCustom = 0x7f0c0023;
    public static final int showHome = 0x7f0c0024;
    public static final int showTitle = 0x7f0c0025;
    public static final int smart = 0x7f0c0038;
    public static final int split_action_bar = 0x7f0c000e;
    public static final int submit_area = 0x7f0c005a;
    public static final int tabMode = 0x7f0c001f;
    public static final int title = 0x7f0c0045;
    /**
     * The seven title_bar_ ids run consecutively from 0x7f0c000f to 0x7f0c0015, the six uit_ ids
     * continue from 0x7f0c0016 to 0x7f0c001b, and up follows at 0x7f0c001c.
     */
    public static final int title_bar_left_iv = 0x7f0c000f;
    public static final int title_bar_left_tv = 0x7f0c0010;
    public static final int title_bar_right_iv = 0x7f0c0011;
    public static final int title_bar_right_tv = 0x7f0c0012;
    public static final int title_bar_rl = 0x7f0c0013;
    public static final int title_bar_title_tv = 0x7f0c0014;
    public static final int title_bar_up_space = 0x7f0c0015;
    public static final int top = 0x7f0c003b;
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
    /**
     * This wrap_content is a view id, 0x7f0c0034, not the layout-params size that Android defines
     * as -2, so the two cannot stand in for each other.
     */
    public static final int wrap_content = 0x7f0c0034;


}
