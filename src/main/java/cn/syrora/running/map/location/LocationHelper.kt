package cn.syrora.running.map.location

import cn.syrora.running.option.RunPotion
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * One AMap location client for the run screens and the run service. Listeners get each fix
 * (an AMapLocation). startLocation sets the options (once, address; "1" means yes), startTracking
 * starts the updates, resumeLocation stops them while a screen or a run is paused, restartLocation
 * stops them and forgets the options and the location type, setLocationType names the use
 * ("sport" while running) and starts the updates for it, getLocationStatus is the count of listeners.
 */
object LocationHelper {

    private var client: AMapLocationClient? = null
    private val listeners = mutableListOf<(Any?) -> Unit>()
    private var locationType: String? = null
    private var option = AMapLocationClientOption()

    private val clientListener = AMapLocationListener { location: AMapLocation? ->
        listeners.toList().forEach { it.invoke(location) }
    }

    private fun client(): AMapLocationClient? {
        if (client == null) {
            val app = RunPotion.getApplication() ?: return null
            client = AMapLocationClient(app).apply { setLocationListener(clientListener) }
        }
        return client
    }

    fun setLocationListener(listener: ((Any?) -> Unit)?) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener)
    }

    fun removeLocationListener(listener: ((Any?) -> Unit)?) {
        listeners.remove(listener)
    }

    /** Takes the listener off again (the city look-up's "removeLocationListener"). */
    fun setOptionListener(listener: ((Any?) -> Unit)?) {
        removeLocationListener(listener)
    }

    fun setLocationType(type: String?) {
        locationType = type
        if (type != null && listeners.isNotEmpty()) startTracking()
    }

    fun startLocation(options: HashMap<String, Any>? = null) {
        option = AMapLocationClientOption()
        if (options != null && "1" == options["isCustomize"]) {
            option.setOnceLocation("1" == options["isOnceLocation"])
            option.setNeedAddress("1" == options["isNeedAddress"])
        }
        client()?.setLocationOption(option)
    }

    fun startTracking() {
        client()?.run {
            setLocationOption(option)
            startLocation()
        }
    }

    fun resumeLocation() {
        client?.stopLocation()
    }

    fun restartLocation() {
        client?.stopLocation()
        option = AMapLocationClientOption()
        locationType = null
    }

    fun getLocationStatus(): Int = listeners.size
}
