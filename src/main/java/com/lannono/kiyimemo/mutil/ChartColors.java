/*
 * Hands out chart colors in turn from one static counter shared by all callers; reset restarts at
 * the first color.
 */
package com.lannono.kiyimemo.mutil;

import lecho.lib.hellocharts.util.ChartUtils;

/**
 * 饼图和图例依次取色, 颜色用完后循环
 */
public class ChartColors {
    static int index;

    public static void reset() {
        index = 0;
    }

    public static int next() {
        return ChartUtils.COLORS[index++ % ChartUtils.COLORS.length];
    }
}
