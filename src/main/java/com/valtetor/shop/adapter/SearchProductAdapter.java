/*
 * Renders product search results as rows with a cover image, a name and prices; tapping a row
 * opens ProductDetailActivity with that product's code and shop code. add replaces the whole list,
 * and update appends a further batch to the current list, growing the caller's list object as
 * well. The price area shows either a struck-through original price beside the sale price, or one
 * plain price.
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

import java.util.List;

public class SearchProductAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	public List<Product> productList;

	public SearchProductAdapter(Context context, List<Product> productList) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.productList = productList;
	}

	/**
	 * Replaces the list reference, so a later update appends into this new list.
	 */
	public void add(List<Product> productList) {
		this.productList = productList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Product getItem(int position) {
		return productList == null ? null : productList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Product product = this.productList.get(position);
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
		// A non-empty cover key gets the image host prefix and a size suffix; null or empty shows
		// the default product drawable.
		String coverImage = product.getCoverBigImage();
		if (coverImage != null && !"".equals(coverImage))
			AppContext.getImageLoader().displayImage("http://images.shop.example/" + coverImage + "@100w_100h_2e", holder.result_img);
		else
			AppContext.getImageLoader().displayImage("drawable://" + R.drawable.product_default, holder.result_img);
		holder.search_item_name.setText(product.getProductName());
		Double productPrice = product.getProductPrice();// 原价
		Double salePrice = product.getSalePrice();// 现价
		// A sale price counts only when it is above zero. For example, productPrice 99.0 and
		// salePrice 79.0 show "原价：￥99.0" struck through and "现价：￥79.0". A salePrice of null or 0
		// hides search_one and shows "价格：￥99.0".
		if (salePrice != null && salePrice > 0) {
			holder.search_one.setVisibility(View.VISIBLE);
			// The strike-through flag stays on this view's paint when the row is recycled, which
			// is why the other branch hides search_one rather than reusing it.
			holder.search_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
			holder.search_one.setText("原价：￥" + productPrice);// 原价
			holder.search_two.setText("现价：￥" + salePrice);// 现价
		} else {
			// GONE also removes the space the view took, so a row without a sale price collapses
			// to one price line.
			holder.search_one.setVisibility(View.GONE);
			holder.search_two.setText("价格：￥" + productPrice);// 价格
		}
		// Copied into finals for the listener, which is reset on every bind so recycled rows open
		// the product they now show.
		final String productCode = product.getProductCode();
		final String shopCode = product.getShopCode();
		convertView.setOnClickListener(new OnClickListener() {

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

	static class ViewHolder {

		ImageView result_img;
		TextView search_item_name;
		TextView search_one;
		TextView search_two;
	}

	/**
	 * Appends to the current list, so productList must be non-null here; the list passed in must
	 * be non-null too.
	 */
	public void update(List<Product> list) {
		this.productList.addAll(list);
		notifyDataSetChanged();
	}

}
