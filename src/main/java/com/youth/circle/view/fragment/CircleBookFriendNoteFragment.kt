/*
 * Shows a paged list of notes for one book through an MVI base class, where intents go out via
 * send and results come back as states to render and one-off actions to consume. newInstance
 * stores the book id in the arguments, and initView reads it back, builds the adapter and wires
 * load-more to send Next. initData then sends Refresh with that id. render relies on mAdapter,
 * which initView only creates when a book id was supplied.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.model.CircleBookNoteAction
import com.youth.circle.model.CircleBookNoteIntent
import com.youth.circle.model.CircleBookNoteState
import com.youth.circle.model.CircleBookNoteViewModel
import com.youth.circle.view.adapter.CircleListAdapter
import kotlinx.android.synthetic.main.circle_fragment_book_friend_note.*

/**
 * Description: 书友读后感Fragment
 */
class CircleBookFriendNoteFragment : MVIFragment<CircleBookNoteState, CircleBookNoteIntent, CircleBookNoteAction>() {

    // -1 means no id was passed, and initView stops its setup when it sees it.
    private var bookId = -1
    private lateinit var mAdapter: CircleListAdapter

    companion object Factory{

        /**
         * The "bookId" key must match the one initView reads, or every fragment falls back to -1.
         */
        fun newInstance(bookId: Int): CircleBookFriendNoteFragment{
            val fragment = CircleBookFriendNoteFragment()
            val bundle = Bundle()
            bundle.putInt("bookId", bookId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override val provider: CircleBookNoteViewModel by viewModels()

    override fun consume(action: CircleBookNoteAction) {
        when(action){
            is CircleBookNoteAction.NetShowMessage -> toast(action.message)
        }
    }

    override fun render(state: CircleBookNoteState) {
        when(state){
            is CircleBookNoteState.LoadSuccess -> {
                showComplete()
                handleLoadSuccess(state)
            }
            is CircleBookNoteState.LoadFail -> {
                showComplete()
                // When the flag is true the whole page becomes an empty view with the message;
                // otherwise only the load-more footer shows failure and the loaded items stay.
                if(state.boolean)
                    showEmpty(state.msg)
                else
                    mAdapter.loadMoreFail()

            }
            is CircleBookNoteState.Loading -> {
                showLoading()
            }
        }
    }

    private fun handleLoadSuccess(state: CircleBookNoteState.LoadSuccess) {
        // A refresh result replaces the list, or shows the empty drawable when nothing came back.
        // A later page that comes back null or empty ends paging through loadMoreEnd instead of
        // clearing the list.
        if(state.refresh){
            refreshFinish()
            if(state.data.isNullOrEmpty())
                showEmpty(com.android.common.style.R.drawable.empty_like)
            else
                mAdapter.setNewData(state.data)
        }else{
            if(state.data.isNullOrEmpty())
                mAdapter.loadMoreEnd()
            else
                mAdapter.addData(state.data)
        }
    }


    override fun getLayoutId() = R.layout.circle_fragment_book_friend_note

    override fun initData() {
        requestRefresh()
    }

    override fun initView() {
        bookId = arguments?.getInt("bookId")?:-1
        // Returning here leaves mAdapter unset and the list without an adapter.
        if(bookId == -1) return
        mAdapter = CircleListAdapter(this)
        mAdapter.setOnLoadMoreListener(noteList){
            // load the next page of notes
            send(CircleBookNoteIntent.Next)
        }
        // The "2" string is handed to the adapter as is.
        mAdapter.fromCircleType = "2"
        noteList.adapter = mAdapter
        noteList?.setupLinearLayout()
    }

    fun requestRefresh() {
        send(CircleBookNoteIntent.Refresh(bookId))
    }

}
