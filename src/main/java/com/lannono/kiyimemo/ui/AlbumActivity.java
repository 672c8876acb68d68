/*
 * Lets the user pick photos from device albums, one tab per album, and copies the chosen ones into
 * the app's photo store, recording a unit for each in the notebook through
 * ReviewDbHelper.createUnit. setupViews loads the albums, shares them with AlbumFrag through its
 * static albums field, and builds the tab pager and title bar. The selection lives in the static
 * AlbumFrag.selectedPhotos collection, which is read here for the counter and the copy. onOk
 * starts AlbumCopyTask on a new thread. Once copyPhotos returns, AlbumHandler gets message 109 on
 * the main thread, hides the progress HUD if one was shown, and calls finishWithResult.
 */
package com.lannono.kiyimemo.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.mutil.FileCopier;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.widget.albumpart.AlbumFrag;
import com.lannono.kiyimemo.widget.albumpart.AlbumScanner;
import com.lannono.kiyimemo.widget.albumpart.mbean.Album;
import com.lannono.kiyimemo.widget.albumpart.mbean.PhotoItem;
import com.my.mutil.LogUtil;
import com.my.widget.titlebar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.album_activity)
public class AlbumActivity extends FragmentActivity {
    @ViewById(R.id.viewpagertab)
    SmartTabLayout tabLayout;
    @ViewById(R.id.viewpager)
    ViewPager viewPager;

    /**
     * After setupViews this is the same list object as AlbumFrag.albums, so the clear in onDestroy
     * empties this list too.
     */
    List<Album> albums;

    TextView titleView;
    Notebook noteBook;
    /**
     * Read from the intent's "delete" extra, which is false if absent; when true, cancelling
     * deletes the notebook.
     */
    boolean deleteOnCancel;

    /**
     * Built along with the activity, so it is bound to the constructing thread's looper and
     * handleMessage runs there, not on the copy thread.
     */
    Handler handler = new AlbumHandler(this);
    /**
     * Set by onOk before the copy thread starts, then read by AlbumHandler to decide whether to
     * dismiss the HUD.
     */
    boolean showProgress = false;

    /**
     * Case-insensitive match that treats two nulls as equal: (null, null) is true, (null, "DCIM")
     * is false, ("dcim", "DCIM") is true, and a non-null first with a null second is false.
     */
    public static boolean equalsNullSafe(String str1, String str2) {
        if (str1 == null) {
            return (str2 == null);
        } else {
            return str1.equalsIgnoreCase(str2);
        }
    }

    /**
     * Runs on the worker thread started by onOk. The selected paths are copied into an array
     * before any file work begins.
     */
    final void copyPhotos() {
        String[] p = new String[AlbumFrag.selectedPhotos.size()];
        int i = 0;
        for (PhotoItem item : AlbumFrag.selectedPhotos) {
            p[i++] = item.getPath();
        }
        long last = 0;
        for (String oldPath : p) {
            // Null paths are skipped and do not advance last, so the next photo still gets the
            // next free time.
            if (oldPath != null) {
                // The same millisecond value names the destination file and is passed to
                // createUnit, which ties the copied photo to its unit; each photo takes a later
                // one than the photo before it.
                long time = Math.max(System.currentTimeMillis(), last + 1);
                // If the clock reads 5000 for three photos in a row, they get 5000, 5001 and 5002,
                // so no two destination files share a name.
                last = time;
                LogUtil.logDefault("time:" + time);
                String destFilePath = MyApp.getPhotoPath(time, true);
                FileCopier.copyFile(new File(oldPath), new File(destFilePath), true);

                // The unit is recorded only after the copy call returns.
                ReviewDbHelper.createUnit(noteBook, time);
            }
        }
    }

    /**
     * Tab label for albums[position]: the camera directory or a folder named DCIM in any case gets
     * the fixed camera-roll label. Other names longer than 13 characters keep their first 11 plus
     * "...", so a 20-character name becomes 14 characters, while a 13-character name is shown
     * whole.
     */
    public String getAlbumTitle(int position) {
        Album album = albums.get(position);
        String cameraDir = AlbumScanner.getInstance().getCameraDirectory();
        String dcimDir = "DCIM";
        if (equalsNullSafe(cameraDir, album.getDirName()) || equalsNullSafe(dcimDir, album.getDirName())) {
            return "相机胶卷";
        }
        if (album.getName().length() > 13) {
            return album.getName().substring(0, 11) + "...";
        }
        return album.getName();
    }


    @AfterViews
    public void setupViews() {
        // The notebook from the launching intent, which is later used by copyPhotos,
        // finishWithResult and onCancel.
        noteBook = IntentNavigator.getNotebookFromActivity(this);
        albums = AlbumScanner.loadAlbums(this);
        deleteOnCancel = getIntent().getBooleanExtra("delete", false);

        // Shared before the pages are built. finishWithResult and onCancel set it back to null.
        AlbumFrag.albums = albums;

        /*Image Pager*/
        FragmentPagerItems imagePager = new FragmentPagerItems(this);
        for (int i = 0; i < albums.size(); i++) {
            // One AlbumFrag page per album, in the order loadAlbums returned them, titled by
            // getAlbumTitle.
            imagePager.add(FragmentPagerItem.of(getAlbumTitle(i), AlbumFrag.class));
        }

        FragmentPagerItemAdapter imageadapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), imagePager);
        // This local lookup finds the same R.id.viewpager view that AlbumActivity_ binds to the
        // viewPager field.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(imageadapter);

        tabLayout.setViewPager(viewPager);

        /*title bar*/
        TitleBar titleBar = new TitleBar(this, "取消", "", "完成", false);
        // The left button cancels and the right button confirms, through the two small listener
        // classes.
        titleBar.setLeftClickListener(AlbumCancelListener.create(this));
        titleBar.setRightClickListener(AlbumOkListener.create(this));

        // titleView has to be found before updateSelectionCount, which writes to it.
        titleView = (TextView) findViewById(R.id.title_bar_title_tv);
        updateSelectionCount();
    }

    /**
     * Shows nothing for an empty selection and "已选择:3" for three photos. It reads the shared
     * static selection, so it counts picks made in any tab.
     */
    public void updateSelectionCount() {
        int count = AlbumFrag.selectedPhotos.size();
        if (count == 0) {
            titleView.setText("");
        } else {
            titleView.setText("已选择:" + count);
        }
    }

    /**返回Result并结束activity*/
    public void finishWithResult() {
        // Cleared before finishing, so onDestroy skips its clear on this path. The caller receives
        // the notebook id under "notebook".
        AlbumFrag.albums = null;
        Intent intent = new Intent();
        intent.putExtra("notebook", noteBook.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**取消*/
    public void onCancel(View view) {
        AlbumFrag.albums = null;
        if (deleteOnCancel) {
            // Deletes the notebook only when the intent asked for it with "delete"; otherwise the
            // notebook is left alone.
            ReviewDbHelper.deleteNotebook(noteBook);
        }
        IntentNavigator.cancelAndFinish(this);
    }

    /**完成*/
    public void onOk(View view) {
        // show a progress HUD only when several photos have to be copied
        if (AlbumFrag.selectedPhotos.size() >= 2) {
            showProgress = true;
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Black);
        } else {
            showProgress = false;
        }
        // The copy runs off the UI thread, and its result comes back only through the handler's
        // message 109.
        new Thread(new AlbumCopyTask(this)).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null after finishWithResult or onCancel; otherwise the shared album list is emptied. The
        // static selection is emptied every time, so a later launch starts with nothing selected.
        if (AlbumFrag.albums != null) {
            AlbumFrag.albums.clear();
        }
        AlbumFrag.selectedPhotos.clear();
    }
}
