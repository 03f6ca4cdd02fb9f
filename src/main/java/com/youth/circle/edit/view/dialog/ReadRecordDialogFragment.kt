/*
 * Shows a dialog for choosing the book a reading note is about, from a list of commonly used books
 * or through a separate book search page. Arguments from newInstance seed the current book, and
 * readArguments copies them into the selection fields before the list loads. The nested adapter
 * writes the user's choice straight into those private fields and recolours the confirm button.
 * Confirm calls onConfirm only while hasSelection is true, and cancel dismisses and then calls
 * onCancel.
 */
package com.youth.circle.edit.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.android.base.BaseDialogFragment
import com.android.common.style.action.ToastAction
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.hjq.shape.layout.ShapeConstraintLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.action.GetCommonlyBookAction
import com.youth.circle.edit.model.data.UsedBookInfo
import com.youth.routercore.Router

/**
 * 读书笔记弹框
 */
class ReadRecordDialogFragment : BaseDialogFragment(), GetCommonlyBookAction, ToastAction {
    // 定义回调接口
    var onConfirm: ((selectedBookId: Int, selectedImageUrl: String, selectedTitle: String) -> Unit)? = null
    /**
     * onConfirm receives the book id, then the image URL, then the title, which differs from the
     * order of the fields below.
     */
    var onCancel: (() -> Unit)? = null

    /**
     * -1 means no book, and the adapter compares each row's bookId with this value when deciding
     * where the check mark goes.
     */
    private var selectedBookId: Int = -1
    private var selectedTitle: String = ""
    private var selectedImageUrl: String = ""
    /**
     * This starts false even when arguments name a book and is reset whenever the list is shown,
     * so confirming always needs a row to be tapped first.
     */
    private var hasSelection = false
    companion object {
        /**
         * A null bookId is stored as -1, while null title or imageUrl are stored as null and
         * become "" in readArguments.
         */
        fun newInstance(bookId: Int?,title: String?, imageUrl: String?) = ReadRecordDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("bookId", bookId ?: -1)
                putString("title", title)
                putString("imageUrl", imageUrl)
            }
        }
    }
    /**
     * This is registered as a field initializer so the launcher exists before the fragment is
     * created, as the Activity Result API requires.
     */
    private val bookPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onBookPicked(result)
    }
    override fun getLayoutId(): Int {
        return R.layout.circle_edit_dialog_read_record
    }

    /**
     * readArguments runs first so selectedBookId is set before loadCommonlyBooks binds rows that
     * compare against it.
     */
    override fun initView(view: View) {
        readArguments()
        requireView().findViewById<TextView>(R.id.tv_read_cancel).setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        requireView().findViewById<TextView>(R.id.tv_read_confirm).setOnClickListener {
            if (!hasSelection) {
                toast("请选择发布读书笔记的书籍")
                return@setOnClickListener
            }
            dismiss()
            onConfirm?.invoke(selectedBookId, selectedImageUrl,selectedTitle)
        }
        // This records an analytics event and then opens the search page through Router with
        // request code 1002, and it does not change the local selection.
        requireView().findViewById<ShapeConstraintLayout>(R.id.top_search_book_layout)?.setOnClickListener {
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "D00004", "读书笔记页-点击更换书籍-查找书籍", "读书笔记")
            Router.run {
                params(
                    path("page/book/BookSearch@Flutter"),
                    "flutter_request_code" to 1002
                ).launch()
            }
        }
        loadCommonlyBooks()
    }

    /**
     * Shows the progress bar and starts the fetch through the GetCommonlyBookAction extension.
     * showCommonlyBooks or showEmptyState hide the bar again.
     */
    private fun loadCommonlyBooks() {
        requireView().findViewById<ProgressBar>(R.id.read_progress_bar).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.read_progress_bar).getCommonlyBook()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only logs the returned data URI and leaves the selection unchanged.
        Log.e("ReadRecordDialogFragment", "data ${data?.data}")
    }
    private fun readArguments() {
        // getInt gives -1 here only when arguments is null, and newInstance always writes the key.
        selectedBookId = arguments?.getInt("bookId") ?: -1
        selectedTitle = arguments?.getString("title") ?: ""
        selectedImageUrl = arguments?.getString("imageUrl") ?: ""
    }

    /**
     * Each call builds a new adapter. A row tap sets selectedPosition, which rebinds every row and
     * lets convert toggle the tapped one.
     */
    override fun showCommonlyBooks(list: List<UsedBookInfo>) {
        requireView().findViewById<TextView>(R.id.tvTextUnit).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        hasSelection = false
        requireView().findViewById<ProgressBar>(R.id.read_progress_bar)?.visibility = View.GONE
        val readBookAdapter = ReadBookAdapter(list.toMutableList(), this, R.layout.item_read_book)
        readBookAdapter.setOnItemClickListener { adapter, view, position ->
            readBookAdapter.selectedPosition = position
        }
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_read)?.adapter = readBookAdapter

    }

    override fun showEmptyState() {
        requireView().findViewById<ProgressBar>(R.id.read_progress_bar)?.visibility = View.GONE
    }

    /**
     * Only RESULT_OK is handled. A missing readBookId gives -1, missing strings give "", and the
     * dialog closes even when no data came back.
     */
    private fun onBookPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = if (result.data != null) {
                result.data
            } else null
            if (data != null) {
                val bookId = data.getIntExtra("readBookId", -1)
                val bookTitle = data.getStringExtra("readTitle")
                val bookImg = data.getStringExtra("readBookImg")
                onConfirm?.invoke(bookId, bookImg.orEmpty(), bookTitle.orEmpty())
            }
            dismiss()
        }
    }

    /**
     * Being nested, the adapter can write the fragment's private selection fields and read
     * resources to recolour the confirm button.
     */
    class ReadBookAdapter(
        list: MutableList<UsedBookInfo>,
        private val fragment: ReadRecordDialogFragment,
        layoutResId: Int
    ) :
        YzBaseAdapter<UsedBookInfo>(layoutResId, list) {
        /**
         * This is a one-shot flag, so a tap toggles the tapped row once and later rebinds of that
         * row, such as from scrolling, do not flip it again.
         */
        private var toggleSelection = false
        var selectedPosition = -1
            set(value) {
                field = value
                toggleSelection = true
                notifyDataSetChanged() // 通知适配器更新，确保选中项正确显示
            }
        override fun convert(holder: BaseViewHolder?, item: UsedBookInfo?, position: Int) {
            val bookImage = holder?.findView<android.widget.ImageView>(R.id.iv_read_book_image)
            val bookTitle = holder?.findView<android.widget.TextView>(R.id.tv_read_book_title)
            val chooseImage = holder?.findView<android.widget.ImageView>(R.id.iv_read_book_choose)
            item?.bookCover?.let { cover ->
                if (bookImage != null) {
                    bookImage.loadImage(cover)
                }
            }
            bookTitle?.text = item?.bookTitle
            chooseImage?.visibility = if (item?.bookId == fragment.selectedBookId) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }


            // The tapped row's mark comes from the id comparison above. If the arguments gave id
            // 7, tapping that row finds the mark VISIBLE and clears the selection to -1. Tapping
            // it again finds it INVISIBLE and selects book 7. All other rows are set to GONE.
            if (selectedPosition == position) {
                // On rebinds without a new tap, the tapped row keeps the visibility set from the
                // id comparison.
                if (!toggleSelection) return
                toggleSelection = false
                chooseImage?.let {
                    if (it.visibility == View.VISIBLE) {
                        fragment.hasSelection = false
                        fragment.requireView().findViewById<TextView>(R.id.tv_read_confirm).setTextColor(fragment.resources.getColor(com.android.base.R.color.color_CCCCCC))
                        fragment.selectedImageUrl = ""
                        fragment.selectedTitle = ""
                        fragment.selectedBookId = -1
                    } else {
                        fragment.hasSelection = true
                        fragment.requireView().findViewById<TextView>(R.id.tv_read_confirm).setTextColor(fragment.resources.getColor(com.android.base.R.color.color_F65C15))
                        fragment.selectedImageUrl = item?.bookCover.orEmpty()
                        fragment.selectedTitle = item?.bookTitle.orEmpty()
                        fragment.selectedBookId = item?.bookId ?: -1
                    }
                    it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }else {
                chooseImage?.visibility = View.GONE
            }
        }
    }
}
