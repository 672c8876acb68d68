/*
 * Exercises the static database facade for a freshly logged-in user. The helpers build notebooks
 * with a given auto-in-review setting and add pictures together with matching empty photo files,
 * so later deletes can be checked on disk. Others map records to create times or sorted ids, so
 * results compare as plain lists. Each test creates rows through ReviewDbHelper and refreshes the
 * notebook or unit before reading its collections back.
 */
package com.lannono.kiyimemo.db;

import static org.junit.Assert.*;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Record;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notebook, unit and picture operations of the database facade, files included. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDbHelperTest {
    static final long DAY = 86400000L;

    @Before
    public void setUp() {
        TestSupport.login("ann");
    }

    /**
     * Re-reads the notebook after the update, so the returned object reflects what is stored
     * rather than the in-memory copy.
     */
    static Notebook notebook(int autoInReview) throws Exception {
        Notebook n = ReviewDbHelper.createNotebook();
        n.setAutoInReview(autoInReview);
        ReviewDbHelper.notebookDao().update(n);
        return ReviewDbHelper.notebookDao().queryForId(n.getId());
    }

    public static Picture addPicture(Unit u, long time) throws Exception {
        Picture p = new Picture();
        p.setCreateTime(time);
        p.setUnit(u);
        ReviewDbHelper.pictureDao().create(p);
        // Creates an empty file at the picture's photo path; the delete test relies on these files
        // to see them removed.
        new File(MyApp.getPhotoPath(time, true)).createNewFile();
        ReviewDbHelper.refreshUnit(u);
        return p;
    }

    public static List<Long> times(List<? extends Record> rs) {
        List<Long> t = new ArrayList<>();
        for (Record r : rs) t.add(r.getCreateTime());
        return t;
    }

    @Test
    public void createsNotebookAndUnitsFromCameraShots() throws Exception {
        // With the user-wide setting off, a notebook at -1 gives units outside review, while one
        // at 1 puts them in review; the two notebooks show both results.
        MyApp.setAutoInReview(false);
        Notebook off = notebook(-1), on = notebook(1);
        assertEquals("新笔记本", ReviewDbHelper.listNotebooks().get(0).getName());
        String shot = MyApp.getOriginDir() + "/1443336145983.jpg"; // the camera's <dir>/<time>.jpg
        // The create time is parsed from the file name's digits, and the picture's photo path maps
        // back to the same shot path.
        Unit u = ReviewDbHelper.createUnitNamed(off, shot);
        assertEquals(1443336145983L, u.getCreateTime());
        assertEquals(shot, MyApp.getPhotoPath(u.getPicture().getCreateTime(), true));
        assertFalse(u.isInReview());
        assertEquals(0, u.getReviewLogs().size());
        Unit r = ReviewDbHelper.createUnit(on, 5L);
        assertTrue(r.isInReview());
        assertEquals(1, r.getReviewLogs().size());
        // A fresh in-review unit has one review log and is next due one day from now, the first
        // interval at default settings.
        assertEquals(1.0, (r.getNextRecTime() - System.currentTimeMillis()) / (double) DAY, 0.001);
        ReviewDbHelper.refreshNotebook(on);
        assertEquals(1, on.getUnits().size());
    }

    @Test
    public void splitsPictureIntoNewUnit() throws Exception {
        Notebook n = notebook(0);
        Unit u = ReviewDbHelper.createUnit(n, 100L);
        Picture p2 = addPicture(u, 200L);
        // The split-off unit takes the picture's create time and stays in the same notebook; the
        // original unit keeps only its first picture.
        Unit split = ReviewDbHelper.splitUnit(p2);
        assertEquals(200L, split.getCreateTime());
        assertEquals(n.getId(), split.getNote().getId());
        assertEquals(Arrays.asList(200L), times(ReviewDbHelper.listPictures(split)));
        ReviewDbHelper.refreshUnit(u);
        assertEquals(Arrays.asList(100L), times(ReviewDbHelper.listPictures(u)));
        assertNull(ReviewDbHelper.splitUnit(u.getPicture())); // a single picture stays
        ReviewDbHelper.refreshNotebook(n);
        assertEquals(2, n.getUnits().size());
    }

    @Test
    public void reordersUnitsAndPictures() throws Exception {
        Notebook n = notebook(0);
        Unit a = ReviewDbHelper.createUnit(n, 300L);
        ReviewDbHelper.createUnit(n, 100L);
        ReviewDbHelper.createUnit(n, 200L);
        ReviewDbHelper.refreshNotebook(n);
        List<Unit> units = ReviewDbHelper.listUnits(n); // unordered units sort by time
        assertEquals(Arrays.asList(100L, 200L, 300L), times(units));
        // Moves the last unit (300) to the front; after reorderUnits the stored order is 300, 100,
        // 200 instead of time order.
        units.add(0, units.remove(2));
        ReviewDbHelper.reorderUnits(units, n);
        ReviewDbHelper.refreshNotebook(n);
        assertEquals(Arrays.asList(300L, 100L, 200L), times(ReviewDbHelper.listUnits(n)));

        addPicture(a, 400L);
        List<Picture> pics = ReviewDbHelper.listPictures(a);
        assertEquals(Arrays.asList(300L, 400L), times(pics));
        // The reversed order 400, 300 is stored and read back in that order.
        ReviewDbHelper.reorderPictures(Arrays.asList(pics.get(1), pics.get(0)), a);
        ReviewDbHelper.refreshUnit(a);
        assertEquals(Arrays.asList(400L, 300L), times(ReviewDbHelper.listPictures(a)));
    }

    @Test
    public void deletesPicturesUnitsAndNotebookWithFiles() throws Exception {
        Notebook n = notebook(1);
        Unit a = ReviewDbHelper.createUnit(n, 100L);
        addPicture(a, 200L);
        Unit b = ReviewDbHelper.createUnit(n, 300L);
        // These are the photo files for the two units' first pictures; the picture at 200 already
        // got its file from addPicture.
        for (long t : new long[]{100L, 300L}) new File(MyApp.getPhotoPath(t, true)).createNewFile();
        ReviewDbHelper.removePicture(b.getPicture(), true); // the last picture takes its unit
        assertFalse(new File(MyApp.getPhotoPath(300L, true)).exists());
        assertNull(ReviewDbHelper.unitDao().queryForId(b.getId()));
        ReviewDbHelper.refreshNotebook(n);
        // Deleting the notebook removes the remaining unit a with both its pictures and their
        // files, leaving all three tables empty.
        ReviewDbHelper.deleteNotebook(n);
        assertFalse(new File(MyApp.getPhotoPath(100L, true)).exists());
        assertFalse(new File(MyApp.getPhotoPath(200L, true)).exists());
        assertEquals(0, ReviewDbHelper.notebookDao().countOf());
        assertEquals(0, ReviewDbHelper.unitDao().countOf());
        assertEquals(0, ReviewDbHelper.pictureDao().countOf());
    }

    /**
     * Creates a unit, then overrides its due time and review flag; updateUnit persists both.
     */
    static Unit due(Notebook n, long time, boolean inReview) {
        Unit u = ReviewDbHelper.createUnit(n, time);
        u.setNextRecTime(time);
        u.setInReview(inReview);
        ReviewDbHelper.updateUnit(u);
        return u;
    }

    @Test
    public void listsTodayDueUnitsAndCountsEightDays() throws Exception {
        Notebook n = notebook(0);
        // This is the UTC midnight of today's day index; the due times below are placed relative
        // to it.
        long today = DateUtil.getInstance().getTodayIndex() * DAY;
        Unit late = due(n, today - 2 * DAY, true);
        Unit now = due(n, today + DAY / 2, true);
        due(n, today + DAY / 3, false);
        due(n, today + DAY + 1, true);
        due(n, today + 7 * DAY + 5, true);
        due(n, today + 8 * DAY + 5, true);
        // Without the flag, only units due during today appear; with it, the unit two days overdue
        // is added. The unit at a third of today is left out because it is not in review.
        assertEquals(Arrays.asList(now.getId()), ids(ReviewDbHelper.queryTodayUnits(false)));
        assertEquals(Arrays.asList(late.getId(), now.getId()), ids(ReviewDbHelper.queryTodayUnits(true)));
        ReviewStats s = ReviewDbHelper.countDueBuckets(7);
        // There are eight values, for today and the next seven days: today's unit fills bucket 0,
        // today+1d+1ms fills bucket 1, and today+7d+5ms fills bucket 7. The unit eight days out is
        // not counted.
        assertEquals(Arrays.asList(1L, 1L, 0L, 0L, 0L, 0L, 0L, 1L), s.getValues());
    }

    static List<Integer> ids(List<Unit> us) {
        List<Integer> r = new ArrayList<>();
        for (Unit u : us) r.add(u.getId());
        // Sorted so that the comparisons do not depend on query order.
        Collections.sort(r);
        return r;
    }
}
