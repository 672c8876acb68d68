/*
 * Runs a keyword search over notebooks, units and picture notes and shows the hits in one
 * sticky-header list, where tapping a hit opens the matching screen. When the keyboard's search
 * action fires and a user is logged in, onEditorAction runs three LIKE queries and hands the three
 * lists to showResults, which rebuilds resultSections and sets a new adapter. onItemClick then
 * reads the tapped item from that same resultSections by position, so positions follow the order
 * in which the sections were filled. ViewState events from RxBus are subscribed in onAttach and
 * unregistered in onDetach, and they can clear the query text.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.j256.ormlite.stmt.SelectArg;
import com.my.frag.MyFrag;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EFragment(R.layout.search_frag)
public class SearchFrag extends MyFrag implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    /**
     * Kept so onDetach can hand this same observable back to RxBus.unregister.
     */
    Observable<ViewState> mBusObservable;

    @ViewById(R.id.search_frag_et1)
    EditText searchEditText;

    @ViewById(R.id.list)
    StickyListHeadersListView resultListView;

    /**
     * Replaced on every search that finds something. onItemClick indexes into it, so it must
     * describe the adapter currently set on resultListView.
     */
    SearchSections resultSections;

    private SearchListAdapter mStickyAdapter;

    /**
     * Fills the sections in a fixed order: notebooks, then units, then pictures. When all three
     * lists are empty it shows a toast and hides the list, and the previous resultSections stays
     * as it was.
     */
    private void showResults(List<Notebook> notebooks, List<Unit> units, List<Picture> pictures) {
        if (notebooks.size() == 0 && pictures.size() == 0 && units.size() == 0) {
            Toast.makeText(getActivity(), "无结果+_+", Toast.LENGTH_LONG).show();
            resultListView.setVisibility(View.GONE);
        } else {
            resultSections = new SearchSections(this);
            SearchItem i;
            // The section ends are running totals. With 2 notebooks, 3 units and 4 pictures,
            // firstSectionEnd is 2 and secondSectionEnd is 5, so positions 0–1 are notebooks, 2–4
            // are units and 5–8 are pictures.
            resultSections.firstSectionEnd = notebooks.size();
            resultSections.secondSectionEnd = resultSections.firstSectionEnd + units.size();
            for (Notebook nb : notebooks) {
                i = new SearchItem(this, nb.getId());
                i.title = nb.getName();
                // Each item gets one flag naming its source table: isNotebook, isUnit or
                // isPicture. onItemClick branches on these flags.
                i.isNotebook = true;
                resultSections.addItem(i);
            }
            for (Unit un : units) {
                i = new SearchItem(this, un.getId());
                i.title = un.getName();
                i.isUnit = true;
                resultSections.addItem(i);
            }
            for (Picture pic : pictures) {
                i = new SearchItem(this, pic.getId());
                // A picture's title is its notes text, which is also the column the search
                // matched.
                i.title = pic.getNotes();
                i.isPicture = true;
                resultSections.addItem(i);
            }

            // Each search builds a new adapter over the new sections instead of updating the old
            // one.
            mStickyAdapter = new SearchListAdapter(this, getActivity(), resultSections);
            resultListView.setAdapter(mStickyAdapter);
            resultListView.setVisibility(View.VISIBLE);
        }
    }

    private void clearSearchText() {
        searchEditText.setText("");
    }

    /**
     * RxBus delivers here on the main thread because of observeOn in onAttach, so the EditText can
     * be changed directly.
     */
    final void onDataEvent(ViewState state) {
        onResetEvent(state);
    }

    @AfterViews
    public void setupViews() {
        searchEditText.setOnEditorActionListener(this);
        //搜索结果列表
        resultListView.setVisibility(View.GONE);
        resultListView.setOnItemClickListener(this);
        //键盘监听器
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
        clearSearchText();
    }

    /**
     * Only events with all or search set clear the query. Other ViewState events are ignored
     * here.
     */
    public void onResetEvent(ViewState state){
        if (state.all || state.search) {
            clearSearchText();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The observable is stored before subscribing, so onDetach can unregister it.
        mBusObservable = RxBus.getInstance().observe(ViewState.class);
        mBusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataEvent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getInstance().unregister(ViewState.class, mBusObservable);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is consumed. It returns true even when no user is logged in, so
        // the action is used up without running a query. Other actions return false and fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (MyApp.isLoggedIn()) {
                String keyword = searchEditText.getText().toString();
                //查出来的是Notebook,所以用Notebook
                List<Notebook> notebooks = null;
                try {
                    // The keyword is wrapped in % wildcards and bound through SelectArg as a
                    // parameter, so it matches anywhere in the name. Each table is queried inside
                    // its own try block.
                    notebooks = ReviewDbHelper.notebookDao().queryBuilder().where()
                            .like("name", new SelectArg("%" + keyword + "%")).query();
                } catch (SQLException e) {
                    Log.e("AAA", "查询notebook失败" + e.toString());
                }
                List<Unit> units = null;
                try {
                    units = ReviewDbHelper.unitDao().queryBuilder().where().like("name", new SelectArg("%" + keyword + "%"))
                            .query();
                } catch (SQLException e) {
                    Log.e("AAA", "查询unit失败" + e.toString());
                }
                List<Picture> pictures = null;
                try {
                    pictures = ReviewDbHelper.pictureDao().queryBuilder().where().like("notes", new SelectArg("%" + keyword + "%"))
                            .query();
                } catch (SQLException e) {
                    Log.e("AAA", "查询pic的notes失败" + e.toString());
                }
                showResults(notebooks, units, pictures);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Position maps into resultSections in the order showResults added the items.
        SearchItem item = resultSections.itemAt(position);
        if (item.isPicture) {
            //this is notes, Picture
            Picture pic = null;
            try {
                // For a picture hit, the unit reached from the picture and that unit's notebook
                // are refreshed through ReviewDbHelper before all three are passed to the picture
                // browser.
                pic = ReviewDbHelper.pictureDao().queryForId(item.id);
            } catch (SQLException e) {
                Log.e("AAA", e.toString());
            }
            Unit unit = pic.getUnit();
            ReviewDbHelper.refreshUnit(unit);
            Notebook note = unit.getNote();
            ReviewDbHelper.refreshNotebook(note);
            IntentNavigator.openPicBrowser(getActivity(), note, unit, pic);
        } else if (item.isUnit) {
            //unit
            Unit unit = null;
            try {
                unit = ReviewDbHelper.unitDao().queryForId(item.id);
            } catch (SQLException e) {
                Log.e("AAA", e.toString());
            }
            // A unit hit opens the same picture browser, using the unit's own notebook and
            // picture.
            IntentNavigator.openPicBrowser(getActivity(), unit.getNote(), unit, unit.getPicture());
        } else if (item.isNotebook) {
            //Notebook
            try {
                // A notebook hit opens that notebook's note list instead of the picture browser.
                Notebook nb = ReviewDbHelper.notebookDao().queryForId(item.id);
                IntentNavigator.openNoteList(getActivity(), nb);
            } catch (SQLException e) {
                Log.e("AAA", e.toString());
            }
        }
    }
}
