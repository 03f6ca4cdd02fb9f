// Stand-in for AMap's Polyline (com.amap.api:3dmap): the points of its options when added.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final AMap map;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible = true;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        // Only the first of colorValues is kept, whereas AMap colours each segment from that list.
        this.color = options.colorValues != null && !options.colorValues.isEmpty() ? options.colorValues.get(0) : options.color;
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> ps) { points.clear(); points.addAll(ps); map.changed(); }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; map.changed(); }
    public void remove() { map.remove(this); }
}
