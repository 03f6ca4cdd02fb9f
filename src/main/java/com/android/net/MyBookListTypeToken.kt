/*
 * Captures the ArrayList of AllBook.BooksBean type used to convert book lists.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class MyBookListTypeToken: TypeToken<ArrayList<AllBook.BooksBean>>()
