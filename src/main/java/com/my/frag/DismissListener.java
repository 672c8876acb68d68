/*
 * Callback that runs after a dialog fragment is dismissed and gets the dismissed dialog.
 */
package com.my.frag;

import android.content.DialogInterface;

public interface DismissListener {

	public void onDismissed(DialogInterface dialog);

}
