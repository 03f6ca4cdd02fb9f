/*
 * Captures LikePointCount as the target type for like count conversion.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class LikeCountTypeToken: TypeToken<LikePointCount>()
