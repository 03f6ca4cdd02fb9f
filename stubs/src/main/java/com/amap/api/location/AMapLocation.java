// Stand-in for AMap's AMapLocation (com.amap.api:location): an Android Location with the extra
// fields the app reads (address, city, POI, location type, scenario, quality report).
package com.amap.api.location;

import android.location.Location;

/**
 * Keeps each extra field in a plain field; strings start empty, the location type starts as GPS
 * and codes at 0.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    private String address = "", city = "", poiName = "";
    private int locationType = LOCATION_TYPE_GPS, conScenario, errorCode;
    private final AMapLocationQualityReport qualityReport = new AMapLocationQualityReport();

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location l) { super(l); }

    public String getAddress() { return address; }
    public void setAddress(String s) { address = s; }
    public String getCity() { return city; }
    public void setCity(String s) { city = s; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String s) { poiName = s; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int t) { locationType = t; }
    public int getConScenario() { return conScenario; }
    public void setConScenario(int c) { conScenario = c; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int c) { errorCode = c; }
    public AMapLocationQualityReport getLocationQualityReport() { return qualityReport; }
}
