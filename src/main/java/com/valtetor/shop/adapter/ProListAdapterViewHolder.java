/*
 * Caches one product row's image, hot icon and text views; ProListAdapter creates it on inflation
 * and keeps it as the row tag.
 */
package com.valtetor.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProListAdapterViewHolder {
	final ProListAdapter adapter;
	ImageView pro_img;
	ImageView pro_item_icon;
	TextView pro_name;
	TextView pro_sale_price;
	TextView product_old_price;
	TextView pro_item_time_title;
	ProListAdapterViewHolder(ProListAdapter adapter) {
		this.adapter = adapter;
	}

}
