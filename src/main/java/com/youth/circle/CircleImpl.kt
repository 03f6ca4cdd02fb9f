/*
 * Router implementation of Circle that caches one ContainerFragment. getContainerFragment creates
 * it lazily and returns the same instance until hide clears it.
 */
package com.youth.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.circle.api.Circle
import com.youth.circle.view.fragment.CircleListFragment
import com.youth.circle.view.fragment.ContainerFragment
import com.youth.router.annotation.RouterServiceImpl

@RouterServiceImpl
class CircleImpl : Circle {
    private val TAG = "Circle_tag"
    var containerFragment: ContainerFragment? = null
    /**
     * Removes the fragment only if it is added and owned by the given manager;
     * commitAllowingStateLoss lets the removal go ahead after state is saved. The cache is cleared
     * either way, so the next getContainerFragment builds a new one.
     */
    override fun hide(currentFragmentManager: FragmentManager?) {
        containerFragment?.run {
            if(isAdded){
                if(parentFragmentManager == currentFragmentManager){
                    currentFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
                }
            }
        }
        containerFragment = null
    }

    override fun getContainerFragment(): Fragment? {
        if(containerFragment == null){
            containerFragment = ContainerFragment.create()
        }

        return containerFragment
    }

    override fun getCircleListFragment(bundle: Bundle): Fragment {
        return CircleListFragment.newInstance(bundle)
    }



}
