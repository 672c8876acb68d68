/*
 * Grid adapter for the photo picker. For each photo it shows a check mark taken from the item's
 * checked flag and loads the thumbnail from local storage through the shared image loader.
 */
package com.lannono.kiyimemo.widget.albumpart;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.widget.albumpart.mbean.PhotoItem;
import com.my.mutil.BaseListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends BaseListAdapter<PhotoItem>{

    public PhotoAdapter(Context context, List<PhotoItem> data) {
        super(context, data, R.layout.album_item);

    }

    @Override
    protected void bindView(View convertView, int position, PhotoItem dataItem) {
        ImageView image = (ImageView) convertView.findViewById(R.id.i_iv1);
        ImageView checkMark = (ImageView) convertView.findViewById(R.id.i_ivCheck);
        // Both branches set visibility because a recycled view keeps the state of the item it
        // showed before.
        if (dataItem.isChecked()){
            checkMark.setVisibility(View.VISIBLE);
        }else{
            checkMark.setVisibility(View.INVISIBLE);}
        PhotoAdapter.displayPhoto(dataItem.getPath(), image, null);
    }
    public static void displayPhoto(String uri, ImageView imageView, DisplayImageOptions options) {
        uri = "file://" + uri;
        // Images are kept in neither the memory nor the disk cache and are decoded as RGB_565,
        // with a placeholder shown while loading.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pic_white)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().displayImage(uri, imageView, defaultOptions);
    }
}
