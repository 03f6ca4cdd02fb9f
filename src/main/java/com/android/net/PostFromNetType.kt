package com.android.net

import com.drake.net.reflect.b

/**
 * 自定义的泛型辅助类
 */
class PostFromNetType<T>: b<T>()
