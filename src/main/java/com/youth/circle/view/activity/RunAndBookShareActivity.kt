/*
 * Shows a shareable challenge poster built from intent extras and two server responses. When data
 * loads, the user's page info is fetched first, then either a running poster or a book poster,
 * depending on posterType. Both results are bound into the share layout, and the screen is marked
 * complete. If either request fails, the catch block shows the empty state instead. When sharing,
 * the bitmap is captured from a scroll view cached inside the same layout.
 */
package com.youth.circle.view.activity

import android.graphics.Bitmap
import android.widget.ScrollView
import com.android.common.utils.BitmapUtils
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.android.share.BaseShareActivity
import com.quarevo.easytrack.util.trackPageView
import com.youth.circle.R
import com.youth.circle.model.data.BookPoster
import com.youth.circle.model.data.RunPoster
import com.youth.circle.view.widget.RunAndBookShareLayout
import com.youth.mine.data.model.MineUserInfo
import com.youth.router.annotation.RouterPath
import com.youth.user.api.UserDataSourceImpl

@RouterPath(scheme = "page/circle/RankPosterShare")
class RunAndBookShareActivity : BaseShareActivity() {
    /**
     * Extras are read once, on first access; a missing time, timeType or type is sent as an empty
     * string in the poster request.
     */
    private val time by lazy { intent?.extras?.getString("time") }
    private val timeType by lazy { intent?.extras?.getString("timeType") }
    private val type by lazy { intent?.extras?.getString("type") }
    /**
     * The default "3" applies only when extras exist but lack the key; if the intent has no extras
     * at all, this is null, which fails the "3" check and selects the book poster.
     */
    private val posterType by lazy { intent?.extras?.getString("posterType", "3") }
    override fun setContentLayout(): Int = R.layout.activity_run_book_share
    private fun initTrack() {
        trackPageView(this)
        // posterType "3" is the running poster, anything else the reading poster
        if (posterType == "3") {
            com.quarevo.easytrack.core.EasyTrack.trackEventParams(
                HashMap<String, Any>().apply {
                    put("eventId", "S00011")
                    put("event_name", "21天跑步挑战榜-分享海报")
                    put("channel", "公司动态")
                },
                HashMap<String, Any>().apply {
                    put("eventId", "29")
                }
            )
        } else {
            com.quarevo.easytrack.core.EasyTrack.trackEventParams(
                HashMap<String, Any>().apply {
                    put("eventId", "S00014")
                    put("event_name", "21天读书挑战榜-分享海报")
                    put("channel", "公司动态")
                },
                HashMap<String, Any>().apply {
                    put("eventId", "33")
                }
            )
        }
    }

    override fun initView() {
        super.initView()
        // Tracking runs after the base view setup, so each screen creation logs one page view and
        // one poster event.
        initTrack()
    }

    override fun initData() {
        super.initData()
        // The two requests run one after the other in the same coroutine, because the poster is
        // bound together with the user info.
        launchLifecycleOwner {
            // Missing user or org IDs are sent as empty strings rather than stopping the request.
            val orgUserId = UserDataSourceImpl.getUserId() ?: ""
            val orgId = UserDataSourceImpl.getCurOrgId() ?: ""
            val userPageInfoBean = with(NetManner) {
                postFromNetBase<MineUserInfo>(
                    "/app/person/getUserPageInfo",
                    HashMap<String, Any>().apply {
                        put("orgUserId", orgUserId)
                        put("orgId", orgId)
                        put("page", "1")
                        put("pageSize", "10")
                    }
                )
            }.await().data
            if (posterType != "3") {
                val bookPoster: BookPoster = with(NetManner) {
                    shareBookPoster<BookPoster>(HashMap<String, String>().apply {
                        put("time", time ?: "")
                        put("timeType", timeType ?: "")
                        put("type", type ?: "")
                    })
                }.await()
                // The safe call skips binding if the layout is not found, but showComplete still
                // runs.
                findViewById<RunAndBookShareLayout>(R.id.share_layout)?.apply {
                    this.bindPosterData(userPageInfoBean, bookPoster, posterType, timeType, time, type)
                }
                showComplete()
            } else {
                val runPoster: RunPoster = with(NetManner) {
                    shareRunPoster<RunPoster>(HashMap<String, String>().apply {
                        put("time", time ?: "")
                        put("timeType", timeType ?: "")
                        put("type", type ?: "")
                    })
                }.await()
                findViewById<RunAndBookShareLayout>(R.id.share_layout)?.apply {
                    this.bindPosterData(userPageInfoBean, runPoster, posterType, timeType, time, type)
                }
                showComplete()
            }
        }.catch {
            // The exception message may be null, and it is passed through unchanged.
            showEmpty(it.message)
        }
    }

    private fun getShareImage(): Bitmap? {
        // The capture takes the view cached under scrollviewImage inside the share layout, so the
        // layout must already be inflated when this runs.
        return BitmapUtils.captureView(
            findViewById<RunAndBookShareLayout>(R.id.share_layout).getCachedView(
                R.id.scrollviewImage
            ) as ScrollView
        )
    }

    /**
     * The share base class obtains its image through this override, and a null capture is returned
     * as is.
     */
    override suspend fun setShareBitmap(): Bitmap? {
        return getShareImage()
    }
}
