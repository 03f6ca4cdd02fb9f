/*
 * Gson type token for reading one JSON object into a string-keyed map.
 */
package cn.syrora.running.utils

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
