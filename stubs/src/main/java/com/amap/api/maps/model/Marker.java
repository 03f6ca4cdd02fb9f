// Stand-in for AMap's Marker (com.amap.api:3dmap): a point kept on its map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private boolean visible = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng p) { options.position = p; map.changed(); }
    public BitmapDescriptor getIcon() { return options.icon; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; map.changed(); }
    public void remove() { map.remove(this); }
}
