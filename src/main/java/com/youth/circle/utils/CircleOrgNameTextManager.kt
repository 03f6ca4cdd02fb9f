/*
 * Turns a circle post author's organisation into one display string and passes it to a callback.
 * showOrgName picks a same-organisation form or an other-organisation form. It decides first by
 * the post's source type and then by the current tab, comparing the author's orgId with the user's
 * current org id. buildOrgDisplayName builds the text for the chosen form. formatPositionSuffix
 * keeps only the first ';' segment of the position title and can add a ' | ' separator.
 */
package com.youth.circle.utils

import com.android.common.utils.log.Logger
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.UserInfo
import com.youth.user.api.UserDataSourceImpl

object CircleOrgNameTextManager {

    /**
     *  只显示 <机构身份>
     *  机构名/机构简称 | <机构身份>
     */

    fun showOrgName(circleInfo: CircleInfo?, orgNamecallBack: ((String) -> Unit)?) {
        Logger.d("CircleOrgNameTextManager----- tabid->>${circleInfo?.curTabId} fromCircleType->>>${circleInfo?.fromCircleType}")
        val curOrgId = UserDataSourceImpl.getCurOrgId()
        val mUserInfo = circleInfo?.userInfo
        // A null circleInfo returns without calling the callback, so the caller gets no value at
        // all rather than an empty string.
        if (circleInfo == null) {
            return
        }
        if (circleInfo.fromCircleType != null) {   //区分来源
            // Source types other than the three handled here fall through to the tab-based choice
            // below, as a null type does.
            when (circleInfo.fromCircleType) {
                "1" -> {
                    // This check comes before the org comparison, so an orgId of "0" yields an
                    // empty string even if it equals curOrgId.
                    if (mUserInfo?.orgId == "0") {
                        orgNamecallBack?.invoke("")
                        return
                    }
                    if (mUserInfo?.orgId == curOrgId) {
                        orgNamecallBack?.invoke(buildOrgDisplayName(true, mUserInfo))
                    } else {
                        orgNamecallBack?.invoke(buildOrgDisplayName(false, mUserInfo))
                    }
                    return
                }

                "6" -> {
                    orgNamecallBack?.invoke(buildOrgDisplayName(false, mUserInfo))
                    return
                }

                "4" -> {
                    if (curOrgId == circleInfo.userInfo?.orgId) {
                        orgNamecallBack?.invoke(buildOrgDisplayName(true, mUserInfo))
                    } else {
                        orgNamecallBack?.invoke(buildOrgDisplayName(false, mUserInfo))
                    }
                    return
                }
            }
        }

        // With no tab id the same-organisation form is used, and only tab "2" switches to the
        // organisation-name form.
        if (circleInfo.curTabId.isNullOrEmpty()) {
            orgNamecallBack?.invoke(buildOrgDisplayName(true, mUserInfo))
            return
        }
        when (circleInfo.curTabId) {
            "2" -> {
                orgNamecallBack?.invoke(buildOrgDisplayName(false, mUserInfo))
            }
            else -> {
                orgNamecallBack?.invoke(buildOrgDisplayName(true, mUserInfo))
            }
        }
    }

    /**
     * 根据是否同一机构构建显示名称
     * @param isSameOrg 是否同一机构
     * @param mUserInfo 用户信息
     * @return 格式化的机构名称
     */
    private fun buildOrgDisplayName(isSameOrg: Boolean, mUserInfo: UserInfo?): String {
        // Take orgShortName "ABC", orgName "ABC School" and title "Tutor;Admin". The same-org form
        // gives "Tutor" and the other-org form gives "ABC | Tutor". If both names are empty, the
        // other-org form falls back to "Tutor" with no separator.
        return if (isSameOrg) {
            if (mUserInfo?.orgPositionTitle.isNullOrEmpty()) {
                ""
            } else {
                formatPositionSuffix(mUserInfo?.orgPositionTitle, false)
            }
        } else {
            if (!mUserInfo?.orgShortName.isNullOrEmpty()) {
                "${mUserInfo?.orgShortName}${formatPositionSuffix(mUserInfo?.orgPositionTitle, true)}"
            } else if (!mUserInfo?.orgName.isNullOrEmpty()) {
                "${mUserInfo?.orgName}${formatPositionSuffix(mUserInfo?.orgPositionTitle, true)}"
            } else {
                formatPositionSuffix(mUserInfo?.orgPositionTitle, false)
            }
        }
    }

    /**
     *  <职位描述> | <机构身份>
     */
    private fun formatPositionSuffix(orgPositionTitle: String?, hasLine: Boolean): String {
        var title = ""

        if (orgPositionTitle != null) {
            if (orgPositionTitle.contains(";")) {
                title = orgPositionTitle.split(";")[0]
            } else {
                title = orgPositionTitle
            }

        }
        // A title that starts with ';' leaves an empty first segment, so no separator is added and
        // the result is empty.
        return if (hasLine && title.isNotEmpty()) {
            " | $title"
        } else {

            title
        }
    }


}
