/*
 * Shows one album's pictures as pages of a vertical pager, with a dot column beside it, and
 * handles deleting, cropping and replacing them. The photos list is the shared state: the adapter
 * sizes and fills pages from it, and the pager's current item indexes into it for currentPhoto and
 * currentPhotoView. Edit choices flow through small listener objects into confirmDelete, cropPhoto
 * and replacePhoto. They then lead to removePhoto or to a picker whose result arrives in
 * onActivityResult. The view must be inflated first, and page changes, taps and deletes also need
 * the browser activity set.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.FileCopier;
import com.lannono.kiyimemo.mutil.ImagePicker;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.ItemCallback;
import com.lannono.kiyimemo.ui.picbrowser.IPBActivity2;
import com.my.frag.MyFrag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class VVPHolderFrag extends MyFrag implements OnItemCheckedListener {
    /* ===================== Constructor ========================== */
    public VVPHolderFrag() {
        setLayoutId(R.layout.test_vvp_frag);
        photos = new ArrayList<>();
    }

    /**
     * The no-arg constructor leaves album and browserActivity null. onPageSelected, onBackTap and
     * removePhoto call the browser.
     */
    public VVPHolderFrag(Unit album, IPBActivity2 activity) {
        setLayoutId(R.layout.test_vvp_frag);
        photos = new ArrayList<>();
        this.album = album;
        browserActivity = activity;
    }

    /* ===================== Fields ========================== */
    IPBActivity2 browserActivity;
    /**
     * Replaced wholesale by loadAlbum, which is safe only because the adapter reads frag.photos
     * each time rather than keeping its own reference.
     */
    List<Picture> photos;
    Unit album;
    private MyVerticalViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    MyDotIndicator dotIndicator;

    /* ===================== Operations ========================== */
    private int currentIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * With zero or one picture the dots are hidden. With 3 pictures on page 1, the column gets 3
     * dots with dot 1 checked.
     */
    public void refreshPhotos() {
        pagerAdapter.notifyDataSetChanged();
        if (photos.size() <= 1) {
            dotIndicator.setVisibility(View.GONE);
        } else {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setCount(photos.size());
            dotIndicator.setChecked(viewPager.getCurrentItem());
        }
    }

    /**
     * A fresh adapter rebuilds every page and the view map. The current item is set after
     * setAdapter so it applies to the new pages.
     */
    public void showPage(int index) {
        pagerAdapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        dotIndicator.setCount(photos.size());
        dotIndicator.setChecked(viewPager.getCurrentItem());
    }

    // callback from dotIndicator
    @Override
    public void onItemChecked(int index, boolean again) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // The pager, indicator and adapter are wired before loadAlbum, because refreshPhotos
        // touches all three.
        viewPager = (MyVerticalViewPager) findViewById(R.id.vvp);
        viewPager.setIpbActivity2((IPBActivity2) getActivity());
        dotIndicator = (MyDotIndicator) findViewById(R.id.my_dot_indicator);
        dotIndicator.setOnCheckedListener(this);
        pagerAdapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageSelectListener(this));
        loadAlbum(album);
        // Opens once at the picture the browser was asked for.
        int picId = getActivity().getIntent().getIntExtra("pic", -1);
        // Without a matching id, the pager stays on its first page.
        for (Picture p : photos) {
            if (p.getId() == picId) {
                getActivity().getIntent().removeExtra("pic");
                viewPager.setCurrentItem(photos.indexOf(p));
            }
        }
    }

    /**
     * Delete goes in its own list apart from edit and replace; PhotoActionListener reads the
     * chosen index.
     */
    public void showEditMenu(Picture photo) {
        String prompt0 = "编辑";
        String[] list1 = new String[]{"编辑", "替换"};
        String[] list0 = new String[]{"删除"};
        ItemCallback listener = new PhotoActionListener(this, photo);
        AlertDialogs.showActionSheet(prompt0, getActivity(), list0, list1, listener);
    }

    /**
     * The new list comes from the database and replaces the old one, and refreshPhotos makes the
     * adapter reread it.
     */
    public void loadAlbum(Unit unit) {
        photos.clear();
        photos = ReviewDbHelper.listPictures(unit);
        refreshPhotos();
    }

    public void onPageSelected(int position) {
        dotIndicator.setChecked(position);
        browserActivity.updateTitleBarInfo();
    }

    public void cropPhoto(Picture photo) {
        IntentNavigator.openHandlePic(this, photo);
    }

    public boolean isZoomed() {
        // A scale within 0.01 of 1 counts as unzoomed: 1.005 is not zoomed, 1.5 is. The pagers use
        // this to leave gestures to the image.
        return (Math.abs(currentPhotoViewCast().getScale() - 1) > .01);
    }

    public void onBackTap() {
        browserActivity.onSheetToggle();
    }

    public void confirmDelete(Picture photo) {
        String prompt = "删除图片";
        boolean matchParent = true;
        String message = "确认要删除该图片?";
        String cancelText = "取消";
        String[] otherText = new String[]{"确定"};
        // Any button other than cancel removes the picture.
        OnItemClickListener l = new AlertItemListener(this, photo);
        AlertView alertView = new AlertView(prompt, message, cancelText, otherText,
                null, getActivity(), AlertView.Style.Alert, l);
        alertView.a(matchParent).e();
    }

    public Picture currentPhoto() {
        return photos.get(currentIndex());
    }

    public void replacePhoto(Picture photo) {
        String prompt0 = "替换";
        String[] list0 = new String[]{"由相机", "由相册"};
        ItemCallback listener = new ImageSourceListener(this, photo);
        AlertDialogs.showActionSheet(prompt0, getActivity(), null, list0, listener);
    }

    /**
     * Returns null when the current page has not been instantiated, since the adapter's map holds
     * only live pages.
     */
    public View currentPhotoView() {
        int index = currentIndex();
        Picture photo = photos.get(index);
        return pagerAdapter.viewsByPhoto.get(photo);
    }

    public PhotoView currentPhotoViewCast() {
        return (PhotoView) currentPhotoView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        String src, dst;
        File srcFile, dstFile;
        switch (requestCode) {
            // The edited picture only redraws the current view. The gallery result refreshes every
            // page.
            case 16: // returned from editing the picture
                // The edited image is copied from the temp path over the picture's file, then
                // reloaded into the visible view.
                src = MyApp.getTempPhotoPath();
                srcFile = new File(src);
                dstFile = new File(MyApp.getPhotoPath(currentPhoto().getCreateTime(), false));
                FileCopier.copyFile(srcFile, dstFile, true);
                MyApp.showNoteImage(currentPhoto(), currentPhotoViewCast());
                break;
            case 6181: // image picked from the gallery
                src = ImagePicker.getImagePath(getActivity(), data);
                srcFile = new File(src);
                dst = MyApp.getPhotoPath(currentPhoto().getCreateTime(), true);
                dstFile = new File(dst);
                // The picked image overwrites the current picture's file before all pages are
                // rebuilt.
                FileCopier.copyFile(srcFile, dstFile, true);
                refreshPhotos();
                break;
            case 6182: // photo taken with the camera
                // The capture already wrote to the path chosen in ImageSourceListener, so only a
                // refresh is needed.
                refreshPhotos();
                break;
        }
    }

    final void removePhoto(Picture photo) {
        // Removing the only picture hands the whole note to the browser for deletion instead.
        if (photos.size() == 1) {
            PhotoAlbumPair pair = new PhotoAlbumPair(photo, this.album);
            browserActivity.deleteNote(pair);
        } else {
            // The index is taken before removal. With 4 pictures, removing index 3 shows index 2,
            // while removing index 1 shows index 1, which now holds the next picture.
            int index = photos.indexOf(photo);
            if (index == photos.size() - 1) index -= 1;
            photos.remove(photo);
            ReviewDbHelper.removePicture(photo, true);
            showPage(index);
        }
    }
}
