package com.android.net

import com.drake.net.reflect.b

/**
* 根据习惯类型id查询用户类型
*/
class UserTypeByHabitIdGetType : b<UserTypeByHabitIdGetBody>()
