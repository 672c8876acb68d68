/*
 * Int constants for animations; AnimationResolver returns the six sv entries, using slides for TOP
 * and BOTTOM and fades for CENTER.
 */
package com.bigkoo.svprogresshud;

public final class AnimRes {
		  public static final int abc_fade_in              = 2131034112;//0x7f050000
		  public static final int abc_fade_out             = 2131034113;//0x7f050001
		  public static final int abc_slide_in_bottom      = 2131034114;//0x7f050002
		  public static final int abc_slide_in_top         = 2131034115;//0x7f050003
		  public static final int abc_slide_out_bottom     = 2131034116;//0x7f050004
		  public static final int abc_slide_out_top        = 2131034117;//0x7f050005
		  
		  /**
		   * Unlike the abc_ entries above, these have no hex note, and their values run one apart
		   * from 2131034136 to 2131034141.
		   */
		  public static final int svfade_in_center         =  2131034136 ;
		  public static final int svfade_out_center        =  2131034137 ;
		  public static final int svslide_in_bottom        =  2131034138 ;
		  public static final int svslide_in_top           =  2131034139 ;
		  public static final int svslide_out_bottom       =  2131034140 ;
		  public static final int svslide_out_top          =  2131034141 ;
}
