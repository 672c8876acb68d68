/*
 * Subclass of UserFrag that supplies its views: onCreateView keeps the super result or inflates
 * the user_frag layout, findViewById searches that content view, and onViewChanged binds the
 * avatar image, settings table and name text, routes clicks on both to onProfileClicked, then runs
 * setupTable. The calls must run in lifecycle order: onCreate registers this fragment on its own
 * notifier, onCreateView stores contentView_, onViewCreated fires the notifier so lookups succeed,
 * and onDestroyView clears contentView_.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannono.kiyimemo.R;
import com.joooonho.SelectableRoundedImageView;
import com.my.widget.myuitableview.UITContainer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserFrag_
        extends UserFrag
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private void registerViewChangedListener(Bundle inBundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since lookups only search the
        // stored content view.
        return (this.contentView_ == null) ? null : this.contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of onCreate and then restored, so
        // registrations made then land on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.user_frag, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so lookups after the view is torn down return null instead of reaching a
        // destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        profileAvatarView = ((SelectableRoundedImageView) hasViews.findViewById(R.id.avatar_iv));
        settingsTable = ((UITContainer) hasViews.findViewById(R.id.uitContainer1));
        // avatarView and profileAvatarView end up pointing at the same image view.
        avatarView = profileAvatarView;
        nameView = ((TextView) hasViews.findViewById(R.id.avatar_tv));
        // The null checks let a layout lacking these ids skip the listeners instead of throwing.
        if (profileAvatarView != null) {
            profileAvatarView.setOnClickListener(new UserAvatarClickListener(this));
        }
        if (nameView != null) {
            nameView.setOnClickListener(new UserTextClickListener(this));
        }
        // Runs after all view fields are assigned, so setupTable sees the bound settings table.
        setupTable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after contentView_ is set, since onViewChanged looks views up through
        // findViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
