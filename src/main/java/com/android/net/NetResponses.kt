/*
 * Every field is nullable and defaults to null, so an instance can be built with any of them
 * absent; BaseResponseNonGeneric has only code and message.
 */
package com.android.net

/*
 * 接口返回的包装类型（与 data/YzResponse 同一信封：code、message、data），由各 TypeToken 指定解析类型
 */

class BaseResponse<T>(val code: String? = null, val message: String? = null, val data: T? = null)

class BaseResponseNonGeneric(val code: String? = null, val message: String? = null)

class TaskResponse<T>(val code: String? = null, val message: String? = null, val data: T? = null)

class NetResponse<T>(val code: String? = null, val message: String? = null, val data: T? = null)
