/*
 * Keeps the full generic type TaskResponse<ClockInGetTimeBean> available at runtime despite type
 * erasure.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class ClockInMsgResponseType : TypeToken<TaskResponse<ClockInGetTimeBean>>()
