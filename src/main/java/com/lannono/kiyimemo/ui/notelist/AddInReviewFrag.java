/*
 * Empty subclass of MyDialogFrag2 that adds no members of its own.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.my.frag.MyDialogFrag2;

public class AddInReviewFrag extends MyDialogFrag2 {
}
