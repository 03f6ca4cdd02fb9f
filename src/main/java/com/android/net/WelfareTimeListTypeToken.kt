/*
 * Lets welfareTimeListGet decode into NetResponse<PublicListBean<WelfareBean>> with its generic
 * arguments kept.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class WelfareTimeListTypeToken : TypeToken<NetResponse<PublicListBean<WelfareBean>>>()
