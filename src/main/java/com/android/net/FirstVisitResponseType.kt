package com.android.net

import com.drake.net.reflect.b

/**
 * The generic argument is kept in the supertype signature; firstVisitGet reads it via type.
 */
class FirstVisitResponseType : b<TaskResponse<String>>()
