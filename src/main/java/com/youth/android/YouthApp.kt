/*
 * Application class that first registers every router module, then runs its start-up hooks through
 * the launcher task returned by getNextTask around super.onCreate, and finally sets up
 * FlutterBoost with FlutterBoostNavigator. When FlutterBoost hands over its engine,
 * registerPlugins stores it in FlutterConfigNotifier and syncs settings to it. Low-memory and trim
 * callbacks both clear the image cache through the same task.
 */
package com.youth.android

import android.app.Application
import android.content.Context
import app.router.module.RouterAppModule
import app.router.module.RouterLibDialogManagerModule
import app.router.module.RouterLibGuideViewModule
import app.router.module.RouterLibNativePowerModule
import app.router.module.RouterLibNetModule
import app.router.module.RouterLibOssModule
import app.router.module.RouterLibPreviewModule
import app.router.module.RouterLibPushModule
import app.router.module.RouterLibQrcodeModule
import app.router.module.RouterLibRichtextModule
import app.router.module.RouterLibSelectorModule
import app.router.module.RouterLibSplashModule
import app.router.module.RouterLibUmengModule
import app.router.module.RouterLibVersionUpdateModule
import app.router.module.RouterLibWebModule
import app.router.module.RouterModuleCircleEditModule
import app.router.module.RouterModuleCircleModule
import app.router.module.RouterModuleFlutterModule
import app.router.module.RouterModuleHabitModule
import app.router.module.RouterModuleLoginModule
import app.router.module.RouterModuleMineModule
import app.router.module.RouterModuleMsgCenterModule
import app.router.module.RouterModuleRunningModule
import app.router.module.RouterModuleUserinfoModule
import app.router.module.RouterModuleWelfareModule
import com.idlefish.flutterboost.FlutterBoost
import com.youth.FlutterConfigNotifier
import com.youth.android.launcher.AppInitLoaderTask
import com.youth.android.launcher.LauncherTask
import com.youth.routercore.RouterCore
import io.flutter.embedding.engine.FlutterEngine

class YouthApp : Application(), LauncherTask {
    public override fun attachBaseContext(context: Context?) {
        // Any exception from attaching the base context or from the task's hook is printed and
        // swallowed, so start-up goes on even if this step fails part way.
        try {
            super.attachBaseContext(context)
            getNextTask().attachBaseContext2(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initFlutterBoost() {
        // The lambda receives the engine FlutterBoost creates and passes it to registerPlugins.
        FlutterBoost.instance().setup(this, FlutterBoostNavigator()) { engine ->
            registerPlugins(engine)
        }
    }

    companion object {
        @JvmStatic
        fun registerPlugins(mFlutterEngine: FlutterEngine) {
            mFlutterEngine.plugins
            // The engine is stored before syncAllInfo runs, so that call finds it in
            // FlutterConfigNotifier.
            FlutterConfigNotifier.flutterEngine = mFlutterEngine
            FlutterConfigNotifier.syncAllInfo()
        }
    }

    override fun onCreate() {
        // All modules are added before the launcher hooks and super.onCreate, so routes are known
        // to the router before any start-up step runs.
        RouterCore.addModule(RouterModuleHabitModule())
        RouterCore.addModule(RouterModuleMsgCenterModule())
        RouterCore.addModule(RouterLibOssModule())
        RouterCore.addModule(RouterLibGuideViewModule())
        RouterCore.addModule(RouterModuleUserinfoModule())
        RouterCore.addModule(RouterModuleRunningModule())
        RouterCore.addModule(RouterLibSelectorModule())
        RouterCore.addModule(RouterModuleCircleModule())
        RouterCore.addModule(RouterLibWebModule())
        RouterCore.addModule(RouterLibNativePowerModule())
        RouterCore.addModule(RouterModuleMineModule())
        RouterCore.addModule(RouterLibVersionUpdateModule())
        RouterCore.addModule(RouterLibPreviewModule())
        RouterCore.addModule(RouterLibPushModule())
        RouterCore.addModule(RouterModuleFlutterModule())
        RouterCore.addModule(RouterLibUmengModule())
        RouterCore.addModule(RouterModuleWelfareModule())
        RouterCore.addModule(RouterLibQrcodeModule())
        RouterCore.addModule(RouterAppModule())
        RouterCore.addModule(RouterLibNetModule())
        RouterCore.addModule(RouterLibSplashModule())
        RouterCore.addModule(RouterLibRichtextModule())
        RouterCore.addModule(RouterLibDialogManagerModule())
        RouterCore.addModule(RouterModuleCircleEditModule())
        RouterCore.addModule(RouterModuleLoginModule())

        // The order is fixed: task hook before super.onCreate, task hook after it, and
        // FlutterBoost setup last, once the task's initialization is done.
        getNextTask().beforeSuperOnCreate()
        super.onCreate()
        getNextTask().afterSuperOnCreate()
        initFlutterBoost()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Both memory callbacks clear the same cache.
        releaseCaches()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The cache is cleared at every trim level, not only at the most severe ones.
        releaseCaches()
    }

    override fun getNextTask(): LauncherTask {
        // Always returns the same AppInitLoaderTask object, so every lifecycle hook and cache
        // clear goes to that single shared instance.
        return AppInitLoaderTask
    }

    /**
     * 内存溢出时，删除图片缓存
     *
     */
    fun releaseCaches() {
        getNextTask().clearImageCache()
    }


}
