package com.android.common.constant

//================参数===================
    //运动内容参数
    const val contentKey = "content"

    //成功的参数
    const val successKey = "is_success"

    //用户id参数
    const val userIdKey = "userId"

    //上传的id参数
    const val uploadRunIdKey = "uploadRunId"

    //本地运动id参数
    const val localRunIdKey = "localRunId"

    //未完成的运动
    const val unFinishRunKey = "unFinishRun"

    //未上传的运动
    const val unUploadKey = "unUpload"

    //微信的扩展参数
    const val wxExtInfoKey = "wx_ext_Info"

    //手机号码
    const val phoneNumberKey = "phoneNumber"

    //是否重新选择
    const val isSelectAgainKey = "isSelectAgain"

    //书名
    const val bookNameKey = "bookName"

    //帖子跳转类型
    const val thumbsTypeKey = "thumbs_type"
    //我收到的
    const val thumbsFromMyKey = "thumbs_from_my"
    //我给的
    const val thumbsFromOtherKey = "thumbs_from_other"
    //点赞的标签id
    const val thumbsLabelIdKey = "thumbs_labelId"
    //需要进入的tab
    const val thumbsTabTypeKey = "thumbs_tabType"

    //赛事id
    const val pwIdKey = "pwId"
    //话题Id
    const val topicIdKey = "topicId"
    //入口类型参数
    const val communityTypeKey = "community_type"
    //书荒排行榜
    const val rankTypeKey = "rankType"
    //书荒分类
    const val bookTopCurrentItemKey = "book_top_current_item"

    //flutter路由参数
    const val routerParametersKey = "key_router_parameters"
    //计时类型
    const val timeTypeKey = "time_type"
    /**
     * Key for the counting type, with the value "counting_type". It differs from countingTypeParam
     * ("countingType"), which is declared beside the ranking-list address. The two strings are not
     * equal, so one cannot stand in for the other when reading or writing a value.
     */
    const val countingTypeKey = "counting_type"
    //福利NO
    const val welfareNoKey = "welfare_no"
    //福利时间
    const val welfareTimeKey = "welfare_time"
    //功能开关是否开启
    const val featureEnabled = true
    //时光的热梗
    const val welfareHotKey = "welfare_hot"
    //用户是否取消注销
    const val userCancelLogoutKey = "userCancelLogout"
    //flutter跳转的请求码
    const val flutterRequestCodeKey = "flutter_request_code"

//================参数===================


//================值===================
    //运动中的状态（在悬浮窗内使用）
    const val runningStatus = "running"

    //改版前的地址
    const val legacyBaseUrl = "http://legacy.example/app"
    //运动完成的状态
    const val runFinishStatus = "runFinish"

    //新的地址
    const val gatewayBaseUrl = "https://gateway.example"

    //主页的类名
    const val mainActivityName = "MainAct"

    //测试环境地址
    const val devEmulatorBaseUrl = "http://10.0.2.18:10700"

    //团队的id
    const val organizationsKey = "organizations"

    //测试环境地址
    const val testBaseUrl = "http://10.0.0.36:8080/test"
    //团队的组织ID
    const val organizationsFinishKey = "organizationsFinish"

    //新的地址(预发布)
    const val preGatewayBaseUrl = "http://pre-gateway.example"

    //预发布
    const val codeZero = "0"

    //是否同意协议
    var agreementAccepted = true

    //生产
    const val codeOne = "1"

    //H5生产地址
    const val h5ProdBaseUrl = "https://h5.example"

    //开发
    const val codeTwo = "2"
    //H5测试地址
    const val h5TestBaseUrl = "http://test.h5.example"

    //测试
    const val codeThree = "3"

    //H5基础地址
    var baseUrl = h5ProdBaseUrl
    //是否解析足迹
    const val runParseVisibleKey = "RUN_PARSE_VISIBLE"
    //隐私政策（读取时总是按当前的baseUrl拼接）
    var privacyUrl = "$baseUrl/web-app/privacy"
        get() = "$baseUrl/web-app/privacy"
    //1.隐私政策
    const val dataCode1="1"
    //用户协议
    var agreementUrl = "$baseUrl/web-app/agreement"
        get() = "$baseUrl/web-app/agreement"
    //2.用户协议
    const val dataCode2="2"
    //数据说明
    var dataDescriptionUrl = "$baseUrl/page/habit/dataDescription"
        get() = "$baseUrl/page/habit/dataDescription"
    //3.数据说明
    const val dataCode3="3"
    //习惯打卡详情
    var habitDetailUrl = "$baseUrl/page/habit/HabitDetail"
        get() = "$baseUrl/page/habit/HabitDetail"
    //4.习惯打卡详情
    const val dataCode4="4"
    //帖子详情
    var circleDetailUrl = "$baseUrl/page/circle/CircleDetail"
        get() = "$baseUrl/page/circle/CircleDetail"
    //5.帖子详情
    const val dataCode5="5"
    //文化节
    var culturalFestivalUrl = "$baseUrl/activity/culturalFestival23/index"
        get() = "$baseUrl/activity/culturalFestival23/index"
    //6.文化节
    const val dataCode6="6"
    //运动排行榜
    var runRankingListUrl = "$baseUrl/page/run/rankingList"
        get() = "$baseUrl/page/run/rankingList"
    //运动排行榜类型
    const val countingTypeParam = "countingType"
    //同事排行榜
    var colleagueRankingListUrl = "$baseUrl/page/colleague/rankingList"
        get() = "$baseUrl/page/colleague/rankingList"
    //同事排行榜时间类型
    const val timeTypeParam = "timeType"
    //书荒排行榜
    var bookRankingListUrl = "$baseUrl/page/book/rankingList"
        get() = "$baseUrl/page/book/rankingList"
    //团队的团队ID的key
     const val orgIdKey = "orgId"
    //做一件公益
    var doVolunteerUrl = "$baseUrl/page/socially/doVolunteer"
        get() = "$baseUrl/page/socially/doVolunteer"
    //团队的组织ID的key
    const val orgUserIdKey = "orgUserId"
    //公益活动详情
    var activityDetailsUrl = "$baseUrl/page/socially/activityDetails"
        get() = "$baseUrl/page/socially/activityDetails"
    //type
    const val typeKey = "type"
    //资讯详情
    var informationDetailUrl = "$baseUrl/page/information/InformationDetail"
        get() = "$baseUrl/page/information/InformationDetail"
    //资讯ID
    const val articleIdKey = "articleId"
//================值===================


//================通用===================
    //请求码:第一层跳转
    const val firstRequestCode=1001

    //from的key
    const val fromKey="from"

    //请求码:第二层跳转
    const val secondRequestCode=1002

    //是否习惯打卡
    const val isHabitSignKey="is_habit_sign"
//================通用===================

/**
 * Whether this is a release build: debug menus (number and host choice at login) are offered only
 * outside one.
 */
fun isRelease(): Boolean = com.android.common.style.BuildConfig.BUILD_TYPE == "release"
