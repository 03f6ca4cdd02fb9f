// Stand-in for AMap location's DPoint (com.amap.api:location).
package com.amap.api.location;

public class DPoint {
    private double latitude, longitude;

    public DPoint() { }

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
}
