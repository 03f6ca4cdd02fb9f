/*
 * Captures the ArrayList of AllList.Label type for label list conversion.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class LabelListTypeToken: TypeToken<ArrayList<AllList.Label>>()
