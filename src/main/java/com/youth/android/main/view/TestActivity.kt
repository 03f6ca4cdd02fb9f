/*
 * Screen registered under a router scheme; it logs two intent string extras and, when its text
 * view is tapped, asks the router to open a page by URL.
 */
package com.youth.android.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.utils.log.Logger
import com.youth.android.R
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router

@RouterPath(scheme = "activity/Test")
class TestActivity : AppCompatActivity() {

    /**
     * A missing intent or extra becomes an empty string; the first read happens in the log call.
     */
    private val a by lazy { intent?.getStringExtra("a") ?: "" }
    private val str by lazy { intent?.getStringExtra("str") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<AppCompatTextView>(R.id.tv_test).setOnClickListener {
            val url = "youthapp://youth.cn/page/app/Main?tab=mine"
            Router.launch(Router.path(url))
        }
        Logger.log("TestActivity", "a=$a,str=$str")
    }
}
