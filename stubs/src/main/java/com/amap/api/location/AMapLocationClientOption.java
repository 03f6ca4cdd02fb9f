// Stand-in for AMap's location options (com.amap.api:location): the ones the client honours.
package com.amap.api.location;

/**
 * Setters return the option for chaining; interval starts at 2000 ms.
 */
public class AMapLocationClientOption {
    private boolean onceLocation, needAddress = true;
    private long interval = 2000L;

    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }
    public boolean isNeedAddress() { return needAddress; }
    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }
    public long getInterval() { return interval; }
    public AMapLocationClientOption setInterval(long i) { interval = i; return this; }
}
