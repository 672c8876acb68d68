/*
 * Public int constants, one per drawable name, in a final class with no methods or instance state.
 * Being static final primitives, they are compile-time constants whose values are copied into any
 * class that reads them, so a change here needs those readers recompiled. Values rise down the
 * list, and the trailing comments are hexadecimal notes placed beside them.
 */
package com.bigkoo.svprogresshud;

public final class DrawableRes {
		  /**
		   * From here through abc_textfield_search_material, each value is one more than the one
		   * before, running from 2130837518 to 2130837568 across 51 entries.
		   */
		  public static final int abc_ab_share_pack_holo_dark                          = 2130837518;//0x7f02000e
		  public static final int abc_ab_share_pack_holo_light                         = 2130837519;//0x7f02000f
		  public static final int abc_btn_check_material                               = 2130837520;//0x7f020010
		  public static final int abc_btn_check_to_on_mtrl_000                         = 2130837521;//0x7f020011
		  public static final int abc_btn_check_to_on_mtrl_015                         = 2130837522;//0x7f020012
		  public static final int abc_btn_radio_material                               = 2130837523;//0x7f020013
		  public static final int abc_btn_radio_to_on_mtrl_000                         = 2130837524;//0x7f020014
		  public static final int abc_btn_radio_to_on_mtrl_015                         = 2130837525;//0x7f020015
		  public static final int abc_btn_switch_to_on_mtrl_00001                      = 2130837526;//0x7f020016
		  public static final int abc_btn_switch_to_on_mtrl_00012                      = 2130837527;//0x7f020017
		  public static final int abc_cab_background_internal_bg                       = 2130837528;//0x7f020018
		  public static final int abc_cab_background_top_material                      = 2130837529;//0x7f020019
		  public static final int abc_cab_background_top_mtrl_alpha                    = 2130837530;//0x7f02001a
		  public static final int abc_edit_text_material                               = 2130837531;//0x7f02001b
		  public static final int abc_ic_ab_back_mtrl_am_alpha                         = 2130837532;//0x7f02001c
		  public static final int abc_ic_clear_mtrl_alpha                              = 2130837533;//0x7f02001d
		  public static final int abc_ic_commit_search_api_mtrl_alpha                  = 2130837534;//0x7f02001e
		  public static final int abc_ic_go_search_api_mtrl_alpha                      = 2130837535;//0x7f02001f
		  public static final int abc_ic_menu_copy_mtrl_am_alpha                       = 2130837536;//0x7f020020
		  public static final int abc_ic_menu_cut_mtrl_alpha                           = 2130837537;//0x7f020021
		  public static final int abc_ic_menu_moreoverflow_mtrl_alpha                  = 2130837538;//0x7f020022
		  public static final int abc_ic_menu_paste_mtrl_am_alpha                      = 2130837539;//0x7f020023
		  public static final int abc_ic_menu_selectall_mtrl_alpha                     = 2130837540;//0x7f020024
		  public static final int abc_ic_menu_share_mtrl_alpha                         = 2130837541;//0x7f020025
		  public static final int abc_ic_search_api_mtrl_alpha                         = 2130837542;//0x7f020026
		  public static final int abc_ic_voice_search_api_mtrl_alpha                   = 2130837543;//0x7f020027
		  public static final int abc_item_background_holo_dark                        = 2130837544;//0x7f020028
		  public static final int abc_item_background_holo_light                       = 2130837545;//0x7f020029
		  public static final int abc_list_divider_mtrl_alpha                          = 2130837546;//0x7f02002a
		  public static final int abc_list_focused_holo                                = 2130837547;//0x7f02002b
		  public static final int abc_list_longpressed_holo                            = 2130837548;//0x7f02002c
		  public static final int abc_list_pressed_holo_dark                           = 2130837549;//0x7f02002d
		  public static final int abc_list_pressed_holo_light                          = 2130837550;//0x7f02002e
		  public static final int abc_list_selector_background_transition_holo_dark    = 2130837551;//0x7f02002f
		  public static final int abc_list_selector_background_transition_holo_light   = 2130837552;//0x7f020030
		  public static final int abc_list_selector_disabled_holo_dark                 = 2130837553;//0x7f020031
		  public static final int abc_list_selector_disabled_holo_light                = 2130837554;//0x7f020032
		  public static final int abc_list_selector_holo_dark                          = 2130837555;//0x7f020033
		  public static final int abc_list_selector_holo_light                         = 2130837556;//0x7f020034
		  public static final int abc_menu_hardkey_panel_mtrl_mult                     = 2130837557;//0x7f020035
		  public static final int abc_popup_background_mtrl_mult                       = 2130837558;//0x7f020036
		  public static final int abc_spinner_mtrl_am_alpha                            = 2130837559;//0x7f020037
		  public static final int abc_switch_thumb_material                            = 2130837560;//0x7f020038
		  public static final int abc_switch_track_mtrl_alpha                          = 2130837561;//0x7f020039
		  public static final int abc_tab_indicator_material                           = 2130837562;//0x7f02003a
		  public static final int abc_tab_indicator_mtrl_alpha                         = 2130837563;//0x7f02003b
		  public static final int abc_textfield_activated_mtrl_alpha                   = 2130837564;//0x7f02003c
		  public static final int abc_textfield_default_mtrl_alpha                     = 2130837565;//0x7f02003d
		  public static final int abc_textfield_search_activated_mtrl_alpha            = 2130837566;//0x7f02003e
		  public static final int abc_textfield_search_default_mtrl_alpha              = 2130837567;//0x7f02003f
		  public static final int abc_textfield_search_material                        = 2130837568;//0x7f020040
		  
		  /**
		   * After the blank line the sequence jumps to 2130837585, and the next entry skips one
		   * value to 2130837587.
		   */
		  public static final int bg_overlay_gradient                                        = 2130837585;//0x7f020051
		  public static final int bg_svprogresshuddefault                                    = 2130837587;//0x7f020053
		  /**
		   * The four ic_svstatus entries run one apart from 2130837629 to 2130837632, in the order
		   * error, info, loading, success.
		   */
		  public static final int ic_svstatus_error                                         = 2130837629;//0x7f02007d
		  public static final int ic_svstatus_info                                           = 2130837630;//0x7f02007e
		  public static final int ic_svstatus_loading                                        = 2130837631;//0x7f02007f
		  public static final int ic_svstatus_success                                        = 2130837632;//0x7f020080
}
