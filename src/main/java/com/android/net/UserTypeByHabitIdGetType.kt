package com.android.net

import com.drake.net.reflect.TypeToken

/**
* 根据习惯类型id查询用户类型
*/
class UserTypeByHabitIdGetType : TypeToken<UserTypeByHabitIdGetBody>()
