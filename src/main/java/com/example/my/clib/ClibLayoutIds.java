/*
 * Re-exports the library's layout resource ids as plain int constants, so other code can refer to
 * them through this class instead of the generated R class.
 */
package com.example.my.clib;

/**
 * layout resource ids of clib
 */
public final class ClibLayoutIds {
    public static final int activity_clib = R.layout.activity_clib;
    public static final int space_line = R.layout.space_line;
    public static final int uit_item_space_block = R.layout.uit_item_space_block;
    public static final int uit_item1 = R.layout.uit_item1;
    public static final int uit_item2 = R.layout.uit_item2;
}
