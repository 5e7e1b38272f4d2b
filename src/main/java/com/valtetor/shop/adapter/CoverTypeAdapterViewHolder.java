/*
 * Caches a category row's clickable container and two text views; CoverTypeAdapter keeps it as the
 * row's tag.
 */
package com.valtetor.shop.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CoverTypeAdapterViewHolder {
	final CoverTypeAdapter adapter;
	LinearLayout cover_type_row;
	TextView cover_type_name;
	TextView pro_number;
	CoverTypeAdapterViewHolder(CoverTypeAdapter adapter) {
		this.adapter = adapter;
	}

}
