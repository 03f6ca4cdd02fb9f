/*
 * Holds a file-private callback taking no arguments whose body does nothing and returns Unit.
 */
package com.youth.circle.view.activity

private val commentKeyboardShownCallback = { }
