/*
 * Gson type token for reading a JSON array of string-keyed object maps.
 */
package cn.syrora.running.utils

import com.google.gson.reflect.TypeToken

class HashMapListTypeToken : TypeToken<List<HashMap<String, Any>>>()
