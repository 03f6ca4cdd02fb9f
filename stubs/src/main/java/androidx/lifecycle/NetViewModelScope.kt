// Stand-in for the Drake Net library's ViewModel scope (`scopeNetLife`): a network
// coroutine scope cancelled when the ViewModel is cleared. It returns the app's NetAndroidScopes,
// on which the app's ViewModels chain catchCode / finally.
package androidx.lifecycle

import com.android.net.scope.NetAndroidScopes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetAndroidScopes {
    val scope = NetAndroidScopes(dispatcher = dispatcher)
    viewModelScope.coroutineContext.job.invokeOnCompletion { scope.cancel() }
    return scope.launch(block)
}
