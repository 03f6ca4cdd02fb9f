/*
 * Camera QR-scanning screen built on the capture base activity, with a back button and a way to
 * decode a code from an album photo. For a photo, the album selector service supplies a file path.
 * The image is decoded and parsed off the main thread, and on success the text goes back to the
 * caller under CameraScan.SCAN_RESULT with RESULT_OK before the screen closes. Camera scanning
 * gets a beep and vibration once the base setup has run.
 */
package com.android.common.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.android.common.album.AlbumSelector
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RouterPath(scheme = "activity/ScanQr")
class ScanQrActivity : CaptureActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status bar in sticky immersive mode; the translucent
        // status flag below keeps the bar see-through over the content.
        val option = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.decorView.systemUiVisibility = option

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        findViewById<View>(R.id.ivLeft).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tv_photo).setOnClickListener {
            getImage {
                parseImage(it)
            }
        }
    }

    private fun parseImage(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // File decoding and code parsing run on the IO dispatcher; an unreadable file gives
            // null and never reaches the parser.
            val result: String? = BitmapFactory.decodeFile(path)?.let { CodeUtils.parseQRCode(it) }
            withContext(Dispatchers.Main) {
                // Without a readable code the scan screen stays open and nothing is returned.
                if (result == null) return@withContext
                val intent = Intent()
                intent.putExtra(CameraScan.SCAN_RESULT, result)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun getImage(resultCallback: (path: String) -> Unit) {
        (Router.router_Service_LAMBDA.invoke("", AlbumSelector::class.java) as? AlbumSelector)?.let {
            val argument = Bundle()
            argument.putBoolean("isCrop", false)
            argument.putInt("choiceType", 1)
            // Only the first item is used; a missing item or path is ignored.
            it.selector(this, argument) { media ->
                media?.getOrNull(0)?.realPath?.takeIf { path -> path.isNotEmpty() }?.let { path -> resultCallback(path) }
            }
        }
    }


    override fun initCameraScan() {
        super.initCameraScan()
        // Enables a beep and vibration on the camera scan object once the base camera setup has
        // run.
        getCameraScan().setPlayBeep(true).setVibrate(true)
    }
}
