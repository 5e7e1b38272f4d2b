/*
 * Lists past searches and, when a row is tapped, reruns that search in the hosting SearchActivity.
 * The click handler writes the entry's key and type into the activity's public fields and views,
 * then calls changeSearch, which reads them. The constructor casts the context to SearchActivity,
 * so the adapter works only when created by that activity.
 */
package com.valtetor.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.SearchActivity;
import com.valtetor.shop.entity.SearchHistory;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Public so the activity can read or replace the entries; getCount and getItem treat null as
	 * an empty list.
	 */
	public List<SearchHistory> historyList;
	SearchActivity searchActivity;

	public SearchHistoryAdapter(Context context, List<SearchHistory> historyList) {
		this.context = context;
		this.historyList = historyList;
		this.inflater = LayoutInflater.from(context);
		// Throws ClassCastException when the context is not a SearchActivity.
		searchActivity = (SearchActivity) context;
	}

	@Override
	public int getCount() {
		return historyList == null ? 0 : historyList.size();
	}

	@Override
	public SearchHistory getItem(int position) {

		return historyList == null ? null : historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SearchHistory history = historyList.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.search_item, parent, false);
			holder = new ViewHolder();

			holder.history_key = (TextView) convertView.findViewById(R.id.history_key);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With searchTypeName "Shop" and searchKey "tea", the row reads "搜索  Shop：    tea".
		holder.history_key.setText("搜索  " + history.searchTypeName + "：    " + history.searchKey);
		// A fresh listener is set on every bind, so a recycled row reruns the entry it now shows,
		// not the one it was first built for.
		holder.history_key.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The query and type are set first because the search reads them from the
				// activity; changeSearch starts again from the first page.
				searchActivity.searchQuery = history.searchKey;
				searchActivity.shop_main_search_box.setText(history.searchKey);
				
				searchActivity.searchType = history.searchType;
				// The button text and the box hint follow the chosen type, so the screen matches
				// the search that changeSearch runs.
				searchActivity.search_type_btn.setText(history.searchTypeName);
				searchActivity.shop_main_search_box.setHint("请输入" + history.searchTypeName + "名称");
				searchActivity.changeSearch();
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView history_key;
	}

}
