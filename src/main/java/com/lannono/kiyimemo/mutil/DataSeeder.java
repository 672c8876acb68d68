/*
 * Seeds the local database with test data: seed() asks seedNotes for one notebook, which saves
 * each notebook through the notebook DAO and then hands it to reviewNote with the unit and picture
 * counts.
 */
package com.lannono.kiyimemo.mutil;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;

import java.sql.SQLException;

public class DataSeeder {

    static long[] timestamps = new long[] {
            1443336145983L, 1443336477449L,
            1443337389739L, 1443338527390L,
            1443339207893L, 1443339207950L,
            1443339207970L, 1443339208004L,
            1443339208032L, 1443339208059L
    };

    public static void seed() throws SQLException {

        seedNotes(1, 2, 1);

    }

    private static void seedNotes(int noteCount,
            int unitCount,
            int picCount) throws SQLException {
        // Names follow the loop index, so seed() creates a single notebook "note0" stamped with
        // the current time; a DAO SQLException stops the loop and propagates to the caller.
        for (int noteIdx = 0; noteIdx < noteCount; noteIdx++) {
            Notebook notebook = new Notebook();
            notebook.setCreateTime(System.currentTimeMillis());
            notebook.setName("note" + noteIdx);
            ReviewDbHelper.notebookDao().create(notebook);

            reviewNote(notebook, unitCount, picCount);
        }
    }

    @Deprecated
    private static void reviewNote(Notebook notebook,
            int unitCount, int picCount) {
    }
}
