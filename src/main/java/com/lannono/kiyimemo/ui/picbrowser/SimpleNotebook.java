/*
 * Serializable group of unit ids for one notebook. addNotes appends each unit's id in list order,
 * keeping duplicates, and loadFromWrapper later queries those ids again.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import com.lannono.kiyimemo.db.entity.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleNotebook implements Serializable {
    public int notebookId;
    public List<Integer> noteIds = new ArrayList<>();

    public void addNotes(List<Unit> notes) {
        for (Unit note : notes) {
            noteIds.add(note.getId());
        }
    }

}
