/*
 * Sets up one inflated unit_info1 layout for a unit with no review logs: it hides the list block,
 * shows the info1_tv2 text and keeps the add button, so ReviewPanel can attach its save listener.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.view.View;
import android.widget.Button;

import com.lannono.kiyimemo.R;

public class ButtonHolder {
    public ButtonHolder(View layout) {
        this.view = layout;
        layout.findViewById(R.id.unit_info_list_ll1).setVisibility(View.GONE);
        layout.findViewById(R.id.info1_tv2).setVisibility(View.VISIBLE);
        this.button = (Button) layout.findViewById(R.id.btn_addInReview);
    }

    public View view;
    public Button button;
}
