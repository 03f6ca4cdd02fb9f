// Stand-in for AMap location's quality report (com.amap.api:location): the fix's satellite count.
package com.amap.api.location;

public class AMapLocationQualityReport {
    private int gpsSatellites;

    public int getGPSSatellites() { return gpsSatellites; }
    public void setGpsSatellites(int n) { gpsSatellites = n; }
}
