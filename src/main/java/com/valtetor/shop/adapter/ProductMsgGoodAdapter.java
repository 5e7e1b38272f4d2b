/*
 * Shows a row of user head images, one per ClientUserBase in goodList. add swaps in a new list,
 * addGood appends one user, and removeGood drops the first user whose user code matches; each of
 * these calls notifyDataSetChanged so the list view redraws. getView picks the image source from
 * the user's head image value: a relative key under the image host, a direct address, or a default
 * drawable.
 */
package com.valtetor.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ClientUserBase;

import java.util.List;

/**
 * 商品评论Adapter
 */
public class ProductMsgGoodAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<ClientUserBase> goodList;

	public ProductMsgGoodAdapter(Context context, List<ClientUserBase> goodList) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.goodList = goodList;
	}

	/**
	 * Replaces the list reference rather than merging, so the adapter and the caller then share
	 * one list object.
	 */
	public void add(List<ClientUserBase> goodList) {
		this.goodList = goodList;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the shared list, so goodList must be non-null and must support add.
	 */
	public void addGood(ClientUserBase base) {
		this.goodList.add(base);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows instead of throwing.
		return goodList == null ? 0 : goodList.size();
	}

	@Override
	public ClientUserBase getItem(int position) {
		return goodList == null ? null : goodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClientUserBase base = this.goodList.get(position);
		ImageView good_img;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.product_msg_good_item, parent, false);
			good_img = (ImageView) convertView.findViewById(R.id.good_img);
			// The tag holds the ImageView itself rather than a holder object, since the row has
			// only one view to look up.
			convertView.setTag(good_img);
		} else {
			good_img = (ImageView) convertView.getTag();
		}
		String headImg = base.getUserHeadImg();
		// Values containing "clientUserHead/" are relative keys and get the image host prefix and
		// a fixed suffix. Any other non-empty value, such as a full address, loads as it is. Null
		// or empty falls back to the default drawable.
		if (headImg != null && headImg.contains("clientUserHead/")) {
			AppContext.getImageLoader().displayImage("http://images.shop.example/" + headImg + "@50w_50h_1e_1c_5-2ci.png", good_img);
		} else if (headImg != null && !"".equals(headImg)) {
			AppContext.getImageLoader().displayImage(headImg, good_img);
		} else {
			AppContext.getImageLoader().displayImage("drawable://" + R.drawable.userhead_default, good_img);
		}
		return convertView;
	}

	public void removeGood(ClientUserBase base) {
		// Matches on user code, not object identity, and stops after the first match, so the loop
		// never steps past a shifted index. Every entry's user code must be non-null.
		for (int i = 0; i < goodList.size(); i++) {
			if (goodList.get(i).getUserCode().equals(base.getUserCode())) {
				goodList.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}

}
