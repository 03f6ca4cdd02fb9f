// Stand-in for AMap's location client (com.amap.api:location): it passes on the fixes of
// Android's own LocationManager (GPS provider), converted to GCJ-02, as AMapLocation; the
// satellite count comes from the fix's "satellites" extra. No address lookup (address, city
// and POI stay empty unless the fix carries them in its extras).
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests system GPS updates on the main looper at the option's interval. Each fix becomes an
 * AMapLocation with converted coordinates and extras, goes to a copy of the listener list, and
 * stops updates when one location is asked for. If the request throws, listeners get error code
 * 12.
 */
public class AMapLocationClient {
    private final Context context;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Privacy calls are ignored here, so nothing must be agreed before locating.
     */
    public static void updatePrivacyShow(Context c, boolean contains, boolean show) { }

    public static void updatePrivacyAgree(Context c, boolean agree) { }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public boolean isStarted() { return started; }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || started) return;
        try {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException | IllegalArgumentException e) {
            AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
            error.setErrorCode(12);
            for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(error);
        }
    }

    public void stopLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(systemListener);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver(Location location) {
        AMapLocation out = new AMapLocation(location);
        DPoint p = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new DPoint(location.getLatitude(), location.getLongitude())).convert();
        out.setLatitude(p.getLatitude());
        out.setLongitude(p.getLongitude());
        Bundle extras = location.getExtras();
        if (extras != null) {
            out.getLocationQualityReport().setGpsSatellites(extras.getInt("satellites", 0));
            out.setAddress(extras.getString("address", ""));
            out.setCity(extras.getString("city", ""));
            out.setPoiName(extras.getString("poiName", ""));
        }
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(out);
        if (option.isOnceLocation()) stopLocation();
    }
}
