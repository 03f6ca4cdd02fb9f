package com.android.api

import com.youth.router.module.Module
import com.youth.routercore.RouterCore
import org.robolectric.RuntimeEnvironment

/**
 * What YouthApp does before a job runs, for this part's tests: the manifest's router provider
 * started (Robolectric starts providers on first use) and the part's router modules added.
 */
object AppStart {
    fun withModules(vararg modules: Module) {
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        modules.forEach { RouterCore.addModule(it) }
    }
}
