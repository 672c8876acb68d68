/*
 * Bundles a picture with its album; it is handed to the browser's deleteNote when an album's last
 * picture is removed.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;

public class PhotoAlbumPair {
    Picture photo;
    Unit album;

    public PhotoAlbumPair(Picture photo, Unit album) {
        this.photo = photo;
        this.album = album;
    }

    public Picture getPhoto() {
        return photo;
    }

    public Unit getAlbum() {
        return album;
    }
}
