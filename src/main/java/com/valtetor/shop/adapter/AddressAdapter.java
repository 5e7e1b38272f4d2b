/*
 * Binds a list of SearchResult shops to list rows, each showing name, distance, visit count and
 * slogan. getView inflates item_shopaddress only when no recycled row is given, and caches its
 * child views in an AddressAdapterViewHolder kept as the row's tag. Tapping a row's detail area
 * opens ShopMainActivity_ with that row's shop code. getCount reports a null list as empty.
 */
package com.valtetor.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.ShopMainActivity_;
import com.valtetor.shop.entity.SearchResult;
import com.valtetor.shop.util.NumberFormatUtil;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
	
	Context context;
	public List<SearchResult> list;
	private LayoutInflater inflater;
	/**
	 * The list reference is stored as passed and the field is public, so code that changes it must
	 * call notifyDataSetChanged itself.
	 */
	public AddressAdapter(Context context,List<SearchResult> list){
		this.context=context;
		this.list=list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public SearchResult getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		final SearchResult result = list.get(location);
		final AddressAdapterViewHolder holder;
		// A null convertView means a new row, so the child views are looked up once and cached in
		// the holder; recycled rows reuse them through getTag.
		if (convertView == null) {
			holder = new AddressAdapterViewHolder(this);
			convertView = inflater.inflate(
					R.layout.item_shopaddress, parent, false);
			holder.address_shop_name = (TextView) convertView.findViewById(R.id.address_shop_name);
			holder.address_range =(TextView)convertView.findViewById(R.id.address_range);
			holder.address_shop_info=(TextView)convertView.findViewById(R.id.address_shop_info);
			holder.address_slogan=(TextView)convertView.findViewById(R.id.address_slogan);
			holder.address_detail=(LinearLayout)convertView.findViewById(R.id.address_detail);
			convertView.setTag(holder);
		}
		else {
			holder = (AddressAdapterViewHolder) convertView.getTag();
		}
		holder.address_shop_name.setText(result.getShopName());
		// A rounded range of 1 or more is shown in kilometres; smaller values are multiplied by
		// 1000 and shown in metres, e.g. 0.5 becomes "500.0" metres, because a Double is
		// concatenated.
		Double range=NumberFormatUtil.roundOneDecimal(result.getRange());
		if(range>=1){
			holder.address_range.setText("距离"+range+"公里");
		}else{
			holder.address_range.setText("距离"+range*1000+"米");
		}
		// The hot count is shown followed by a "visits" label.
		holder.address_shop_info.setText(result.getHotNum()+"访问");
		// A null or empty slogan is replaced by a placeholder saying the shop has not published an
		// introduction yet.
		if(result.getShopSlogan()==null||"".equals(result.getShopSlogan())){
			holder.address_slogan.setText("该店铺还没有发布店铺简介...");
		}else{
			holder.address_slogan.setText(result.getShopSlogan());
		}
		// A new listener is set on every bind, capturing the final result, so a recycled row opens
		// the shop it currently shows.
		holder.address_detail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=ShopMainActivity_.intent(context).get();
				intent.putExtra("shopCode", result.getShopCode());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
