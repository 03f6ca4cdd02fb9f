package com.android.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * thirdParty and packageName are null together; such entries count as not installed, so authorize
 * and share report an error instead of calling the SDK.
 */
enum class Platform(val thirdParty: SHARE_MEDIA?, val packageName: String?) {
    /**第三方分享*/
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),//微信
    /**
     * Shares its package with WECHAT, as QZONE does with QQ.
     */
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),//微信朋友圈
    QQ(SHARE_MEDIA.QQ, packageName = "com.tencent.mobileqq"),//QQ
    QZONE(SHARE_MEDIA.QZONE, packageName = "com.tencent.mobileqq"),//QZONE空间
    WXWORK(SHARE_MEDIA.WXWORK, "com.tencent.wework"),//企微
    DING(SHARE_MEDIA.DINGTALK, "com.alibaba.android.rimet"),//钉钉

    Link(thirdParty = null, packageName = null),//复制链接
    DELETE(thirdParty = null, packageName = null),//删除
    PING(thirdParty = null, packageName = null),
    TOU(thirdParty = null, packageName = null),
    LOCUS(thirdParty = null, packageName = null),
    POSTER(thirdParty = null, packageName = null),// 生成海报

    RECOMMEND(thirdParty = null, packageName = null),//推荐
    CancelRECOMMEND(thirdParty = null, packageName = null),//取消推荐
    COLLECT(thirdParty = null, packageName = null),//收藏
    CANCELCOLLECT(thirdParty = null, packageName = null),//取消收藏
}
