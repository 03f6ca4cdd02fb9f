package com.android.common.ui.keyboard

/**
 * A view whose content and panel heights may be fixed (setContentHeight / setPanelHeight, kept in
 * its tags) instead of measured.
 */
interface FixedHeightTarget
