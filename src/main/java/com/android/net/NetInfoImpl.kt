/*
 * Exposes NetManner's header map and domain through the NetInfo interface, a class annotated with
 * RouterServiceImpl.
 */
package com.android.net

import com.android.net.api.NetInfo
import com.youth.router.annotation.RouterServiceImpl
import java.util.HashMap

@RouterServiceImpl
class NetInfoImpl : NetInfo {
    /**
     * Passes NetManner's map through as is, so callers share it.
     */
    override fun getHeaderInfo(): HashMap<String, String>? {
        return NetManner.getHeaderMap()
    }

    override fun getHost(): String {
        return NetManner.getDomain()
    }
}
