/*
 * Companion-only aliases over EasyTrack for callers that use the longer class name. Every method
 * forwards its arguments unchanged to EasyTrack.
 */
package com.quarevo.easytrack.core

/**
 * 打点入口的全名写法，与 [EasyTrack] 是同一个打点核心
 */
class EasyTrackCore {
    companion object {
        fun track(type: String, eventId: String, name: String, channel: String) = EasyTrack.trackEvent(type, eventId, name, channel)

        fun trackEvent(type: String, eventId: String, name: String, channel: String) = EasyTrack.trackEvent(type, eventId, name, channel)

        fun trackEvent(type: String, eventId: String) = EasyTrack.trackEvent(type, eventId)

        /**
         * Sends the same event as trackEvent; clicks are not marked apart in the params.
         */
        fun trackClickEvent(type: String, eventId: String, name: String, channel: String) = EasyTrack.trackEvent(type, eventId, name, channel)

        /**
         * Sends an ordinary four-value event through trackEvent, not a page view through
         * EasyTrack.trackPage, so referrer values are not applied.
         */
        fun trackPage(type: String, eventId: String, name: String, channel: String) = EasyTrack.trackEvent(type, eventId, name, channel)

        fun trackEventParams(event: Map<String, Any?>, point: Map<String, Any?>) = EasyTrack.trackEventParams(event, point)
    }
}
