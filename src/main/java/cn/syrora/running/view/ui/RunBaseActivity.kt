/*
 * Runs the same setup order on every screen at creation: it sets the layout, then calls the view,
 * theme and data hooks that subclasses override.
 */
package cn.syrora.running.view.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

abstract class RunBaseActivity : AppCompatActivity() {

    open fun getLayoutView(): ViewGroup? = null

    open fun getLayoutId(): Int = -1

    /**
     * The order matters: views must exist before initTheme and initData use them.
     */
    open fun initActivity() {
        initLayout()
        initView()
        initTheme()
        initData()
    }

    open fun initLayout() {
        var layoutId = getLayoutId()
        // A positive layout id takes priority. The default of -1 falls through to getLayoutView,
        // and if that is null too, no content view is set.
        if (layoutId > 0) {
            setContentView(layoutId)
            return
        }
        getLayoutView()?.let { setContentView(it) }
    }

    open fun initView() {}

    open fun initData() {}

    open fun initTheme() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
    }
}
