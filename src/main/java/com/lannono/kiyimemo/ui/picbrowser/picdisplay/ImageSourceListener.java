/*
 * Turns the chosen replacement source into a picker launch: index 0 starts a camera capture and
 * index 1 opens the gallery picker. Any other index does nothing.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.mutil.ImagePicker;
import com.lannono.kiyimemo.mutil.ItemCallback;

class ImageSourceListener implements ItemCallback {

    final VVPHolderFrag frag;
    final Picture photo;

    ImageSourceListener(VVPHolderFrag frag, Picture photo) {
        this.frag = frag;
        this.photo = photo;
    }

    @Override
    public void onItemSelected(Object subject, int which) {
        if (which == 0) { //camera
            // The target path comes from the picture's creation time with the true flag, the same
            // form of call the gallery result uses as its copy destination.
            String source = MyApp.getPhotoPath(photo.getCreateTime(), true);
            ImagePicker.captureImage(frag, source);
        } else if (which == 1) {
            ImagePicker.pickImage(frag);
        }
    }
}
