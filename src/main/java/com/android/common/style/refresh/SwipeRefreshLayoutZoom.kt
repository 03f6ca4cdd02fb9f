package com.android.common.style.refresh

import android.view.View

/** The zoom view and drag listener of a [SwipeRefreshLayout], in the setter form screens call. */
fun SwipeRefreshLayout.setFixZoomView(view: View?) { fixZoomView = view }

fun SwipeRefreshLayout.setDraggingPercent(action: (Float, Boolean) -> Unit) { draggingPercent = action }
