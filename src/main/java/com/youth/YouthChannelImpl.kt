/*
 * Implements YouthChannel by bridging FlutterBoost events to native listeners and forwarding
 * config sync requests to FlutterConfigNotifier.
 */
package com.youth

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.common.style.ext.getFragmentActivity
import com.idlefish.flutterboost.FlutterBoost
import com.youth.api.YouthChannel
import com.youth.api.YouthEventListener
import com.youth.router.annotation.RouterServiceImpl

@RouterServiceImpl
class YouthChannelImpl: YouthChannel {
    override fun addEventListener(
        context: Context,
        key: String,
        listener: YouthEventListener,
    ) {
        // Each call registers a new FlutterBoost listener for key that passes the event name and
        // arguments straight to listener.
        FlutterBoost.instance().addEventListener(key) { name, args ->
            listener.onEvent(name,args)
        }

        // The observer only logs the key and context on ON_DESTROY; when context yields no
        // FragmentActivity, no observer is added.
        context.getFragmentActivity()?.lifecycle?.addObserver(object :LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event){
                    Lifecycle.Event.ON_DESTROY->{
                        Log.e("YouthChannelImpl","key $key context${context.toString()} source ${source.lifecycle.javaClass.toString()}")
                    }
                    else->{}
                }
            }

        })

    }

    /**
     * All three notify methods end in the same sendConfig, so each sends the full user and network
     * payload.
     */
    override fun notifySyncFlutterAllInfo() {
        FlutterConfigNotifier.syncAllInfo()
    }

    override fun notifySyncFlutterHeaderInfo() {
        FlutterConfigNotifier.syncHeaderInfo()
    }

    override fun notifySyncFlutterUserInfo() {
        FlutterConfigNotifier.syncUserInfo()
    }
}
