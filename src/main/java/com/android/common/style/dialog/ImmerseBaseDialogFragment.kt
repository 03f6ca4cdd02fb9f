/*
 * Applies status bar and navigation bar styling to a dialog fragment. Styling runs once the
 * fragment's view exists, using the view and colour supplied by the subclass, and runs again on
 * each configuration change. In both cases the navigation bar option is turned on only in portrait
 * orientation.
 */
package com.android.common.style.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import com.android.base.BaseDialogFragment
import com.android.base.R
import com.android.common.style.status.statusbar.StatusBarHelper

abstract class ImmerseBaseDialogFragment : BaseDialogFragment() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On a configuration change only the navigation bar flag is recomputed; the view and
        // colour arguments are not passed here.
        StatusBarHelper.applyBarStyle(
            this,
            navigationBarWithKitkatEnable = (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun getImmerseView(): View

    @ColorRes
    protected open fun getStatusBarColor(): Int {
        // Subclasses override this to change the status bar colour; it is read each time
        // applyImmerseStyle runs.
        return R.color.white
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyImmerseStyle()
    }

    protected open fun applyImmerseStyle() {
        StatusBarHelper.applyBarStyle(
            this, this.getImmerseView(), this.getStatusBarColor(),
            (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
