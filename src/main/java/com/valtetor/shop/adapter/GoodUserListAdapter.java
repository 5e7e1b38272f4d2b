/*
 * Shows ClientUserBase users for GoodUserListActivity, each with an avatar, nickname and
 * signature. The list is null, so the adapter is empty, until setList supplies one. setList does
 * not notify, so the caller must trigger a refresh. Tapping an avatar opens CheckImageActivity
 * with the raw avatar value.
 */
package com.valtetor.shop.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.GoodUserListActivity;
import com.valtetor.shop.activity.seting.CheckImageActivity;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.ClientUserBase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class GoodUserListAdapter extends BaseAdapter{
	GoodUserListActivity ctx;
	LayoutInflater inflater;
	List<ClientUserBase> list;
	
	public GoodUserListAdapter(GoodUserListActivity ctx) {
		this.ctx = ctx;
		inflater=LayoutInflater.from(ctx);
	}
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}
	@Override
	public ClientUserBase getItem(int position) {
		return list==null?null:list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled through a GoodUserListAdapterHoldView that finds its own child views
		// when it is constructed.
		ClientUserBase user=list.get(position);
		final GoodUserListAdapterHoldView gholdview;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_good_user,parent, false);
			gholdview=new GoodUserListAdapterHoldView(this,convertView);
			convertView.setTag(gholdview);
		}else{
			gholdview=(GoodUserListAdapterHoldView)convertView.getTag();
		}
		// A value containing "clientUserHead/" is treated as a stored path and gets the image host
		// prefix and a size suffix. Any other non-empty value is loaded as given. Null or empty
		// falls back to the bundled red_man drawable.
		final String userHeadImg=user.getUserHeadImg();
		if(userHeadImg!=null&&userHeadImg.contains("clientUserHead/")){
			AppContext.getImageLoader().displayImage("http://ossimg.shop.example/"+userHeadImg+"@50w_50h_1e_1c_5-2ci.png", gholdview.good_user_head);
		}else{
			if(userHeadImg!=null&&!"".equals(userHeadImg)){
				AppContext.getImageLoader().displayImage(userHeadImg, gholdview.good_user_head);
			}else{
				AppContext.getImageLoader().displayImage("drawable://"+R.drawable.red_man, gholdview.good_user_head);
			}
		}
		gholdview.good_user_head.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(ctx, CheckImageActivity.class);
				Bundle bundle=new Bundle();
				// The viewer receives the unmodified avatar value, not the URL built above.
				bundle.putString("imageUrl", userHeadImg);
				intent.putExtras(bundle);
				ctx.startActivity(intent);
			}
		});
		// A null or empty nickname shows a placeholder saying none is set; the signature below
		// follows the same rule.
		if(user.nickName==null||user.nickName.equals("")){
			gholdview.good_user_nick.setText("Ta还没有设置昵称");
		}else{
			gholdview.good_user_nick.setText(user.getNickName());
		}
		if(user.signature==null||user.signature.equals("")){
			gholdview.good_user_signature.setText("Ta还没有设置签名");
		}else{
			try {
				// The signature is URL-decoded twice, so text stored double-encoded shows plainly.
				// For example, "%2541" becomes "%41" and then "A", and each pass turns '+' into a
				// space.
				gholdview.good_user_signature.setText(URLDecoder.decode(URLDecoder.decode(user.getSignature(), "UTF-8"), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if(getCount()+1==0){
			convertView.setBackgroundColor(ctx.getResources().getColor(R.color.gainsboro));
		}
		return convertView;
	}
	public void setList(List<ClientUserBase> list) {
		this.list = list;
	}
}
