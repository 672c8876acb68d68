/*
 * Toggles a photo's selection when its grid cell is tapped. It keeps the check mark, the item's
 * checked flag and the shared selected list in step, then asks the hosting AlbumActivity to
 * refresh its count.
 */
package com.lannono.kiyimemo.widget.albumpart;

import android.view.View;
import android.widget.AdapterView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.ui.AlbumActivity;
import com.lannono.kiyimemo.widget.albumpart.mbean.PhotoItem;

class AlbumItemClickListener implements AdapterView.OnItemClickListener{
    final AlbumFrag frag;
    AlbumItemClickListener(AlbumFrag frag){this.frag = frag;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View checkMark = view.findViewById(R.id.i_ivCheck);
        PhotoItem item = (PhotoItem)parent.getItemAtPosition(position);
        // The visible check mark decides the current state, so a tap on a marked cell hides the
        // mark and removes the item from the list.
        if (checkMark.getVisibility() == View.VISIBLE){
            checkMark.setVisibility(View.INVISIBLE);
            item.setChecked(false);
            AlbumFrag.selectedPhotos.remove(item);
        }else{
            checkMark.setVisibility(View.VISIBLE);
            item.setChecked(true);
            AlbumFrag.selectedPhotos.add(item);
        }
        ((AlbumActivity)(frag.getActivity())).updateSelectionCount();
    }
}
