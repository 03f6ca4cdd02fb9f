/*
 * Registers the upload task implementation as the service "OssUpload". The two route maps receive
 * no entries here, so their getters return empty maps unless a caller fills them.
 */
package app.router.module

import com.android.oss.upload.task.OssUploadImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibOssModule : Module {
    override fun getRouterClasses(): HashMap<String, Class<out Any>> {
        return actionRoutes
    }

    override fun getServiceClasses(): HashMap<String, Class<out Any>> {
        return fallbackRoutes
    }

    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    /**
     * Public and mutable, so code holding this module can add routes after construction;
     * getRouterClasses returns this same instance.
     */
    val actionRoutes = HashMap<String, Class<out Any>>()
    val fallbackRoutes: HashMap<String, Class<out Any>> = hashMapOf()
    private val serviceData = HashMap<String, RouterServiceData>()

    init {
        serviceData.put(
            "OssUpload",
            RouterServiceData(OssUploadImpl::class.java, true)
        )
    }


    companion object {
        fun create(): Module {
            return RouterLibOssModule()
        }
    }


}
