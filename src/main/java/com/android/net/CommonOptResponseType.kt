package com.android.net

import com.drake.net.reflect.b

/**
 * The generic argument is kept in the supertype signature, so it survives erasure; commonOptPost
 * reads it via type.
 */
class CommonOptResponseType : b<TaskResponse<String>>()
