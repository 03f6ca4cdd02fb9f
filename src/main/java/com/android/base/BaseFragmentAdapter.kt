package com.android.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a list of fragments given by the caller, one page each, in order.
 */
open class BaseFragmentAdapter<F : Fragment>(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    private val fragments = mutableListOf<F>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    /**
     * Replaces the pages. The titles are for the tab bar, which the caller binds to the pager
     * itself; ViewPager2 shows none.
     */
    fun setFragments(list: List<F>, titles: List<String>? = null) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    fun setData(list: List<F>, titles: List<String>? = null) = setFragments(list, titles)

    fun setFragmentList(list: List<F>) = setFragments(list)

    fun addFragment(fragment: F) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size - 1)
    }

    fun submitItem(fragment: F) = addFragment(fragment)

    /** The page at [position], or null outside the list. */
    fun getFragment(position: Int): F? = fragments.getOrNull(position)

    fun getItem(position: Int): F? = getFragment(position)

    /** The page at [position] once the pager has added it, else null. */
    fun getFragmentAt(position: Int): F? = getFragment(position)?.takeIf { it.isAdded }

    /** Drops the pages; called once the adapter is taken off its pager. */
    fun destroy() {
        fragments.clear()
    }
}

/** The same adapter under the names some screens use. */
typealias TabFragmentAdapter = BaseFragmentAdapter<Fragment>
typealias FragmentPageAdapter<F> = BaseFragmentAdapter<F>
typealias TabPagerAdapter<F> = BaseFragmentAdapter<F>
typealias FragmentTabAdapter<F> = BaseFragmentAdapter<F>
typealias ViewPager2Adapter = BaseFragmentAdapter<Fragment>
