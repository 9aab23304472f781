/*
 * Gson adapter for Int that maps "" and "null" to 0 and otherwise parses the element as an int.
 */
package com.alvetro.library.coremodel.http.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class IntegerTypeAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {

  override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): Int {
    // Compares the element's string form first, so a number like 5 is checked as "5" and then
    // parsed by asInt.
    return if ("" == jsonElement?.asString || "null" == jsonElement?.asString) {
      0
    } else jsonElement?.asInt as Int
  }

  override fun serialize(integer: Int?, type: Type?, context: JsonSerializationContext?): JsonElement {
    return JsonPrimitive(integer)
  }
}
