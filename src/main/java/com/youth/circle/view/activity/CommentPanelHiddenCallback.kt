/*
 * Keeps a file-private lambda with no parameters; invoking it only returns Unit.
 */
package com.youth.circle.view.activity

private val commentPanelHiddenCallback = { }
