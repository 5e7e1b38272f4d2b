/*
 * Binds the user's collected products to a list: each row loads the product's small image from the
 * image host with a size suffix, shows its price after a ￥ sign, and opens ProductDetailActivity
 * with the product code on tap. The row layout is shared with the collected-shops adapter, so this
 * adapter shows the price view and hides the name view on every bind. setMyList swaps the data and
 * redraws.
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
import com.valtetor.shop.activity.ProductDetailActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.UserCollectProduct;

import java.util.List;

public class MyCollectAdapter extends BaseAdapter {

	Context ctx;
	LayoutInflater inflater;
	List<UserCollectProduct> myList;

	public MyCollectAdapter(Context ctx, List<UserCollectProduct> myList) {
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		this.myList = myList;
	}

	@Override
	public int getCount() {
		return null == myList ? 0 : myList.size();
	}

	@Override
	public Object getItem(int position) {
		return null == myList ? null : myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserCollectProduct ucp = myList.get(position);
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_mycollect_item,
					parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// With no small image the default product picture is loaded, so a recycled row loses its
		// old picture.
		if (ucp.getProductSmallImage() != null) {
			AppContext.getImageLoader().displayImage(
					"http://img.shop.example/" + ucp.getProductSmallImage()
							+ "@!p-l-h-e-280", vh.imageView);
		} else {
			AppContext.getImageLoader().displayImage("drawable://"
					+ R.drawable.product_default, vh.imageView);
		}
		// Visibility is set explicitly because one layout serves both collected products and
		// collected shops. The price is the ￥ sign joined to the plain string form of
		// getProductPrice, with no number formatting.
		vh.priceView.setVisibility(View.VISIBLE);
		vh.nameView.setVisibility(View.GONE);
		vh.priceView.setText("￥" + ucp.getProductPrice());

		// The listener is rebuilt on each bind so it captures the product now at this position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, ProductDetailActivity.class);
				intent.putExtra("productCode", ucp.getProductCode());
				ctx.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Replaces the list reference and asks the view to rebind; a null list shows no rows through
	 * getCount.
	 */
	public void setMyList(List<UserCollectProduct> myList) {
		this.myList = myList;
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
