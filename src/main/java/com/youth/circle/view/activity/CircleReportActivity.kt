/*
 * Shows a report screen for an article whose id comes from the "articleId" intent extra. The
 * screen has a four-column grid of complaint reasons loaded from the server, a free-text field
 * with a character counter, and a submit button. initView wires the grid adapter, the text
 * watcher, the clear icon and the submit handler, then starts the reason-list request. The
 * adapter's data list is shared state: tapping a cell flips isSeletor flags in it, and the submit
 * handler reads the first selected item from it. Submission posts only non-empty fields and closes
 * the screen two seconds after a successful result.
 */
package com.youth.circle.view.activity

import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.utils.StringUtils
import com.android.net.NetManner
import com.android.net.scope.launchAndroidLifecycleOwner
import com.android.widget.view.ClearEditText
import com.android.widget.view.RecyclerView
import com.android.widget.view.createGridLayout
import com.youth.circle.R
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.ReportInfo
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "page/report/CircleReport")
class CircleReportActivity : BaseToolbarActivity() {


    /**
     * Assigned in initView before any click or network callback can read it; getComplaintTypeData
     * replaces its whole data list.
     */
    private var mAdapter: YzBaseAdapter<ReportInfo>? = null
    /**
     * Null when the extra is absent, in which case complaintCircle leaves the articleId parameter
     * out.
     */
    private var articleId: String? = null

    override fun initView() {
        super.initView()
        articleId = intent?.getStringExtra("articleId")

        findViewById<RecyclerView>(R.id.recycler_list_report)?.run {
            createGridLayout(4)
        }

        mAdapter = object : YzBaseAdapter<ReportInfo>(R.layout.item_report_reason) {
            override fun convert(holder: BaseViewHolder?, item: ReportInfo?, position: Int) {
                val label = item?.complaintBusinessTypeText ?: ""
                val mTitleText = holder?.getTextView(R.id.mTitleText)
                val view = holder?.getView(R.id.ll_view)
                val labelLength = label.length

                mTitleText?.text = label
                // Shrinks longer labels to fit a grid cell: an 8-character label gets 9sp, a 6- or
                // 7-character one 11sp, and 5 or fewer characters 14sp.
                when {
                    labelLength > 7 -> {
                        mTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
                    }

                    labelLength > 5 -> {
                        mTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                    }

                    else -> {
                        mTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    }
                }
                // Both branches set background and colour explicitly, so a recycled cell never
                // keeps the styling of the item it showed before.
                if (item?.isSeletor == true){
                    view?.setBackgroundResource(com.android.common.style.R.drawable.shape_ffece3_corner_3)
                    mTitleText?.setTextColor(ContextCompat.getColor(mContext, com.android.base.R.color.colorPrimaryDark))
                }else{
                    view?.setBackgroundResource(com.android.common.style.R.drawable.shape_black5_corner_3)
                    mTitleText?.setTextColor(ContextCompat.getColor(mContext, com.android.base.R.color.title))
                }

                holder?.itemView?.setOnClickListener {
                    this.selectReason(item)
                }
            }

            // Items whose complaintBusinessType matches the tapped item toggle their flag, so
            // tapping a selected cell deselects it. Every other item is cleared, which keeps the
            // selection to one type. The whole list is then redrawn and the scroll view jumps to
            // the top.
            fun selectReason(item: ReportInfo?) {
                this@CircleReportActivity.mAdapter?.data?.forEach {
                    if (it.complaintBusinessType == item?.complaintBusinessType) {
                        it.isSeletor = !it.isSeletor
                    } else {
                        it.isSeletor = false
                    }
                }
                this@CircleReportActivity.mAdapter?.notifyDataSetChanged()

                this@CircleReportActivity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_UP)

            }

        }
        findViewById<RecyclerView>(R.id.recycler_list_report)?.run {
            this.adapter = mAdapter
        }
        //监听输入框的实时变化
        findViewById<ClearEditText>(R.id.et_report_reason)?.run {
            this.addTextWatcher {
                // Re-reads the field on each change. The clear icon shows only while there is
                // text, and the counter shows length against 200, so 37 characters gives "37/200".
                // Submit is enabled only when the text is not all whitespace.
                setAfterTextChanged {_->
                    val string = this@CircleReportActivity.findViewById<ClearEditText>(R.id.et_report_reason).text.toString()
                    if (string.isNotEmpty()) {
                        this@CircleReportActivity.findViewById<ImageView?>(R.id.iv_Clear)?.setVisibilityIfChanged(View.VISIBLE)
                    } else {
                        this@CircleReportActivity.findViewById<ImageView?>(R.id.iv_Clear)?.setVisibilityIfChanged(View.GONE)
                    }
                    this@CircleReportActivity.findViewById<TextView>(R.id.tvReportNum).setText(string.length.toString() + "/200")
                    this@CircleReportActivity.findViewById<Button>(R.id.report_commit).apply {
                        this.isEnabled = string.trim().isNotEmpty()
                    }
                }
            }
        }
        //清空按钮
        findViewById<ImageView>(R.id.iv_Clear)?.setOnClickListener {
            findViewById<ClearEditText>(R.id.et_report_reason).apply {
                // Clearing the text fires the watcher above, which hides this icon, resets the
                // counter and disables submit.
                if (this.text.toString().isNotEmpty()) {
                    this.setText("")
                }
            }
        }
        //提交按钮
        findViewById<Button>(R.id.report_commit)?.setOnClickListener {
            // The same trimmed text is used both for the special-character check and for the
            // request.
            val complaintContext = findViewById<ClearEditText>(R.id.et_report_reason).text.toString().trim()
            //判断输入框内是否存在特殊字符
            if (StringUtils.containsSpecialCharacters(complaintContext)) {
                toast("不能包含特殊字符")
                return@setOnClickListener
            }
            //判断用户是否选择了投诉原因
            val selectReason = this@CircleReportActivity.mAdapter?.data?.firstOrNull { it.isSeletor }
            // A reason is required only when the list loaded with items. If the list is null or
            // empty, submission goes ahead with a null type, which complaintCircle then leaves
            // out.
            if (this@CircleReportActivity.mAdapter?.data != null && this@CircleReportActivity.mAdapter?.data?.isNotEmpty() == true && selectReason == null) {
                toast("请选择一个投诉原因")
                return@setOnClickListener
            }
            //提交请求
            complaintCircle(complaintContext,selectReason?.complaintBusinessType)
        }
        //获取投诉列表数据
        getComplaintTypeData()
    }

    private fun complaintCircle(reason:String?,complaintBusinessType:String?) {
        // Runs in a coroutine tied to this activity's lifecycle; null or empty values are left out
        // of params rather than sent as blanks.
        launchAndroidLifecycleOwner{
            val params = HashMap<String, String?>()
            if (!articleId.isNullOrEmpty()) {
                params["articleId"] = articleId
            }
            if (!reason.isNullOrEmpty()) {
                params["complaintContext"] = reason
            }
            if (!complaintBusinessType.isNullOrEmpty()) {
                params["complaintBusinessType"] = complaintBusinessType
            }
            val response = with(NetManner) {
                postFromNetBase<ActionResult>("/app/circleOperation/complaintCircleArticle", params)
            }.await()
            // Only an explicit true result counts as success. A missing data object or a false
            // result shows the server message and keeps the screen open. On success the message
            // stays on screen for 2000 ms before finish.
            if (response.data?.result == true) {
                toast(response.message)
                postDelayed({
                    finish()
                }, 2000)
            } else {
                toast(response.message)
            }
        }
    }

    /**
     * 获取投诉类型
     */
    private fun getComplaintTypeData() {
        launchAndroidLifecycleOwner{
            val response = with(NetManner) {
                getFromNetBase<List<ReportInfo>>("/app/circleOperation/complaintTypeList")
            }.await()
            val data = response.data
            // An empty or failed list leaves the adapter and the reason section unchanged, so the
            // submit check will not demand a selection.
            if (!data.isNullOrEmpty()) {
                mAdapter?.setNewData(data)
                findViewById<LinearLayout>(R.id.ll_reason)?.setVisibilityIfChanged(View.VISIBLE)
            }
        }
    }

    /**
     * Supplies the content layout that initView's view ids are looked up in.
     */
    override fun setContentLayoutId(): Int = R.layout.activity_report
}
