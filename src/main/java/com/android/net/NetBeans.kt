/*
 * Each class here is empty, with no fields or methods, so an instance carries no data from a
 * response; Label and BooksBean are nested so they are named through AllList and AllBook.
 */
package com.android.net

/*
 * 各 TypeToken 指定的解析类型；调用方不读取其字段
 */

class SettingItemBean

class AllHabitRecord

class CreditPersonalDataResultBean

class BookListTop3

class ClockInGetTimeBean

class CommunityListInfo

class LikePointCount

class PopUpInfoSearchBean

class MyArticleLikeBean

class AllList {
    class Label
}

class AllBook {
    class BooksBean
}

class PublicListBean<T>

class WelfareBean

class WelfareTabBean

class WelfareInfoTabBean

class WelfareUserInfoBean

class PublicWelfareListGetBody

class UserTypeByHabitIdGetBody

class WelfareDevelopmentListGetBody

class WelfareHotListGetBody

class WelfareInfoListGetBody
