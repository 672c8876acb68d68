/*
 * List adapter base that holds a list and a row layout id and lets a subclass fill each row
 * through bindView, reusing recycled rows.
 */
package com.my.mutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	List<T> items;
	LayoutInflater inflater;

	public BaseListAdapter(Context con, List<T> items, int layoutResId) {
		this.items = items;
		this.layoutResId = layoutResId;
		inflater = LayoutInflater.from(con);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items == null ? null : items.get(index);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when items move.
		return position;
	}

	protected abstract void bindView(View convertView, int position, T entity);


	int layoutResId;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep whatever the last bindView set, so bindView must set every field it
		// uses.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
		}
		bindView(convertView, position, items.get(position));
		return convertView;
	}

}
