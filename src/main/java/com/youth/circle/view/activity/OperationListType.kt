/*
 * A type token that keeps the full generic type of a response that wraps a list of OperationInfo.
 */
package com.youth.circle.view.activity

import com.android.net.data.YzResponse
import com.drake.net.reflect.TypeToken
import com.youth.circle.model.data.OperationInfo

private class OperationListType : TypeToken<YzResponse<List<OperationInfo>>>() {}
