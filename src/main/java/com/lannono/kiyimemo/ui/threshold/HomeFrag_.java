/*
 * Binds HomeFrag's annotated views and click handlers. onCreate makes this fragment's notifier
 * current while the superclass onCreate runs, and onCreateView falls back to inflating
 * thresh_frag1. onViewCreated then notifies the listener, whose onViewChanged binds gridView and
 * emptyView, attaches the click listeners and calls init.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.widget.draggrid.DraggableGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFrag_ extends HomeFrag
        implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Searches only contentView_, so it returns null before onCreateView and after
        // onDestroyView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(
                    R.layout.thresh_frag1, container, false);

        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass callback so that lookups made during teardown already
        // return null.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        gridView = ((DraggableGridView) hasViews.findViewById(R.id.thresh_rag1_dgv1));
        emptyView = ((TextView) hasViews.findViewById(R.id.tvEmpty));
        View view = hasViews.findViewById(R.id.iv_bottom_1);
        // A listener is attached only when its view is found in the layout; init runs either way.
        if (view != null) {
            view.setOnClickListener(new HomeFragClickListener(this));
        }
        if (gridView != null) {
            gridView.setOnItemClickListener(new HomeItemClickListener(this));
        }
        init();
    }
}
