/*
 * Maps the route key "activity/ScanQr" to the QR scanning activity class and registers no
 * services, so both service getters return empty maps.
 */
package app.router.module

import com.android.common.qrcode.ScanQrActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibQrcodeModule : Module {
    override fun getRouterClasses(): HashMap<String, Class<out Any>> {
        return actionRoutes
    }

    override fun getServiceClasses(): HashMap<String, Class<out Any>> {
        return fallbackRoutes
    }

    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    val actionRoutes = HashMap<String, Class<out Any>>()
    val fallbackRoutes: HashMap<String, Class<out Any>> = hashMapOf()
    private val serviceData = HashMap<String, RouterServiceData>()

    init {
        // HashMap.put replaces an existing value, so reusing this key elsewhere in the module
        // would drop the scanner class.
        actionRoutes.put("activity/ScanQr", ScanQrActivity::class.java)
    }

    companion object {
        fun create(): Module {
            return RouterLibQrcodeModule()
        }
    }
}
