package com.lannono.kiyimemo.ui.threshold;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.notelist.NoteListActivity3_;
import com.lannono.kiyimemo.ui.picbrowser.PicBrowserActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J12: the search tab over notebook names, unit names and picture notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchFragTest {

    /** The main screen's fragment of the given class. */
    static <T> T tab(MainActivity_ main, Class<T> c) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    @Test
    public void keywordFindsNotebooksUnitsAndNotesAndOpensThem() throws Exception {
        TestSupport.login("search");
        Notebook verbs = ReviewDbHelper.createNotebook();
        verbs.setName("Verbs");
        ReviewDbHelper.notebookDao().update(verbs);
        Notebook other = ReviewDbHelper.createNotebook();
        Unit u = ReviewDbHelper.createUnit(other, 100);
        u.setName("irregular verb");
        ReviewDbHelper.updateUnit(u);
        Unit v = ReviewDbHelper.createUnit(other, 200);
        Picture p = v.getPicture();
        p.setNotes("a verb note");
        ReviewDbHelper.updatePicture(p);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        TestSupport.idle();
        SearchFrag_ s = tab(main, SearchFrag_.class);
        s.searchEditText.setText("VERB");
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, s.resultListView.getVisibility());
        assertEquals(3, s.resultListView.getCount());
        ListView lv = s.resultListView.getWrappedList();
        int[] ids = {verbs.getId(), u.getId(), p.getId()};
        Class<?>[] opens = {NoteListActivity3_.class, PicBrowserActivity_.class, PicBrowserActivity_.class};
        String[] keys = {"notebook", "unit", "pic"};
        for (int i = 0; i < 3; i++) {
            lv.performItemClick(null, i, i);
            Intent in = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), in.getComponent().getClassName());
            assertEquals(ids[i], in.getIntExtra(keys[i], -1));
            assertEquals(i == 0 ? verbs.getId() : other.getId(), in.getIntExtra("notebook", -1));
        }

        s.searchEditText.setText("nothing");
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("无结果+_+", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.resultListView.getVisibility());
    }
}
