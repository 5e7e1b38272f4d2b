/*
 * Caches one address row's child views, kept as the row's tag, so AddressAdapter can rebind
 * recycled rows without new lookups.
 */
package com.valtetor.shop.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class AddressAdapterViewHolder {
	final AddressAdapter adapter;
	TextView address_shop_name;
	TextView address_range;
	TextView address_shop_info;
	TextView address_slogan;
	LinearLayout address_detail;
	public AddressAdapterViewHolder(AddressAdapter adapter) {
		this.adapter = adapter;
	}
	
}
