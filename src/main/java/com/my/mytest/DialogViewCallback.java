/*
 * Lets a dialog fragment hand its inflated layout to the caller to fill; hasDialog tells whether
 * it is shown as a dialog.
 */
package com.my.mytest;

import android.view.View;

public interface DialogViewCallback {
public void populateView(MyDialogFrag frag, View view,boolean hasDialog);
}
