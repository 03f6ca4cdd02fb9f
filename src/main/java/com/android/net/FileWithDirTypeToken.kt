/*
 * Captures File as the Type that getFileWithDirBody passes to its converter.
 */
package com.android.net

import com.drake.net.reflect.TypeToken
import java.io.File

class FileWithDirTypeToken : TypeToken<File>()
