/*
 * Copies each map entry into the request as a parameter; nothing is added when the map is null or
 * empty.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import kotlin.jvm.internal.Lambda

class LikePopUpInfoParams(private val map: HashMap<String,String>?): (UrlRequest) -> Unit, Lambda<Unit>(1) {
    override fun invoke(p1: UrlRequest) {
        //params增加参数
        if (!map.isNullOrEmpty()){
            for ((k,v) in map){
                p1.param(k,v)
            }
        }
    }
}
