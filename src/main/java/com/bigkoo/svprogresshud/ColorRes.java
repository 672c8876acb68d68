/*
 * Public int constants, one per colour name, in a final class with no methods or instance state.
 * Each is a static final primitive, so it is a compile-time constant and its value is copied into
 * any class that reads it, which means that after a value here changes, every such class must be
 * recompiled. The trailing comments are hexadecimal notes placed beside the decimal values.
 */
package com.bigkoo.svprogresshud;

public final class ColorRes {
		  /**
		   * Values rise down the whole list but are not one apart: 2131361797 is followed by
		   * 2131361805, so a new entry belongs where its value fits in that sequence.
		   */
		  public static final int abc_input_method_navigation_guard                    = 2131361792;//0x7f0a0000
		  public static final int abc_search_url_text_normal                           = 2131361793;//0x7f0a0001
		  public static final int abc_search_url_text_pressed                          = 2131361794;//0x7f0a0002
		  public static final int abc_search_url_text_selected                         = 2131361795;//0x7f0a0003
		  public static final int accent_material_dark                                 = 2131361796;//0x7f0a0004
		  public static final int accent_material_light                                = 2131361797;//0x7f0a0005
		  public static final int background_floating_material_dark                    = 2131361805;//0x7f0a000d
		  public static final int background_floating_material_light                   = 2131361806;//0x7f0a000e
		  public static final int background_material_dark                             = 2131361807;//0x7f0a000f
		  public static final int background_material_light                            = 2131361808;//0x7f0a0010

		  /**
		   * The next value after background_material_light's 2131361808 is 2131361813, so the
		   * ascending order continues across this blank line with a gap of five.
		   */
		  public static final int bgColor_overlay                                      = 2131361813;//0x7f0a0015
		  public static final int bgColor_overlay_black                                 = 2131361814;//0x7f0a0016
		  public static final int bgColor_svprogressdefaultview                        = 2131361815;//0x7f0a0017
		  public static final int bright_foreground_disabled_material_dark             = 2131361817;//0x7f0a0019
		  public static final int bright_foreground_disabled_material_light            = 2131361818;//0x7f0a001a
		  public static final int bright_foreground_inverse_material_dark              = 2131361820;//0x7f0a001c
		  public static final int bright_foreground_inverse_material_light             = 2131361821;//0x7f0a001d
		  public static final int bright_foreground_material_dark                      = 2131361822;//0x7f0a001e
		  public static final int bright_foreground_material_light                     = 2131361823;//0x7f0a001f
		  public static final int button_material_dark                                 = 2131361824;//0x7f0a0020
		  public static final int button_material_light                                = 2131361825;//0x7f0a0021
		  public static final int dim_foreground_disabled_material_dark               = 2131361841;//0x7f0a0031
		  public static final int dim_foreground_disabled_material_light              = 2131361842;//0x7f0a0032
		  public static final int dim_foreground_material_dark                         = 2131361843;//0x7f0a0033
		  public static final int dim_foreground_material_light                        = 2131361844;//0x7f0a0034
		  public static final int highlighted_text_material_dark                       = 2131361852;//0x7f0a003c
		  public static final int highlighted_text_material_light                      = 2131361853;//0x7f0a003d
		  public static final int hint_foreground_material_dark                        = 2131361854;//0x7f0a003e
		  public static final int hint_foreground_material_light                       = 2131361855;//0x7f0a003f
		  public static final int link_text_material_dark                              = 2131361860;//0x7f0a0044
		  public static final int link_text_material_light                             = 2131361861;//0x7f0a0045
		  public static final int material_blue_grey_800                               = 2131361862;//0x7f0a0046
		  public static final int material_blue_grey_900                               = 2131361863;//0x7f0a0047
		  public static final int material_blue_grey_950                               = 2131361864;//0x7f0a0048
		  public static final int material_deep_teal_200                               = 2131361865;//0x7f0a0049
		  public static final int material_deep_teal_500                               = 2131361866;//0x7f0a004a
		  public static final int primary_dark_material_dark                           = 2131361869;//0x7f0a004d
		  public static final int primary_dark_material_light                          = 2131361870;//0x7f0a004e
		  public static final int primary_material_dark                                = 2131361871;//0x7f0a004f
		  public static final int primary_material_light                               = 2131361872;//0x7f0a0050
		  public static final int primary_text_default_material_dark                  = 2131361873;//0x7f0a0051
		  public static final int primary_text_default_material_light                 = 2131361874;//0x7f0a0052
		  public static final int primary_text_disabled_material_dark                 = 2131361875;//0x7f0a0053
		  public static final int primary_text_disabled_material_light                = 2131361876;//0x7f0a0054
		  public static final int ripple_material_dark                                 = 2131361879;//0x7f0a0057
		  public static final int ripple_material_light                                = 2131361880;//0x7f0a0058
		  /**
		   * These two entries sit between ripple_material_light and
		   * secondary_text_default_material_dark because of their values, 2131361881 and
		   * 2131361882, and not because of their names.
		   */
		  public static final int roundColor_svprogresshuddefault                        = 2131361881;//0x7f0a0059
		  public static final int roundProgressColor_svprogresshuddefault                = 2131361882;//0x7f0a005a
		  public static final int secondary_text_default_material_dark                 = 2131361883;//0x7f0a005b
		  public static final int secondary_text_default_material_light                = 2131361884;//0x7f0a005c
		  public static final int secondary_text_disabled_material_dark               = 2131361885;//0x7f0a005d
		  public static final int secondary_text_disabled_material_light              = 2131361886;//0x7f0a005e
		  public static final int switch_thumb_normal_material_dark                    = 2131361888;//0x7f0a0060
		  public static final int switch_thumb_normal_material_light                   = 2131361889;//0x7f0a0061
		  /**
		   * At 2131361898 this is the largest value before the final group.
		   */
		  public static final int textColor_svprogresshuddefault_msg                     = 2131361898;//0x7f0a006a
		  
		  /**
		   * These abc_ names continue the ascending sequence from 2131361905 instead of sitting
		   * with the abc_ names at the top, so this class is ordered by value and not by name.
		   */
		  public static final int abc_background_cache_hint_selector_material_dark    = 2131361905;//0x7f0a0071
		  public static final int abc_background_cache_hint_selector_material_light    = 2131361906;//0x7f0a0072
		  public static final int abc_primary_text_disable_only_material_dark         = 2131361907;//0x7f0a0073
		  public static final int abc_primary_text_disable_only_material_light        = 2131361908;//0x7f0a0074
		  public static final int abc_primary_text_material_dark                       = 2131361909;//0x7f0a0075
		  public static final int abc_primary_text_material_light                      = 2131361910;//0x7f0a0076
		  public static final int abc_search_url_text                                  = 2131361911;//0x7f0a0077
		  public static final int abc_secondary_text_material_dark                     = 2131361912;//0x7f0a0078
		  public static final int abc_secondary_text_material_light                    = 2131361913;//0x7f0a0079
}
