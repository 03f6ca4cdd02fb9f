/*
 * Shows the stored run records in a list. initData loads them from RunRecordStore on the IO
 * dispatcher and passes them to showRecords, which fills the adapter. Tapping a row opens
 * TraceDetailsActivity, a long press asks before calling deleteData, and the right toolbar button
 * clears every row. Each store call runs in a flow launched in lifecycleScope, so its result is
 * handled on the main thread and stops when the activity is destroyed.
 */
package cn.syrora.running.view.ui

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cn.syrora.running.R
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.view.adapter.RecordAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 跑步记录
 */
class RecordDataActivity : RunToolbarActivity() {

    private var listView: ListView? = null
    private var adapter: RecordAdapter? = null

    /**
     * The base class calls initView before initData, so the adapter exists before the loaded
     * records reach showRecords.
     */
    override fun initView() {
        super.initView()
        listView = findViewById(R.id.listView)
        setCenterTitle("跑步记录")
        setRightTitle("删除")
        adapter = RecordAdapter(this, ArrayList()).also { adapter ->
            adapter.longClickListener = { showDeleteDialog(it) }
            // A null record is sent as the id string "0" under the key "idSpl".
            adapter.clickListener = {
                var intent = Intent(
                    this,
                    TraceDetailsActivity::class.java
                )
                intent.putExtra("idSpl", ((it?.id ?: 0L).toString()))
                startActivity(intent)
            }
            listView?.adapter = adapter
        }
    }

    fun deleteData(runRecord: RunRecord) {
        flow<Int?> { emit(RunRecordStore.getInstance()?.saveRecord(runRecord)) }
            .flowOn(Dispatchers.IO)
            .onEach {
                // Only a result of exactly 1 removes the row. A null result (no store instance) or
                // any other count leaves the list unchanged.
                if (it == 1) {
                    adapter?.removeRecord(runRecord)
                }
            }
            .launchIn(lifecycleScope)
    }

    fun showRecords(list: List<RunRecord?>?) {
        // A null list keeps the current rows. Null entries are dropped, so [a, null, b] shows two
        // rows.
        list?.let { adapter?.replaceRecords(it.filterNotNull().toMutableList()) }
        // The logged size counts null entries, or prints "null" for a null list.
        RunLogger.error("findRunRecordAll doOnNext " + list?.size)
    }

    override fun onRightClick(rightButton: View?) {
        flow<Int?> { emit(RunRecordStore.getInstance()?.deleteAllRecords()) }
            .flowOn(Dispatchers.IO)
            .onEach {
                // The rows are cleared once the store has deleted any.
                if (it != null && it > 0) {
                    adapter?.clearRecords()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showDeleteDialog(drunRecord: RunRecord?) {
        // A null record opens no dialog.
        drunRecord ?: return
        val builder = AlertDialog.Builder(this)
        builder.setTitle("温馨提示")
            .setCancelable(false)
            .setMessage("删除当前数据？")
            .setPositiveButton("删除") { dialog, which ->
                deleteData(drunRecord)
                // The dialog cannot be cancelled, so only these two buttons close it, and each one
                // reports the click to the tracking helper.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton("取消") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .show()
    }

    override fun initData() {
        flow<List<RunRecord?>?> {
            emit(RunRecordStore.getInstance()?.getAllRecords())
        }
            .flowOn(Dispatchers.IO)
            .onEach { showRecords(it) }
            .launchIn(lifecycleScope)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.activity_run_record_list
    }
}
