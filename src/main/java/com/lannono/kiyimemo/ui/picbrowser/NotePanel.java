/*
 * Wraps a one-field note editor for a bottom sheet: the constructor inflates my_note_panel once,
 * getNote and setNote read and write its EditText, and show hands that same view to the sheet each
 * time.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lannono.kiyimemo.R;

public class NotePanel {
	BottomSheetLayout sheet;
	View panelView;
	EditText noteEdit;

	public NotePanel(Context context, BottomSheetLayout sheet) {
		this.sheet = sheet;
		panelView = LayoutInflater.from(context).inflate(R.layout.my_note_panel, sheet, false);
		noteEdit = (EditText)panelView.findViewById(R.id.my_note_panel_et);
	}
	
	public String getNote() {
		return noteEdit.getText().toString();
	}

	public void setNote(String note) {
		noteEdit.setText(note);
	}
	
	public void show() {
        // Sets the sheet's tag to 0 before handing it the view; ReviewPanel.showSheet uses 1 for
        // its views.
        sheet.setTag(0);
		sheet.a(panelView);
	}
}
