/*
 * Checks that launching the action/guide/dismiss route takes a showing guide off the screen and
 * fires its dismiss callback. The test shows a guide over a TextView with auto-dismiss off and
 * counts the MaskView children of the content view before and after the route. It also records the
 * listener's calls in order.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.MaskView
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideDismissRouteTest {

    @Test
    fun dismissRouteTakesTheShowingGuideOffTheScreenAndTellsItsListener() {
        // Registers the app's router modules so that the dismiss path resolves.
        addRouterModules()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val target = TextView(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        // Auto-dismiss is off, so when the mask goes away below, it was the route that removed it.
        val guide = GuideBuilder().setTargetView(target).setAlpha(150).setAutoDismiss(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() { events += "shown" }
                override fun onDismiss() { events += "dismissed" }
            })
            .addComponent(object : Component {
                override fun getView(inflater: LayoutInflater?): View = TextView(activity).apply { text = "next" }
                override fun getAnchor() = Component.ANCHOR_BOTTOM
                override fun getFitPosition() = Component.FIT_END
                override fun getXOffset() = 0
                override fun getYOffset() = 0
            }).createGuide()
        guide.show(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A showing guide puts exactly one MaskView into the content view, so this count tells
        // whether the guide is on screen.
        fun masks() = (0 until content.childCount).count { content.getChildAt(it) is MaskView }
        assertEquals(1, masks())

        Router.launch(Router.path("action/guide/dismiss"))
        idleUntil { masks() == 0 }
        assertEquals(0, masks())
        // Each callback fires once, with shown before dismissed.
        assertEquals(listOf("shown", "dismissed"), events)
        controller.pause().stop().destroy()
    }
}
