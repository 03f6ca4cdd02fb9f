// Stand-in for AMap's PolylineOptions (com.amap.api:3dmap).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xFF000000;
    List<Integer> colorValues;
    boolean gradient;

    public PolylineOptions add(LatLng... ps) {
        for (LatLng p : ps) if (p != null) points.add(p);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> ps) {
        if (ps != null) for (LatLng p : ps) if (p != null) points.add(p);
        return this;
    }

    public void setPoints(List<LatLng> ps) {
        points.clear();
        addAll(ps);
    }

    public List<LatLng> getPoints() { return points; }
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions colorValues(List<Integer> cs) { colorValues = cs; return this; }
    public PolylineOptions useGradient(boolean g) { gradient = g; return this; }
    /**
     * This setting is ignored and the line stays solid, whereas AMap draws a dotted line.
     */
    public PolylineOptions setDottedLine(boolean d) { return this; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public List<Integer> getColorValues() { return colorValues; }
}
