/*
 * Holds the attribute set read for the selectable rounded image view, together with index
 * constants that give each attribute's position in that array, as a TypedArray lookup expects.
 */
package com.joooonho;

public final class RoundedImageStyleable {
    public static final int[] SelectableRoundedImageView = {
            android.R.attr.scaleType,
            2130772062,
            2130772063,
            2130772064,
            2130772065,
            2130772066,
            2130772067,
            2130772068
    };
    /**
     * Each constant is the offset of its attribute in the array above, so the two must change
     * together; index 0 is the platform scaleType.
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_border_width = 5;
    public static final int SelectableRoundedImageView_sriv_border_color = 6;
    public static final int SelectableRoundedImageView_sriv_oval = 7;

}
