/*
 * Callback that gets the view after a dialog fragment has inflated its layout, plus whether the
 * fragment is showing as a dialog.
 */
package com.my.frag;

import android.view.View;

public interface DialogViewListener {

	void onDialogViewCreated(MyDialogFrag dialog, View v, boolean hasDialog);

}
