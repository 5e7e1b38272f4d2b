/*
 * Feeds a grid of products: each cell shows the product's cover image from the image host, its
 * name, and a price prefixed with the currency symbol read from resources once in the constructor.
 * Tapping a cell opens ProductDetailActivity with the product code. Cells are recycled through a
 * ViewHolder kept in the view's tag, so every bind must set each widget again.
 */
package com.valtetor.shop.adapter;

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
import com.valtetor.shop.entity.Product;
import com.valtetor.shop.util.NumberFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ShopMainGridViewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Product> list;
	Context context;
	String priceEm;
	DisplayImageOptions options;

	public ShopMainGridViewAdapter(Context context, List<Product> list,
			DisplayImageOptions options) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
		this.priceEm = context.getResources()
				.getText(R.string.text_money_symbol).toString();
		this.options = options;
	}

	/**
	 * Replaces the whole list rather than appending and asks the grid to redraw; passing null
	 * makes getCount report zero cells.
	 */
	public void add(List<Product> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == list ? 0 : list.size();
	}

	@Override
	public Product getItem(int position) {
		return null == list ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Product product = list.get(position);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_shop_main_item,
					parent, false);
			holder = new ViewHolder();
			init(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image name is stored on the holder only as a scratch value for the check below, and
		// it is rewritten on every bind.
		holder.proImg = product.getCoverBigImage();

		// A missing or empty image name shows the options' empty-URI placeholder, so the recycled
		// view drops the image loaded earlier.
		if (null != holder.proImg && !"".equals(holder.proImg)) {

			AppContext.getImageLoader().displayImage(
					"http://img.shop.example/" + holder.proImg,
					holder.like_pro_img, options);
		} else {
			AppContext.getImageLoader().displayImage(null, holder.like_pro_img, options);
		}
		holder.like_pro_name.setText(product.getProductName());
		// The sale price is shown unless it is null or exactly 0.0. For example, a sale price of
		// 0.0 with a list price of 25.5 shows the currency symbol followed by the formatted 25.5.
		if (product.getSalePrice() == null || product.getSalePrice() == 0.0) {
			holder.like_pro_price.setText(priceEm
					+ NumberFormatUtil.conventToString(product
							.getProductPrice()));
		} else {
			holder.like_pro_price.setText(priceEm
					+ NumberFormatUtil.conventToString(product.getSalePrice()
							));
		}
		// A new listener is set on every bind, so a recycled cell opens the product it now shows,
		// not the one it held before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ProductDetailActivity.class);
				intent.putExtra("productCode", product.getProductCode());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Looks up the three child widgets once, when the cell is first inflated, so later binds skip
	 * findViewById.
	 */
	void init(View convertView, ViewHolder holder) {
		holder.like_pro_img = (ImageView) convertView
				.findViewById(R.id.like_pro_img);
		holder.like_pro_name = (TextView) convertView
				.findViewById(R.id.like_pro_name);
		holder.like_pro_price = (TextView) convertView
				.findViewById(R.id.like_pro_price);
	}

	class ViewHolder {

		ImageView like_pro_img;
		TextView like_pro_name;
		TextView like_pro_price;
		String proImg;
	}

}
