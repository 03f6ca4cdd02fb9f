/*
 * Captures BookListTop3 as the parse type for bookListTop3Get.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class BookListTop3TypeToken : TypeToken<BookListTop3>()
