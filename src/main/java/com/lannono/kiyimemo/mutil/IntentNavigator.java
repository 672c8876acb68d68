/*
 * Starts the app's screens and reads back what they were given. Entities travel as int ids under
 * the extras "notebook", "unit" and "pic", and the get methods turn those ids back into rows
 * through the DAOs. Screens that report back use fixed request codes (11 camera, 12 album, 14
 * multi-select, 15 add-in-review, 16 picture handling, 17 user choice, 18 register, 19 login, 20
 * user info), which the caller's onActivityResult has to match; the Fragment overloads deliver the
 * result to the fragment instead of its activity.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.example.my.mycamera.panel.CameraActivity;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.AlbumActivity_;
import com.lannono.kiyimemo.ui.EditNoteBookActivity_;
import com.lannono.kiyimemo.ui.notelist.AddInReviewActivity_;
import com.lannono.kiyimemo.ui.notelist.MultiSeletActivity;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;
import com.lannono.kiyimemo.ui.picbrowser.MySerWrapper;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;
import com.lannono.kiyimemo.ui.picbrowser.ReviewBrowserActivity_;
import com.lannono.kiyimemo.ui.statistic.StatisticActivity_;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.lannono.kiyimemo.ui.threshold.other.AboutActivity_;
import com.lannono.kiyimemo.ui.threshold.other.FollowActivity_;
import com.lannono.kiyimemo.ui.threshold.register.RegisterActivity_;
import com.lannono.kiyimemo.ui.threshold.userinfo.ExchangeDataActivity_;
import com.lannono.kiyimemo.ui.threshold.userinfo.LoginActivity_;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserInfoActivity_;
import com.my.mytest.HandlePicActivity;

import java.sql.SQLException;

public class IntentNavigator {

    /**
     * Created when the class loads, so it binds to that thread's Looper; each message sent to it
     * must carry a Context in obj, since ProgressHandler casts obj to dismiss the progress HUD.
     */
    static Handler handler = new ProgressHandler();

    public static Notebook getNotebookFromActivity(Activity activity) {
        int notebookId = activity.getIntent().getIntExtra("notebook", -1);
        // finish() only asks the activity to close, so execution continues into the lookup with id
        // -1; a SQLException there is logged and yields null.
        if (notebookId == -1) {
            activity.finish();
        }
        Notebook notebook = null;
        try {
            notebook = ReviewDbHelper.notebookDao().queryForId(
                    notebookId);
        } catch (SQLException e) {
            Log.e("AAA", e.toString());
        }
        return notebook;
    }

    /**
     * Reads from any Intent, such as a result's data: unlike getNotebookFromActivity it closes
     * nothing, and a SQLException is swallowed, giving null.
     */
    public static Notebook getNotebookFromIntent(Intent data) {
        int notebookId = data.getIntExtra("notebook", -1);
        Notebook notebook = null;
        try {
            notebook = ReviewDbHelper.notebookDao().queryForId(
                    notebookId);
        } catch (SQLException e) {
        }
        return notebook;
    }

    public static void openMultiSelect(Activity activity, Notebook notebook) {
        startActivityWithNotebook(activity, notebook,
                MultiSeletActivity.class, 14);

    }

    /**
     * All three entities must be non-null, as each contributes its id; this screen is started
     * without a request code.
     */
    public static void openPicBrowser(Activity activity, Notebook notebook,
            Unit unit, Picture pic) {

        Intent intent = new Intent(activity, PicBrowserActivity_.class);
        intent.putExtra("notebook", notebook.getId());
        intent.putExtra("unit", unit.getId());
        intent.putExtra("pic", pic.getId());
        activity.startActivity(intent);

    }

    /**
     * Shared launcher that sends only the notebook id and starts for result, so the target reads
     * the "notebook" extra.
     */
    private static void startActivityWithNotebook(Activity activity,
            Notebook notebook, Class activityClass, int requestCode) {
        int nbId = notebook.getId();
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("notebook", nbId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAlbum(Activity activity, Notebook notebook,
            boolean multiSelect) {

        Intent intent = new Intent(activity, AlbumActivity_.class);
        intent.putExtra("notebook", notebook.getId());
        // The multiSelect flag travels under the key "delete", so the album screen reads it by
        // that name.
        intent.putExtra("delete", multiSelect);
        activity.startActivityForResult(intent, 12);
    }

    public static void openAddInReview(Activity activity, Unit unit) {
        Intent intent = new Intent(activity, AddInReviewActivity_.class);
        intent.putExtra("unit", unit.getId());
        activity.startActivityForResult(intent, 15);
    }

    public static void openReviewBrowser(Activity activity,
            MySerWrapper wrapper) {
        Intent intent = new Intent(activity, ReviewBrowserActivity_.class);
        intent.putExtra("ser", wrapper);
        activity.startActivity(intent);
    }

    public static void openUserInfo(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(),
                UserInfoActivity_.class);
        fragment.startActivityForResult(intent, 20);

    }

    /**
     * Same extras and code 12 as openAlbum, but the result goes to the fragment's
     * onActivityResult.
     */
    public static void openAlbumFromFragment(Fragment fragment,
            Notebook notebook,
            boolean multiSelect) {

        Intent intent = new Intent(fragment.getActivity(), AlbumActivity_.class);
        intent.putExtra("notebook", notebook.getId());
        intent.putExtra("delete", multiSelect);
        fragment.startActivityForResult(intent, 12);

    }

    public static void openHandlePic(Fragment frag, Picture pic) {
        Intent intent = new Intent(frag.getActivity(), HandlePicActivity.class);
        // The picture is not sent by id; the target gets file paths instead.
        putPicExtras(pic, intent);
        frag.startActivityForResult(intent, 16);
    }

    /**
     * data must carry a String array "result"; each entry, in array order, goes to
     * ReviewDbHelper.createUnitNamed together with the notebook.
     */
    public static void addPicsFromResult(Notebook notebook, Intent data) {
        String[] urls = data.getStringArrayExtra("result");
        for (String url : urls) {
            ReviewDbHelper.createUnitNamed(notebook, url);
        }
    }

    private static void putPicExtras(Picture target, Intent i) {
        // The origin path comes from MyApp.getPhotoPath applied to the picture's creation time;
        // "enhance" is always sent as false.
        i.putExtra("origin", MyApp.getPhotoPath(target.getCreateTime(), true));
        i.putExtra("temp", MyApp.getTempPhotoPath());
        i.putExtra("enhance", false);
    }

    /**
     * Works like getNotebookFromActivity for the "unit" extra: a missing id finishes the activity,
     * but the lookup still runs with -1.
     */
    public static Unit getUnitFromActivity(Activity activity) {

        int unitId = activity.getIntent().getIntExtra("unit", -1);
        if (unitId == -1) {
            activity.finish();
        }
        Unit unit = null;
        try {
            unit = ReviewDbHelper.unitDao().queryForId(unitId);
        } catch (SQLException e) {
            Log.e("AAA", e.toString());
        }
        return unit;

    }

    public static void openNoteBookEditor(Activity activity, Notebook notebook) {
        openNoteBookEditorNew(activity, notebook, false);

    }

    public static void openNoteBookEditorNew(Activity activity,
            Notebook notebook, boolean newItem) {
        int nbId = notebook.getId();
        Intent intent = new Intent(activity, EditNoteBookActivity_.class);
        intent.putExtra("notebook", nbId);
        // "new" is only added when true, so the editor has to treat its absence as false.
        if (newItem) {
            intent.putExtra("new", true);
        }
        activity.startActivity(intent);

    }

    public static void openCamera(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        // The camera gets the origin directory and a ".jpg" suffix; a failure to start it, such as
        // no matching activity, is only logged.
        intent.putExtra("url", MyApp.getOriginDir());
        intent.putExtra("suffix", ".jpg");
        try {
            fragment.startActivityForResult(intent, 11);
        } catch (Exception e) {
            Log.e("AAAA", "err:" + e);
        }
    }

    public static void openAbout(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity_.class));
    }

    public static void openNoteList(Activity activity, Notebook notebook) {
        Intent intent = new Intent(activity, NoteListActivity3_.class);
        intent.putExtra("notebook", notebook.getId());
        activity.startActivity(intent);
    }

    public static void openFollow(Activity activity) {
        activity.startActivity(new Intent(activity, FollowActivity_.class));

    }

    /**
     * The user choice, login and register screens all start for result, so each can report back to
     * the calling activity.
     */
    public static void openUserChoose(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, UserChooseActivity_.class), 17);

    }

    public static void openLogin(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, LoginActivity_.class), 19);
    }

    public static void openRegister(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, RegisterActivity_.class), 18);
    }

    public static void openExchangeData(Activity activity) {
        activity.startActivity(new Intent(activity,
                ExchangeDataActivity_.class));

    }

    public static void openStatistic(Activity activity) {
        activity.startActivity(new Intent(activity,
                StatisticActivity_.class));

    }

    public static void openMain(Activity activity) {
        activity.startActivity(new Intent(activity,
                MainActivity_.class));

    }



        /**
         * Activity counterpart of openCamera, with the same extras and code 11.
         */
        public static void openCameraFromActivity(Activity activity) {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("url", MyApp.getOriginDir());
            intent.putExtra("suffix", ".jpg");
            try {
                activity.startActivityForResult(intent, 11);
            } catch (Exception e) {
                Log.e("AAAA", "err:" + e);
            }

        }

    public static void cancelAndFinish(Activity activity) {
        // The result code is set before finish so the launcher's onActivityResult receives
        // RESULT_CANCELED; finishOk does the same with RESULT_OK.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();

    }

    public static void finishOk(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
