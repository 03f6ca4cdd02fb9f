/*
 * Captures MyArticleLikeBean as the conversion type for article like responses.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class MyArticleLikeTypeToken: TypeToken<MyArticleLikeBean>()
