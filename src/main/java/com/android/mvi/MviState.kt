package com.android.mvi

/** A screen state a host renders. */
interface MviState

/** What a screen asks its host to do. */
interface MviIntent

/** A one-off event a host sends to its screen (a toast, a page to open). */
interface MVIAction
