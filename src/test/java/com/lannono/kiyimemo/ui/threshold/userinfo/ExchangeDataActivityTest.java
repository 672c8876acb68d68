/*
 * Checks the data-migration screen for a logged-in user "amy": exchange_btn1 uploads the local
 * database, and exchange_btn2, after a confirm dialog, replaces the local database with the
 * uploaded copy. Between the upload and the download the tests change the local notebooks, so the
 * restored count and createTime show which copy won.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import static org.junit.Assert.assertEquals;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.ui.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Data migration: upload the user's database, download restores it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExchangeDataActivityTest {

    ExchangeDataActivity_ a;

    @Before
    public void setUp() {
        // The user is logged in before the activity is built, since the screen works on that
        // user's backup.
        TestSupport.login("amy");
        a = Robolectric.buildActivity(ExchangeDataActivity_.class).setup().get();
    }

    /** Download: the confirm dialog's "确定". */
    void download() {
        a.findViewById(R.id.exchange_btn2).performClick();
        // The dialog's confirm button is found by its text in the window's view tree and then
        // clicked.
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestSupport.idle();
    }

    @Test
    public void uploadThenDownloadRestoresTheDatabase() throws Exception {
        Notebook n = ReviewDbHelper.createNotebook();
        a.findViewById(R.id.exchange_btn1).performClick();
        TestSupport.idle();
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        // The local database ends up with two notebooks, neither of them n, so a restore must
        // bring back exactly the single uploaded one.
        ReviewDbHelper.notebookDao().delete(n);
        ReviewDbHelper.createNotebook();
        ReviewDbHelper.createNotebook();
        assertEquals(2, ReviewDbHelper.notebookDao().countOf());

        download();
        assertEquals("导入完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ReviewDbHelper.notebookDao().countOf());
        assertEquals(n.getCreateTime(), ReviewDbHelper.notebookDao().queryForAll().get(0).getCreateTime());
    }

    @Test
    public void downloadWithNothingUploadedSaysSo() throws Exception {
        ReviewDbHelper.createNotebook();
        download();
        assertEquals("您在云端没有备份!", ShadowToast.getTextOfLatestToast());
        // With no backup the local data is left as it was: one notebook.
        assertEquals(1, ReviewDbHelper.notebookDao().countOf());
    }
}
