/*
 * Shows its icon on the ImageView that BaiduMap attaches, and a title set after that as the view's
 * content description.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's Marker: a point on the map with title, icon and extra data. */
public class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    @Override
    void attach(View view) {
        super.attach(view);
        showIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        showIcon();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (view != null) {
            view.setContentDescription(title);
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    private void showIcon() {
        if (view instanceof ImageView && icon != null) {
            ((ImageView) view).setImageResource(icon.getResourceId());
        }
    }
}
