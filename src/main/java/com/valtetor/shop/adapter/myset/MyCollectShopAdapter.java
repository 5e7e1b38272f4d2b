/*
 * Binds the user's collected shops to a list: each row shows the shop's small image from the image
 * host with a size suffix, then the shop name. Tapping a row opens ShopMainActivity_ with the shop
 * code. It reuses the collected-product row layout, hiding the price view and showing the name
 * view on every bind. setShopList replaces the data and redraws.
 */
package com.valtetor.shop.adapter.myset;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.ShopMainActivity_;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.myset.UserCollectShop;

import java.util.List;

public class MyCollectShopAdapter extends BaseAdapter {
	
	Context ctx;
	LayoutInflater inflater;
	List<UserCollectShop> shopList;

	public MyCollectShopAdapter(Context ctx,List<UserCollectShop> shopList){
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		this.shopList = shopList;
	}
	
	@Override
	public int getCount() {
		return null == shopList?0:shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return null == shopList?null:shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserCollectShop shop = shopList.get(position);
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_mycollect_item,parent,false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		// A null image loads the bundled default shop icon, so a recycled row does not keep
		// another shop's picture.
		if (shop.getShopSmallImage() != null) {
			AppContext.getImageLoader().displayImage(
					"http://img.shop.example/" + shop.getShopSmallImage() + "@!p-l-h-e-280",
					vh.imageView);
		}else {
			AppContext.getImageLoader().displayImage("drawable://"
					+ R.drawable.def_shopicon, vh.imageView);
		}
		// This mirrors the product adapter: here the price view is hidden and the name view shown,
		// since both adapters inflate the same layout.
		vh.priceView.setVisibility(View.GONE);
		vh.nameView.setVisibility(View.VISIBLE);
		vh.nameView.setText(shop.getShopName());
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The intent comes from ShopMainActivity_.intent rather than a plain Intent
				// constructor, and it carries the shop code under the key shopCode.
				Intent intent = ShopMainActivity_.intent(ctx).get();
				intent.putExtra("shopCode", shop.getShopCode());
				ctx.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Replaces the list reference and asks the view to rebind; a null list shows no rows.
	 */
	public void setShopList(List<UserCollectShop> shopList) {
		this.shopList = shopList;
		notifyDataSetChanged();
	}

	static class ViewHolder {
		ImageView imageView;
		TextView priceView;
		TextView nameView;

		ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.m_collect_item_img);
			priceView = (TextView) view.findViewById(R.id.m_collect_item_price);
			nameView = (TextView) view.findViewById(R.id.m_collect_item_name);
		}
	}

}
