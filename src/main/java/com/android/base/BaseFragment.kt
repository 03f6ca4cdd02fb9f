package com.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.base.action.HandlerAction
import com.android.base.action.KeyboardAction

/**
 * Fragment base: the view is inflated from [getLayoutId]; once it is created, [initView] and then
 * [initData] run.
 */
abstract class BaseFragment : Fragment(), HandlerAction, KeyboardAction {

    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun initData() {}

    private var lazyLoaded = false

    /** Runs once per view, on its first resume (a pager resumes only the page it shows). */
    open fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        return if (layoutId > 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /** True while the fragment's view is in a window. */
    fun isViewAttached(): Boolean = view?.isAttachedToWindow == true

    override fun onDestroyView() {
        lazyLoaded = false
        removeCallbacks()
        super.onDestroyView()
    }
}
