/*
 * Binds a list of ShopActivity entries to list rows that show an image and a name, and opens
 * PromotionDetailActivity_ with the entry's code when a row is tapped. getCount and getItem treat
 * a null list as empty. getView reads the list directly, and the list view only calls it for
 * positions below getCount. Rows are recycled through a Hold stored as the view tag, so each
 * inflated row looks up its views only once. setMylist swaps the data, but rows do not refresh
 * until notifyDataSetChanged is called.
 */
package com.valtetor.shop.adapter.promotion;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.shop.R;
import com.valtetor.shop.activity.promotion.PromotionDetailActivity_;
import com.valtetor.shop.config.AppContext;
import com.valtetor.shop.constant.ConstantLQH;
import com.valtetor.shop.constant.MyContent;
import com.valtetor.shop.entity.promotion.ShopActivity;

import java.util.List;

public class PromotionListAdapter extends BaseAdapter {

    /**
     * Backing data, which may be null; getCount then reports zero rows.
     */
    List<ShopActivity> mylist;
    LayoutInflater inflater;
    /**
     * Used both to build the inflater and to start the detail screen from row clicks.
     */
    Context ctx;

    public PromotionListAdapter(Context ctx, List<ShopActivity> mylist) {
        this.ctx = ctx;
        this.mylist = mylist;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return mylist == null ? 0 : mylist.size();
    }

    @Override
    public ShopActivity getItem(int position) {
        // A null list gives null, but a position outside a non-null list still throws from
        // List.get.
        return mylist == null ? null : mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change meaning whenever setMylist replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShopActivity activity = mylist.get(position);
        Hold hold;
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the row itself; parent only
            // supplies layout params.
            convertView = inflater.inflate(R.layout.promotion_list_item, parent, false);
            hold = new Hold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        // The URL is the image base, then the activity's image path, then the size suffix, joined
        // in that order.
        AppContext.getImageLoader().displayImage(ConstantLQH.aliUrl + activity.getActivityImg() + MyContent.activity_logo_img, hold.pm_list_image);

        hold.pm_list_name.setText(activity.getActivityName());

        // The listener is set on every bind, so a recycled row opens the entry it shows now, not
        // the one it held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, PromotionDetailActivity_.class);
                intent.putExtra(PromotionDetailActivity_.CODE_EXTRA, activity.getActivityCode());
                ctx.startActivity(intent);
            }
        });
        return convertView;
    }

    public void setMylist(List<ShopActivity> mylist){
        this.mylist = mylist;
    }

    static class Hold {
        TextView pm_list_name;
        ImageView pm_list_image;

        public Hold(View itemView){
            pm_list_image = (ImageView) itemView.findViewById(R.id.pm_list_image);
            pm_list_name = (TextView) itemView.findViewById(R.id.pm_list_name);
        }
    }

}
