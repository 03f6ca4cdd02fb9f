package com.android.common.utils.flowbus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds the view models that live as long as the app (the event bus [EventBusCore] and the shared
 * [com.android.common.utils.data.StringViewModel]); one instance per class.
 */
object FlowBusLocator : ViewModelStoreOwner {

    private val store = ViewModelStore()
    private var provider: ViewModelProvider? = null

    /**
     * Called once at start-up; until then [getViewModel] answers null.
     */
    fun init(application: Application) {
        if (provider == null) {
            provider = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
        }
    }

    override fun getViewModelStore(): ViewModelStore = store

    /**
     * The app-wide instance of [cls], made on first use; null before [init].
     */
    fun <T : ViewModel> getViewModel(cls: Class<T>): T? {
        return provider?.get(cls)
    }
}
