/*
 * Adds the add-in-review button from the same unit_info1 layout to the list panel, so ReviewPanel
 * can show a unit's review history next to that button.
 */
package com.lannono.kiyimemo.ui.picbrowser.reviewinfo;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.lannono.kiyimemo.R;

public class ReviewButtonPanel extends UnitInfoListPanel {
    public Button addInReviewButton;

    public ReviewButtonPanel(Activity activity, View layout) {
        super(activity, layout);
        addInReviewButton = (Button) layout.findViewById(R.id.btn_addInReview);
    }
}
