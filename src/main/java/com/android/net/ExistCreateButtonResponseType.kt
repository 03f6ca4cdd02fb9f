package com.android.net

import com.drake.net.reflect.b

/**
 * The generic argument is kept in the supertype signature; existCreateButtonGet reads it via type.
 */
class ExistCreateButtonResponseType : b<TaskResponse<String>>()
