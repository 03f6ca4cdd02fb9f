package com.android.net

import com.drake.net.reflect.TypeToken

/**
 * 自定义的泛型辅助类
 */
class PostFromNetType<T>: TypeToken<T>()
