/*
 * Reports a circle-banner click. It launches a network-scoped coroutine on the given ViewModel and
 * sends the banner id as the only request parameter. The awaited response is then logged.
 */
package com.android.agent

import android.util.Log
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.ViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import java.util.HashMap

object ClickAgentManager {

    fun uploadCircleBannerClick(viewModel: ViewModel, bannerId:String) {

        viewModel.scopeNetLife {
            val map = HashMap<String, String>()
            map["bannerId"] = bannerId
            with(NetManner) {
                addBannerUvAndPv<YzResponse<Any?>>(map)
            }.await().apply {
                Log.e("ClickAgentManager", "success $this")
            }
        }

    }




}
