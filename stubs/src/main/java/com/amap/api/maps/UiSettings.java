// Stand-in for AMap's UiSettings (com.amap.api:3dmap): the switches the app sets, kept.
package com.amap.api.maps;

/**
 * The switches are only stored, because this view has no gestures or controls for them to turn on
 * or off.
 */
public class UiSettings {
    private boolean rotate = true, scale, zoomControls = true, tilt = true, zoomGestures = true, scroll = true;

    public void setRotateGesturesEnabled(boolean b) { rotate = b; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setScaleControlsEnabled(boolean b) { scale = b; }
    public boolean isScaleControlsEnabled() { return scale; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setTiltGesturesEnabled(boolean b) { tilt = b; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setScrollGesturesEnabled(boolean b) { scroll = b; }
    public boolean isScrollGesturesEnabled() { return scroll; }
}
