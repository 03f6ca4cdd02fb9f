package com.android.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.android.base.action.HandlerAction
import com.android.base.action.KeyboardAction

/**
 * Activity base: onCreate runs [initActivity], which sets the layout and then calls [initView]
 * and [initData].
 */
abstract class BaseActivity : AppCompatActivity(), HandlerAction, KeyboardAction {

    val TAG: String = javaClass.simpleName

    val context: Context
        get() = this

    /** The frame the layout is set into. */
    val contentView: ViewGroup?
        get() = findViewById(Window.ID_ANDROID_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActivity()
    }

    open fun initActivity() {
        initLayout()
        initView()
        initData()
    }

    /** A positive layout id wins; otherwise [getLayoutView], if any, becomes the content. */
    open fun initLayout() {
        val layoutId = getLayoutId()
        if (layoutId > 0) {
            setContentView(layoutId)
            return
        }
        getLayoutView()?.let { setContentView(it) }
    }

    open fun getLayoutId(): Int = 0

    open fun getLayoutView(): ViewGroup? = null

    open fun initView() {}

    open fun initData() {}

    override fun onDestroy() {
        removeCallbacks()
        super.onDestroy()
    }
}
