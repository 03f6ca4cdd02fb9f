/*
 * Builds a shareable ranking poster from intent extras and the current user or institution
 * profile, then hands the poster's scroll view to the share base class as a bitmap. initView reads
 * the extras, fills in the avatar, the thank-you line and the rank panel, and draws a QR code into
 * the included share item. setShareBitmap later snapshots the ScrollView. The rank panel's titles
 * and values depend on the pairing of time_type and counting_type.
 */
package com.youth.welfare.view.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.ui.image.loadImage
import com.android.common.utils.BitmapUtils
import com.android.common.utils.sGetBitmapByView
import com.android.common.utils.log.Logger
import com.android.share.BaseShareActivity
import com.hjq.shape.view.ShapeImageView
import com.youth.router.annotation.RouterPath
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import com.youth.welfare.R

@RouterPath(scheme = "page/welfare/RankingPoster")
class WelfareRankingActivity : BaseShareActivity() {

   override fun setContentLayout(): Int = R.layout.activity_welfare_ranking

   // 类型：1公益时长 2公益人气榜
   private var countingType: String? = null

   // 时间：1月 2累计
   private var timeType: String? = null

   // 数据1：排名
   private var welfareNo: String? = null

   // 数据2 公益时长
   private var welfareTime: String? = null

   // 数据3 公益人气榜
   private var welfareHot: String? = null

   /**
    * Assigned in genBitmap and encoded into the QR image; it stays empty until then.
    */
   private var shareUrl: String = ""

   override fun initView() {
      super.initView()
      setTitle("分享长图")
      // 文字提示
      findViewById<TextView>(com.android.common.style.R.id.tvShareHint)?.text="长按扫码开启示例生活"
      initTrack()
      preIntent()

   }

   private fun genBitmap() {
      shareUrl = "http://welfare.example"+"/app"
      val bitmap = QrCodeGenerator.createQrBitmapWithLogo(
         url = shareUrl,
         width = 500,
         height = 500
      )

      // The QR ImageView sits inside the includeShareItem layout, so it is looked up through that
      // container; the null-safe call skips setting the image if the view is absent.
      findViewById<View>(R.id.includeShareItem).findViewById<ImageView>(com.android.common.style.R.id.habit_share_code)
         ?.setImageBitmap(bitmap)
   }

   private fun preIntent() {
      countingType = intent?.getStringExtra("counting_type")
      timeType = intent?.getStringExtra("time_type")
      welfareNo = intent?.getStringExtra("welfare_no")
      // A rank of "0" is displayed as "99+"; any other value, including null, passes through
      // unchanged.
      welfareNo = if("0"==welfareNo) "99+" else welfareNo
      welfareTime = intent?.getStringExtra("welfare_time")
      welfareHot = intent?.getStringExtra("welfare_hot")

      Logger.debug("countingType->$countingType timeType->$timeType welfareNo-> $welfareNo  welfareTime->$welfareTime welfareHot-> $welfareHot")



      val userData: YouthUserInfo? = UserDataSourceImpl.getUserInfo()
      val orgData: OrgInfo? = UserDataSourceImpl.getCurInstitution()
      // Institution data takes priority: the user's own logo and name are used only when the
      // current institution's field is null or empty. For example, an institution with a logo but
      // an empty name shows its own logo alongside the user's name.
      val headIcon: String? = if (orgData?.userLogo.isNullOrEmpty()) userData?.userLogo else orgData?.userLogo
      val name: String? = if (orgData?.userName.isNullOrEmpty()) userData?.userName else orgData?.userName


      val imageHead: ShapeImageView = findViewById(R.id.siv_author)
      imageHead.loadImage( headIcon, 50)
      val nameView: TextView = findViewById(R.id.tv_name)
      nameView.text = "谢谢你 , $name"

      // timeType 1 (month) sets the rank title per counting type, "本月排名" for duration and "本周排名"
      // for popularity, while timeType 2 (cumulative) always sets "累计排名"; any other pairing leaves
      // the layout's default texts.
      if (timeType=="1") {
         // 月
         if (countingType=="1") {
            // 公益时长
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankTitle).text = "本月排名"
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeTitle).text = "公益时长"

            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankNo).text = welfareNo.toString()
            // Duration gets an "h" suffix, so a welfare_time of "12" shows as 12h; popularity
            // values are shown bare.
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeHour).text = "${welfareTime}h"
         }else if (countingType=="2"){
            // 公益人气榜
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankTitle).text = "本周排名"
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeTitle).text = "公益人气榜"
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankNo).text = welfareNo.toString()
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeHour).text = welfareHot
         }
      }else if (timeType=="2"){
         // 累计
         findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankTitle).text = "累计排名"

         if (countingType=="1") {
            // 公益时长
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeTitle).text = "公益时长"
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankNo).text = welfareNo.toString()
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeHour).text = "${welfareTime}h"
         }else if (countingType=="2"){
            // 公益人气榜
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeTitle).text = "公益人气榜"
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvDayRankNo).text = welfareNo.toString()
            findViewById<View>(R.id.include_rank_info).findViewById<TextView>(R.id.tvTimeHour).text = welfareHot
         }
      }


      genBitmap()
   }


   override suspend fun setShareBitmap(): Bitmap? {
      // This override supplies the share image to BaseShareActivity; the image is taken from the
      // scrolWelfare ScrollView, so the texts and QR code set in initView must already be in
      // place.
      return getShareImage()
   }


   private fun getShareImage(): Bitmap? {
      return BitmapUtils.sGetBitmapByView(findViewById<ScrollView>(R.id.scrolWelfare))
   }

   private fun initTrack() {

   }


}
