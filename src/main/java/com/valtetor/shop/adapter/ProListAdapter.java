/*
 * Displays Product entries with a cover image, name, price, hot badge and age since creation.
 * Tapping the image or the name opens ProductDetailActivity with the product and shop codes. add
 * replaces the list and update appends to it, and both refresh the view. Rows are recycled through
 * a ProListAdapterViewHolder tag, so each bind resets every view state it changes.
 */
package com.valtetor.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.valtetor.shop.entity.Product;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ProListAdapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater inflater;
	public List<Product> proList;
	/**
	 * img_load stands in while loading, for a null URI and on failure; results are cached in
	 * memory and on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
	.showStubImage(R.drawable.img_load)
	.showImageForEmptyUri(R.drawable.img_load).showImageOnFail(R.drawable.img_load)
	.cacheInMemory(true).cacheOnDisc(true).build();
	
	public ProListAdapter(Context context,List<Product> proList) {
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.proList=proList;
	}
	
	public void add(List<Product> proList){
		this.proList=proList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return proList==null?0:proList.size();
	}

	@Override
	public Product getItem(int position) {
		return proList==null?null:proList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		ProListAdapterViewHolder holder;
		Product product=proList.get(location);
		// The codes are copied into final locals, so both listeners below capture this row's
		// product rather than whatever the recycled row shows later.
		final String productCode = product.getProductCode();
		final String shopCode = product.getShopCode();
		if(convertView==null){
			convertView=inflater.inflate(R.layout.pro_item, parent,false);
			holder=new ProListAdapterViewHolder(this);
			holder.pro_img=(ImageView)convertView.findViewById(R.id.pro_img);
			holder.pro_name=(TextView)convertView.findViewById(R.id.pro_name);
			holder.pro_sale_price=(TextView)convertView.findViewById(R.id.pro_sale_price);
			holder.product_old_price=(TextView)convertView.findViewById(R.id.product_old_price);
			holder.pro_item_icon=(ImageView)convertView.findViewById(R.id.pro_item_icon);
			holder.pro_item_time_title=(TextView)convertView.findViewById(R.id.pro_item_time_title);
			convertView.setTag(holder);
		}else{
			holder=(ProListAdapterViewHolder)convertView.getTag();
		}
		String coverBigImage = product.getCoverBigImage();
		if(coverBigImage != null && !"".equals(coverBigImage)){
			AppContext.getImageLoader().displayImage("http://ossimg.shop.example/"+coverBigImage+"@300w_400h_1e_1c_5-2ci.png", holder.pro_img,options);
		}else{
			// A null URI shows the empty-URI placeholder, clearing a recycled row's previous
			// cover.
			AppContext.getImageLoader().displayImage(null, holder.pro_img, options);
		}
		holder.pro_name.setText(product.getProductName());
		Double productPrice=product.getProductPrice();
		Double salePrice = product.getSalePrice();
		// A missing or zero sale price means the list price is shown alone and the old-price view
		// is hidden, e.g. 99.0 with sale 0 shows "99.0". Otherwise the sale price is shown with
		// the list price struck through.
		if(salePrice == null || salePrice == 0){
			holder.pro_sale_price.setText(productPrice+"");
			holder.product_old_price.setVisibility(View.GONE);
		}else{
			holder.pro_sale_price.setText(salePrice+"");
			holder.product_old_price.setText(productPrice+"");
			holder.product_old_price.setVisibility(View.VISIBLE);
			// setFlags replaces the paint's whole flag set with strike-through only.
			holder.product_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
		}
		
		// Visibility is set in both branches, so a recycled row never keeps another product's
		// badge.
		if(product.isHot()){
			holder.pro_item_icon.setVisibility(View.VISIBLE);
		}else{
			holder.pro_item_icon.setVisibility(View.GONE);
		}
		Long createTime = product.getCreateDate();
		Long nowTime = System.currentTimeMillis();
		// Converts createDate in epoch milliseconds to whole minutes before now, e.g. 7,200,000 ms
		// earlier gives 120 minutes. It then uses the same buckets: up to 3 is "just now", under
		// 60 is minutes, up to 1440 is hours ("2 hours ago"), otherwise days.
		Long mins = (nowTime - createTime)/1000/60;
		if(mins <= 3){
			holder.pro_item_time_title.setText("刚刚");
		}else if(mins > 3 && mins < 60){
			holder.pro_item_time_title.setText(mins+"分钟前");
		}else if(mins >= 60 && mins <= 1440){
			Long hour = mins/60;
			holder.pro_item_time_title.setText(hour+"小时前");
		}else{
			Long day = mins/1440;
			holder.pro_item_time_title.setText(day+"天前");
		}
		
		// The image and the name get identical listeners, so either one opens the product.
		holder.pro_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailActivity.class);
				intent.putExtra("productCode", productCode);
				intent.putExtra("shopCode", shopCode);
				context.startActivity(intent);
			}
		});
		
		holder.pro_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailActivity.class);
				intent.putExtra("productCode", productCode);
				intent.putExtra("shopCode", shopCode);
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}
	/**
	 * Appends in place to the current list, which must be non-null and modifiable, then refreshes.
	 */
	public void update(List<Product> newproList) {
		proList.addAll(newproList);
		notifyDataSetChanged();
	}

}
