/*
 * Feeds SearchSections to a sticky-headers list: each row shows its SearchItem's toString, and
 * rows are grouped under headers by section index. Count, items and header ids all come from the
 * shared SearchSections, so the list shows whatever that object holds when it asks. Both getView
 * and getHeaderView inflate a layout once, cache the TextView in a holder stored as the view's
 * tag, and on recycle only reset the text.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannono.kiyimemo.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SearchListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    final SearchFrag searchFrag;
    int itemHeaderLayout;
    int itemLayout;
    private LayoutInflater inflater;
    SearchSections sections;


    public SearchListAdapter(SearchFrag searchFrag, Context context, SearchSections searchSections) {
        this.searchFrag = searchFrag;
        this.itemHeaderLayout = R.layout.item_header;
        this.itemLayout = R.layout.test_list_item_layout;
        this.inflater = LayoutInflater.from(context);
        this.sections = searchSections;
    }

    @Override
    public int getCount() {
        return sections.count();
    }

    @Override
    public Object getItem(int position) {
        return sections.itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not tied to a particular
        // SearchItem.
        return position;
    }

    @Override
    public long getHeaderId(int rowPosition) {
        // Section numbers 0 to 2 serve as header ids, so consecutive rows in one section share a
        // header: with firstSectionEnd 2 and secondSectionEnd 5, rows 0 and 1 get 0, rows 2 to 4
        // get 1, and rows from 5 get 2.
        return sections.sectionOf(rowPosition);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            holder = new ItemViewHolder(this);

            convertView = inflater.inflate(itemLayout, parent, false);
            holder.itemText = (TextView) convertView.findViewById(R.id.item_tv1);

            convertView.setTag(holder);
        } else {
            // A recycled view always carries an ItemViewHolder tag, because only the branch above
            // creates row views and tags them.
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.itemText.setText(sections.itemAt(position).toString());

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder(this);

            convertView = inflater.inflate(itemHeaderLayout, parent, false);
            holder.headerText = (TextView) convertView.findViewById(R.id.item_header_tv1);

            convertView.setTag(holder);
        } else {
            // Header views get a HeaderViewHolder tag the same way, so the cast holds for views
            // this method created.
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The row position is first mapped to its section, and that section's title becomes the
        // header text.
        holder.headerText.setText(sections.sectionTitle(sections.sectionOf(position)));

        return convertView;
    }
}
