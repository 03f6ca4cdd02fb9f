/*
 * After a 100 ms pause, asks the activity's album layout, if found, to select its album from the
 * adapter.
 */
package com.youth.circle.edit.view.activity

import com.android.upload.view.UploadAlbumLayout
import com.youth.circle.edit.R
import kotlinx.coroutines.delay

class AlbumRefresher(
    private val  activity:CircleEditActivity){
    suspend fun refresh(){
        delay(100)
        activity.findViewById<UploadAlbumLayout>(
            R.id.mCircleAlbumLayout
        ) ?.selectAlbumFromAdapter()
    }

}
