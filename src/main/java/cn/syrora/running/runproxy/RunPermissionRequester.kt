/*
 * By default nothing is requested, and neither requestAction nor callback runs.
 */
package cn.syrora.running.runproxy

import android.content.Context

interface RunPermissionRequester {

    fun requestPermissionList(context: Context, list: List<String>, requestAction: (List<String>?,  Boolean) -> Unit, callback: ((List<String>?,  Boolean) -> Unit)? = null) {
    }
}
