/*
 * Sends a tracking event each time the ViewPager2 settles on a page. Position 0 sends the 精选 tab
 * event with id 25, and every other position sends the 全部 tab event with id 26.
 */
package com.youth.circle.view.fragment

import androidx.viewpager2.widget.ViewPager2
import com.quarevo.easytrack.core.EasyTrack

class TabChangeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 0) {
            // 精选tab
            EasyTrack.trackEventParams(
                hashMapOf("eventId" to "S00007", "event_name" to "精选tab", "channel" to "上进社区"),
                hashMapOf("eventId" to "25")
            )
        } else {
            // 全部tab
            EasyTrack.trackEventParams(
                hashMapOf("eventId" to "S00007", "event_name" to "全部tab", "channel" to "上进社区"),
                hashMapOf("eventId" to "26")
            )
        }
    }
}
