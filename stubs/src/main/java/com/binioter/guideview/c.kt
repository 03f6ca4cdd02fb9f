// Stand-in for GuideView (com.binioter:guideview): Component under its shortened name c, as the
// circle's guide steps implement it (a = the view, b = the fit position).
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface c : Component {
    fun a(inflater: LayoutInflater?): View?
    fun b(): Int
    override fun getView(inflater: LayoutInflater?): View? = a(inflater)
    override fun getFitPosition(): Int = b()
}
