/*
 * Configures the tracking core and registers two providers with it. init stores a weak context
 * reference first, and the providers are built lazily from that reference, so reading either one
 * before init would build it with a null context.
 */
package com.android.agent.statistics

import android.content.Context
import com.android.agent.provider.SensorsProvider
import com.android.agent.provider.YouthProvider
import java.lang.ref.WeakReference

object StatisticsManager {

    /**
     * Built on first read, which registerProviders triggers; the context is read only at that
     * moment.
     */
    private val youthProviderLazy by lazy { YouthProvider(contextRef?.get()) }
    internal val youthProvider: YouthProvider
        get() = youthProviderLazy

    private var contextRef: WeakReference<Context>? = null
    private val sensorsProviderLazy by lazy { SensorsProvider(contextRef?.get()) }
    internal val sensorsProvider: SensorsProvider
        get() = sensorsProviderLazy

    fun init(context: Context) {
        contextRef = WeakReference(context)
        configure(context)
        registerProviders(context)
    }

    private fun configure(context: Context) {
        val core = com.quarevo.easytrack.core.EasyTrack
        core.debug(false)
        core.referrerKeyMap(hashMapOf(TrackingKeys.CUR_PAGE to TrackingKeys.FROM_PAGE, TrackingKeys.CUR_TAB to TrackingKeys.FROM_TAB))
    }

    private fun registerProviders(context: Context) {
        val core = com.quarevo.easytrack.core.EasyTrack
        core.registerProvider(youthProvider)
        core.registerProvider(sensorsProvider)
    }

}
