/*
 * Profile data for the mine page, where the counts are strings and the nested UserBaseInfoResponse
 * holds the person's organisation and account details.
 */
package com.youth.mine.data.model

/**
 * 我的页面用户信息
 */
class MineUserInfo {
    /**
     * Unlike the other models, every field here has a public setter.
     */
    var bookCount: String? = null
    var publicWelfareTime: String? = null
    var likeCount: String? = null
    var runs: String? = null
    var habitCount: String? = null
    var personInfoResponse: UserBaseInfoResponse? = null

    class UserBaseInfoResponse {
        var orgName: String? = null
        var orgShortName : String? = null
        var orgUserId: Int? = null
        var position: String? = null
        var userLogo: String? = null
        var userName: String? = null
        var userPhone: String? = null
        var userStatus: Int? = null
        var createTime : String? = null
    }

}
