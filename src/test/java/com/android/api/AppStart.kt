package com.android.api

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.youth.router.module.Module
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    /** Umeng and its share platforms set up as the app starts them, and WeChat on the device. */
    fun umengWithWeChat(activity: Activity) {
        Router.launch(Router.path("action/UmInitAction"))
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
