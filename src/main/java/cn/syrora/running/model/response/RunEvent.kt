/*
 * Defines the string keys for run events: showing the start and running screens, and the start,
 * pause, resume and stop actions.
 */
package cn.syrora.running.model.response

/**
 * With SOURCE retention the annotation is not kept in class files or at runtime, so only its
 * constants are of use.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RunEvent {
    companion object {
        /**
         *  跑步存储事件Key
         */
        const val EVENT_ACTIVITY_RUNNING_PAGE_SHOW = "run_running_page_show"//跑步中界面显示
        const val EVENT_ACTIVITY_START_PAGE_SHOW = "run_start_page_show"                    //开始界面显示
        const val EVENT_CLICK_START = "run_start"                                           //全局开始跑步
        const val EVENT_CLICK_PAUSE = "run_pause"                                           //全局暂停跑步
        const val EVENT_CLICK_RESUME = "run_resume"                                         //全局暂停后继续跑步(重新开始)
        const val EVENT_CLICK_STOP = "run_stop"                                             //全局结束跑步（和下一个开始都需要这里同步跑步状态）
    }
}
