/*
 * Handles the delete confirmation alert: every button except cancel removes the held picture
 * through the fragment that opened the alert.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.db.entity.Picture;

class AlertItemListener implements OnItemClickListener {
    //捕捉AlertView的Item的点击事件
    final VVPHolderFrag frag;
    final Picture photo;

    AlertItemListener(VVPHolderFrag frag, Picture photo) {
        this.frag = frag;
        this.photo = photo;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // -1 is the cancel button
        if (position != -1)
            frag.removePhoto(photo);
    }
}
