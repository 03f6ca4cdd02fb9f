/*
 * Forwards image picking and photo cropping to the INativePower service looked up through Router;
 * when no such service is registered, both calls silently do nothing.
 */
package com.youth

import android.content.Context
import android.os.Bundle
import cn.garsarix.power.action.INativePower
import com.youth.routercore.Router

object NativeControl {

    fun getImage(context: Context?,isCropEnable:Boolean,count:Int=1,compressEnable:Boolean=true,width:Float=-1f,height:Float=-1f,resultCallback: ((path:String)->Unit)?){
        val nativePower =Router.router_Service_LAMBDA("", INativePower::class.java) as? INativePower
        nativePower?.getImage(context, isCropEnable,count,compressEnable,width,height) {
            // Only the first returned path reaches resultCallback; an empty result skips it.
            it.getOrNull(0)?.apply {
                resultCallback?.invoke(this)
            }
        }
    }
    fun cropPhoto(context:Context,path:String,bundle:Bundle){
        val nativePower =Router.router_Service_LAMBDA("", INativePower::class.java) as? INativePower
        nativePower?.photoCrop(context,path,bundle)
    }
}
