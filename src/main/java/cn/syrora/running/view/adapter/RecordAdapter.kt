/*
 * Shows RunRecord rows through an ArrayAdapter whose storage is the caller's own list, edited in
 * place. getView inflates item_record only when no row is recycled, keeps a RecordHolder in the
 * view tag, and bindRecord fills the holder's texts and wires clicks to the optional listeners.
 * Each mutator edits records, then calls notifyDataSetChanged.
 */
package cn.syrora.running.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import cn.syrora.running.R
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.utils.CommonUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * ArrayAdapter stores this same list, so changes made through records are what the adapter shows.
 */
class RecordAdapter(context: Context, val records: MutableList<RunRecord>) :
    ArrayAdapter<RunRecord>(context, R.layout.item_record, records) {

    var longClickListener: ((RunRecord) -> Unit)? = null

    var clickListener: ((RunRecord) -> Unit)? = null


    @SuppressLint("NotifyDataSetChanged")
    fun replaceRecords(mData: MutableList<RunRecord>) {
        // When mData is the backing list itself, clearing first would empty both lists, so only
        // the refresh runs.
        if (records !== mData) {
            records.clear()
            records.addAll(mData)
        }
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearRecords() {
        records.clear()
        this.notifyDataSetChanged()
    }

    fun bindRecord(holder: RecordHolder, record: RunRecord) {
        // A null duration shows 00:00 and a null distance shows 0.00, while a null mStartTime
        // leaves the date text null.
        val durationText = record.duration?.let { CommonUtils.formatDurationHms(it) }
        val startText = record.mStartTime?.let { CommonUtils.formatDateTimeOrEmpty(it) }
        holder.dateText.text = startText
        holder.dateText.text = startText

        holder.stepText.text = record.totalStep.toString()
        holder.timeText.text = durationText ?: "00:00"
        holder.countText.text = (record.distance ?: "0.00").toString()

        // Listeners are reattached on every bind so recycled rows report their current record.
        // Returning true consumes the long press, so the click listener does not also run.
        holder.itemView.setOnLongClickListener {
            longClickListener?.invoke(record)
            true
        }
        holder.itemView.setOnClickListener { v ->
            clickListener?.invoke(record)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val view: View
        val holder: RecordHolder

        // A recycled view already carries its holder in the tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)
            holder = RecordHolder(view)
            bindRecord(holder, getItem(position) as RunRecord)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as RecordHolder
            bindRecord(holder, getItem(position) as RunRecord)
        }

        convertView = view

        return convertView
    }

    fun removeRecord(data: RunRecord) {
        // remove uses equals and drops only the first matching record. An absent record changes
        // nothing, but the refresh still runs.
        records.remove(data)
        notifyDataSetChanged()
    }
}
