/*
 * Lists ShopCoverType categories, each row showing the category name and its product count in
 * parentheses. Tapping a row opens ProListActivity with a category code and a shop code. add swaps
 * in a whole new list and refreshes. Rows are recycled through a CoverTypeAdapterViewHolder stored
 * as the view tag.
 */
package com.valtetor.shop.adapter;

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
import com.valtetor.shop.activity.ProListActivity;
import com.valtetor.shop.entity.ShopCoverType;

import java.util.List;

public class CoverTypeAdapter extends BaseAdapter {

	Context context;
	public List<ShopCoverType> list;
	private LayoutInflater inflater;
	/**
	 * getView sets this field from each item it binds; the row click handler reads the field when
	 * the tap happens.
	 */
	String shopCode;
	public CoverTypeAdapter(Context context, List<ShopCoverType> list) {
		this.inflater=LayoutInflater.from(context);
		this.context=context;
		this.list=list;
	}
	/**
	 * Replaces the list reference rather than appending, then tells the view to redraw.
	 */
	public void add(List<ShopCoverType> list){
		this.list=list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public ShopCoverType getItem(int position) {
		return list==null?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		CoverTypeAdapterViewHolder holder;
		ShopCoverType coverType = list.get(location);
		shopCode=coverType.getShopCode();
		// The category code is held in a final local, so each row's listener keeps the code of the
		// item bound to it.
		final String coverTypeCode=coverType.getCoverTypeCode();
		if(convertView==null){
			holder=new CoverTypeAdapterViewHolder(this);
			convertView=inflater.inflate(R.layout.item_covertype, parent, false);
			holder.cover_type_row=(LinearLayout)convertView.findViewById(R.id.cover_type_row);
			holder.cover_type_name=(TextView)convertView.findViewById(R.id.cover_type_name);
			holder.pro_number=(TextView)convertView.findViewById(R.id.pro_number);
			convertView.setTag(holder);
		}else{
			holder=(CoverTypeAdapterViewHolder)convertView.getTag();
		}
		holder.cover_type_name.setText(coverType.getCoverTypeName());
		// The product count is wrapped in parentheses, e.g. 12 is shown as "(12)".
		holder.pro_number.setText("("+coverType.getProductNumber()+")");
		holder.cover_type_row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,ProListActivity.class);
				intent.putExtra("coverTypeCode", coverTypeCode);
				intent.putExtra("shopCode", shopCode);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
