/*
 * Captures TaskResponse<String> as a full generic Type for the converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class FirstVisitResponseType : TypeToken<TaskResponse<String>>()
