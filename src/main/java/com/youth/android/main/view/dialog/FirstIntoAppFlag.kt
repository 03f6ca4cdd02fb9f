/*
 * Storage key for the flag that PushDialogAction reads and writes.
 */
package com.youth.android.main.view.dialog

const val firstIntoAppKey = "firstIntoApp"
