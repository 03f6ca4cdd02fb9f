/*
 * Captures PopUpInfoSearchBean so the popup info response converts into it.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class LikePopUpInfoTypeToken: TypeToken<PopUpInfoSearchBean>()
