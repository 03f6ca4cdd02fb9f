package com.youth.circle.model.data

/**
 * 描述：晒卡子项实体
 *
 */

open class BasePoster(var showType:Int ?= null,var day:Int? = null)
