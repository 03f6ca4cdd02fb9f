// Stand-in for AMap search's RideRouteResult (com.amap.api:search).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult {
    public List<WalkPath> getPaths() { return new ArrayList<>(); }
}
