/*
 * Feeds a ViewPager a caller-given list of fragments with optional titles, resuming only the shown
 * page. setFragments replaces both lists and notifies the pager. getItemPosition then returns
 * POSITION_NONE for fragments no longer listed, so the pager drops them. getItemId keys each page
 * by the fragment's identity, so a new instance at an old index gets a new id. setPrimaryItem
 * records the shown page for getCurrentFragment.
 */
package com.android.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager adapter over a list of fragments given by the caller, with the tab titles.
 */
open class BaseFragmentPagerAdapter<F : Fragment>(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    private val fragments = mutableListOf<F>()
    private val titles = mutableListOf<String>()
    /**
     * Set only in setPrimaryItem, so it stays null until the pager first picks a page.
     */
    private var current: F? = null

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Titles may be fewer than pages or absent; pages past the last title get null.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun getItemPosition(item: Any): Int {
        val index = fragments.indexOf(item)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        @Suppress("UNCHECKED_CAST")
        current = item as? F
        super.setPrimaryItem(container, position, item)
    }

    fun setFragments(list: List<F>, titles: List<String>? = null) {
        fragments.clear()
        fragments.addAll(list)
        this.titles.clear()
        titles?.let { this.titles.addAll(it) }
        notifyDataSetChanged()
    }

    fun setData(list: List<F>, titles: List<String>? = null) = setFragments(list, titles)

    fun getFragment(position: Int): F? = fragments.getOrNull(position)

    /** The page the pager shows now. */
    fun getCurrentFragment(): F? = current

    fun currentFragment(): F? = current
}

typealias BasePagerAdapter<F> = BaseFragmentPagerAdapter<F>
