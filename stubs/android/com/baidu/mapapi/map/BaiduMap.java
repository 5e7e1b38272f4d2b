/*
 * Holds the map's status, overlays and info window as plain fields and MapView children.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the map model of a {@link MapView} (status, overlays,
 * info window). Each marker is an ImageView child of the map view; clicking it calls the
 * OnMarkerClickListener.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Applies the change at once; the Baidu SDK animates to it.
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        // Only markers can be added here; other options throw ClassCastException.
        final Marker marker = ((MarkerOptions) options).create();
        ImageView view = new ImageView(mapView.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        marker.attach(view);
        overlays.add(marker);
        mapView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** The overlays added so far, in order. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.getView());
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.getView());
            infoWindow = null;
        }
    }

    /** The info window now shown, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void clear() {
        hideInfoWindow();
        for (Overlay overlay : overlays) {
            mapView.removeView(overlay.view);
        }
        overlays.clear();
    }
}
