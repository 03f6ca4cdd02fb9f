package com.android.common.utils

/**
 * 生成单个节点的Map
 */
fun <K, V> Pair<K, V>.toHashMap(): HashMap<K, V> = hashMapOf(this)
