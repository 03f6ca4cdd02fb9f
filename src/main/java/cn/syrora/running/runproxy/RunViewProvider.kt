/*
 * Creates run views and dialogs; every default returns null or does nothing, so hosts override
 * only what they render.
 */
package cn.syrora.running.runproxy

import android.content.Context
import android.view.View

interface RunViewProvider{
    fun createRunView(context: Context): View? = null
    fun createRunPanel(context: Context): RunItemView? = null
    fun getRunStatus(): RunMetrics? = null
    fun setStatusBarStyle(context: Context, statusBar: View? = null){
    }
    /**
     * dismissType defaults to -1, and both listeners are optional; the default body ignores them
     * all.
     */
    fun showCommonDialog(context: Context, title: CharSequence?, message: CharSequence?, positive: CharSequence?,
                         negative: CharSequence? = null, dismissType:Int = -1,
                         positiveListener: (()-> Unit)? = null, negativeListener: (()-> Unit)? = null){
    }
}
