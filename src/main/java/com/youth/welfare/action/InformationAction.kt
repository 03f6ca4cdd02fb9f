/*
 * Toast-capable contract that exposes the current information detail, or null when none is
 * available.
 */
package com.youth.welfare.action

import com.android.common.style.action.ToastAction
import com.youth.welfare.model.data.InformationDetailInfo

interface InformationAction : ToastAction {
    fun getInformation(): InformationDetailInfo?
}
