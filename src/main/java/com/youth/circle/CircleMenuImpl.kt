/*
 * Shows the circle menu dialog and routes the selected item: item 1 goes to the run action, and
 * any other item goes to the circle edit action. The builder is cached after the first
 * showCircleMenuDialog, so its click listener keeps the view and callbacks from that call until
 * destroyCircleMenuDialog drops it.
 */
package com.youth.circle

import android.app.Activity
import android.view.ViewGroup
import com.android.common.utils.log.Logger
import com.youth.circle.api.CircleMenu
import com.youth.circle.view.dialog.CircleMenuDialog
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

@RouterServiceImpl
class CircleMenuImpl : CircleMenu {

    private var mCircleMenuDialog: CircleMenuDialog.Builder? = null

    override fun showCircleMenuDialog(
        activity: Activity,
        run_view: ViewGroup?,
        trackAction: ((Any?) -> Unit)?,
        tipAction: (() -> Unit)?
    ) {
        if (mCircleMenuDialog == null) {
            mCircleMenuDialog = CircleMenuDialog.Builder(activity)
                .setOnItemClickListener { dialog, itemPosition ->

                    trackAction?.invoke(itemPosition)

                    Logger.e(this.javaClass.simpleName, "Selected:$itemPosition")

                    if ("1" == itemPosition) {
                        getRunData(run_view)
                    } else {
                        otherTypeEdit(itemPosition, tipAction)
                    }
                }
        }

        mCircleMenuDialog?.show()
    }

    override fun getRunData(youthSelectMenu: ViewGroup?, type: String?) {
        Router.launch(
            Router.params(
                Router.path("action/RunAction"),
                "type" to type
            )
        )
        // The menu view is emptied only when no type is given, and only if it is shown and has
        // children.
        if (null == type) {
            youthSelectMenu?.run {
                if (isShown && childCount > 0) {
                    removeAllViews()
                }
            }
        }
    }

    fun otherTypeEdit(itemPosition: Any?, tipAction: (() -> Unit)? = null) {
        // Item 3 needs a current org id; when it is missing or blank, the tip action runs instead
        // of opening the editor.
        if (("3" == itemPosition) && UserDataSourceImpl.getCurOrgId().isNullOrBlank()) {
            tipAction?.invoke()
        } else {
            Router.launch(
                Router.params(
                    Router.path("page/action/CircleEditAction"),
                    "type" to itemPosition
                )
            )
        }

    }

    override fun destroyCircleMenuDialog() {
        // Clearing the listener releases the captured view and callbacks; the next show creates a
        // new builder.
        mCircleMenuDialog?.clearOnItemClickListener()
        mCircleMenuDialog = null
    }
}
