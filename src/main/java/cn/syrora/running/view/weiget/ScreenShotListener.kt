/*
 * Adapts AMap's screenshot callback to a lambda: only the overload with a status forwards the
 * bitmap (ignoring the status), and the other overload does nothing.
 */
package cn.syrora.running.view.weiget

import android.graphics.Bitmap

import com.amap.api.maps.AMap

class ScreenShotListener(private val callback: ((Bitmap?) -> Unit)?) :
        AMap.OnMapScreenShotListener {

    override fun onMapScreenShot(bitmap: Bitmap?) {
        // 只处理带状态的回调
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        if (callback != null) {
            callback.invoke(bitmap)
        }
    }
}
