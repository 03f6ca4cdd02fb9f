/*
 * Holds the server base address and the relative route strings for the app's requests. baseUrl is
 * chosen from agreementAccepted when the object is first initialized. Every other member is a
 * compile-time constant path with no host, grouped by route prefix such as /app/habit,
 * /app/circleArticle or /app/msg. A path edited here changes the route at every use site.
 */
package com.android.net

import com.android.common.constant.agreementAccepted

/**
 * As a Kotlin object this is a single instance, initialized on first access to a non-const member
 * such as baseUrl.
 */
object ApiConfig {
     /**
      * Evaluated once, at object initialization, so a later change to agreementAccepted does not
      * update it unless something assigns baseUrl again. True picks the https api host and false
      * the plain-http pre-api host.
      */
     var baseUrl = if (agreementAccepted) "https://api.example" else "http://pre-api.example"

     /**
      * const val is inlined at each use site, so reading a path never initializes the object or
      * evaluates baseUrl. Each path starts with a slash and carries no host; this one shares the
      * /app/free prefix with freePointCommonOptPath.
      */
     const val appInfoPath = "/app/free/info/appInfo"

     //版本更新
     const val versionInfoPath = "/app/versionInfo/versionInfo"

     //登录
     const val smsLoginSmsCodePath = "/user/login/smsLoginSmsCode"

     //退出登陆
     const val userLogoutPath = "/user/login/userLogout"

     //账号注销
     const val userCancelLogoutPath = "/user/login/userCancelLogout"

     //账号登陆
     const val smsLoginPath = "/user/login/smsLogin"

     //完善信息
     const val addInfoToLoginPath = "/user/login/addInfoToLogin"

     /**
      * Shares the /user/login prefix with the login, logout and account paths above it.
      */
     const val appLoginToWebPath = "/user/login/appLoginToWeb"

     //共用上传
     const val commonUploadPath = "/app/file/common/upload"

     //图像上传
     const val imgUploadPath = "/app/file/img/upload"

     //上传头像
     const val editUserLogoPath = "/user/userModify/editUserLogo"

     //获取运动记录列表
     const val getMyRunListPath = "/app/myRun/getMyRunList"

     /**
      * One of five /app/myLike routes, with getMyArticleLikePath, isLikePopUpPath,
      * getLikePopUpInfoPath and cancelPopUpPath.
      */
     const val getLikeCountPath = "/app/myLike/getLikeCount"

     //用户主页
     const val getUserPageInfoPath = "/app/person/getUserPageInfo"

     /**
      * Shares the /app/person prefix with getUserPageInfoPath.
      */
     const val getUserArticleListPath = "/app/person/getUserArticleList"

     /**
      * One of nine /app/habitContest routes; the other eight run from habitUserGroupInfoPath to
      * existCreateButtonPath.
      */
     const val habitContestFirstVisitPath = "/app/habitContest/firstVisit"

     const val tabIndexListPath = "/app/index/tabIndexList"

     /**
      * Like shareTextGetPath, this nests below the single-segment /app/habit routes, here under
      * /app/habit/group/user.
      */
     const val groupUserDelPath = "/app/habit/group/user/del"

     const val circleTabListPath = "/app/circleTab/circleTabList"

     /**
      * The list and details routes share /app/circleArticle with the six pub*Article publishing
      * routes further down.
      */
     const val articleListPath = "/app/circleArticle/articleList"

     const val articleDetailsPath = "/app/circleArticle/articleDetails"

     //精选列表
     const val handpickArticleListPath = "/app/circleArticle/handpickArticleList"

     //运动超人列表（三条）
     const val runListTop3Path = "/app/runList/runListTop3"

     //阅读榜上单（三条）
     const val bookListTop3Path = "/app/bookList/bookListTop3"

     //资讯列表
     const val infoListPath = "/app/publicWelfareInfo/infoList"

     //资讯标签列表
     const val infoTabPath = "/app/publicWelfareInfo/infoTab"

     /**
      * The three /app/publicWelfareInfo routes here, together with infoListPath, infoTabPath and
      * infoCollectListPath, form one route family.
      */
     const val infoDetailsPath = "/app/publicWelfareInfo/infoDetails"

     /**
      * Paired with cancelCollectInfoPath; the two differ only in the last segment.
      */
     const val collectInfoPath = "/app/publicWelfareInfo/collectInfo"

     const val cancelCollectInfoPath = "/app/publicWelfareInfo/cancelCollectInfo"

     const val myHabitListPath = "/app/habit/myHabitList"

     const val allHabitListPath = "/app/habit/allHabitList"

     const val getCommunityPath = "/app/community/getCommunity"

     const val getCommunityListPath = "/app/community/getCommunityList"

     //app轮播图
     const val queryIndexBannerListPath = "/app/banner/queryIndexBannerList"

     /**
      * Shares /app/banner with queryIndexBannerListPath.
      */
     const val addBannerUvAndPvPath = "/app/banner/addBannerUvAndPv"

     const val shareBookPosterPath = "/app/bookList/shareBookPoster"

     const val bookRecommendPath = "/app/bookList/bookRecommend"

     const val recommendArticlePath = "/app/recommend/recommendArticle"

     /**
      * Paired with recommendArticlePath; the /app/recommend family also holds
      * recommendLimitThreePath and recommendWillPushMsgPath.
      */
     const val cancelRecommendArticlePath = "/app/recommend/cancelRecommendArticle"

     /**
      * Distinct from getHabitRulePath: both live under /app/habit but name different server
      * routes.
      */
     const val getUserHabitRulePath = "/app/habit/getUserHabitRule"

     //获取习惯规则
     const val getHabitRulePath = "/app/habit/getHabitRule"

     const val recommendLimitThreePath = "/app/recommend/recommendLimitThree"

     //根据习惯ID查找所有用户打卡记录
     const val myHabitListByHabitIdPath = "/app/habit/myHabitListByHabitId"

     const val recommendWillPushMsgPath = "/app/recommend/recommendWillPushMsg"

     //获取公众福利列表
     const val publicWelfareListPath = "/app/publicWelfare/publicWelfareList"

     //获取公众福利专家列表
     const val publicWelfareExpertPath = "/app/publicWelfare/publicWelfareExpert"

     const val publicWelfareTabPath = "/app/publicWelfare/publicWelfareTab"

     //获取公众福利我的公益列表
     const val myPublicWelfarePath = "/app/publicWelfare/myPublicWelfare"

     //公益时间轴列表
     const val publicWelfareTimeListPath = "/app/publicWelfare/publicWelfareTimeList"

     //公益记录
     const val publicWelfareRecordPath = "/app/publicWelfare/publicWelfareRecord"

     //公益热榜列表
     const val publicWelfareHotListPath = "/app/publicWelfare/publicWelfareHotList"

     //公益个人信息
     const val publicWelfareUserInfoPath = "/app/publicWelfare/publicWelfareUserInfo"

     /**
      * Lives under /app/publicWelfareInfo, separate from the /app/circleCollect and /app/collect
      * families.
      */
     const val infoCollectListPath = "/app/publicWelfareInfo/infoCollectList"

     /**
      * The four /app/circleCollect routes differ only in their final segment: collect,
      * cancelCollect, collectCount and collectList.
      */
     const val circleCollectPath = "/app/circleCollect/collect"

     const val circleCancelCollectPath = "/app/circleCollect/cancelCollect"

     const val circleCollectCountPath = "/app/circleCollect/collectCount"

     const val circleCollectListPath = "/app/circleCollect/collectList"

     const val shareRunPosterPath = "/app/runList/shareRunPoster"

     //获取所有个性标签
     const val getLabelListPath = "/app/label/getLabelList"

     const val getPersonLabelPath = "/app/label/getPersonLabel"

     const val getTopicListPath = "/app/topic/getTopicList"

     const val addTopicPath = "/app/topic/addTopic"

     const val getLabelArticlePath = "/app/label/getLabelArticle"

     /**
      * One of six pub*Article routes under /app/circleArticle; pubArticleMsgPath is not among
      * them, as it sits under /app/habitClockIn.
      */
     const val pubRunOutdoorsArticlePath = "/app/circleArticle/pubRunOutdoorsArticle"

     //获取用户阅读榜上单信息
     const val getMyBookListPath = "/app/MyBook/getMyBookList"

     /**
      * Topic-based article lookup sits under /app/topic, while label-based lookup,
      * getLabelArticlePath, sits under /app/label.
      */
     const val getArticleByTopicIdPath = "/app/topic/getArticleByTopicId"

     const val getCommonlyUsedBooksPath = "/app/book/getCommonlyUsedBooks"

     /**
      * Shares /app/book with getCommonlyUsedBooksPath, listBookPath, getBookIntroductionPath,
      * getBookTopDetailPath, addBookPath and editBookPath.
      */
     const val getBookListPath = "/app/book/getBookList"

     //公共图书接口查询
     const val listBookPath = "/app/book/list"

     const val leaderPushMsgPath = "/app/habitClockIn/leaderPushMsg"

     //通过用户ID和习惯ID获取用户身份
     const val getUserTypeByHabitIdPath = "/app/habit/getUserTypeByHabitId"

     const val getRunRecordByIdPath = "/app/run/getRunRecordById"

     const val habitArticleListPath = "/app/habitClockIn/habitArticleList"

     //查询习惯打卡详情接口
     const val clockInDetailsMsgPath = "/app/habitClockIn/clockInDetailsMsg"

     const val habitClockInDetailsPath = "/app/habitClockIn/habitClockInDetails"

     //查询未读消息总量
     const val getUnReadMsgToTalPath = "/app/msg/getUnReadMsgToTal"

     /**
      * The /app/msg unread-count routes spell their segments differently, getUnReadMsgToTal
      * against getOrgUnReadMsgTotal; URL paths are case-sensitive, so each must stay exactly as
      * written.
      */
     const val getCountUnReadMsgPath = "/app/msg/getCountUnReadMsg"

     const val getCountOrgUnReadMsgPath = "/app/msg/getCountOrgUnReadMsg"

     const val getOrgUnReadMsgTotalPath = "/app/msg/getOrgUnReadMsgTotal"

     const val addRunLogPath = "/app/run/addRunLog"

     /**
      * The constant name and the final segment differ: the route ends in getMessageList, so search
      * by the string rather than the name.
      */
     const val msgRecordListPath = "/app/msg/getMessageList"

     const val pubNormalArticlePath = "/app/circleArticle/pubNormalArticle"

     const val pubBookArticlePath = "/app/circleArticle/pubBookArticle"

     /**
      * Separate from thirdPartyAuthQrCodePath: this one is under /app/auth/qrCode, the other under
      * /app/thirdParty/auth.
      */
     const val getQrCodeUserPath = "/app/auth/qrCode/get/user"

     const val pubRunArticlePath = "/app/circleArticle/pubRunArticle"

     //我的点赞历史
     const val getMyArticleLikePath = "/app/myLike/getMyArticleLike"

     const val groupClockInListPath = "/app/habitClockIn/groupClockInList"

     const val personalClockInListPath = "/app/habitClockIn/personalClockInList"

     const val getRunInfoPath = "/app/run/getRunInfo"

     const val addRunRecordPath = "/app/run/addRunRecord"

     const val isLikePopUpPath = "/app/myLike/isLikePopUp"

     const val getLikePopUpInfoPath = "/app/myLike/getLikePopUpInfo"

     const val cancelPopUpPath = "/app/myLike/cancelPopUp"

     const val clockInGroupDetailsPath = "/app/habitClockIn/clockInGroupDetails"

     const val likeListPath = "/app/likeList/likeList"

     const val shareLikePosterPath = "/app/likeList/shareLikePoster"

     /**
      * Ends in operationList like circleOperationListPath but under /app/comment/operation rather
      * than /app/circleOperation.
      */
     const val commentOperationListPath = "/app/comment/operation/operationList"

     //点赞操作接口
     const val likeOpsPath = "/app/commentLike/likeOps"

     const val thirdPartyAuthQrCodePath = "/app/thirdParty/auth/qrCode"

     //圈子文章发布接口
     const val pubCommunityArticlePath = "/app/circleArticle/pubCommunityArticle"

     const val testApiPath = "/app/test/testApi"

     const val getBookIntroductionPath = "/app/book/getBookIntroduction"

     const val getBookTopDetailPath = "/app/book/getBookTopDetail"

     /**
      * The habitContest routes from here to existCreateButtonPath share one prefix with
      * habitContestFirstVisitPath.
      */
     const val habitUserGroupInfoPath = "/app/habitContest/habitUserGroupInfo"

     const val habitContestDetailsPath = "/app/habitContest/habitContestDetails"

     const val habitContestGroupListPath = "/app/habitContest/habitContestGroupList"

     const val habitContestUserListPath = "/app/habitContest/habitContestUserList"

     const val groupDetailsPath = "/app/habitContest/groupDetails"

     const val groupOperationPath = "/app/habitContest/groupOperation"

     const val joinInGroupPath = "/app/habitContest/joinInGroup"

     const val existCreateButtonPath = "/app/habitContest/existCreateButton"

     const val pubLikeArticlePath = "/app/circleArticle/pubLikeArticle"

     const val clockInMsgPath = "/app/habitClockIn/clockInMsg"

     const val pubArticleMsgPath = "/app/habitClockIn/pubArticleMsg"

     const val habitDetailsPath = "/app/habit/habitDetails"

     //分享文本
     const val shareTextGetPath = "/app/habit/share/text/get"

     const val clockInGroupDetailsUserListPath = "/app/habitClockIn/clockInGroupDetailsUserList"

     //日历打卡
     const val habitClockInCalendarPath = "/app/habitClockIn/habitClockInCalendar"

      //获取所有二级评论
     const val getSubCommentListPath = "/app/commentComment/getSubCommentList"

     /**
      * Shares /app/commentComment with getSubCommentListPath, publishPath and deleteCommentPath.
      */
     const val getCommentListPath = "/app/commentComment/getCommentList"

     const val publishCommentPath = "/app/commentComment/publish"

     //删除评论
     const val deleteCommentPath = "/app/commentComment/deleteComment"

     //去除点赞
     const val cancelLikePath = "/app/commentLike/cancelLike"

     //收藏查询
     const val collectListPath = "/app/collect/collectList"

     //添加收藏
     const val collectAddPath = "/app/collect/add"

     /**
      * Paired with collectAddPath under /app/collect, a family distinct from /app/circleCollect.
      */
     const val collectCancelPath = "/app/collect/cancel"

     //自由积分共通操作
     const val freePointCommonOptPath = "/app/free/point/common/opt"

     /**
      * Paired with editBookPath; both take the /app/book prefix.
      */
     const val addBookPath = "/app/book/add"

     const val editBookPath = "/app/book/edit"

     const val inviteCountPath = "/app/invite/inviteCount"

     const val departmentInfoListPath = "/app/userInfo/departmentInfoList"

     //圈子操作
     const val circleOperationListPath = "/app/circleOperation/operationList"

     //举报
     const val complaintCircleArticlePath = "/app/circleOperation/complaintCircleArticle"

     /**
      * Shares /app/circleOperation with the operation list, complaint, delete and hide routes.
      */
     const val complaintTypeListPath = "/app/circleOperation/complaintTypeList"

     //删除圈子
     const val delCircleArticlePath = "/app/circleOperation/delCircleArticle"

     /**
      * Sits under /app/sys/img, unlike validContextPath and appConfigPath, which sit directly
      * under /app/sys.
      */
     const val sysTimePath = "/app/sys/img/sysTime"

     //隐藏圈子
     const val hideCircleArticlePath = "/app/circleOperation/hideCircleArticle"

     const val  validContextPath = "/app/sys/validContext"

     /**
      * Shares the /app/sys prefix with validContextPath.
      */
     const val appConfigPath = "/app/sys/appConfig"
}
