/*
 * Dialog fragment that shows a layout chosen with setLayoutId before it is displayed. It inflates
 * that layout, keeps it as rootView, then calls the onLayoutInflated hook. When the dialog is
 * dismissed, it tells an optional listener. Subclasses can look up child views with
 * findViewInLayout from inside the hook onward.
 */
package com.my.frag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class MyDialogFrag2 extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// remove the dialog title
		if (getDialog() != null) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		View v = null;
		// -1 means no layout id was set, and the fragment then has no view.
		if (layoutId != -1) {
			v = inflater.inflate(layoutId, container, false);
			// rootView is set before the hook runs, so findViewInLayout already works inside it.
			rootView = v;
			onLayoutInflated();
		}
		return v;
	}

	int layoutId = -1;
	DismissListener dismissListener;

	public void setDismissListener(DismissListener listener) {
		this.dismissListener = listener;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void onLayoutInflated() {
	}

	public View findViewInLayout(int id) {
		return rootView.findViewById(id);
	}

	View rootView;

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The base dismissal handling runs first, and only then is the listener told.
		super.onDismiss(dialog);
		if (dismissListener != null) {
			dismissListener.onDismissed(dialog);
		}
	}

}
