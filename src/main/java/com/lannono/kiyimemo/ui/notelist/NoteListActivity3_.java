/*
 * A subclass of NoteListActivity3 that looks up its views and attaches listeners once a content
 * view is set. While super.onCreate runs, onCreate installs this instance's notifier so the
 * registration lands on it; afterwards it restores the previous notifier and sets the layout. Each
 * setContentView override then notifies, which runs onViewChanged. onViewChanged fills listView
 * and countText, binds the title, add, bottom and list item listeners, and ends with setupViews.
 */
package com.lannono.kiyimemo.ui.notelist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoteListActivity3_
    extends NoteListActivity3
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration below is recorded on it
        // rather than on whatever notifier was current. The previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after onCreate, so onViewChanged first runs here through the
        // setContentView override, after super.onCreate has finished.
        setContentView(R.layout.activity_list_part3);
    }

    /**
     * Registers this activity with the static current notifier, which onCreate has pointed at this
     * instance's notifier.
     */
    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 does a first, non-repeated back key press call onBackPressed here.
        // Later versions handle back in the platform. The event goes to super in every case.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks that id. Each click listener below is attached
        // only when its view exists.
        listView = ((DynamicListView) hasViews.findViewById(R.id.dynamiclistview));
        countText = ((TextView) hasViews.findViewById(R.id.list_part_tv1));
        {
            View view = hasViews.findViewById(R.id.title_bar_cus_iv_add);
            if (view!= null) {
                view.setOnClickListener(new AddIconClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.title_bar_cus_tv_add);
            if (view!= null) {
                view.setOnClickListener(new TitleTextClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_bottom_1);
            if (view!= null) {
                view.setOnClickListener(new BottomIconClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.title_bar_right_tv);
            if (view!= null) {
                view.setOnClickListener(new TitleRightClickListener(this));
            }
        }
        // Both item listeners forward only the row position to onItemClick and onItemLongClick.
        if (listView!= null) {
            listView.setOnItemClickListener(new ListItemClickListener(this));
            listView.setOnItemLongClickListener(new ListItemLongClickListener(this));
        }
        // Runs last, after every lookup and listener above, so listView and countText are already
        // assigned.
        setupViews();
    }

    /**
     * Each overload notifies after the content view is installed, so the lookups in onViewChanged
     * see the new layout. Views and listeners are bound again on every call.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

}
