// Stand-in for AMap search's DriveRouteResult (com.amap.api:search).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {
    public List<WalkPath> getPaths() { return new ArrayList<>(); }
}
