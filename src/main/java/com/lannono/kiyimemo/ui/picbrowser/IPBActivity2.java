/*
 * Base activity for browsing pictures unit by unit. The notes list feeds the pager adapter, which
 * builds one picture fragment per unit and records the one on screen; the picture buttons act
 * through that fragment. Subclasses must call setupViews first, which builds the title bar, panels
 * and listeners. They then fill notes and call refreshPager(true, index), which rebuilds the
 * adapter and runs showNote to set the current notebook and title. Each page swipe runs showNote
 * again, and note and review edits made in the bottom sheet are written back only when the sheet
 * reports HIDDEN.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.ui.picbrowser.markset.DotMSet;
import com.lannono.kiyimemo.ui.picbrowser.picdisplay.MyViewPager;
import com.lannono.kiyimemo.ui.picbrowser.picdisplay.PhotoAlbumPair;
import com.lannono.kiyimemo.ui.picbrowser.picdisplay.VVPHolderFrag;
import com.lannono.kiyimemo.ui.picbrowser.reviewinfo.ReviewPanel;
import com.my.frag.MyFragmentActivity;
import com.my.widget.titlebar.TitleBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import uk.co.senab.photoview.PhotoView;

@EActivity(R.layout.activity_pic_browser2)
public abstract class IPBActivity2 extends MyFragmentActivity implements com.flipboard.bottomsheet.l {
    @ViewById(R.id.pic_brow_viewPager)
    MyViewPager viewPager;
    PicBrowserPagerAdapter pagerAdapter;
    /**
     * Shared with the adapter, which reads activity.notes on each call for its count and pages, so
     * replacing the list object is seen there too.
     */
    List<Unit> notes = new ArrayList<>();
    /**
     * Set from the unit shown by showNote; updateTitle reads its name, so it must be set before a
     * non-empty title is drawn.
     */
    Notebook currentNotebook;
    @ViewById(R.id.title_bar_title_tv2)
    TextView titleText;
    TitleBar actionBar;
    public PicBrowserTitleBar titleBarHelper;
    DotMSet markSet;
    PicBrowserMarkPanel markPanel;
    NotePanel noteSheet;
    ReviewPanel reviewPanel;
    @ViewById(R.id.tvLogInfo)
    TextView logInfoView;
    @ViewById(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;
    /**
     * Starts true to match the bar as first shown; toggleTitleBar flips it and applies the new
     * value.
     */
    boolean titleBarVisible = true;

    /**
     * Loads the current picture's note into the sheet and opens it; the edited text is written
     * back in a() when the sheet hides while its tag is 0.
     */
    @Click({R.id.pic_brow_iv_info})
    public void onNoteInfoClicked() {
        Picture picture = getFragmentNote();
        String notes = picture.getNotes();
        noteSheet.setNote(notes);
        noteSheet.show();
    }

    /**
     * The text is copied into the picture before the update, so if the write fails the in-memory
     * picture still holds the new text and only a log entry records the failure.
     */
    private void saveNote(Picture picture) {
        picture.setNotes(noteSheet.getNote());
        try {
            ReviewDbHelper.pictureDao().update(picture);
        } catch (SQLException e) {
            Log.e("AAA", "更新note失败" + e.toString());
        }
    }

    /**
     * Dispatches on the sheet's tag, which must hold an Integer or the unboxing cast throws. With
     * tag 0, HIDDEN saves the note text; with tag 1, HIDDEN passes the current unit to
     * onNoteChanged. Other states and tags do nothing.
     */
    @Override
    public void a(BottomSheetLayout.State state) {
        int tag = (int) bottomSheet.getTag();
        if (tag == 0) {
            if (state == BottomSheetLayout.State.HIDDEN) {
                Picture picture = getFragmentNote();
                saveNote(picture);
            }
        } else if (tag == 1) {
            if (state == BottomSheetLayout.State.HIDDEN) {
                Picture picture = getFragmentNote();
                onNoteChanged(getCurrentNote());
            }
        }
    }

    /**
     * Throws if the unit is missing from notes. With 5 units, removing index 4 leaves 4 and shows
     * index 3; other indexes are kept. An empty list only hides the pager and is not rebuilt.
     */
    public void deleteNote(PhotoAlbumPair pair) {
        Unit album = pair.getAlbum();
        int index = notes.indexOf(album);
        if (index == -1) {
            throw new RuntimeException("错误!不应该没有这个unit的!");
        }
        ReviewDbHelper.removePicture(pair.getPhoto(), true);
        // remove(Object) drops the first equal unit, the same one indexOf found above.
        notes.remove(pair.getAlbum());
        int newLen = notes.size();
        if (newLen == 0) {
            updateTitle(null);
        } else {
            int newIndex = newLen == index ? index - 1 : index;
            refreshPager(true, newIndex);
        }
    }


    /**
     * With units present, unit must be non-null and is placed by indexOf: the third of 5 units
     * gives "name(3/5)", and a unit not in the list gives "(0/5)". With no units the pager is
     * hidden, the title bar gets fixed text and unit is not read.
     */
    public void updateTitle(Unit unit) {
        if (notes.size() == 0) {
            viewPager.setVisibility(View.GONE);
            actionBar.setTitle("空");
            titleText.setText("");
        } else {
            actionBar.setTitle(currentNotebook.getName());
            int cur = notes.indexOf(unit);
            titleText.setText(unit.getName()
                    + "(" + (cur + 1) + "/" + notes.size() + ")");
        }
    }

    /**
     * Finishes the activity; PicBrowserFinishClickListener routes the title bar's left button
     * here.
     */
    void handleRightTextClick(View view){
        finish();
    }

    /**
     * Opens the current fragment's edit menu for the picture it shows; the title bar's right
     * button routes here.
     */
    void handleRightImageClick(View view) {
        VVPHolderFrag f = getCurrentFragment();
        f.showEditMenu(getFragmentNote());
    }

    /**
     * Runs once views are bound. It creates the title bar, the note and review panels on the
     * shared bottom sheet, and the mark views, then registers this activity for sheet state
     * changes and page selection. Subclass overrides call it first, since loading and refreshPager
     * rely on these objects.
     */
    @AfterViews
    public void setupViews() {
        actionBar = new TitleBar(this, "返回", "", "编辑", false);
        actionBar.setRightClickListener(PicBrowserActionClickListener.create(this));
        actionBar.setLeftClickListener(PicBrowserFinishClickListener.create(this));
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);
        titleBarHelper = new PicBrowserTitleBar(this);
        noteSheet = new NotePanel(this, bottomSheet);
        reviewPanel = new ReviewPanel(this, bottomSheet);
        bottomSheet.setOnSheetStateChangeListener(this);
        markSet = new DotMSet(this);
        markPanel = new PicBrowserMarkPanel(this);
        markPanel.hide();
        viewPager.setIpbActivity2(this);
        viewPager.addOnPageChangeListener(new PicBrowserPageListener(this));
    }

    /**
     * position must be within notes. The notebook is refreshed from the database before
     * updateTitle reads its name.
     */
    public void showNote(int position) {
        Unit unit = notes.get(position);
        currentNotebook = unit.getNote();
        ReviewDbHelper.refreshNotebook(currentNotebook);
        updateTitle(unit);
    }

    /**
     * Clears the old list, then replaces it with the database result; refreshPager must follow to
     * rebuild the pages.
     */
    public void loadNotebook(Notebook notebook) {
        notes.clear();
        notes = ReviewDbHelper.listUnits(notebook);
    }

    /**
     * Adds units in wrapper order, notebook by notebook; an id whose query throws is logged and
     * skipped, so notes can end up shorter than the id count.
     */
    public void loadFromWrapper(MySerWrapper wrapper) {
        notes.clear();
        for (SimpleNotebook notebook : wrapper.notebooks) {
            for (Integer id : notebook.noteIds) {
                try {
                    Unit u = ReviewDbHelper.unitDao().queryForId(id);
                    notes.add(u);
                } catch (SQLException e) {
                    Log.e("AAA", e.toString());
                }
            }
        }
    }

    /**
     * Shows or hides both the title bar container and the photo toolbar row held by
     * titleBarHelper.
     */
    public void setTitleBarVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.pic_brow_titlebar).setVisibility(View.VISIBLE);
            titleBarHelper.show();
        } else {
            findViewById(R.id.pic_brow_titlebar).setVisibility(View.GONE);
            titleBarHelper.hide();
        }
    }

    /**
     * With refreshNotes, a new adapter makes the pager rebuild every page from notes, then
     * showNote updates the title and notebook. An index of -1 skips setCurrentItem and shows unit
     * 0, so notes must hold at least one unit. Without refreshNotes only notifyDataSetChanged runs
     * and the title is left as is.
     */
    protected void refreshPager(boolean refreshNotes, int index) {
        if (refreshNotes) {
            pagerAdapter = new PicBrowserPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            if (index != -1) {
                viewPager.setCurrentItem(index);
            } else {
                index = 0;
            }
            showNote(index);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void toggleTitleBar() {
        titleBarVisible = !titleBarVisible;
        setTitleBarVisible(titleBarVisible);
    }

    /**
     * Redraws subclass-specific state for the current unit after review changes are saved.
     */
    protected abstract void refreshDisplay();

    /**
     * Rotates the current photo view by a further 90 degrees on each click.
     */
    @Click(R.id.pic_brow_iv_rotate_shun)
    public void onRotateClicked() {
        getCurrentPhotoView().setRotationBy(90);
    }

    /**
     * Binds the review panel to the unit on screen.
     */
    @Click(R.id.pic_brow_iv_crop)
    public void onReviewInfoClicked() {
        reviewPanel.bind(getCurrentNote());
    }

    /**
     * Asks the current fragment to crop the picture it shows.
     */
    @Click(R.id.pic_brow_tv_note)
    public void onCropClicked() {
        Picture picture = getFragmentNote();
        getCurrentFragment().cropPhoto(picture);
    }

    /**
     * Relies on the pager's current item being a valid index into notes.
     */
    public Unit getCurrentNote(){
        return notes.get(viewPager.getCurrentItem());
    }

    /**
     * Switches the note icon according to whether the current picture has notes.
     */
    public void updateTitleBarInfo(){
        Picture picture = getFragmentNote();
        titleBarHelper.updateNoteIcon(picture);
    }

    /**
     * Acts only while the review panel is in review mode: it saves the panel's changes, then lets
     * the subclass redraw.
     */
    private void onNoteChanged(Unit album){
        if(reviewPanel.inReview) {
            reviewPanel.saveChanges();
            refreshDisplay();
        }
    }

    public void onSheetToggle() {
        toggleTitleBar();
    }

    //返回当前显示的图片
    private PhotoView getCurrentPhotoView(){
        VVPHolderFrag f = getCurrentFragment();
        return f.currentPhotoViewCast();
    }
    /**
     * Returns the fragment the adapter last recorded as primary. It stays null until the pager has
     * set one, and the cast holds because the adapter creates only VVPHolderFrag pages.
     */
    public VVPHolderFrag getCurrentFragment() {
        return (VVPHolderFrag) pagerAdapter.getCurrentFragment();
    }

    //获取当前显示的图片对象
    private Picture getFragmentNote(){
        return getCurrentFragment().currentPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reloads the current unit after a successful return from adding it into review.
                case 15:
                    ReviewDbHelper.refreshUnit(getCurrentNote());
                    break;
            }
        }
    }
}
