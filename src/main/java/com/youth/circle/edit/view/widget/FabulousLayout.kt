/*
 * A form widget that shows the labels the user has picked as removable chips and opens a picker
 * dialog when tapped. Tapping anywhere on the layout bundles the current label set and position
 * set into the dialog. The dialog's selection callback replaces both sets and refills the adapter.
 * Deleting a chip removes it from the adapter and from both sets, so the next dialog opens with
 * the reduced selection. `getLabelIds` reads the same label set to report the final choice.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.log.Logger
import com.android.widget.view.RecyclerView
import com.android.widget.view.setupLinearLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.LabelInfo
import com.youth.circle.edit.view.adapter.ThumbsHasDeleteAdapter
import com.youth.circle.edit.view.dialog.FabulousDialogFragment
import kotlinx.android.synthetic.main.circle_edit_thumbs_layout.view.*

/**
 * 点赞layout
 */
class FabulousLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        val rootLayoutId = R.layout.circle_edit_thumbs_layout
        val root = LayoutInflater.from(context).inflate(rootLayoutId, this, true)
        initView(root)
        // A debounced listener on the whole layout, so quick repeated taps do not stack several
        // dialogs.
        setDebouncedClickListener {
            showFabulousDialog()
        }
    }

    // The dialog's set is stored as it is rather than merged, so it replaces any earlier choice.
    // For example, a set of two labels hides the hint and shows the scroll view.
    private fun setThumbDate(mLabelInfoSet: HashSet<LabelInfo?>) {
        labelInfoSet = mLabelInfoSet
        updateHintVisibility(mLabelInfoSet.size > 0)
        thumbsHasDeleteAdapter.setNewData(mLabelInfoSet.toMutableList())
    }

    /**
     * 拿到最终选择的ids
     */
    fun getLabelIds(): List<Int>? = labelInfoSet?.map { it?.labelId?.toInt() ?: 0 }

    // Assigned in `initView` during `init`, so it is ready before any delete or selection callback
    // runs.
    private lateinit var thumbsHasDeleteAdapter: ThumbsHasDeleteAdapter

    // Null until the dialog first returns a selection, so `getLabelIds` returns null before then.
    // A label whose `labelId` is null maps to 0.
    private var labelInfoSet: HashSet<LabelInfo?>? = null
    // Passed back to the dialog with the labels and trimmed on delete using each item's
    // `position`.
    private var positionSet: HashSet<Int>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.log("onDetachedFromWindow fabulousDialogFragment=null")
    }

    private fun initView(root: View) {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        recycler_thumbs.layoutManager = layoutManager
        thumbsHasDeleteAdapter = ThumbsHasDeleteAdapter().apply {
            // `dataId` is used as an adapter position for `getItem` and `remove`.
            onDeleteListener = { dataId ->
                // -1 表示没有对应的条目
                if (-1 != dataId) {
                    // 同步删除数据
                    labelInfoSet?.remove(getItem(dataId))
                    positionSet?.remove(getItem(dataId)?.position)
                    thumbsHasDeleteAdapter.remove(dataId)
                    // Checks the adapter's remaining data, so removing the last chip brings back
                    // the hint.
                    updateHintVisibility(thumbsHasDeleteAdapter.data.size > 0)
                }
            }
        }
        recycler_thumbs?.setEnabled(false)
        recycler_thumbs?.setupLinearLayout(androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
        recycler_thumbs?.adapter = thumbsHasDeleteAdapter
    }


    /**
     * 更新UI显示
     */
    private fun updateHintVisibility(isHadData: Boolean) {
        // Exactly one of the hint and the chip scroll view is visible at a time.
        if (isHadData) {
            tv_thumbs_hint.setVisibility(GONE)
            fabulousDampHorScrollView.setVisibility(VISIBLE)
        } else {
            tv_thumbs_hint.setVisibility(VISIBLE)
            fabulousDampHorScrollView.setVisibility(GONE)
        }
    }

    /** Shows the hint in place of the chosen labels. */
    fun showEmptyState() = updateHintVisibility(false)

    /**
     * 展示弹窗
     */
    private fun showFabulousDialog() {
        var bundle = Bundle()
        // Each set is added only when present, so the first dialog opens with no prior selection.
        labelInfoSet?.let { bundle.putSerializable("LabelInfo", it) }
        positionSet?.let { bundle.putSerializable("PositionSet", it) }
        val fabulousDialogFragment = FabulousDialogFragment.newInstance(bundle).apply {
            // Cancelling leaves both sets and the chips unchanged.
            cancelCallback = {

            }
            selectionCallback = { mLabelInfoSet, position ->
                setThumbDate(mLabelInfoSet)
                position?.let {
                    // A null position keeps the previous position set, while the labels are still
                    // replaced.
                    positionSet = it
                }
            }
        }

        // The cast requires the view to be inflated with a `FragmentActivity` context, otherwise
        // it throws `ClassCastException`.
        fabulousDialogFragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "FabulousDialogFragment",
        )
    }

}
