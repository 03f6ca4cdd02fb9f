/*
 * Captures TaskResponse<String> as a full generic Type via TypeToken subclassing.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class GetBookIntroductionResponseType : TypeToken<TaskResponse<String>>()
