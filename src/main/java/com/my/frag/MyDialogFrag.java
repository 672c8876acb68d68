/*
 * Dialog fragment that inflates the layout whose id is stored under "layoutXmlID" in its
 * arguments, then passes the view to one static listener that every instance shares.
 */
package com.my.frag;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class MyDialogFrag extends DialogFragment {

	boolean hasDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// remove the dialog title
		hasDialog = getDialog() != null;
		// The title has to be removed before the dialog gets its content, and that happens after
		// this callback.
		if (hasDialog) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		View v = null;
		// Without arguments nothing is inflated, null is returned and the listener is not called.
		if (getArguments() != null) {
			v = inflater.inflate(getArguments().getInt("layoutXmlID"),
					container, false);
			if (listener != null) {
				listener.onDialogViewCreated(this, v, hasDialog);
			}
		}
		return v;
	}

	static DialogViewListener listener;

}
