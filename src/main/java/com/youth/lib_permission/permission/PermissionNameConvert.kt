/*
 * Maps Android permission strings to user-facing name resources and builds the text shown in
 * permission prompts. findDenyPermission resolves the names and removes duplicates, transformText
 * joins them with the localised separator, and getPermissionText combines both, with a fallback
 * when nothing resolves.
 */
package com.youth.lib_permission.permission

import android.content.Context
import com.youth.lib_permission.R

/**
 * The names users know permissions by ("相机", "存储"…), for the permission prompts.
 */
object PermissionNameConvert {

    /**
     * Permissions in one group share a name; for example, READ_ and WRITE_EXTERNAL_STORAGE both
     * give the storage name. 0 marks an unlisted permission, and callers skip it rather than pass
     * it to getString.
     */
    private fun nameOf(permission: String): Int = when (permission) {
        "android.permission.CAMERA" -> R.string.common_permission_camera
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" ->
            R.string.common_permission_storage
        "android.permission.MANAGE_EXTERNAL_STORAGE" -> R.string.common_permission_all_file_access
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO" ->
            R.string.common_permission_image_and_video
        "android.permission.READ_MEDIA_AUDIO" -> R.string.common_permission_music_and_audio
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" ->
            R.string.common_permission_location
        "android.permission.ACCESS_BACKGROUND_LOCATION" -> R.string.common_permission_location_background
        "android.permission.ACCESS_MEDIA_LOCATION" -> R.string.common_permission_access_media_location
        "android.permission.RECORD_AUDIO" -> R.string.common_permission_microphone
        "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE" -> R.string.common_permission_phone
        "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR" -> R.string.common_permission_calendar
        "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" -> R.string.common_permission_contacts
        "android.permission.ACTIVITY_RECOGNITION" -> R.string.common_permission_activity_recognition_api29
        "android.permission.BODY_SENSORS" -> R.string.common_permission_body_sensors
        "android.permission.POST_NOTIFICATIONS", "android.permission.NOTIFICATION_SERVICE" ->
            R.string.common_permission_post_notifications
        "android.permission.SYSTEM_ALERT_WINDOW" -> R.string.common_permission_display_over_other_apps
        "android.permission.REQUEST_INSTALL_PACKAGES" -> R.string.common_permission_install_unknown_apps
        else -> 0
    }

    /**
     * The names of [permissions], each once, in their order; permissions without a name are left
     * out.
     */
    fun findDenyPermission(context: Context, permissions: List<String>?): List<String> {
        // An insertion-ordered set collapses shared names and keeps first-seen order. For example,
        // [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives two names, camera first.
        val names = LinkedHashSet<String>()
        // A null list gives an empty result.
        permissions?.forEach { permission ->
            val id = nameOf(permission)
            if (id != 0) names.add(context.getString(id))
        }
        return names.toList()
    }

    /**
     * [names] joined into one text ("相机、存储").
     */
    fun transformText(context: Context, names: List<String>): String {
        // An empty list gives an empty string, and a single name is returned without a separator.
        return names.joinToString(context.getString(R.string.common_permission_comma))
    }

    /**
     * The names of [permissions] as one text, or the word for an unknown permission when none has
     * a name.
     */
    fun getPermissionText(context: Context, permissions: List<String>?): String {
        val names = findDenyPermission(context, permissions)
        // Example: [CAMERA] gives the camera name, while an empty list, null, or only unlisted
        // permissions give the unknown-permission text.
        return if (names.isEmpty()) context.getString(R.string.common_permission_unknown) else transformText(context, names)
    }
}
