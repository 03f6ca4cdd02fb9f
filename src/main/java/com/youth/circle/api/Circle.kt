/*
 * Router service contract that supplies a container fragment and a list fragment built from a
 * Bundle, and hides content through a FragmentManager.
 */
package com.youth.circle.api

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.router.annotation.RouterService

@RouterService
interface Circle {

    fun getContainerFragment() : Fragment?

    fun getCircleListFragment(bundle: Bundle): Fragment?

    fun hide(fragmentManager: FragmentManager?)

}
