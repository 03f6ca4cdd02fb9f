package com.youth.circle.model

import com.android.mvi.MviIntent

/**
 *　圈子-书籍
 */
sealed class CircleBookNoteIntent : MviIntent {

    /** 刷新数据 */
    data class Refresh(val bookId: Int) : CircleBookNoteIntent()

    /** 下一页列表数据 */
    object Next : CircleBookNoteIntent()


}
