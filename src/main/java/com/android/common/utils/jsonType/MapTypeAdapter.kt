/*
 * A Gson adapter that reads any JSON value recursively into plain Kotlin values: arrays become
 * ArrayList, objects become HashMap keyed by name, and strings, booleans and null map directly.
 * Numbers are read as text and become Int, Long or Double only when the conversion keeps the text
 * intact; otherwise the original String is kept. Writing emits nothing.
 */
package com.android.common.utils.jsonType

import android.text.TextUtils
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

internal class MapTypeAdapter : TypeAdapter<Any>() {
    private val typeName = "MapTypeAdapter"

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        val token = reader.peek()
        var res: Any? = null
        when (token) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                res = list
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
            }
            JsonToken.BEGIN_OBJECT -> {
                val map = HashMap<String, Any?>()
                res = map
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    map[name] = read(reader)
                }
                reader.endObject()
            }
            JsonToken.STRING -> res = reader.nextString()
            JsonToken.NUMBER -> {
                val num = reader.nextString()
                var d: Double
                // Starting from the raw text means any failed or lossy conversion below leaves the
                // String as the result.
                res = num
                val isInteger = isIntegerString(num)
                try {
                    if (isInteger) {
                        // Text too large for Long, e.g. 20 digits, throws here and is swallowed,
                        // so it stays a String.
                        val l = num.toLong()
                        res = narrowNumber(l)
                    } else {
                        d = num.toDouble()
                        // The Double is kept only if it prints back identically: "1.5" becomes
                        // 1.5, but "1.50" and "1e3" stay Strings.
                        if (d.toString() == res) {
                            res = d
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            JsonToken.BOOLEAN -> res = reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                res = null
            }
            else -> throw IllegalStateException()
        }
        return res
    }

    override fun write(writer: JsonWriter, value: Any?) {
        // 不输出任何内容
    }

    private fun narrowNumber(longNum: Long): Any {
        // Bounds are exclusive, so exactly Int.MAX_VALUE or Int.MIN_VALUE stays a Long, while 5
        // becomes Int 5.
        return if (longNum < Int.MAX_VALUE && longNum > Int.MIN_VALUE) {
            longNum.toInt()
        } else longNum
    }

    companion object {
        fun isIntegerString(input: String): Boolean {
            if (TextUtils.isEmpty(input)) {
                return false
            }
            // Multi-character input starting with "0" is rejected, so "007" takes the Double path
            // and stays a String; a lone "0" still matches.
            if (input.length > 1) {
                return if (input.startsWith("0")) false else Pattern.compile("^[+-]?[0-9]+$").matcher(input).find()
            }
            return Pattern.compile("^[+-]?[0-9]+$").matcher(input).find()
        }
    }
}
