/*
 * Routes the edit sheet's choice to the fragment for the held picture. Index 0 asks to confirm
 * deletion, 1 opens the crop screen, and 2 offers replacement sources. Other indexes do nothing.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.mutil.ItemCallback;

class PhotoActionListener implements ItemCallback {
    final VVPHolderFrag frag;
    final Picture photo;

    PhotoActionListener(VVPHolderFrag frag, Picture photo) {
        this.frag = frag;
        this.photo = photo;
    }

    @Override
    public void onItemSelected(Object subject, int which) {
        switch (which) {
            case 0:
                frag.confirmDelete(photo);
                break;
            case 1:
                frag.cropPhoto(photo);
                break;
            case 2:
                frag.replacePhoto(photo);
                break;
        }
    }
}
