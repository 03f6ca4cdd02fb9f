/*
 * Implements the router-registered Mine service by caching one MineFragment and one
 * MineDrawerDialog and creating each lazily on first request. showMine attaches the cached
 * fragment under a fixed tag, or shows it again if this manager already holds it. hide and
 * hideMenu remove the attached instance and drop the cache, so the next request builds a new one.
 * isMineShowing looks the fragment up by that same tag.
 */
package com.youth.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.mine.api.Mine
import com.youth.mine.view.dialog.MineDrawerDialog
import com.youth.mine.view.fragment.MineFragment
import com.youth.router.annotation.RouterServiceImpl

@RouterServiceImpl
class MineImpl : Mine {

    /**
     * showMine adds the fragment under this tag and isMineShowing searches for it, so both must
     * use the same value.
     */
    private val TAG = "Mine_tag"
    private var mineFragment: MineFragment? = null
    private var drawerDialog: MineDrawerDialog? = null
    override fun getMineFragment(): Fragment? {
        // 注意：通过接口获取Fragment时，不要控制Fragment的生命周期
        if (mineFragment == null) {
            // The same instance is returned on every call until hide clears the field.
            mineFragment = MineFragment.newInstance()
        }
        return mineFragment;
    }

    override fun getMenuFragment(): Fragment? {
        // 注意：通过接口获取Fragment时，不要控制Fragment的生命周期
        if (drawerDialog == null) {
            // The drawer dialog is returned as a plain Fragment and is reused until hideMenu
            // clears it.
            drawerDialog = MineDrawerDialog.newInstance()
        }
        return drawerDialog;
    }


    fun showMine(fragmentManager: FragmentManager, containerId: Int) {
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance()
        }
        mineFragment?.let {
            // The fragment is only shown again when it is attached to this same manager; otherwise
            // it is added to containerId under TAG.
            val isAdd = it.isAdded && it.parentFragmentManager == fragmentManager
            if (isAdd) {
                fragmentManager.beginTransaction().show(it).commit()
            } else {
                fragmentManager.beginTransaction().add(containerId, it, TAG)
                    .commit()
            }
        }
    }

    override fun hide(manager: FragmentManager?) {

        mineFragment?.let {
            if (manager != null) {
                if (it.isAdded && it.parentFragmentManager == manager) {
                    // commitAllowingStateLoss lets the removal go ahead after the host has saved
                    // its state, where commit would throw.
                    manager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
        // The cache is cleared even when nothing was removed, so the next getMineFragment or
        // showMine creates a fresh fragment.
        mineFragment = null;
    }

    override fun hideMenu(manager: FragmentManager?) {
        drawerDialog?.let {
            if (manager != null) {
                if (it.isAdded && it.parentFragmentManager == manager) {
                    manager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
        drawerDialog = null;
    }

    override fun isMineShowing(fragmentManager: FragmentManager): Boolean {
        // Hiding keeps a fragment in its manager, so this still returns true for a fragment that
        // showMine added and that is now hidden.
        return fragmentManager.findFragmentByTag(TAG) != null
    }

}
