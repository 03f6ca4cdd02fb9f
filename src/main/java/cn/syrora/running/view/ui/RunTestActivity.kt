/*
 * A test screen on the toolbar base activity. initView binds the content views and wires buttons
 * that open other screens, launch an indoor run, save height and gender into the run user info,
 * and preview speed colours. It then calls printDistanceDebug, which writes distance and pace
 * figures into the tips text. An indoor run first checks notifications and then the recognition
 * permission. Only after that does startIndoorRun open RunningDataActivity and schedule this
 * screen to close.
 */
package cn.syrora.running.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.permission.RunPermissionUtils
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunNotifyUtils
import cn.syrora.running.utils.RunTraceUtils

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng

class RunTestActivity : RunToolbarActivity() {



    private var runStartButton: View? = null

    private var runRecordButton: View? = null

    //打开语音
    private var openVoiceView: View? = null

    //获取步行轨迹
    private var walkTraceButton: View? = null

    //提示
    private var tipsText: TextView? = null

    private var colorBgView: View? = null

    private var makeColorView: View? = null

    private var textColorEdit: EditText? = null

    private var agTextColorEdit: EditText? = null
    private var runIndoorView: View? = null
    private var saveView: View? = null

    private var heightEdit: EditText? = null

    private var genderCheckBox: CheckBox? = null

    /**
     * Passes the agreement flag straight to AMap's MapsInitializer; the start button calls it with
     * true before opening TestWalkDataActivity.
     */
    fun updatePrivacyAgree(isAgree: Boolean) {
        MapsInitializer.updatePrivacyAgree(this, isAgree)

    }

    /**
     * 设置高德隐私合规接口。
     */
    protected fun updatePrivacyConfig(): Boolean {
        var isAgreePrivacy = false

        // Privacy display is reported to AMap before agreement, and agreement is always given
        // here; the local flag that is returned keeps its initial false.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        return isAgreePrivacy
    }

    private fun startIndoorRun() {
        // Clears the run log before a new indoor run begins.
        IRunMannerImpl.deleteLogFile()
        // Reuses the extras this screen was started with, so they travel on to RunningDataActivity
        // with yzRunType added.
        val bundle = intent.extras ?: Bundle()
        bundle.putString("yzRunType", "inDoor")
        this@RunTestActivity.apply {
            val mIntent = Intent(this, RunningDataActivity::class.java)
            mIntent.putExtras(bundle)
            startActivity(mIntent)
        }
        // The run type is also stored in IRunMannerImpl, not only in the intent extras.
        IRunMannerImpl.setRunType("inDoor")
        // Finishing waits 5000 ms on runIndoorView's handler; if that view is null nothing is
        // posted and this screen stays open.
        runIndoorView?.postDelayed({
            finish()
        }, 5000)

    }

    private fun startRunIndoorAction(context: Activity) {
        // Notifications are checked first; when they are off the dialog can only lead to
        // notification settings, and the permission request is skipped.
        if (!RunNotifyUtils.areNotificationsEnabled(context)) {
            RunConfig.showDialog(
                context,
                "取消",
                "去开启",
                "您没有开启通知权限"
            ) {
                // 如果没通知权限，去跳转通知权限页面
                RunNotifyUtils.openNotificationSettings(context)
            }
            return
        }
        // A granted permission starts the run; a refusal only posts a message. The never-ask
        // branch shows a dialog whose actions either start the run anyway or open app details
        // settings.
        RunPermissionUtils.requireRecognitionPermission(context, callBack = {
            if (!it) {
                RunConfig.postEvent("您没有授权健身运动权限，可能会导致跑步步数不准确哦！")
            } else {

                startIndoorRun()
            }
        }, neverHavePermissionCallBack = {
            RunConfig.showDialog(
                context,
                "忽略",
                "去设置",
                "您没有授权健身运动权限，可能会导致跑步步数不准确哦",
                null, 0, { startIndoorRun() }, {
                    RunPermissionUtils.openAppDetailsSettings(context)
                }
            )

        })
    }

    /**
     * Computes the distance between two fixed nearby points and a pace for ds = 2006 ms (s =
     * 2.006). With a dot-decimal default locale, formatting 0.2 gives "0.20" and 0.22525 gives
     * "0.22". All of these go into tipsText.
     */
    private fun printDistanceDebug() {
        bindColorWatchers()
        val pre = LatLng(23.175036, 113.51029)
        val cur = LatLng(23.17496490441522, 113.51032741586252)
        val curDistance = RunTraceUtils.calcDistance(pre, cur)
        val ds = 2006L
        val s = ds / 1000.0f
        val sp = RunTraceUtils.formatPaceMinutes(curDistance, ds)
        val sps = RunTraceUtils.calcPaceValue(1f, 2L)
        val spstr = String.format("%.2f", 0.2)
        val spstrs = String.format("%.2f", 0.22525)

        // The converted coordinates are not used here; each call only logs them.
        convertGpsCoord(23.180995, 113.51364)
        convertGpsCoord(23.184334, 113.519884)


        val pre2 = LatLng(23.180995, 113.51364)
        val cur2 = LatLng(23.184334, 113.519884)
        val curDistance2 = RunTraceUtils.calcDistance(pre2, cur2)
        tipsText?.text =
            "ds=$ds s=$s  curDistance=${curDistance} sp=$sp sps=$sps spstr=$spstr spstrs=$spstrs ,ptr=$curDistance2"

        bindColorWatchers()
    }

    /**
     * Supplies the layout that the base class inflates into its content ViewStub.
     */
    override fun setContentLayoutId(): Int {
        return R.layout.layout_run_test
    }

    /**
     * All view lookups below are null-safe, so an id missing from the layout disables that control
     * instead of crashing.
     */
    override fun initView() {
        super.initView()
        setCenterTitle("跑步测试")

        runStartButton = findViewById(R.id.runStart)

        runRecordButton = findViewById(R.id.runRecord)

        openVoiceView = findViewById(R.id.openVoice)

        walkTraceButton = findViewById(R.id.getWalkTrace)

        tipsText = findViewById(R.id.tv_tips)

        textColorEdit = findViewById(R.id.ed_text_color)
        agTextColorEdit = findViewById(R.id.ag_text_color)
        makeColorView = findViewById(R.id.tv_make_color)
        colorBgView = findViewById(R.id.v_color_bg)
        runIndoorView = findViewById(R.id.runIndoor)
        saveView = findViewById(R.id.tv_make_save)
        heightEdit = findViewById(R.id.ed_h)
        genderCheckBox = findViewById(R.id.mCheckBox)
        updatePrivacyConfig()
        runStartButton?.setOnClickListener {
            updatePrivacyAgree(true)
            startActivity(Intent(this@RunTestActivity, TestWalkDataActivity::class.java))

        }

        runRecordButton?.setOnClickListener {
            startActivity(Intent(this@RunTestActivity, RecordDataActivity::class.java))
        }

        openVoiceView?.setOnClickListener {
            startActivity(Intent(this@RunTestActivity, MediaPlayerActivity::class.java))
        }

        walkTraceButton?.setOnClickListener {
            startActivity(Intent(this@RunTestActivity, TestWalkDataActivity::class.java))
        }
        runIndoorView?.setOnClickListener {
            startRunIndoorAction(this)
        }
        saveView?.setOnClickListener {
            // Accepted heights run from 0.6 to 2.6 inclusive: 1.75 passes, while 2.7 and 0.5 show
            // a toast and stop.
            val h = CommonUtils.parseDoubleOr(heightEdit?.text?.toString())
            if (h > 2.6) {
                Toast.makeText(
                    this@RunTestActivity,
                    "身高不能大于2.6米", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            } else if (h < 0.6) {
                Toast.makeText(
                    this@RunTestActivity,
                    "身高不能小于0.6米", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // userInfo is changed in place. After the two puts it can only be empty if it is null,
            // so the success toast shows exactly when the manager and its user info exist.
            val params = RunConfig.getManner()?.userInfo
            params?.put("height", h)
            // A checked box stores gender "2", otherwise "1".
            params?.put("gender", if (genderCheckBox?.isChecked == true) "2" else "1")
            if (!params.isNullOrEmpty()) {
                Toast.makeText(
                    this@RunTestActivity,
                    "保存成功", Toast.LENGTH_SHORT
                ).show()
            }

        }
        // The debug output runs last, then the empty onPostInit hook.
        printDistanceDebug()
        onPostInit()

    }

    protected fun onPostInit() {
    }

    /**
     * Converts a GPS coordinate into AMap's coordinate system. The log prints longitude first,
     * while the returned array holds latitude at index 0 and longitude at index 1.
     */
    private fun convertGpsCoord(lat: Double, lon: Double): Array<Double> {
        val converter = CoordinateConverter(this) // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(
            DPoint(
                lat,
                lon
            )
        ) //lat, lon DPoint类型
        val dPoint = converter.convert()
        val gLatitude: Double = dPoint.latitude
        val gLongitude: Double = dPoint.longitude

        RunLogger.info("$gLongitude,$gLatitude")
        return arrayOf(gLatitude, gLongitude)
    }

    /**
     * Each call replaces the click listener but adds another TextWatcher to textColorEdit;
     * printDistanceDebug calls this twice.
     */
    fun bindColorWatchers() {
        makeColorView?.setOnClickListener {
            val text = textColorEdit?.text?.toString()
            if (!text.isNullOrEmpty()) {
                // Text that is not a number, such as a lone "-", leaves the colour as it is.
                val value = text.toFloatOrNull() ?: return@setOnClickListener
                // The click path passes only the speed value, unlike the watcher, which also
                // passes the agTextColorEdit value.
                colorBgView?.setBackgroundColor(RunTraceUtils.getSpeedColor(value))

            }

        }
        textColorEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The background is recoloured only when textColorEdit changes to a number.
            // agTextColorEdit is read at that moment and passed as null if it is empty or not a
            // number.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val ds = s.toString().toFloatOrNull() ?: return
                    colorBgView?.setBackgroundColor(
                        RunTraceUtils.getSpeedColor(
                            ds,
                            agTextColorEdit?.text?.toString()?.toDoubleOrNull()
                        )
                    )

                }
            }
        })

    }


}
