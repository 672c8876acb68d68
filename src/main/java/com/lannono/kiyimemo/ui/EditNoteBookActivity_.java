/*
 * Subclass that binds EditNoteBookActivity's views and click handlers and then runs initViews.
 * onCreate registers it on its own OnViewChangedNotifier, and each setContentView overload
 * notifies that notifier. onViewChanged then looks up the three views, attaches the cancel, save
 * and delete listeners to whichever of those buttons exist, and calls initViews last.
 */
package com.lannono.kiyimemo.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannono.kiyimemo.R;
import com.my.widget.myuitableview.UITContainer;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditNoteBookActivity_
    extends EditNoteBookActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so the registration in
        // init_ goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout still reaches onViewChanged, because the setContentView overrides
        // notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_edit_note_book);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below SDK 5, a first, unrepeated back press calls onBackPressed; super.onKeyDown runs
        // for every key.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameEditText = ((EditText) hasViews.findViewById(R.id.edit_note_et1));
        tableContainer = ((UITContainer) hasViews.findViewById(R.id.uitContainer1));
        imageView = ((ImageView) hasViews.findViewById(R.id.edit_note_iv1));
        View view_title_bar_left_tv = hasViews.findViewById(R.id.title_bar_left_tv);
        // Each listener is attached only if the layout contains that view; a missing view is
        // skipped without error.
        if (view_title_bar_left_tv!= null) {
            view_title_bar_left_tv.setOnClickListener(new EditCancelListener(this));
        }
        View view_title_bar_right_tv = hasViews.findViewById(R.id.title_bar_right_tv);
        if (view_title_bar_right_tv!= null) {
            view_title_bar_right_tv.setOnClickListener(new EditSaveListener(this));
        }
        View view_edit_note_btn_delete = hasViews.findViewById(R.id.edit_note_btn_delete);
        if (view_edit_note_btn_delete!= null) {
            view_edit_note_btn_delete.setOnClickListener(new EditDeleteListener(this));
        }
        {
            // initViews runs only after binding, because it uses nameEditText, tableContainer and
            // imageView.
            initViews();
        }
    }

}
