/*
 * Fragment base class that inflates a layout set with setLayoutId and can put other fragments into
 * a container view. showFragment passes its own container id and host activity on to the new
 * fragment, so a chain of fragments opened from each other keeps replacing the same container.
 * Each step can optionally be added to the back stack. The first fragment of a chain needs
 * setContainerId and setActivity called on it.
 */
package com.my.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyFrag extends Fragment {

	private int containerId = -1;
	View rootView;

	public void replaceFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.replace(getContainerId(), fragment);
		if (addToBackStack) {
			// The time-based name gives each back stack entry a name of its own.
			transaction.addToBackStack("x" + System.currentTimeMillis());
		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();
	}

	public MyFragmentActivity getHostActivity() {
		return activity;
	}

	public int getContainerId() {
		return containerId;
	}

	public void onViewInflated(View fgView) {
	}

	public void showFragment(MyFrag frag, Object tag2, boolean addToBackStack) {
		// -1 is the unset default, and the exception message says that no container id has been
		// set.
		if (getContainerId() == -1) {
			throw new RuntimeException("没有设置containerViewID,无法使用此函数");
		}
		if (tag2 != null) {
			frag.setTag(tag2);
		}
		frag.setContainerId(getContainerId());
		frag.setActivity(getHostActivity());
		replaceFragment(frag, addToBackStack);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View v = null;
		// Without a layout id, the base Fragment decides the view and rootView stays null.
		if (layoutId < 0) {
			v = super.onCreateView(inflater, container, savedInstanceState);
		} else {
			v = inflater.inflate(layoutId, container, false);
			rootView = v;
			onViewInflated(v);
		}
		return v;
	}

	private int layoutId = -1;
    private boolean backStackEnabled = true;

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	/**
	 * Only works after a layout was inflated; before that, rootView is null.
	 */
	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

    private Object tag; // tag of it

    private MyFragmentActivity activity;

	public void setActivity(MyFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The tag is stored here, separate from the tag string that the fragment manager returns from
	 * getTag().
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag2() {
		return tag;
	}

}
