/*
 * Subclass of RegFrag1 that binds its views in code. onCreate registers this instance with a
 * notifier, onCreateView inflates the layout, and onViewCreated fires the notifier. That calls
 * onViewChanged, which looks up each field by id, attaches the delete-button listener and finally
 * runs initViews. The layout view is kept in contentView_ so that findViewById searches it.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lannono.kiyimemo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegFrag1_ extends RegFrag1
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public RegFrag1_() {
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
        // lifetime yield null instead of throwing.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate and then restored, so registration
        // goes to this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater,
                container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.reg_frag_1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        registerButton = (Button) hasViews.findViewById(R.id.btn_register);
        phoneInput = (EditText) hasViews.findViewById(R.id.et_phone);
        passwordInput = (EditText) hasViews.findViewById(R.id.et_pwd);
        nameInput = (EditText) hasViews.findViewById(R.id.et_name);
        deleteButton = (Button) hasViews.findViewById(R.id.btndddd);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new RegFrag1DeleteClickListener(this));
        }
        // Runs after every field has been assigned, because initViews dereferences them.
        initViews();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

}
