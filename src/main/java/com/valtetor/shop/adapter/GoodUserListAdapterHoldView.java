/*
 * Looks up one user row's circular avatar, nickname view and emoji-capable signature view once,
 * from the inflated row passed to the constructor. GoodUserListAdapter stores it as the row tag
 * and reuses it for recycled rows.
 */
package com.valtetor.shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GoodUserListAdapterHoldView {
	final GoodUserListAdapter adapter;
	CircleImageView good_user_head;
	TextView good_user_nick;
	EmojiconTextView good_user_signature;
	public GoodUserListAdapterHoldView(GoodUserListAdapter adapter,View convertView) {
		this.adapter = adapter;
		good_user_head=(CircleImageView)convertView.findViewById(R.id.good_user_head);
		good_user_nick=(TextView)convertView.findViewById(R.id.good_user_nick);
		good_user_signature=(EmojiconTextView)convertView.findViewById(R.id.good_user_signature);
	}
}
