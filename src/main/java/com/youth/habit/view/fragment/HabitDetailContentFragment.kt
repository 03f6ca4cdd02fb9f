/*
 * Shows a habit's rich-text detail: once data is initialised it requests the habit's details by
 * the "habitId" argument and renders the returned HTML into a TextView, or shows an empty state
 * when there is no content. Image taps in the rendered HTML open a preview through the router at
 * the tapped index, and link taps are launched as router paths. RichText.recycle() is called when
 * the fragment is destroyed.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.syrora.richtext.RichText
import cn.syrora.richtext.ig.DefaultImageGetter
import com.android.common.style.fragment.AppStyleFragment
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.youth.habit.R
import com.youth.habit.data.model.HabitDetailsInfo
import com.youth.routercore.Router

class HabitDetailContentFragment : AppStyleFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitDetailContentFragment {
            val fragment = HabitDetailContentFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.habit_fragment_habit_detail_content

    override fun initData() {
        loadData()
    }

    override fun initView() {
    }

    /**
     * Read lazily from the arguments, so it is resolved on its first use in getAllData; without
     * the argument it is null, and toString() then sends the text "null" as the id.
     */
    private val habitId: String? by lazy {
        arguments?.getString("habitId")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RichText.recycle()
    }


    fun loadData() {
        getAllData()
    }


    private fun getAllData() {
        launchFragment {
            // A null result and a null habitContent both reach showDetailContent as null and end
            // in the empty state.
            val data = with(NetManner) { habitDetails<HabitDetailsInfo?>(hashMapOf("habitId" to habitId.toString())) }.await()
            showDetailContent(data?.habitContent)
        }
    }

    private fun showDetailContent(content: String?) {
        if (content.isNullOrEmpty()) {
            showEmpty("暂无详情")
            return
        }

        // The TextView is made visible only on this path, after the empty check has passed.
        val view = this.view?.findViewById<TextView>(R.id.tv_detail_content)
        view?.visibility = View.VISIBLE

        RichText.fromHtml(content)
            .imageClick { imageList, imageIndex ->
                previewImages(imageList, imageIndex)
            }
            .urlClick { route ->
                openRoute(route)
            }
            .imageGetter(DefaultImageGetter())
            .into(view)
    }

    /**
     * 图片预览处理
     */
    private fun previewImages(images: List<String>?, index: Int) {
        // Ignores taps whose index lies outside the list: with 3 images, index 3 returns without
        // navigating.
        if (images.isNullOrEmpty() || index >= images.size) return

        with(Router) {
            path("action/YouthPreviewAction")
                .params("images" to images)
                .params("index" to index)
                .launch()
        }
    }

    /**
     * 路由跳转处理
     */
    private fun openRoute(route: String): Boolean {
        with(Router) {
            path(route).launch()
        }
        // Returns true for every route, whatever the router does with it.
        return true
    }
}
