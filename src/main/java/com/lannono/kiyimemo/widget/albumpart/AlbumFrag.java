/*
 * One page of a tabbed album picker, showing in a grid the photos of the album at this page's
 * pager position. The album list and the selected photos are static, so every page shares them.
 */
package com.lannono.kiyimemo.widget.albumpart;

import android.view.View;
import android.widget.GridView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.widget.albumpart.mbean.Album;
import com.lannono.kiyimemo.widget.albumpart.mbean.PhotoItem;
import com.my.frag.MyFrag;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumFrag extends MyFrag {
    GridView gridView;
    ArrayList<PhotoItem> photoItems;
    /**
     * Must be filled before onViewInflated runs, because each page looks up its album here by
     * position.
     */
    public static List<Album> albums;
    public static List<PhotoItem> selectedPhotos = new ArrayList<>();

    public AlbumFrag(){
        setLayoutId(R.layout.album_frag);
        photoItems = new ArrayList<>();

    }
    @Override
    public void onViewInflated(View v){
        int pos = FragmentPagerItem.getPosition(getArguments());

        photoItems = albums.get(pos).getPhotos();
        gridView = (GridView) v.findViewById(R.id.albums);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        // A new adapter is set on each resume, so check marks are redrawn from the items' checked
        // flags.
        gridView.setAdapter(new PhotoAdapter(getActivity(),photoItems));
    }
}
