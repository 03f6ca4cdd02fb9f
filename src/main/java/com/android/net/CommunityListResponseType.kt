package com.android.net

import com.drake.net.reflect.b

/**
 * The generic argument is kept in the supertype signature, so it survives erasure;
 * communityListGet reads it via type.
 */
class CommunityListResponseType : b<TaskResponse<List<CommunityListInfo>>>()
