/*
 * A no-op lambda that is passed as the share dismiss listener.
 */
package com.youth.circle.view.activity

internal val ShareDismissCallback = { }
