/*
 * Shows a book's introduction as rich HTML text. initView reads the book id from the arguments set
 * by newInstance, and initData sends a Refresh intent for it. render sends the bookIntroduce field
 * of a LoadSuccess state, or the plain string of a GetJsonSuccess state, through showIntroduce.
 * There RichText fills tv_detail_content, image taps open a preview route and link taps open the
 * link as a router path. When the text is null or empty, the detail layout is hidden instead.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.syrora.richtext.RichText
import cn.syrora.richtext.ig.DefaultImageGetter
import com.android.mvi.fragment.MVIFragment
import com.youth.circle.R
import com.youth.circle.model.CircleBookIntroAction
import com.youth.circle.model.CircleBookIntroIntent
import com.youth.circle.model.CircleBookIntroModel
import com.youth.circle.model.CircleBookIntroState
import com.youth.circle.model.data.CircleBookDescInfo
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.circle_fragment_book_friend_introduce.*

/**
 * Description: 书籍简介Fragment
 */
class CircleBookIntroduceFragment : MVIFragment<CircleBookIntroState,CircleBookIntroIntent,CircleBookIntroAction>() {

    // Stays -1 when the arguments lack the "bookId" key, and that value is still sent in Refresh.
    private var bookId = -1
    companion object Factory{
        fun newInstance(bookId: Int): CircleBookIntroduceFragment{
            val fragment = CircleBookIntroduceFragment()
            val bundle = Bundle()
            bundle.putInt("bookId",bookId)
            fragment.arguments = bundle
            return fragment
        }

        // opens the image preview at the clicked position
        private fun openImagePreview(images: List<String>?, index: Int) {
            // A null or empty list, or an index past the end, launches nothing. For example, with
            // 3 images and index 3, no preview opens.
            if (!images.isNullOrEmpty() && index < images.size) {
                with(Router) {
                    path("action/YouthPreviewAction").params("images" to images).params("index" to index).launch()
                }
            }
        }

        /**
         * Always returns true after launching, and that value becomes the result of the urlClick
         * lambda.
         */
        private fun openRouterPath(url: String): Boolean {
            with(Router) {
                path(url).launch()
            }
            return true
        }
    }

    override val provider: CircleBookIntroModel by viewModels()

    override fun consume(action: CircleBookIntroAction) {
        when(action){
            is CircleBookIntroAction.NetShowMessage -> toast(action.message)
        }
    }

    override fun render(state: CircleBookIntroState) {
        when(state){
            is CircleBookIntroState.LoadSuccess -> {
                showComplete()
                showDescInfo(state.data)
            }
            is CircleBookIntroState.LoadFail ->{
                // A failure swaps the page for the empty view with the message, without calling
                // showComplete first.
                showEmpty(state.msg)
            }
            is CircleBookIntroState.GetJsonSuccess -> {
                showComplete()
                showIntroduce(state.data)
            }
            is CircleBookIntroState.GetJsonFail -> {
                // A failed fetch only ends the loading state, so any text already shown stays
                // visible.
                showComplete()
            }
            is CircleBookIntroState.Loading -> {
                showLoading()
            }
        }
    }

    private fun showIntroduce(text: String?) {
        if (!text.isNullOrEmpty()) {
            layout_book_detail?.visibility = View.VISIBLE
            RichText.fromHtml(text).imageClick { images, index ->
                openImagePreview(images, index)
            }.urlClick{
                openRouterPath(it)
            }.imageGetter(DefaultImageGetter())
                .into(tv_detail_content)
        }else {
            layout_book_detail?.visibility = View.GONE
        }
    }

    private fun showDescInfo(data: CircleBookDescInfo?) {
        // A null data object and a null intro both take the hiding branch of showIntroduce.
        showIntroduce(data?.bookIntroduce)
    }

    override fun getLayoutId() = R.layout.circle_fragment_book_friend_introduce

    override fun initData() {
        requestRefresh()
    }

    override fun initView() {
        bookId = arguments?.getInt("bookId")?:-1
    }

    fun requestRefresh() {
        send(CircleBookIntroIntent.Refresh(bookId))
    }


}
