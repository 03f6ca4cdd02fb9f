// Stand-in for AMap search's AMapException (com.amap.api:search).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SERVICE_NOT_AVAILBALE = 1803;

    public AMapException(String message) { super(message); }

    /**
     * Gives 1803 whatever the message, whereas AMap's gives the error's own code.
     */
    public int getErrorCode() { return CODE_AMAP_SERVICE_NOT_AVAILBALE; }
}
