/*
 * Renders shop search results in the same row layout as products: logo, name, a joined address
 * line and the slogan. Tapping a row opens the shop's main screen with its shop code. add replaces
 * the list, and update appends to it, creating the list first when none is set.
 */
package com.valtetor.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.ShopMainActivity_;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ShopBase;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<ShopBase> list;

	public SearchShopAdapter(Context context, List<ShopBase> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * Replaces the list reference; a later update appends into this list.
	 */
	public void add(List<ShopBase> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public ShopBase getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopBase shop = this.list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.search_item_item, parent, false);
			holder = new ViewHolder();
			holder.result_img = (ImageView) convertView.findViewById(R.id.result_img);
			holder.search_item_name = (TextView) convertView.findViewById(R.id.search_item_name);
			holder.search_one = (TextView) convertView.findViewById(R.id.search_one);
			holder.search_two = (TextView) convertView.findViewById(R.id.search_two);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The logo key gets only the image host prefix, with no size suffix; null or empty shows
		// the default shop drawable.
		String coverImage = shop.getShopLogo();
		if (coverImage != null && !"".equals(coverImage))
			AppContext.getImageLoader().displayImage("http://images.shop.example/" + coverImage, holder.result_img);
		else
			AppContext.getImageLoader().displayImage("drawable://" + R.drawable.shop_item_default, holder.result_img);
		holder.search_item_name.setText(shop.getShopName());
		// The four parts are joined with no separator, so province "A", city "B", district "C" and
		// address "D" give "ABCD"; a null part is printed as "null".
		holder.search_one.setText(shop.getProvinceName() + shop.getCityName() + shop.getDistrict() + shop.getAddress());
		// A null slogan clears the text, so a recycled row does not show a previous shop's slogan.
		if (shop.getSlogan() != null)
			holder.search_two.setText(shop.getSlogan());
		else
			holder.search_two.setText("");
		final String shopCode = shop.getShopCode();
		// A fresh listener is set on each bind so a recycled row opens the shop it now shows.
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The intent comes from the generated ShopMainActivity_ builder, and shopCode is
				// added afterwards as an extra.
				Intent intent = ShopMainActivity_.intent(context).get();
				intent.putExtra("shopCode", shopCode);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {

		ImageView result_img;
		TextView search_item_name;
		TextView search_one;
		TextView search_two;
	}

	public void update(List<ShopBase> list) {
		// Creating the list here lets paging start even when the constructor or add was given
		// null; the argument itself must be non-null for addAll.
		if (this.list == null) {
			this.list = new ArrayList<ShopBase>();
		}
		this.list.addAll(list);
		notifyDataSetChanged();
	}

}
