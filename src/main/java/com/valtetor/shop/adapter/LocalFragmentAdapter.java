/*
 * Feeds a list of LocalData products. Each row shows a distance, product image, shop logo, product
 * and shop names, and a relative age. Tapping a row opens ProductDetailActivity for that product
 * and shop. add replaces the backing list and update appends to it, and both refresh the view.
 * Images go through the shared AppContext loader with a single set of display options.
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
import com.valtetor.shop.activity.ProductDetailActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.LocalData;
import com.valtetor.shop.util.NumberFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class LocalFragmentAdapter extends BaseAdapter {
	Context context;
	private List<LocalData> list;
	private LayoutInflater inflater;
	/**
	 * img_load is shown while loading, for a null URI and on failure; loaded images are cached
	 * both in memory and on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.img_load)
			.showImageForEmptyUri(R.drawable.img_load).showImageOnFail(R.drawable.img_load)
			.cacheInMemory(true).cacheOnDisc(true).build();
	
	public LocalFragmentAdapter(Context context, List<LocalData> list) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.list = list;
	}

	/**
	 * Stores the caller's list reference without copying, so later update calls append into that
	 * same list.
	 */
	public void add(List<LocalData> list){
		this.list=list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public LocalData getItem(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		final LocalData data=list.get(location);
		final LocalFragmentAdapterViewHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.fragment_localitem, parent, false);
			holder=new LocalFragmentAdapterViewHolder(this);
			holder.local_item_address_title=(TextView)convertView.findViewById(R.id.local_item_address_title);
			holder.local_item_icon=(ImageView)convertView.findViewById(R.id.local_item_icon);
			holder.local_item_image=(ImageView)convertView.findViewById(R.id.local_item_image);
			holder.local_item_intro_title=(TextView)convertView.findViewById(R.id.local_item_intro_title);
			holder.local_item_name=(TextView)convertView.findViewById(R.id.local_item_name);
			holder.local_item_time_title=(TextView)convertView.findViewById(R.id.local_item_time_title);
			convertView.setTag(holder);
		}else{
			holder=(LocalFragmentAdapterViewHolder)convertView.getTag();
		}
		
		// A range of 1 or more is formatted in kilometres; smaller values are converted to metres
		// first, e.g. 0.25 is formatted from 250.
		double distance=data.getRange();
		if(distance>=1){
			holder.local_item_address_title.setText(NumberFormatUtil.conventToString(distance)+"公里");
		}else{
			holder.local_item_address_title.setText(NumberFormatUtil.conventToString(distance*1000)+"米");
			
		}
		// With no image path the options' empty-URI placeholder is shown, so a recycled row drops
		// the previous item's image.
		if(data.getProductImage()!=null&&!"".equals(data.getProductImage())){
			AppContext.getImageLoader().displayImage("http://ossimg.shop.example/"+data.getProductImage()+"@320w_400h_1e_1c_5-2ci.png", holder.local_item_image, options);
		}else{
			AppContext.getImageLoader().displayImage(null, holder.local_item_image, options);
		}
		// A null URI shows the placeholder, so a recycled row drops the previous shop's logo.
		if(data.getShopLogo()!=null&&!"".equals(data.getShopLogo())){
			AppContext.getImageLoader().displayImage("http://ossimg.shop.example/"+data.getShopLogo()+"@67-1ci.png", holder.local_item_icon,options);
		}else{
			AppContext.getImageLoader().displayImage(null, holder.local_item_icon, options);
		}
		holder.local_item_intro_title.setText(data.getProductName());
		holder.local_item_name.setText(data.getShopName());
		// The value is treated as elapsed minutes. Up to 3 shows "just now", and 4 to 59 shows
		// that many minutes. 60 to 1440 shows whole hours by integer division, e.g. 150 gives 2
		// hours. Larger values show whole days, e.g. 3000 gives 2 days.
		Long mins=data.getUpTime();
		if(mins<=3){
			holder.local_item_time_title.setText("刚刚");
		}else if(mins>3&&mins<60){
			holder.local_item_time_title.setText(mins+"分钟前");
		}else if(mins>=60&&mins<=1440){
			Long hour=mins/60;
			holder.local_item_time_title.setText(hour+"小时前");
		}else{
			Long day=mins/1440;
			holder.local_item_time_title.setText(day+"天前");
		}
		// The listener covers the whole row and is recreated on each bind, so it captures the item
		// currently shown.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(context,ProductDetailActivity.class);
				intent.putExtra("productCode", data.getProductCode());
				intent.putExtra("shopCode", data.getShopCode());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Appends in place to the current list, which must be non-null and modifiable, then refreshes.
	 */
	public void update(List<LocalData> localdata) {
		list.addAll(localdata);
		this.notifyDataSetChanged();
	}

}
