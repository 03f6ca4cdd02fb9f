/*
 * Returns orgShortName unless null or empty, else orgName; null receiver gives null.
 */
package com.youth.circle.view.widget

import com.youth.mine.data.model.MineUserInfo

fun MineUserInfo.UserBaseInfoResponse?.showOrgName(): String?{
   return  if(this?.orgShortName.isNullOrEmpty()) this?.orgName
    else  this?.orgShortName
}
