package com.android.common.style.ext

import android.app.Activity
import android.content.Intent

/**
 * Sets [resultCode] with [data] as the result, then finishes (the form that passes the Intent
 * itself; the pairs form always answers RESULT_OK).
 */
fun Activity?.setResultAndFinish(resultCode: Int, data: Intent?) {
    this?.setResult(resultCode, data)
    this?.finish()
}
