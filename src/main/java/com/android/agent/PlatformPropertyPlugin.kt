/*
 * Sensors Analytics property plugin that adds fixed $platform and $project values to the
 * properties the SDK hands in. A JSONException is printed, and any remaining put is skipped.
 */
package com.android.agent

import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher
import org.json.JSONException

class PlatformPropertyPlugin : SAPropertyPlugin() {
    override fun properties(fetcher: SAPropertiesFetcher) {
        try {
            val jsonObject = fetcher.properties
            jsonObject.put("\$platform", "android");
            jsonObject.put("\$project", "your_project");
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
