package com.android.common.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/** The spans already set on [text] kept as one spanned text (the form the habit ranking rows call). */
fun newSpannedText(text: CharSequence?): SpannableString? = text?.let { SpannableString(it) }

/** This text in a builder with [span] over all of it. */
fun CharSequence?.toSpannableBuilder(span: Any): SpannableStringBuilder =
    toSpannableBuilder().apply { setSpan(span, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
