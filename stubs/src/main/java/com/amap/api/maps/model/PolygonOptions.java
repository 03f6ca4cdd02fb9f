// Stand-in for AMap's PolygonOptions (com.amap.api:3dmap).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0xFF000000;

    public PolygonOptions addAll(Iterable<LatLng> ps) {
        if (ps != null) for (LatLng p : ps) points.add(p);
        return this;
    }

    public PolygonOptions fillColor(int c) { fillColor = c; return this; }
}
