/*
 * Empty fragment that inherits all its behaviour from MyFrag.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import com.my.frag.MyFrag;

public class RegFrag3 extends MyFrag {
}
