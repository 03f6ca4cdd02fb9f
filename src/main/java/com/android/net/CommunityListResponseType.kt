/*
 * Captures TaskResponse<List<CommunityListInfo>> as a generic Type for the list converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class CommunityListResponseType : TypeToken<TaskResponse<List<CommunityListInfo>>>()
