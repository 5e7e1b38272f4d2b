package com.baidu.mapapi.map;

import android.view.View;

/** Stand-in for the Baidu map SDK's Overlay: something added to a map, shown as a child view. */
public abstract class Overlay {
    View view;

    void attach(View view) {
        this.view = view;
    }

    /** The child view of the map view that shows this overlay. */
    public View getView() {
        return view;
    }
}
