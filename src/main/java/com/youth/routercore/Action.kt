/*
 * Contract for running an action on a path, with a Bundle of extras.
 */
package com.youth.routercore

import android.content.Context
import android.os.Bundle

interface Action {

    fun doAction(context: Context, path: String, bundle: Bundle = Bundle())

}
