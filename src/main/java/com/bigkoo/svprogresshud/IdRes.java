/*
 * Public int constants, one per view id name, in a final class with no methods or instance state.
 * As static final primitives they are compile-time constants that are copied into any class
 * reading them, so a changed value needs those readers recompiled. Unlike the other constant
 * classes, these are not listed in value order, so a value's place in the list tells nothing about
 * its size.
 */
package com.bigkoo.svprogresshud;

public final class IdRes {
		  /**
		   * Order here follows the names, not the values: action_bar at 2131492943 comes before
		   * action_bar_activity_content at 2131492864.
		   */
		  public static final int action_bar                           = 2131492943;//0x7f0c004f
		  public static final int action_bar_activity_content          = 2131492864;//0x7f0c0000
		  public static final int action_bar_container                 = 2131492942;//0x7f0c004e
		  public static final int action_bar_root                      = 2131492938;//0x7f0c004a
		  public static final int action_bar_spinner                   = 2131492865;//0x7f0c0001
		  public static final int action_bar_subtitle                  = 2131492925;//0x7f0c003d
		  public static final int action_bar_title                     = 2131492924;//0x7f0c003c
		  public static final int action_context_bar                   = 2131492944;//0x7f0c0050
		  public static final int action_menu_divider                  = 2131492866;//0x7f0c0002
		  public static final int action_menu_presenter                = 2131492867;//0x7f0c0003
		  public static final int action_mode_bar                      = 2131492940;//0x7f0c004c
		  public static final int action_mode_bar_stub                 = 2131492939;//0x7f0c004b
		  public static final int action_mode_close_button             = 2131492926;//0x7f0c003e
		  public static final int activity_chooser_view_content        = 2131492927;//0x7f0c003f
		  public static final int always                               = 2131492907;//0x7f0c002b
		  public static final int beginning                            = 2131492904;//0x7f0c0028
		  public static final int checkbox                             = 2131492935;//0x7f0c0047
		  public static final int collapseActionView                   = 2131492908;//0x7f0c002c

		  public static final int decor_content_parent                 = 2131492941;//0x7f0c004d
		  public static final int default_activity_button              = 2131492930;//0x7f0c0042
		  
		  public static final int dialog                               = 2131492914;//0x7f0c0032
		  public static final int disableHome                          = 2131492896;//0x7f0c0020
		  public static final int dropdown                             = 2131492915;//0x7f0c0033
		  public static final int edit_query                           = 2131492945;//0x7f0c0051
		  public static final int end                                  = 2131492905;//0x7f0c0029
		  public static final int expand_activities_button             = 2131492928;//0x7f0c0040
		  public static final int expanded_menu                        = 2131492934;//0x7f0c0046
		  public static final int home                                 = 2131492873;//0x7f0c0009
		  public static final int homeAsUp                             = 2131492897;//0x7f0c0021
		  public static final int icon                                 = 2131492932;//0x7f0c0044
		  public static final int ifRoom                               = 2131492909;//0x7f0c002d
		  public static final int image                                = 2131492929;//0x7f0c0041
		  public static final int list_item                            = 2131492931;//0x7f0c0043
		  public static final int listMode                             = 2131492893;//0x7f0c001d
		  public static final int middle                               = 2131492906;//0x7f0c002a
		  public static final int never                                = 2131492910;//0x7f0c002e
		  public static final int none                                 = 2131492898;//0x7f0c0022
		  public static final int normal                               = 2131492894;//0x7f0c001e
		  public static final int progress_circular                    = 2131492876;//0x7f0c000c
		  public static final int progress_horizontal                  = 2131492877;//0x7f0c000d
		  public static final int radio                                = 2131492937;//0x7f0c0049
		  
		  public static final int search_badge                         = 2131492947;//0x7f0c0053
		  public static final int search_bar                           = 2131492946;//0x7f0c0052
		  public static final int search_button                        = 2131492948;//0x7f0c0054
		  public static final int search_close_btn                     = 2131492953;//0x7f0c0059
		  public static final int search_edit_frame                    = 2131492949;//0x7f0c0055
		  public static final int search_go_btn                        = 2131492955;//0x7f0c005b
		  public static final int search_mag_icon                      = 2131492950;//0x7f0c0056
		  public static final int search_plate                         = 2131492951;//0x7f0c0057
		  public static final int search_src_text                      = 2131492952;//0x7f0c0058
		  public static final int search_voice_btn                     = 2131492956;//0x7f0c005c

		  public static final int shortcut                             = 2131492936;//0x7f0c0048
		  public static final int showCustom                           = 2131492899;//0x7f0c0023
		  public static final int showHome                             = 2131492900;//0x7f0c0024
		  public static final int showTitle                            = 2131492901;//0x7f0c0025
		  public static final int split_action_bar                     = 2131492878;//0x7f0c000e
		  public static final int submit_area                          = 2131492954;//0x7f0c005a
		  public static final int tabMode                              = 2131492895;//0x7f0c001f
		  public static final int title                                = 2131492933;//0x7f0c0045
		  public static final int up                                   = 2131492892;//0x7f0c001c
		  public static final int useLogo                              = 2131492902;//0x7f0c0026
		  public static final int withText                             = 2131492911;//0x7f0c002f
		  public static final int wrap_content                         = 2131492916;//0x7f0c0034

		  /**
		   * FILL and STROKE are the only all-upper-case names in this class; their values,
		   * 2131492912 and 2131492913, fall between withText at 2131492911 and dialog at
		   * 2131492914.
		   */
		  public static final int FILL                              = 2131492912;//0x7f0c0030
		  public static final int STROKE                            = 2131492913;//0x7f0c0031
		  
		  /**
		   * At 2131493117 this is far above the largest value in the groups before it, 2131492956
		   * for search_voice_btn.
		   */
		  public static final int sv_outmost_container              = 2131493117;//0x7f0c00fd
		  
		  /**
		   * These four take the values 2131493203 to 2131493206 but are not listed in that order:
		   * circleProgressBar is 2131493205, while ivBigLoading, listed next, is the lowest.
		   */
		  public static final int circleProgressBar              	= 2131493205;//0x7f0c0155
		  public static final int ivBigLoading              		= 2131493203;//0x7f0c0153
		  public static final int ivSmallLoading             		= 2131493204;//0x7f0c0154
		  public static final int tvMsg              				= 2131493206;//0x7f0c0156
}
