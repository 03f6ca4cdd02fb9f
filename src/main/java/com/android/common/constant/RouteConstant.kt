/*
 * Route strings used with the Flutter side, grouped by their prefix: page/, action/, or the single
 * activity/ entry. Entries ending in flutterMarker get "@Flutter" appended at compile time, so
 * accountSettingFlutterPage is "page/mine/AccountSettingPage@Flutter". Several page routes equal
 * the path part of the H5 addresses in ConstantKt. For example, circleDetailPage matches
 * circleDetailUrl after the base address, so changing one path means checking the other.
 */
package com.android.common.constant

/**
 * 功能描述：Flutter的路由常量
 */


object RouteConstant {

    //帖子详情
    const val circleDetailPage = "page/circle/CircleDetail"
    //海报
    const val rankingPosterPage = "page/poster/RankingPoster"
    //帖子收藏
    const val circleCollectHistoryPage = "page/circle/CircleCollectHistory"
    //书荒榜
    const val bookToplistPage = "page/circle/booktoplist"
    //账号注销
    const val cancellationAccountPage = "page/mine/CancellationAccount"
    //团队
    const val habitTeamDetailAction = "action/habit/TeamDetail"
    //创建团队
    const val habitTeamCreateAction = "action/habit/TeamCreate"
    //引导解散
    const val guideDismissAction = "action/guide/dismiss"
    /**
     * Path segments keep their capitals, such as Splash, and are part of the exact string.
     */
    const val splashInfoAction = "action/Splash/info"
    const val runStatusRuleAction = "action/run/RunStatusRule"
    const val runHabitRuleAction = "action/run/habitRule"
    //分享到团队
    const val habitTeamShareAction = "action/habit/TeamShare"
    //海报分享
    const val circlePosterShareAction = "action/circle/PosterShare"
    const val circleOrganizationsAction = "action/circle/Organizations"
    //跑步结束分享
    const val fastShareRunAction = "action/run/FastShareRun"
    //福利我得
    const val welfareMyPage = "page/welfare/my"

    /**
     * The welfare routes here use both the page/welfare/ and the action/Welfare/ forms, with
     * different capitals.
     */
    const val welfareMainPage = "page/welfare/welfareMain"
    //福利海报
    const val welfareRankingPosterPage = "page/welfare/RankingPoster"

    const val welfareMineAction = "action/Welfare/mine"

    const val publicWelfareDoPage = "page/publicWelfare/do"

    const val welfareListPage = "page/information/welfareList"

    //资讯详情
    const val informationDetailPage = "page/information/InformationDetail"

        // 海报分享
    const val rankPosterSharePage ="page/circle/RankPosterShare"
    //习惯打卡详情
    const val habitDetailPage = "page/habit/HabitDetail"
    //习惯打卡全部
    const val habitAllAction = "action/habit/HabitAll"
    //团队全部
    const val habitTeamAllAction = "action/habit/TeamAll"
    //打卡报名
    const val habitSignUpPage = "page/habit/HabitSignUp"
    //习惯打卡排行榜
    const val habitRankingListPage = "page/habit/RankingList"
    /**
     * Its value starts with page/action/ rather than action/, so grouping by prefix must not
     * assume every action constant starts with action/.
     */
    const val circleEditAction = "page/action/CircleEditAction"
    //找同事搜索
    const val colleagueSearchAction = "action/ColleagueSearchAction"
    //点赞详情
    const val thumbsDetailPage = "page/like/ThumbsDetail"
    const val userInfoPage = "page/user/UserInfo"
    const val likePage = "page/user/Like"

    const val flutterInitAction = "action/FlutterInitAction"
    const val runAction = "action/RunAction"
    /**
     * The only route in this object with the activity/ prefix. The run entries around it are
     * actions.
     */
    const val runDetailActivity = "activity/RunDetail"
    const val uploadRunAction = "action/UploadRunAction"
    const val runLastRunRecordAction = "action/RunLastRunRecodeInfoAction"
    const val webBridgeAction = "action/WebBridgetAction"
    //引导Action
    const val guideAction = "action/guideAction"

    /**
     * This must stay a const val, because the Flutter page routes below insert it by string
     * template. A template in a const declaration may only use constant values.
     */
    const val flutterMarker = "@Flutter"
    //账号设置
    const val accountSettingFlutterPage = "page/mine/AccountSettingPage${flutterMarker}"
    //图书搜索
    const val bookSearchFlutterPage = "page/book/BookSearch${flutterMarker}"
    //添加图书
    const val addBookFlutterPage = "page/circleEdit/AddBook${flutterMarker}"
    //找同事搜索
    const val colleagueSearchFlutterPage = "page/colleague/ColleagueSearch${flutterMarker}"
    //申请记录
    const val applyHistoryFlutterPage = "page/apply/history${flutterMarker}"
    //排行榜标识
    const val welfareRankingFlutterPage = "page/welfare/ranking${flutterMarker}"
}
