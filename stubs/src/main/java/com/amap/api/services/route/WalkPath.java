// Stand-in for AMap search's WalkPath (com.amap.api:search).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final List<WalkStep> steps = new ArrayList<>();

    public List<WalkStep> getSteps() { return steps; }
}
