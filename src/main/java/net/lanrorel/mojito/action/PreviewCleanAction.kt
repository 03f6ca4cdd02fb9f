/*
 * Router result action that returns a Flow emitting one successful, empty Intent. When that value
 * passes through onEach, the Coil image loader's memory cache is cleared, if one exists.
 */
package net.lanrorel.mojito.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import coil.imageLoader
import com.youth.router.annotation.RouterPath
import com.youth.routercore.RouterResultAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@RouterPath(scheme = "action/CleanPreviewAction")
class PreviewCleanAction : RouterResultAction {
    override fun doResultAction(
        context: Context,
        scheme: String,
        data: Bundle
    ): Flow<Result<Intent>> {
        // Nothing is emitted or cleared until the caller collects the Flow.
        return flow {
            emit(Result.success(Intent()))
        }.flowOn(Dispatchers.IO).onEach {
            context.imageLoader.memoryCache?.clear()
        }
    }
}
