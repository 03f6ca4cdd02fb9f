// Stand-in for AMap's route search (com.amap.api:search), an online service: here route search
// is not available, and each query answers its listener with no result and the
// "service not available" code.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private String extensions;

        public WalkRouteQuery(FromAndTo fromAndTo) { this(fromAndTo, 0); }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public String getExtensions() { return extensions; }
        public void setExtensions(String e) { extensions = e; }
    }

    private OnRouteSearchListener listener;

    /**
     * Never throws here, unlike AMap's constructor, which throws when the privacy terms have not
     * been agreed.
     */
    public RouteSearch(Context context) throws AMapException { }

    public void setRouteSearchListener(OnRouteSearchListener l) { listener = l; }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onWalkRouteSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE));
    }
}
