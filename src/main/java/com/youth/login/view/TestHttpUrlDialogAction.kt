/*
 * A no-argument callback object; calling invoke does nothing at all.
 */
package com.youth.login.view

/** 目前为空 **/
object TestHttpUrlDialogAction :()->Unit{
    override fun invoke() {
        /** 目前为空 **/
    }
}
