/*
 * Launches an activity for a result through a helper fragment and exposes the outcome as a Flow.
 * showAsFlow sets the ViewModel callback, then starts the launcher. The launcher's result handler
 * passes the Intent to that callback, which sends it into the flow scope and closes it.
 */
package com.youth.routercore

import android.app.Activity
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.flow.Flow

/**
 * Desc : 通过Fragment进行容错处理及通信
 */
internal class RouterFragment : Fragment() {

    /**
     * Held in a ViewModel so the callback outlives fragment recreation on configuration changes.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this)[RouterViewModel::class.java]
    }

    internal val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A non-OK result or missing data yields an empty Intent, so the flow always emits success
        // and callers must inspect the Intent.
        val intent = if (it.resultCode == Activity.RESULT_OK) it.data ?: Intent() else Intent()
        viewModel.callback(intent)
        activity?.supportFragmentManager?.remove(this)
    }

    class RouterViewModel : ViewModel(){
        var callback: (Intent) -> Unit = {}
    }

    companion object{
        fun showAsFlow(fm: FragmentManager, intent: Intent): Flow<Result<Intent>> {
            val fragment = RouterFragment()
            return fm.showAsFlow(fragment) { scope ->
                fragment.viewModel.callback = {
                    scope.trySend(Result.success(it)).let { scope.close() }
                }
                fragment.launcher.launch(intent)
            }
        }
    }

}
