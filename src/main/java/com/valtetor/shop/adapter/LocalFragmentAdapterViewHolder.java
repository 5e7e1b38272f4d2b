/*
 * Holds the cached text and image views of one local product row. LocalFragmentAdapter creates it
 * on inflation and keeps it as that row's tag.
 */
package com.valtetor.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LocalFragmentAdapterViewHolder {
	final LocalFragmentAdapter adapter;
	TextView local_item_address_title;
	TextView local_item_intro_title;
	TextView local_item_name;
	TextView local_item_time_title;
	ImageView local_item_icon;
	ImageView local_item_image;
	LocalFragmentAdapterViewHolder(LocalFragmentAdapter adapter) {
		this.adapter = adapter;
	}
}
