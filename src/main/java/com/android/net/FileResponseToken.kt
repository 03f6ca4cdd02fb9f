package com.android.net

import com.drake.net.reflect.b

/**
 * The TaskResponse<String> argument is kept in the supertype signature, so it survives erasure.
 */
class FileResponseToken : b<TaskResponse<String>>()
