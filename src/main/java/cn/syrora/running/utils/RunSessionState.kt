/*
 * Holds process-wide run session data in a singleton: last location, a list of map points, a
 * cursor into it and a running flag, plus helpers for hiding the keyboard and starting an
 * activity. Assigning a list, stepping with nextPoint and reset all move the cursor.
 */
package cn.syrora.running.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.amap.api.maps.model.LatLng

/**
 * 进程级的运行会话状态：最后已知位置、路径点列表与遍历游标。
 */
object RunSessionState {
    /** 最后已知位置。 */
    var lastLocation: Location? = null

    /** 路径点遍历游标。 */
    var pointIndex: Int = 0

    /** 会话是否在运行。 */
    var running: Boolean = false

    /** 路径点列表。传入空列表时忽略，否则替换列表并将游标归零。 */
    var pathPoints: MutableList<LatLng>? = mutableListOf()
        set(value) {
            // Null or empty assignments are ignored, which is why reset empties the list in place
            // instead of assigning an empty one.
            if (value.isNullOrEmpty()) return
            field = value
            pointIndex = 0
        }

    /** 隐藏软键盘。 */
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /** 遍历游标 +1，返回该位置的点（不存在时返回 null）。 */
    fun nextPoint(): LatLng? {
        // The cursor is incremented before the read, so with cursor 0 the call returns the point
        // at index 1; past the end it returns null while the cursor still advances.
        val next = ++pointIndex
        return pathPoints?.getOrNull(next).also {
            RunLogger.error("getCurPoint cup:$pointIndex")
        }
    }

    /** 重置状态：游标归零、清除最后位置并清空路径点。*/
    fun reset() {
        pointIndex = 0
        lastLocation = null
        pathPoints?.clear()
    }

    /** 路由跳转 — 非 Activity 上下文时补齐 NEW_TASK 标志。 */
    fun launchActivity(context: Context?, clazz: Class<*>, bundle: Bundle? = null) {
        val ctx = context ?: return
        val intent = Intent(ctx, clazz).apply {
            bundle?.let { putExtras(it) }
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }
}
