/*
 * Binds user comments to a list: each row shows the commenter's portrait, a nickname or a fixed
 * anonymous label, the comment text in an emoji-capable view, and the creation time formatted by
 * DateUtil. Rows are recycled through a ViewHolder stored in the tag. The data changes three ways:
 * add(item) puts one comment at the top, add(list) replaces the list, and update appends a batch
 * to the list currently held.
 */
package com.valtetor.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.entity.UserCommentPrudoct;
import com.valtetor.shop.util.DateUtil;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class UserCommentAdapter extends BaseAdapter {

	public List<UserCommentPrudoct> commentList;
	LayoutInflater inflater;
	Context context;

	public UserCommentAdapter(Context context,
			List<UserCommentPrudoct> commentList) {
		this.context = context;
		this.commentList = commentList;
		inflater = LayoutInflater.from(context);
	}

	public void add(UserCommentPrudoct pp) {
		// Inserting at index 0 makes this comment show first, and the held list is changed in
		// place.
		commentList.add(0, pp);
		notifyDataSetChanged();
	}

	public void add(List<UserCommentPrudoct> list) {
		this.commentList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == commentList ? 0 : commentList.size();
	}

	@Override
	public UserCommentPrudoct getItem(int position) {
		return null == commentList ? null : commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserCommentPrudoct p = commentList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.adapter_user_comment_item, parent, false);
			holder = new ViewHolder();
			holder.comment_user_img = (ImageView) convertView
					.findViewById(R.id.comment_user_img);
			holder.comment_user_name = (TextView) convertView
					.findViewById(R.id.comment_user_name);
			holder.comment_context = (EmojiconTextView) convertView
					.findViewById(R.id.comment_context);
			holder.comment_time = (TextView) convertView
					.findViewById(R.id.comment_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String protraitUrl = p.getUserHeadImg();
		// Portraits containing clientUserHead/ are paths on the image host and get a size suffix.
		// Any other non-null value, even an empty string, goes to the loader as it is. Null loads
		// the bundled default head, so a recycled row never keeps the previous user's picture.
		if (protraitUrl != null && protraitUrl.contains("clientUserHead/")) {
			AppContext.getImageLoader().displayImage(
					"http://img.shop.example/" + protraitUrl
							+ "@50w_50h_1e_1c_5-2ci.png",
					holder.comment_user_img);
		} else if (protraitUrl != null) {
			AppContext.getImageLoader().displayImage(protraitUrl,
					holder.comment_user_img);
		} else {
			AppContext.getImageLoader().displayImage("drawable://"
					+ R.drawable.default_head, holder.comment_user_img);
		}
		String userName = p.getNickName();
		// An empty nickname is treated the same as a missing one.
		if (userName == null || "".equals(userName)) {
			holder.comment_user_name.setText("匿名用户");
		} else {
			holder.comment_user_name.setText(userName);
		}

		holder.comment_context.setText(p.getCommentContent());

		String date = DateUtil.getDateStrForLongValue(p.getCreateDate());
		holder.comment_time.setText(date);
		return convertView;
	}

	public void update(List<UserCommentPrudoct> newData) {
		// Appends to whatever list is held now, which may be the one last passed to add(list).
		commentList.addAll(newData);
		notifyDataSetChanged();

	}

	class ViewHolder {
		EmojiconTextView comment_context;
		TextView comment_time;
		ImageView comment_user_img;
		TextView comment_user_name;
	}
}
