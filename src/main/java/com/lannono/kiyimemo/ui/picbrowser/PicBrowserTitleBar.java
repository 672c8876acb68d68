/*
 * Controls the photo toolbar row (pic_brow_rl1) and the note button in it. Both are looked up once
 * from the activity, so an instance must be built after the layout is set. show and hide toggle
 * the row, and updateNoteIcon picks one of two icons depending on whether the picture has notes.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;
import android.widget.ImageView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.entity.Picture;

public class PicBrowserTitleBar {
    final IPBActivity2 activity;
    ImageView noteButton;
    View barLayout;

    public PicBrowserTitleBar(IPBActivity2 activity) {
        this.activity = activity;
        noteButton = (ImageView) activity.findViewById(R.id.pic_brow_tv_note);
        barLayout = activity.findViewById(R.id.pic_brow_rl1);
    }

    public void hide() {
        barLayout.setVisibility(View.GONE);
    }

    public void updateNoteIcon(Picture picture) {
        setNoteIcon(picture.hasNotes());
    }

    /**
     * True selects ic_b_2 and false selects ic_b1.
     */
    public void setNoteIcon(boolean hasNotes) {
        if (hasNotes) {
            noteButton.setImageResource(R.drawable.ic_b_2);
        } else {
            noteButton.setImageResource(R.drawable.ic_b1);
        }
    }

    public void show() {
        barLayout.setVisibility(View.VISIBLE);
    }
}
