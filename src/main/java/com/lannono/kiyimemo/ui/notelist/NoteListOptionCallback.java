/*
 * Acts on the choice made in an options alert. Position 0 opens the camera from the activity,
 * position 1 opens the album for the activity's notebook, and any other position does nothing.
 */
package com.lannono.kiyimemo.ui.notelist;

import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.mutil.IntentNavigator;

class NoteListOptionCallback implements OnItemClickListener {
    final NoteListActivity3 activity;
    NoteListOptionCallback(NoteListActivity3 activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            IntentNavigator.openCameraFromActivity(activity);
        } else if (position == 1) {
            IntentNavigator.openAlbum(activity, activity.notebook, false);
        }
    }
}
