package com.android.common.style.adapter

/**
 * 功能介绍：适配器各类回调的组合接口
 */
interface AdapterCallbacks<T> : YzBaseAdapter.OnItemClickListener<T>, YzBaseAdapter.OnItemLongClickListener<T>, YzBaseAdapter.OnItemChildClickListener<T>, YzBaseAdapter.OnItemChildLongClickListener<T>
