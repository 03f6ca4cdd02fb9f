/*
 * Registers three dialog-related service implementations under string names in serviceData and no
 * route classes. Both route maps stay empty because nothing fills them, and each getter hands back
 * its live map rather than a copy.
 */
package app.router.module

import com.android.dialog.DialogManagerImpl
import com.android.dialog.adv.AdvDialogImpl
import com.android.dialog.like.LikeDialogImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibDialogManagerModule : Module {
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

    /**
     * Each put replaces any earlier entry with the same key, so a repeated name would keep only
     * its last class; all three entries pass true as the second argument.
     */
    init {
        serviceData.put(
            "DialogManager",
            RouterServiceData(DialogManagerImpl::class.java, true)
        )
        serviceData.put(
            "AdvDialog",
            RouterServiceData(AdvDialogImpl::class.java, true)
        )
        serviceData.put(
            "LikeDialog",
            RouterServiceData(LikeDialogImpl::class.java, true)
        )


    }


    companion object {
        fun create(): Module {
            return RouterLibDialogManagerModule()
        }
    }
}
