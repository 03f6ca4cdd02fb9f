/*
 * Holds one observable, writable string inside a ViewModel so it outlives the screen that observes
 * it.
 */
package com.android.common.utils.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StringViewModel : ViewModel() {
    // Create LiveData with MutableLiveData
    val text: MutableLiveData<String> = MutableLiveData<String>()

}
