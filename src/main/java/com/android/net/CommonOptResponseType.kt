/*
 * Captures TaskResponse<String> as a full generic Type for the POST converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class CommonOptResponseType : TypeToken<TaskResponse<String>>()
