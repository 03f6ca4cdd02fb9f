/*
 * A web-page toolbar with back and close buttons and a title, styled from a mutable
 * WebToolbarBuilder. The button listeners are set up in the constructor and read the builder at
 * click time, so callbacks set later still take effect. Changes to builder fields only reach the
 * views when updateToolbar is called. updateToolbar then shows or hides the bar and applies the
 * left buttons and the title.
 */
package com.android.common.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.ext.unwrapActivity
import com.android.common.style.widget.TextView
import com.android.common.ui.R

/**
 * Web 专用的Toolbar
 */
class AppWebToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable: if it is set to null, updateToolbar does nothing, and both buttons fall back to
     * their default activity behavior.
     */
    var mWebToolbarBuilder: WebToolbarBuilder? = WebToolbarBuilder()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar_webview, this, true)
        // Must run after inflation, since it looks up navigationBack in the inflated layout.
        initBackClick()
        findViewById<ImageView>(R.id.navigationClose)?.setOnClickListener {
            // A closeAction replaces the default, which finishes the activity unwrapped from the
            // context.
            if (mWebToolbarBuilder?.closeAction != null) {
                mWebToolbarBuilder?.closeAction?.invoke()
            } else {
                context.unwrapActivity()?.finish()
            }
        }
    }

    // 修改样式配置类
    class WebToolbarBuilder {
        /**
         * Each field takes effect only on the next updateToolbar call.
         */
        var visible = true                     //是否显示顶部栏
        var title: String? = ""                //标题文字
        var titleGravity: String = "2"         //标题居中方式 居左1 居中2 居右3
        var showBackButton: Boolean = true     //后退按钮
        var showCloseButton: Boolean = true    //关闭按钮
        var showRightMenu: Boolean = true      //更多按钮
        var allowBackPress: Boolean = true     //是否允许返回(web)
        var backAction: (() -> Unit)? = null  //点击返回按钮回调，为空时执行默认返回
        var closeAction: (() -> Unit)? = null //点击关闭按钮回调
    }

    // 标题栏设置
    @SuppressLint("RtlHardcoded")
    private fun setTitleStyle(builder: WebToolbarBuilder) {
        // A null or empty title leaves whatever text is already shown.
        builder.title?.let {
            if (it.isNotEmpty()) findViewById<TextView>(R.id.toolbarTitle)?.text = builder.title
        }
        // Only the codes "1", "2" and "3" change the gravity; any other value keeps the current
        // gravity.
        when (builder.titleGravity) {
            "1" -> {
                findViewById<TextView>(R.id.toolbarTitle)?.gravity = Gravity.LEFT
            }
            "3" -> {
                findViewById<TextView>(R.id.toolbarTitle)?.gravity = Gravity.RIGHT
            }
            "2" -> {
                findViewById<TextView>(R.id.toolbarTitle)?.gravity = Gravity.CENTER
            }
            else -> {}
        }
        // Visibility follows the text actually displayed, so an earlier setTitle keeps the title
        // visible even when the builder title is empty.
        if (!findViewById<TextView>(R.id.toolbarTitle)?.text.isNullOrEmpty()) findViewById<TextView>(R.id.toolbarTitle)?.visibility =
            VISIBLE else findViewById<TextView>(R.id.toolbarTitle)?.visibility = GONE
        requestLayout()
    }

    private fun setLeftMenuStyle(builder: WebToolbarBuilder) {
        // The left menu container is always made visible, even when both buttons are hidden.
        findViewById<LinearLayout>(R.id.left_menus)?.visibility = VISIBLE
        findViewById<ImageView>(R.id.navigationBack)?.visibility =
            if (builder.showBackButton) VISIBLE else GONE
        findViewById<ImageView>(R.id.navigationClose)?.visibility =
            if (builder.showCloseButton) VISIBLE else GONE
    }


    private fun setRightMenuStyle(builder: WebToolbarBuilder) {
    }

    fun updateToolbar() {
        val style = mWebToolbarBuilder ?: return
        if (style.visible) {
            visibility = VISIBLE
            setLeftMenuStyle(style)
            setTitleStyle(style)
            setRightMenuStyle(style)
        } else {
            visibility = GONE
        }
    }

    /**
     * Returns null if the layout has no toolbarTitle view.
     */
    fun getTitle(): String? {
        return findViewById<TextView>(R.id.toolbarTitle)?.text?.toString()
    }

    /**
     * This changes only the view, not the builder's title, so a later updateToolbar with a
     * non-empty builder title overwrites it.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.toolbarTitle)?.text = title
    }

    /**
     * 初始化点击事件
     */
    fun initBackClick() {
        val context = this.context
        // The activity is looked up once here, and the click listener uses this captured
        // reference.
        val activity: Activity? = context?.unwrapActivity()
        //点击事件
        findViewById<ImageView>(R.id.navigationBack)?.setOnClickListener {
            //如果没有被拦截 默认返回
            if (mWebToolbarBuilder?.backAction != null) {
                mWebToolbarBuilder?.backAction?.invoke()
            } else {
                // With no backAction, the back button acts like the system back press on that
                // activity.
                activity?.onBackPressed()
            }
        }

    }

}
